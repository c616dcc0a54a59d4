/*
 * Binds the five child views of the station panel, including its map, to the matching fields of
 * AlarmStationView. Each lookup fails with the quoted field name when its id is missing from the
 * layout, and each found view is cast to the field's declared type. reset sets all five fields
 * back to null, after which the panel's setters and lifecycle methods have no views to act on.
 */
package com.renrotro.android.bicicleting.ui.views;

import android.view.View;

import butterknife.ButterKnife;

import com.renrotro.android.bicicleting.R;

public class AlarmStationView$$ViewInjector<T extends com.renrotro.android.bicicleting.ui.views.AlarmStationView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_alarm_station_tv_name, "field 'mStationNameTv'");
    target.mStationNameTv = finder.castView(view, R.id.view_alarm_station_tv_name, "field 'mStationNameTv'");
    view = finder.findRequiredView(source, R.id.view_alarm_station_tv_number, "field 'mStationNumberTv'");
    target.mStationNumberTv = finder.castView(view, R.id.view_alarm_station_tv_number, "field 'mStationNumberTv'");
    view = finder.findRequiredView(source, R.id.view_alarm_station_iv_status, "field 'mStationStatusIv'");
    target.mStationStatusIv = finder.castView(view, R.id.view_alarm_station_iv_status, "field 'mStationStatusIv'");
    view = finder.findRequiredView(source, R.id.view_alarm_station_tv_add, "field 'mStationAddTv'");
    target.mStationAddTv = finder.castView(view, R.id.view_alarm_station_tv_add, "field 'mStationAddTv'");
    view = finder.findRequiredView(source, R.id.view_alarm_station_mv, "field 'mMapMv'");
    target.mMapMv = finder.castView(view, R.id.view_alarm_station_mv, "field 'mMapMv'");
  }

  @Override public void reset(T target) {
    target.mStationNameTv = null;
    target.mStationNumberTv = null;
    target.mStationStatusIv = null;
    target.mStationAddTv = null;
    target.mMapMv = null;
  }
}
