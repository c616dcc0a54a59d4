/*
 * Gives a ListView its station rows. It reuses StationItemView rows and rebinds each row to the
 * Station at its position.
 */
package com.renrotro.android.bicicleting.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.ui.views.StationItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * List of all stations, one StationItemView row each.
 */
public class StationsAdapter extends BaseAdapter {

    private final Context mContext;
    private List<Station> mStationList = new ArrayList<>();

    public StationsAdapter(final Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mStationList.size();
    }

    @Override
    public Station getItem(int i) {
        return mStationList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A row is created only when the ListView has none to recycle. Otherwise the recycled row
        // is only rebound.
        if (convertView == null) {
            convertView = new StationItemView(mContext);
        }
        ((StationItemView) convertView).setStation(mStationList.get(position));
        return convertView;
    }

    /**
     * Keeps the given list itself, not a copy.
     */
    public void setStationList(List<Station> stations) {
        // Later changes to the caller's list show only after another notifyDataSetChanged. Passing
        // null makes getCount throw.
        mStationList = stations;
        notifyDataSetChanged();
    }
}
