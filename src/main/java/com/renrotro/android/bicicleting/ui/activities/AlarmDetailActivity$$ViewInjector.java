/*
 * Binds AlarmDetailActivity to its layout: inject finds each required view by id, casts it into
 * the matching target field, and attaches debouncing click listeners that call the activity's
 * onTimeClick and onAddStationClick. reset clears the four view fields that inject assigned.
 */
package com.renrotro.android.bicicleting.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrotro.android.bicicleting.R;

public class AlarmDetailActivity$$ViewInjector<T extends AlarmDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_alarm_detail_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.activity_alarm_detail_toolbar, "field 'mToolbar'");
    // One lookup serves both the mTimeTv field and the click handler, so the same view object gets
    // the listener.
    view = finder.findRequiredView(source, R.id.activity_alarm_detail_tv_time, "field 'mTimeTv' and method 'onTimeClick'");
    target.mTimeTv = finder.castView(view, R.id.activity_alarm_detail_tv_time, "field 'mTimeTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onTimeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.activity_alarm_detail_cv_week, "field 'mAlarmWeekCv'");
    target.mAlarmWeekCv = finder.castView(view, R.id.activity_alarm_detail_cv_week, "field 'mAlarmWeekCv'");
    view = finder.findRequiredView(source, R.id.activity_alarm_detail_cv_station, "field 'mAlarmStationCv'");
    target.mAlarmStationCv = finder.castView(view, R.id.activity_alarm_detail_cv_station, "field 'mAlarmStationCv'");
    // The add control is looked up only to attach its listener and is stored in no field, which is
    // why reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.view_alarm_station_tv_add, "method 'onAddStationClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onAddStationClick();
        }
      });
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mTimeTv = null;
    target.mAlarmWeekCv = null;
    target.mAlarmStationCv = null;
  }
}
