/*
 * Finds the search screen's toolbar, station list and ad banner in the given source by resource
 * id, casts each to its field's type and assigns it to the activity. findRequiredView fails if any
 * of these ids is missing from the layout.
 */
package com.renrotro.android.bicicleting.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.ui.views.BikeSearchToolbar;

public class SearchActivity$$ViewInjector<T extends com.renrotro.android.bicicleting.ui.activities.SearchActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_search_toolbar, "field 'tbBike'");
    target.tbBike = finder.castView(view, R.id.activity_search_toolbar, "field 'tbBike'");
    view = finder.findRequiredView(source, R.id.activity_search_rv, "field 'rvStations'");
    target.rvStations = finder.castView(view, R.id.activity_search_rv, "field 'rvStations'");
    view = finder.findRequiredView(source, R.id.adView, "field 'avSearch'");
    target.avSearch = finder.castView(view, R.id.adView, "field 'avSearch'");
  }

  /**
   * Clearing all three fields lets the activity stop holding references to its views.
   */
  @Override public void reset(T target) {
    target.tbBike = null;
    target.rvStations = null;
    target.avSearch = null;
  }
}
