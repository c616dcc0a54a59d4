/*
 * Shows stations on two pages, all and favorites, in a ViewPager under a tab strip, and returns
 * the id of the station the user picks. onCreate binds the views, builds both use cases, creates
 * the presenter and asks it for stations, then sets up the pager adapter and the toolbar. Results
 * come back through renderAll and renderFavorites, which fill the matching page. A pick arrives
 * through onItemClick, which returns the id to the caller and finishes the activity.
 */
package com.renrotro.android.bicicleting.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.data.entity.mapper.StationEntityDataMapper;
import com.renrotro.android.bicicleting.data.executor.JobExecutor;
import com.renrotro.android.bicicleting.data.repository.StationDataRepository;
import com.renrotro.android.bicicleting.data.repository.dataSource.DataSourceFactory;
import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.domain.executor.PostExecutionThread;
import com.renrotro.android.bicicleting.domain.executor.ThreadExecutor;
import com.renrotro.android.bicicleting.domain.interactor.FindAllStationsUseCaseImpl;
import com.renrotro.android.bicicleting.domain.interactor.FindStationsByStatusUseCaseImpl;
import com.renrotro.android.bicicleting.domain.repository.StationRepository;
import com.renrotro.android.bicicleting.ui.UIThread;
import com.renrotro.android.bicicleting.ui.adapter.SelectPagerAdapter;
import com.renrotro.android.bicicleting.ui.managers.TrackManager;
import com.renrotro.android.bicicleting.ui.models.ApiResponse;
import com.renrotro.android.bicicleting.ui.presenters.SelectPresenter;
import com.renrotro.android.bicicleting.ui.views.BikeToolbar;
import com.renrotro.android.bicicleting.ui.views.TabsListView;

import java.util.List;

public class SelectActivity extends BaseActivity implements SelectPagerAdapter.SelectListener, SelectPresenter.View {

    @InjectView(R.id.activity_select_toolbar)
    BikeToolbar mToolbar;

    @InjectView(R.id.activity_select_tabs)
    TabsListView mTabsCv;

    @InjectView(R.id.activity_select_vp)
    ViewPager mViewPager;

    /**
     * Pager adapter that holds both station lists and reports picks back to this activity.
     */
    private SelectPagerAdapter mAdapter;

    private SelectPresenter selectPresenter;
    /**
     * Use case passed to the presenter for the full station list.
     */
    private FindAllStationsUseCaseImpl stationsUseCase;
    /**
     * Use case passed to the presenter for the favorites list.
     */
    private FindStationsByStatusUseCaseImpl favoritesUseCase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        ButterKnife.inject(this);

        initUseCases();
        initPresenter();
        initViews();
        initToolbar();

        TrackManager.with(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initViews() {

        //Setup select adapter
        mAdapter = new SelectPagerAdapter(this);
        // Registering this activity lets the adapter report picks through onItemClick.
        mAdapter.setSelectListener(this);
        mViewPager.setAdapter(mAdapter);
    }

    private void initUseCases() {

        ThreadExecutor threadExecutor = JobExecutor.getInstance();
        PostExecutionThread postExecutionThread = UIThread.getInstance();
        DataSourceFactory dataSourceFactory = new DataSourceFactory(this);
        StationEntityDataMapper mapper = new StationEntityDataMapper();
        StationRepository repository = StationDataRepository.getInstance(dataSourceFactory, mapper);

        stationsUseCase = new FindAllStationsUseCaseImpl(repository, threadExecutor, postExecutionThread);
        favoritesUseCase = new FindStationsByStatusUseCaseImpl(repository, threadExecutor, postExecutionThread);
    }

    private void initPresenter() {
        selectPresenter = new SelectPresenter(stationsUseCase, favoritesUseCase);
        selectPresenter.setView(this);
        // Stations are requested once, at creation; nothing here reloads them on resume.
        selectPresenter.findStations();
    }

    public void onEvent(ApiResponse response) {

    }

    @Override
    public void onItemClick(int type, String id) {

        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", id);
        setResult(RESULT_OK, returnIntent);
        // finish closes the screen without a custom transition, unlike the search screen.
        finish();
    }

    @OnClick(R.id.tabs_list_view_all)
    public void onAllTabClicked() {
        // Page 0 is the all-stations page, and the tab strip is highlighted to match.
        mViewPager.setCurrentItem(0);
        mTabsCv.setSelectedTab(0);
    }

    @OnClick(R.id.tabs_list_view_favorites)
    public void onFavoritesTabClicked() {
        // Page 1 is the favorites page.
        mViewPager.setCurrentItem(1);
        mTabsCv.setSelectedTab(1);
    }

    @Override
    public void renderAll(List<Station> stations) {
        // Replaces the contents of the all-stations page.
        mAdapter.setAllList(stations);
    }

    @Override
    public void renderFavorites(List<Station> stations) {
        // Replaces the contents of the favorites page.
        mAdapter.setFavoritesList(stations);
    }

    @Override
    public void renderNetworkError() {
    }

    @Override
    public void renderError() {
    }
}
