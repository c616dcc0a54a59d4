/*
 * Holds a start and a destination text view in a RelativeLayout and lets one click listener serve
 * both. Every constructor ends in the three-argument one, which inflates the layout and binds both
 * fields before any caller can reach setListeners. The BaseView hooks are left empty.
 */
package com.renrotro.android.bicicleting.ui.views.station;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.ui.views.BaseView;

public class RouteMapView extends RelativeLayout implements BaseView {

    @InjectView(R.id.station_route_map_view_tv_start) TextView mStartTv;
    @InjectView(R.id.station_route_map_view_tv_destiny) TextView mDestinyTv;

    public RouteMapView(Context context) {
        this(context, null);
    }

    public RouteMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RouteMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override public void initView() {
        // With this view as root the layout is attached here, so both fields are set once inject
        // returns.
        View view = inflate(getContext(), R.layout.station_route_map_view, this);
        ButterKnife.inject(this, view);
    }

    @Override public void setListeners() {

    }

    /**
     * The same listener goes to both views, so it must tell them apart itself, for example by the
     * clicked view's id.
     */
    public void setListeners(OnClickListener clickListener) {
        mStartTv.setOnClickListener(clickListener);
        mDestinyTv.setOnClickListener(clickListener);
    }

    @Override public void onResume() {

    }

    @Override public void onPause() {

    }

    @Override public void onDestroy() {

    }
}
