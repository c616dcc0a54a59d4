/*
 * Binds the nine view fields of a BikeDrawerView to child views found by id under a source object,
 * and clears them again on reset. For each field, inject looks up the id with findRequiredView,
 * which throws if the view is absent, then casts the result to the field's type through castView.
 * The string argument names the field for that error message. BikeDrawerView.initView drives
 * inject through ButterKnife.inject, so the drawer layout must contain every one of these ids
 * before any listener is attached.
 */
package com.renrotro.android.bicicleting.ui.views;

import android.view.View;

import butterknife.ButterKnife;

import com.renrotro.android.bicicleting.R;

public class BikeDrawerView$$ViewInjector<T extends com.renrotro.android.bicicleting.ui.views.BikeDrawerView> implements ButterKnife.Injector<T> {
  /**
   * The shared local is reused for every lookup, so each found view is cast and stored before the
   * next id is searched; a missing id stops injection at that field and leaves the later fields
   * unset.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_tv_map, "field 'mMapTv'");
    target.mMapTv = finder.castView(view, R.id.drawer_tv_map, "field 'mMapTv'");
    view = finder.findRequiredView(source, R.id.drawer_tv_alarms, "field 'mAlarmsTv'");
    target.mAlarmsTv = finder.castView(view, R.id.drawer_tv_alarms, "field 'mAlarmsTv'");
    view = finder.findRequiredView(source, R.id.drawer_tv_settings, "field 'mSettingsTV'");
    target.mSettingsTV = finder.castView(view, R.id.drawer_tv_settings, "field 'mSettingsTV'");
    view = finder.findRequiredView(source, R.id.drawer_ll_map_filters, "field 'mFilterV'");
    target.mFilterV = finder.castView(view, R.id.drawer_ll_map_filters, "field 'mFilterV'");
    view = finder.findRequiredView(source, R.id.drawer_filter_tv_home, "field 'mHomeTv'");
    target.mHomeTv = finder.castView(view, R.id.drawer_filter_tv_home, "field 'mHomeTv'");
    view = finder.findRequiredView(source, R.id.drawer_filter_tv_job, "field 'mJobTv'");
    target.mJobTv = finder.castView(view, R.id.drawer_filter_tv_job, "field 'mJobTv'");
    view = finder.findRequiredView(source, R.id.drawer_filter_tv_favorite, "field 'mFavoriteTv'");
    target.mFavoriteTv = finder.castView(view, R.id.drawer_filter_tv_favorite, "field 'mFavoriteTv'");
    view = finder.findRequiredView(source, R.id.drawer_filter_tv_satellite, "field 'mSatelliteTv'");
    target.mSatelliteTv = finder.castView(view, R.id.drawer_filter_tv_satellite, "field 'mSatelliteTv'");
    view = finder.findRequiredView(source, R.id.drawer_filter_tv_bikepath, "field 'mBikePathTv'");
    target.mBikePathTv = finder.castView(view, R.id.drawer_filter_tv_bikepath, "field 'mBikePathTv'");
  }

  /**
   * Drops the references to the drawer's children; the help entry has no field here because the
   * drawer fetches it by id itself.
   */
  @Override public void reset(T target) {
    target.mMapTv = null;
    target.mAlarmsTv = null;
    target.mSettingsTV = null;
    target.mFilterV = null;
    target.mHomeTv = null;
    target.mJobTv = null;
    target.mFavoriteTv = null;
    target.mSatelliteTv = null;
    target.mBikePathTv = null;
  }
}
