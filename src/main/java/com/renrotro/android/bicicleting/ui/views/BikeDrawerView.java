/*
 * Builds the navigation drawer panel from a layout, keeps the Map entry highlighted and turns each
 * tap into a callback on a single DrawerListener. The constructor inflates and binds the children,
 * marks Map selected, registers this view as click handler for the section entries and the five
 * filter toggles, then stacks them vertically. onClick dispatches by view id. setDrawerListener
 * must be called before the first tap, because every branch calls the listener without a null
 * check.
 */
package com.renrotro.android.bicicleting.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.ui.utils.DrawerStatus;

/**
 * Navigation drawer content: four section entries (Map, Alarms, Settings, Help) and a group of map
 * filter toggles. Every click is forwarded to the one DrawerListener.
 */
public class BikeDrawerView extends LinearLayout implements View.OnClickListener {

    /**
     * The help entry has no field; it is looked up by id once in setListeners.
     */
    @InjectView(R.id.drawer_tv_map) TextView mMapTv;
    @InjectView(R.id.drawer_tv_alarms) TextView mAlarmsTv;
    @InjectView(R.id.drawer_tv_settings) TextView mSettingsTV;

    /**
     * Container of the filter toggles; this class only ever makes it visible and never hides it.
     */
    @InjectView(R.id.drawer_ll_map_filters) LinearLayout mFilterV;
    @InjectView(R.id.drawer_filter_tv_home) TextView mHomeTv;
    @InjectView(R.id.drawer_filter_tv_job) TextView mJobTv;
    @InjectView(R.id.drawer_filter_tv_favorite) TextView mFavoriteTv;
    @InjectView(R.id.drawer_filter_tv_satellite) TextView mSatelliteTv;
    @InjectView(R.id.drawer_filter_tv_bikepath) TextView mBikePathTv;

    /**
     * Single receiver of all click callbacks; setDrawerListener replaces it rather than adding a
     * second one.
     */
    private DrawerListener mDrawerListener;

    public BikeDrawerView(Context context) {
        this(context, null);
    }

    public BikeDrawerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run before setListeners, because the listeners are attached to the fields that
     * injection fills.
     */
    public BikeDrawerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        setListeners();
        setOrientation(VERTICAL);
    }

    private void initView() {
        // Inflating with this as the root attaches the layout's children to the drawer itself, and
        // the returned root is where injection searches.
        View view = inflate(getContext(), R.layout.drawer_main_activity, this);
        ButterKnife.inject(this, view);

        //Set Default Status
        mMapTv.setSelected(true);
    }

    private void setListeners() {
        mMapTv.setOnClickListener(this);
        mAlarmsTv.setOnClickListener(this);
        mSettingsTV.setOnClickListener(this);
        // Without an injected field, help is fetched by id, so a layout lacking that id would fail
        // here with a NullPointerException.
        findViewById(R.id.drawer_tv_help).setOnClickListener(this);

        mHomeTv.setOnClickListener(this);
        mJobTv.setOnClickListener(this);
        mFavoriteTv.setOnClickListener(this);
        mSatelliteTv.setOnClickListener(this);
        mBikePathTv.setOnClickListener(this);
    }

    public void setDrawerListener(DrawerListener drawerListener) {
        mDrawerListener = drawerListener;
    }

    @Override
    public void onClick(View v) {
        // Only Map changes selection and shows the filter group. Alarms, Settings and Help only
        // notify.
        // Each filter flips its own selected state, independent of the others.
        switch (v.getId()) {
            // Clearing and then selecting leaves Map highlighted whatever its prior state, so
            // repeated taps keep it selected and still call onMapClick each time.
            case R.id.drawer_tv_map:
                resetViews();
                mMapTv.setSelected(true);
                mFilterV.setVisibility(View.VISIBLE);
                mDrawerListener.onMapClick();
                break;

            case R.id.drawer_filter_tv_home:
                // Example: selected true becomes false and false becomes true; the listener
                // receives HOME on every tap but not the new state, which it must read from the
                // view if needed.
                mHomeTv.setSelected(mHomeTv.isSelected() ? false : true);
                mDrawerListener.onDrawerClick(DrawerStatus.HOME);
                break;

            case R.id.drawer_filter_tv_favorite:
                mFavoriteTv.setSelected(mFavoriteTv.isSelected() ? false : true);
                mDrawerListener.onDrawerClick(DrawerStatus.FAVORITE);
                break;

            case R.id.drawer_filter_tv_job:
                mJobTv.setSelected(mJobTv.isSelected() ? false : true);
                mDrawerListener.onDrawerClick(DrawerStatus.JOB);
                break;

            case R.id.drawer_filter_tv_satellite:
                mSatelliteTv.setSelected(mSatelliteTv.isSelected() ? false : true);
                mDrawerListener.onDrawerClick(DrawerStatus.SATELLITE);
                break;

            case R.id.drawer_filter_tv_bikepath:
                mBikePathTv.setSelected(mBikePathTv.isSelected() ? false : true);
                mDrawerListener.onDrawerClick(DrawerStatus.BIKEPATH);
                break;

            case R.id.drawer_tv_alarms:
                mDrawerListener.onAlarmsClick();
                break;

            case R.id.drawer_tv_settings:
                mDrawerListener.onSettingsClick();
                break;

            case R.id.drawer_tv_help:
                mDrawerListener.onHelpClick();
                break;
        }
    }

    /**
     * Clears only the Map highlight, since Map is the only entry whose selection this method
     * touches.
     */
    private void resetViews() {
        mMapTv.setSelected(false);
    }

    /**
     * onDrawerClick reports which filter was tapped, not whether that filter is now on or off.
     */
    public interface DrawerListener {
        public void onMapClick();
        public void onDrawerClick(DrawerStatus drawerStatus);
        public void onAlarmsClick();
        public void onSettingsClick();
        public void onHelpClick();
    }
}
