/*
 * Collects the seven weekday labels of AlarmWeekView into one list, Monday first and Sunday last.
 * List positions 0 to 6 therefore line up with the day order that AlarmWeekView's onClick,
 * setDaysSelected and getDays assume. Every lookup is required, so a missing day id fails
 * injection; reset drops the list.
 */
package com.renrotro.android.bicicleting.ui.views;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrotro.android.bicicleting.R;

public class AlarmWeekView$$ViewInjector<T extends com.renrotro.android.bicicleting.ui.views.AlarmWeekView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The order of the arguments below fixes each day's index in the list.
    target.tvListDays = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.view_alarms_weekdays_tv_monday, "field 'tvListDays'"), 
        finder.<TextView>findRequiredView(source, R.id.view_alarms_weekdays_tv_tuesday, "field 'tvListDays'"), 
        finder.<TextView>findRequiredView(source, R.id.view_alarms_weekdays_tv_wednesday, "field 'tvListDays'"), 
        finder.<TextView>findRequiredView(source, R.id.view_alarms_weekdays_tv_thursday, "field 'tvListDays'"), 
        finder.<TextView>findRequiredView(source, R.id.view_alarms_weekdays_tv_friday, "field 'tvListDays'"), 
        finder.<TextView>findRequiredView(source, R.id.view_alarms_weekdays_tv_saturday, "field 'tvListDays'"), 
        finder.<TextView>findRequiredView(source, R.id.view_alarms_weekdays_tv_sunday, "field 'tvListDays'"));
  }

  @Override public void reset(T target) {
    target.tvListDays = null;
  }
}
