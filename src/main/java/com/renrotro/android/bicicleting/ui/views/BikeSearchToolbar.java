/*
 * Provides a toolbar that carries a search field, inflated and bound in the constructor. Callers
 * attach a query listener through setSearchListener and can call setFocus to move focus into the
 * field and ask the input method to show the keyboard. The BaseView lifecycle and listener hooks
 * do nothing here.
 */
package com.renrotro.android.bicicleting.ui.views;

import android.content.Context;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renrotro.android.bicicleting.R;

public class BikeSearchToolbar extends Toolbar implements BaseView {

    @InjectView(R.id.toolbar_sv) SearchView svToolbar;

    public BikeSearchToolbar(Context context) {
        this(context, null);
    }

    public BikeSearchToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BikeSearchToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override
    public void initView() {
        View view = inflate(getContext(), R.layout.toolbar_search, this);
        ButterKnife.inject(this, view);
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    public void setSearchListener(SearchView.OnQueryTextListener listener) {
        svToolbar.setOnQueryTextListener(listener);
    }

    /**
     * Focus is requested first because showSoftInput acts on the focused view; SHOW_IMPLICIT also
     * lets the system decline to show the keyboard.
     */
    public void setFocus(Context context) {
        svToolbar.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(svToolbar, InputMethodManager.SHOW_IMPLICIT);
    }
}
