/*
 * Binds each annotated child of an alarm card to its field in AlarmCardView and wires the enabled
 * switch's click to onEnabledClick. inject looks up every view by id inside source, fails with the
 * quoted field name if an id is absent, and casts the view to the field's declared type. reset
 * clears the same six fields, so the card no longer holds its views.
 */
package com.renrotro.android.bicicleting.ui.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrotro.android.bicicleting.R;

public class AlarmCardView$$ViewInjector<T extends com.renrotro.android.bicicleting.ui.views.AlarmCardView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is missing, so every field set
    // in inject is non-null once it completes.
    view = finder.findRequiredView(source, R.id.card_view_alarm_tv_time, "field 'mTimeTv'");
    target.mTimeTv = finder.castView(view, R.id.card_view_alarm_tv_time, "field 'mTimeTv'");
    view = finder.findRequiredView(source, R.id.card_view_alarm_tv_number, "field 'mNumberTv'");
    target.mNumberTv = finder.castView(view, R.id.card_view_alarm_tv_number, "field 'mNumberTv'");
    view = finder.findRequiredView(source, R.id.card_view_alarm_tv_street, "field 'mStreetTv'");
    target.mStreetTv = finder.castView(view, R.id.card_view_alarm_tv_street, "field 'mStreetTv'");
    // The switch view is both the mEnabledSv field and the target of onEnabledClick.
    view = finder.findRequiredView(source, R.id.card_view_alarm_sc_enabled, "field 'mEnabledSv' and method 'onEnabledClick'");
    target.mEnabledSv = finder.castView(view, R.id.card_view_alarm_sc_enabled, "field 'mEnabledSv'");
    // This click listener filters rapid repeat clicks before calling onEnabledClick. It runs
    // alongside the checked-change listener that AlarmCardView.setListeners attaches to the same
    // switch.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onEnabledClick();
        }
      });
    view = finder.findRequiredView(source, R.id.card_view_alarm_cv_week, "field 'mWeekCv'");
    target.mWeekCv = finder.castView(view, R.id.card_view_alarm_cv_week, "field 'mWeekCv'");
    view = finder.findRequiredView(source, R.id.card_view_alarm_iv_status, "field 'mStatusIv'");
    target.mStatusIv = finder.castView(view, R.id.card_view_alarm_iv_status, "field 'mStatusIv'");
  }

  @Override public void reset(T target) {
    target.mTimeTv = null;
    target.mNumberTv = null;
    target.mStreetTv = null;
    target.mEnabledSv = null;
    target.mWeekCv = null;
    target.mStatusIv = null;
  }
}
