/*
 * Shows a station's status as three selectable text views in a horizontal LinearLayout.
 * Construction inflates and binds the views, then sets orientation, centering and divider padding
 * on this layout. setStatus clears every selection before marking the one view that matches the
 * StationStatus value, so it leaves at most one selected. One click listener can be attached to
 * all three views.
 */
package com.renrotro.android.bicicleting.ui.views.station;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.ui.models.StationStatus;
import com.renrotro.android.bicicleting.ui.views.BaseView;

public class StatusMapView extends LinearLayout implements BaseView {

    @InjectView(R.id.station_status_tv_home) TextView mHomeTv;
    @InjectView(R.id.station_status_tv_job) TextView mJobTv;
    @InjectView(R.id.station_status_tv_favorite) TextView mFavoriteTv;

    public StatusMapView(Context context) {
        this(context, null);
    }

    public StatusMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
        // Configuring main layout
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // setDividerPadding takes pixels, so 15 is not scaled by screen density.
        setDividerPadding(15);
    }

    @Override public void initView() {
        View view = inflate(getContext(), R.layout.station_status_map_view, this);
        ButterKnife.inject(this, view);
    }

    @Override public void setListeners() {

    }

    /**
     * One listener serves all three views, so it has to tell them apart itself, for instance by
     * the clicked view's id.
     */
    public void setListeners(OnClickListener clickListener) {
        mHomeTv.setOnClickListener(clickListener);
        mJobTv.setOnClickListener(clickListener);
        mFavoriteTv.setOnClickListener(clickListener);
    }

    @Override public void onResume() {

    }

    @Override public void onPause() {

    }

    @Override public void onDestroy() {

    }

    /****************
     * Public methods
     ***************/

    public void setStatus(StationStatus status) {
        // Clearing first keeps an earlier selection from staying on: going from HOME to JOB leaves
        // only the job view selected.
        resetViews();
        // A status other than these three cases leaves all three unselected; a null status throws
        // NullPointerException here, after the views were already cleared.
        switch (status) {
            case HOME:
                mHomeTv.setSelected(true);
                break;
            case JOB:
                mJobTv.setSelected(true);
                break;
            case FAVORITE:
                mFavoriteTv.setSelected(true);
                break;
        }
    }

    /*****************
     * Private methods
     ****************/

    private void resetViews() {
        // Each call clears only that view's selected state, so the order of the three does not
        // matter.
        mHomeTv.setSelected(false);
        mFavoriteTv.setSelected(false);
        mJobTv.setSelected(false);
    }
}
