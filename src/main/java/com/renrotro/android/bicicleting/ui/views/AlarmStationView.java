/*
 * Shows one station for an alarm: text fields for its name and number, an optional add label, a
 * status icon and a map. The host must forward its lifecycle through onResume, onPause and
 * onDestroy, which pass straight to the embedded MapView. The host must also call setMapView
 * before setMapStation, because only setMapView obtains the map that the marker setup uses.
 */
package com.renrotro.android.bicicleting.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.ui.managers.MapManager;
import com.renrotro.android.bicicleting.ui.models.StationStatus;
import com.renrotro.android.bicicleting.ui.utils.StatusHelper;

public class AlarmStationView extends RelativeLayout implements BaseView {


    @InjectView(R.id.view_alarm_station_tv_name)
    TextView mStationNameTv;
    @InjectView(R.id.view_alarm_station_tv_number)
    TextView mStationNumberTv;
    @InjectView(R.id.view_alarm_station_iv_status)
    ImageView mStationStatusIv;
    @InjectView(R.id.view_alarm_station_tv_add)
    TextView mStationAddTv;
    @InjectView(R.id.view_alarm_station_mv)
    MapView mMapMv;

    /**
     * This stays null until setMapView stores the map returned by MapManager; setMapStation passes
     * it on as it is.
     */
    private GoogleMap mMap;

    public AlarmStationView(Context context) {
        this(context, null);
    }

    public AlarmStationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlarmStationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override
    public void initView() {
        View view = View.inflate(getContext(), R.layout.view_alarm_station, this);

        ButterKnife.inject(this, view);
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void onResume() {
        mMapMv.onResume();
    }

    @Override
    public void onPause() {
        mMapMv.onPause();
    }

    @Override
    public void onDestroy() {
        mMapMv.onDestroy();
    }

    public void setStationName(String name) {
        mStationNameTv.setText(name);
    }

    public void setStationNumber(String value) {
        mStationNumberTv.setText(value);
    }

    /**
     * Takes a View visibility constant, such as View.GONE.
     */
    public void setAddVisibility(int visibility) {
        mStationAddTv.setVisibility(visibility);
    }

    public void setMapView(Bundle savedInstanceState) {
        // The MapView needs onCreate with the saved state before it is handed to MapManager.
        mMapMv.onCreate(savedInstanceState);
        mMap = MapManager.getInstance(this.getContext()).setMapStatic(mMap, mMapMv);
    }

    public void setMapStation(Station station) {
        MapManager.getInstance(this.getContext()).setMapSetupSingleMarker(mMap, station);
    }

    /**
     * Takes a station status value, not a visibility. Any value other than NORMAL shows the icon
     * that StatusHelper picks for it. NORMAL hides the icon with INVISIBLE, so it still keeps its
     * space in the layout.
     */
    public void setStatusVisibility(int status) {
        if (status != StationStatus.NORMAL.getValue()) {
            this.mStationStatusIv.setVisibility(View.VISIBLE);
            this.mStationStatusIv.setImageResource(StatusHelper.getStatusResource(status));
        } else
            mStationStatusIv.setVisibility(View.INVISIBLE);
    }
}
