/*
 * Searches bike stations by name and returns the chosen station to the screen that started this
 * one. Every query change or submit from the toolbar's search field goes to the presenter, whose
 * results come back through renderStations. renderStations builds a fresh adapter for each result
 * set. Tapping a row puts the station's id and coordinates into the result and closes the screen
 * with a fade.
 */
package com.renrotro.android.bicicleting.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.data.entity.mapper.StationEntityDataMapper;
import com.renrotro.android.bicicleting.data.executor.JobExecutor;
import com.renrotro.android.bicicleting.data.repository.StationDataRepository;
import com.renrotro.android.bicicleting.data.repository.dataSource.DataSourceFactory;
import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.domain.executor.PostExecutionThread;
import com.renrotro.android.bicicleting.domain.executor.ThreadExecutor;
import com.renrotro.android.bicicleting.domain.interactor.FindStationsByNameUseCaseImpl;
import com.renrotro.android.bicicleting.domain.repository.StationRepository;
import com.renrotro.android.bicicleting.ui.UIThread;
import com.renrotro.android.bicicleting.ui.adapter.StationAdapter;
import com.renrotro.android.bicicleting.ui.holders.StationHolder;
import com.renrotro.android.bicicleting.ui.managers.TrackManager;
import com.renrotro.android.bicicleting.ui.models.ApiResponse;
import com.renrotro.android.bicicleting.ui.presenters.SearchPresenter;
import com.renrotro.android.bicicleting.ui.views.BikeSearchToolbar;

import java.util.List;

public class SearchActivity extends BaseActivity implements SearchView.OnQueryTextListener, SearchPresenter.View, StationHolder.ClickListener {

    @InjectView(R.id.activity_search_toolbar)
    BikeSearchToolbar tbBike;

    @InjectView(R.id.activity_search_rv)
    RecyclerView rvStations;

    /**
     * Banner ad, loaded once in initViews.
     */
    @InjectView(R.id.adView)
    AdView avSearch;

    private LinearLayoutManager mLayoutManager;
    private StationAdapter mAdapter;
    private SearchPresenter searchPresenter;
    /**
     * Built in initUseCase before initPresenter, which passes it to the presenter.
     */
    private FindStationsByNameUseCaseImpl findStationsUseCase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.inject(this);
        initToolbar();
        initUseCase();
        initPresenter();
        initViews();

        TrackManager.with(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        tbBike.setFocus(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result;

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    public void onEvent(ApiResponse response) {

    }

    private void initViews() {
        mLayoutManager = new LinearLayoutManager(this);
        rvStations.setLayoutManager(mLayoutManager);
        // The toolbar forwards its search text events to this activity's onQueryTextSubmit and
        // onQueryTextChange.
        tbBike.setSearchListener(this);

        //initAds
        AdRequest adRequest = new AdRequest.Builder().build();
        avSearch.loadAd(adRequest);
    }

    private void initToolbar() {
        setSupportActionBar(tbBike);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initUseCase() {
        ThreadExecutor threadExecutor = JobExecutor.getInstance();
        PostExecutionThread postExecutionThread = UIThread.getInstance();
        DataSourceFactory dataSourceFactory = new DataSourceFactory(this);
        StationEntityDataMapper mapper = new StationEntityDataMapper();
        StationRepository repository = StationDataRepository.getInstance(dataSourceFactory, mapper);
        findStationsUseCase = new FindStationsByNameUseCaseImpl(repository, threadExecutor, postExecutionThread);
    }

    private void initPresenter() {
        searchPresenter = new SearchPresenter(findStationsUseCase);
        searchPresenter.setView(this);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        searchPresenter.query(query);
        // Returning false lets the SearchView carry out its own default submit handling after the
        // query is sent.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each change, including each keystroke, starts a new query; nothing here delays or merges
        // them.
        searchPresenter.query(newText);
        return false;
    }

    @Override
    public void renderStations(List<Station> stations) {

        // A new adapter replaces the old one on each result, so mAdapter is null until the first
        // results arrive; onClick can only fire after that, because rows exist only once an
        // adapter is set.
        mAdapter = new StationAdapter(this);
        mAdapter.setListener(this);
        mAdapter.setList(stations);

        rvStations.setAdapter(mAdapter);
    }

    @Override
    public void renderNetworkError() {
    }

    @Override
    public void renderError() {
    }

    @Override
    public void onClick(View view, int adapterPosition, boolean isLongClick) {

        // adapterPosition indexes into the list passed to the current adapter.
        Station station = mAdapter.getItem(adapterPosition);
        Intent data = new Intent();
        data.putExtra("station_id", station.getId());
        // The caller must read the keys "station_id", "latV2" and "lngV2" exactly as spelled here.
        data.putExtra("latV2", station.getLat());
        data.putExtra("lngV2", station.getLng());
        // The result must be set before onBackPressed finishes the activity, otherwise the caller
        // receives RESULT_CANCELED.
        setResult(RESULT_OK, data);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The fade runs after super finishes the activity, so it applies both to the system back
        // key and to closing after a row is picked.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out_partial);
    }
}
