/*
 * Binds the toolbar's SearchView field to the view with id toolbar_sv under the source and casts
 * it to the field type. reset clears that reference so the toolbar no longer holds the search
 * view.
 */
package com.renrotro.android.bicicleting.ui.views;

import android.view.View;

import butterknife.ButterKnife;

import com.renrotro.android.bicicleting.R;

public class BikeSearchToolbar$$ViewInjector<T extends com.renrotro.android.bicicleting.ui.views.BikeSearchToolbar> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_sv, "field 'svToolbar'");
    target.svToolbar = finder.castView(view, R.id.toolbar_sv, "field 'svToolbar'");
  }

  @Override public void reset(T target) {
    target.svToolbar = null;
  }
}
