/*
 * Binds MainActivity's views and click handlers. inject looks up each required view by resource id
 * in the source and casts it into the matching field on the target. It then attaches debounced
 * click listeners that forward to the target's handler methods. reset nulls the seven view fields
 * again. inject must run after the layout is in place, because findRequiredView throws, naming the
 * field or method from its description string, when an id is not found.
 */
package com.renrotro.android.bicicleting.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrotro.android.bicicleting.R;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each field takes a find followed by a cast, and the
    // cast checks the view against the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.activity_main_toolbar, "field 'tbBike'");
    target.tbBike = finder.castView(view, R.id.activity_main_toolbar, "field 'tbBike'");
    view = finder.findRequiredView(source, R.id.frag_map_mv, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.frag_map_mv, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.frag_map_slider, "field 'mSliderV'");
    target.mSliderV = finder.castView(view, R.id.frag_map_slider, "field 'mSliderV'");
    view = finder.findRequiredView(source, R.id.frag_map_scroll, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.frag_map_scroll, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.frag_map_cv_detail, "field 'mDetailCv'");
    target.mDetailCv = finder.castView(view, R.id.frag_map_cv_detail, "field 'mDetailCv'");
    view = finder.findRequiredView(source, R.id.frag_map_cv_status, "field 'mStatusCv'");
    target.mStatusCv = finder.castView(view, R.id.frag_map_cv_status, "field 'mStatusCv'");
    view = finder.findRequiredView(source, R.id.adView, "field 'avMain'");
    target.avMain = finder.castView(view, R.id.adView, "field 'avMain'");
    // Views that only carry a click handler are never stored in a field, so nothing here holds
    // them and reset does not touch them.
    view = finder.findRequiredView(source, R.id.station_status_tv_home, "method 'onHomeClick'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onHomeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.station_status_tv_job, "method 'onJobClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJobClick();
      }
    });
    view = finder.findRequiredView(source, R.id.station_status_tv_favorite, "method 'onFavoriteClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClick();
      }
    });
    view = finder.findRequiredView(source, R.id.station_route_map_view_tv_destiny, "method 'onDestinyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDestinyClick();
      }
    });
    view = finder.findRequiredView(source, R.id.station_route_map_view_tv_start, "method 'onSourceClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSourceClick();
      }
    });
    view = finder.findRequiredView(source, R.id.frag_map_tv_alarm, "method 'onAlarmClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlarmClick();
      }
    });
  }

  /**
   * reset only drops the field references. The listeners set by inject stay attached to their
   * views.
   */
  @Override
  public void reset(T target) {
    target.tbBike = null;
    target.mMapView = null;
    target.mSliderV = null;
    target.mScrollView = null;
    target.mDetailCv = null;
    target.mStatusCv = null;
    target.avMain = null;
  }
}
