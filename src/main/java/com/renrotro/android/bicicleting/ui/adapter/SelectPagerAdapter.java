package com.renrotro.android.bicicleting.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.domain.Station;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Two pages: page 0 lists all stations and page 1 the favorites grouped by status. A click on
 * either goes to the SelectListener with the page index and the station id.
 */
public class SelectPagerAdapter extends PagerAdapter implements AdapterView.OnItemClickListener {

    /**
     * The {@link android.content.Context} this adapter is being used from.
     */
    private final Context mContext;
    private StationsAdapter mAllAdapter;
    private FavoriteAdapter mFavoritesAdapter;
    private ListView mListAllStations;
    private StickyListHeadersListView mListFavorites;
    private SelectListener mSelectListener;

    public SelectPagerAdapter(final Context context) {
        mContext = context;
        // The adapters live as long as this pager adapter, so data set before a page is created,
        // or before it is recreated, still shows.
        mAllAdapter = new StationsAdapter(mContext);
        mFavoritesAdapter = new FavoriteAdapter(mContext);
    }

    /**
     * Returns the number of views to paginate.
     */
    @Override
    public int getCount() {
        // Only positions 0 and 1 are asked for; the default branches below return null.
        return 2;
    }

    /**
     * Returns true if a particular object is displaying a particular view.
     */
    @Override
    public boolean isViewFromObject(final View view, final Object o) {
        // instantiateItem returns the page view itself as its key.
        return o == view;
    }

    /**
     * Instantiates the view for display at a specific position. In this case, the view is a list.
     */
    @Override
    public Object instantiateItem(final ViewGroup container, int position) {

        // Create a new list view for this page
        View view = createListView(position);

        container.addView(view);

        return view;
    }

    /**
     * Removes the pages from the collection.
     */
    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {


        container.removeView((View) object);
    }


    /**
     * Helper method to add an adapter to view
     */
    private BaseAdapter addAdapter(final int position) {

        BaseAdapter adapter;

        switch (position) {
            case 0:
                adapter = mAllAdapter;
                break;
            case 1:
                adapter = mFavoritesAdapter;
                break;
            default:
                adapter = null;
                break;
        }
        return adapter;
    }

    /**
     * Helper method to create a new listView
     */
    private View createListView(final int position) {

        View view;

        switch (position) {

            case 0:
                mListAllStations = new ListView(mContext);
                // This id marks the list of all stations so onItemClick can tell it apart. The
                // favorites list keeps its default id and falls into the default branch.
                mListAllStations.setId(R.id.card_view_alarm_cv_week);
                mListAllStations.setOnItemClickListener(this);
                mListAllStations.setAdapter(addAdapter(position));
                view = mListAllStations;
                break;

            case 1:

                mListFavorites = new StickyListHeadersListView(mContext);
                mListFavorites.setOnItemClickListener(this);
                mListFavorites.setAdapter((FavoriteAdapter) addAdapter(position));
                view = mListFavorites;
                break;


            default:
                view = null;

        }

        return view;
    }

    // Helpers to add different list to adapter and display it

    public void setAllList(List<Station> list) {
        mAllAdapter.setStationList(list);
    }

    public void setFavoritesList(List<Station> list) {
        mFavoritesAdapter.setStationList(list);
    }


    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, int pos, final long id) {


        // The list of all stations is recognised by its id; any other click comes from the favorites

        switch (adapterView.getId()) {

            case R.id.card_view_alarm_cv_week:
                // setSelectListener must have been called before any click, or this throws
                // NullPointerException.
                mSelectListener.onItemClick(0, ((Station) mListAllStations.getItemAtPosition(pos)).getId());
                break;

            default:
                mSelectListener.onItemClick(1, ((Station) mListFavorites.getItemAtPosition(pos)).getId());
                break;

        }
    }

    public void setSelectListener(final SelectListener selectListener) {
        mSelectListener = selectListener;
    }

    public interface SelectListener {


        void onItemClick(final int position, final String id);
    }
}
