/*
 * Binds the four text views of a DetailMapView's inflated layout into its fields by resource id,
 * and clears those fields again on reset; ButterKnife runs inject when DetailMapView calls
 * ButterKnife.inject.
 */
package com.renrotro.android.bicicleting.ui.views.station;

import android.view.View;

import butterknife.ButterKnife;

import com.renrotro.android.bicicleting.R;

public class DetailMapView$$ViewInjector<T extends com.renrotro.android.bicicleting.ui.views.station.DetailMapView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required: if an id is absent from source, the finder fails with a message
    // naming the field, so a layout missing a view fails here rather than later in a setter.
    view = finder.findRequiredView(source, R.id.station_detail_map_view_tv_number, "field 'mNumberTv'");
    target.mNumberTv = finder.castView(view, R.id.station_detail_map_view_tv_number, "field 'mNumberTv'");
    view = finder.findRequiredView(source, R.id.station_detail_map_view_tv_street, "field 'mStreetTv'");
    target.mStreetTv = finder.castView(view, R.id.station_detail_map_view_tv_street, "field 'mStreetTv'");
    view = finder.findRequiredView(source, R.id.station_detail_map_view_tv_bikes, "field 'mBikesTv'");
    target.mBikesTv = finder.castView(view, R.id.station_detail_map_view_tv_bikes, "field 'mBikesTv'");
    view = finder.findRequiredView(source, R.id.station_detail_map_view_tv_free, "field 'mFreeTv'");
    target.mFreeTv = finder.castView(view, R.id.station_detail_map_view_tv_free, "field 'mFreeTv'");
  }

  /**
   * Drops every bound reference, so the target's setters need a fresh inject before they are used
   * again.
   */
  @Override public void reset(T target) {
    target.mNumberTv = null;
    target.mStreetTv = null;
    target.mBikesTv = null;
    target.mFreeTv = null;
  }
}
