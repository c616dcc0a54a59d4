/*
 * Finds the alarms screen's toolbar and alarm list in the given source by resource id, casts each
 * view to its field's type and stores it on the activity. It also attaches a click listener to the
 * new-alarm button that calls the activity's onNewAlarmClick. reset clears only the two stored
 * fields.
 */
package com.renrotro.android.bicicleting.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.ui.views.BikeToolbar;

public class AlarmsActivity$$ViewInjector<T extends com.renrotro.android.bicicleting.ui.activities.AlarmsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_alarms_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.activity_alarms_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.activity_alarms_rv, "field 'mAlarmsRv'");
    target.mAlarmsRv = finder.castView(view, R.id.activity_alarms_rv, "field 'mAlarmsRv'");
    // The button is only looked up to attach the listener and is not kept in a field, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.activity_alarms_tv_new, "method 'onNewAlarmClick'");
    // The debouncing listener drops taps that arrive in quick succession, so a double tap opens
    // the detail screen only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onNewAlarmClick();
        }
      });
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mAlarmsRv = null;
  }
}
