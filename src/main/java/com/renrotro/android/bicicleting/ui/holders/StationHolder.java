/*
 * Recycler view holder for a station item whose whole view is clickable. bindStation shows the
 * station on the view, and a tap is passed to the listener together with the holder's position.
 */
package com.renrotro.android.bicicleting.ui.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.ui.views.StationItemView;

public class StationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final StationItemView cvStation;
    private ClickListener clickListener;
    private Station currentStation;

    public interface ClickListener {
        public void onClick(View v, int position, boolean isLongClick);
    }

    public StationHolder(StationItemView itemView) {
        super(itemView);
        cvStation = itemView;
        cvStation.setOnClickListener(this);
    }

    /**
     * Must be called before the first tap, since onClick calls the listener without a null check.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void bindStation(Station station) {
        currentStation = station;
        cvStation.setStation(station);
    }

    @Override public void onClick(View view) {
        // Long clicks are not registered here, so this passes false for the long-click flag.
        clickListener.onClick(view, getPosition(), false);
    }


}
