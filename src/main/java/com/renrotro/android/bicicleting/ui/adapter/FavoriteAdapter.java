/*
 * Feeds a sticky-header list of stations, grouped under headers by station status. Each row is a
 * StationItemView with its icon hidden. getHeaderId returns the station's status. getHeaderView
 * uses that value twice: to pick a status drawable and as an index into status_array for the
 * header text. setStationList swaps in a copy of the caller's list and refreshes the view.
 */
package com.renrotro.android.bicicleting.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.ui.utils.StatusHelper;
import com.renrotro.android.bicicleting.ui.views.HeaderHomeView;
import com.renrotro.android.bicicleting.ui.views.StationItemView;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class FavoriteAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private static final String TAG = FavoriteAdapter.class.getSimpleName();
    private Context mContext;
    private List<Station> mStationList = new ArrayList<>();

    public FavoriteAdapter(final Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mStationList !=null ? mStationList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mStationList !=null ? mStationList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The station id is a string parsed as a long, so an id that is not numeric throws
        // NumberFormatException.
        return Long.parseLong(mStationList.get(i).getId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        if (convertView == null) {
            // A recycled view is cast to StationItemView, which holds because this method creates
            // only that type.
            convertView = new StationItemView(mContext);
        }
        ((StationItemView) convertView).setStation(mStationList.get(position));
        ((StationItemView) convertView).setVisibilityIcon(View.GONE);
        return convertView;
    }

    public void setStationList(List<Station> stations) {
        // The copy held before is emptied even when null is passed, so null leaves the adapter
        // empty.
        mStationList.clear();
        // Replace the list only when one is given, by a copy, so the caller's list is never emptied
        if(stations != null){
            mStationList = new ArrayList<>(stations);
        }
        notifyDataSetChanged();
    }


    @Override
    public View getHeaderView(int position, View convertView, ViewGroup viewGroup) {

        HeaderHomeView headerView = (HeaderHomeView) convertView;


        if (headerView == null) {
            headerView = new HeaderHomeView(mContext);
        }
        // The status is the index for both the drawable and the text. For example, status 2
        // selects the third entry of status_array. A status outside the array's range throws
        // ArrayIndexOutOfBoundsException.
        int drawable = StatusHelper.getStatusResourceByInt((int) getHeaderId(position));
        String[] stringStatus = mContext.getResources().getStringArray(R.array.status_array);
        headerView.setTextAndDrawable(stringStatus[(int) getHeaderId(position)], drawable);

        return headerView;
    }

    @Override
    public long getHeaderId(int position) {
        return mStationList.get(position).getStatus();
    }

}
