/*
 * Binds RouteMapView's start and destination text views from its inflated layout and nulls both on
 * reset.
 */
package com.renrotro.android.bicicleting.ui.views.station;

import android.view.View;

import butterknife.ButterKnife;

import com.renrotro.android.bicicleting.R;

public class RouteMapView$$ViewInjector<T extends com.renrotro.android.bicicleting.ui.views.station.RouteMapView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Start is bound before destination; if either id is missing from source, the required lookup
    // fails with that field named in the message.
    view = finder.findRequiredView(source, R.id.station_route_map_view_tv_start, "field 'mStartTv'");
    target.mStartTv = finder.castView(view, R.id.station_route_map_view_tv_start, "field 'mStartTv'");
    view = finder.findRequiredView(source, R.id.station_route_map_view_tv_destiny, "field 'mDestinyTv'");
    target.mDestinyTv = finder.castView(view, R.id.station_route_map_view_tv_destiny, "field 'mDestinyTv'");
  }

  /**
   * After this, setListeners(OnClickListener) on the target needs a new inject first.
   */
  @Override public void reset(T target) {
    target.mStartTv = null;
    target.mDestinyTv = null;
  }
}
