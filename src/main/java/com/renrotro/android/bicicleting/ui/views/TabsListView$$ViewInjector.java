/*
 * Binds the two tab TextView fields of a TabsListView to the views with the all and favorites ids
 * under the source, casting each to its field type, and reset sets both back to null.
 * TabsListView.initView triggers inject through ButterKnife.inject right after inflating its
 * layout.
 */
package com.renrotro.android.bicicleting.ui.views;

import android.view.View;

import butterknife.ButterKnife;

import com.renrotro.android.bicicleting.R;

public class TabsListView$$ViewInjector<T extends com.renrotro.android.bicicleting.ui.views.TabsListView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs_list_view_all, "field 'mAllTv'");
    target.mAllTv = finder.castView(view, R.id.tabs_list_view_all, "field 'mAllTv'");
    view = finder.findRequiredView(source, R.id.tabs_list_view_favorites, "field 'mFavoritesTv'");
    target.mFavoritesTv = finder.castView(view, R.id.tabs_list_view_favorites, "field 'mFavoritesTv'");
  }

  @Override public void reset(T target) {
    target.mAllTv = null;
    target.mFavoritesTv = null;
  }
}
