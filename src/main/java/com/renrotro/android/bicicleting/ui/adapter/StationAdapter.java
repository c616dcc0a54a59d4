package com.renrotro.android.bicicleting.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.ui.holders.StationHolder;
import com.renrotro.android.bicicleting.ui.views.StationItemView;

import java.util.ArrayList;
import java.util.List;

public class StationAdapter extends RecyclerView.Adapter<StationHolder> {

    private final Context mContext;
    private List<Station> mStationList = new ArrayList<>();
    private StationHolder.ClickListener listener;

    public StationAdapter(final Context context) {
        this.mContext = context;
    }


    /**
     * The removal is reported for the old size before the swap, then the insertion for the new
     * size. A copy of the given list is kept, so the caller's list is never emptied; it must not
     * be null.
     */
    public void setList(final List<Station> stations) {

        int size = mStationList.size();
        mStationList.clear();
        notifyItemRangeRemoved(0, size);
        mStationList = new ArrayList<>(stations);
        notifyItemRangeInserted(0, stations.size());

    }

    public void setListener(final StationHolder.ClickListener listener) {

        this.listener = listener;
    }


    @Override
    public StationHolder onCreateViewHolder(final ViewGroup parent, int pos) {
        return new StationHolder(new StationItemView(mContext));
    }

    @Override
    public void onBindViewHolder(final StationHolder holder, int pos) {
        Station station = mStationList.get(pos);
        holder.bindStation(station);
        // Set on every bind, so a listener changed later reaches rows as they are rebound.
        holder.setClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return mStationList.size();
    }

    public Station getItem(int position) {
        return mStationList.get(position);
    }


}
