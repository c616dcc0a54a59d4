/*
 * Finds the select screen's tab strip, toolbar and view pager in the given source by resource id
 * and stores each on the activity after casting it to its field's type. It then attaches click
 * listeners to the two tab views, which call onAllTabClicked and onFavoritesTabClicked. reset
 * clears only the three stored fields.
 */
package com.renrotro.android.bicicleting.ui.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.ui.views.BikeToolbar;
import com.renrotro.android.bicicleting.ui.views.TabsListView;

public class SelectActivity$$ViewInjector<T extends com.renrotro.android.bicicleting.ui.activities.SelectActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_select_tabs, "field 'mTabsCv'");
    target.mTabsCv = finder.castView(view, R.id.activity_select_tabs, "field 'mTabsCv'");
    view = finder.findRequiredView(source, R.id.activity_select_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.activity_select_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.activity_select_vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.activity_select_vp, "field 'mViewPager'");
    // The all-stations tab is looked up only to attach its listener; it is not stored in a field.
    view = finder.findRequiredView(source, R.id.tabs_list_view_all, "method 'onAllTabClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The debouncing listener drops rapid repeat taps, so a burst of taps switches the page
        // once.
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onAllTabClicked();
        }
      });
    // The same view variable is reused for the favorites tab, which is also not stored.
    view = finder.findRequiredView(source, R.id.tabs_list_view_favorites, "method 'onFavoritesTabClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onFavoritesTabClicked();
        }
      });
  }

  /**
   * The tab listeners are not removed here; only the field references are cleared.
   */
  @Override public void reset(T target) {
    target.mTabsCv = null;
    target.mToolbar = null;
    target.mViewPager = null;
  }
}
