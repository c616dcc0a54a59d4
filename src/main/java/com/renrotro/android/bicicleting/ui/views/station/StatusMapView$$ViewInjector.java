/*
 * Binds the home, job and favorite text views of a StatusMapView's layout into its fields and
 * clears them on reset.
 */
package com.renrotro.android.bicicleting.ui.views.station;

import android.view.View;

import butterknife.ButterKnife;

import com.renrotro.android.bicicleting.R;

public class StatusMapView$$ViewInjector<T extends com.renrotro.android.bicicleting.ui.views.station.StatusMapView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each view is required; if the layout lacks one, inject fails with the field name in its
    // message, before setStatus or setListeners could touch it.
    view = finder.findRequiredView(source, R.id.station_status_tv_home, "field 'mHomeTv'");
    target.mHomeTv = finder.castView(view, R.id.station_status_tv_home, "field 'mHomeTv'");
    view = finder.findRequiredView(source, R.id.station_status_tv_job, "field 'mJobTv'");
    target.mJobTv = finder.castView(view, R.id.station_status_tv_job, "field 'mJobTv'");
    view = finder.findRequiredView(source, R.id.station_status_tv_favorite, "field 'mFavoriteTv'");
    target.mFavoriteTv = finder.castView(view, R.id.station_status_tv_favorite, "field 'mFavoriteTv'");
  }

  /**
   * Drops all three references; the target's setStatus and setListeners need them bound again.
   */
  @Override public void reset(T target) {
    target.mHomeTv = null;
    target.mJobTv = null;
    target.mFavoriteTv = null;
  }
}
