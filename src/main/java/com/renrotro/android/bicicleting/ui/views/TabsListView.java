/*
 * Presents two horizontal tabs, all and favorites, and keeps one of them marked selected. The
 * constructor inflates and binds them and selects the all tab. Callers switch tabs through
 * setSelectedTab, which clears both and then selects one; the view itself handles no clicks.
 */
package com.renrotro.android.bicicleting.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renrotro.android.bicicleting.R;

public class TabsListView extends LinearLayout implements BaseView {

    @InjectView(R.id.tabs_list_view_all) TextView mAllTv;
    @InjectView(R.id.tabs_list_view_favorites) TextView mFavoritesTv;

    public TabsListView(Context context) {
        this(context, null);
    }

    public TabsListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabsListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
        setOrientation(HORIZONTAL);
    }

    @Override
    public void initView() {
        View view = inflate(getContext(), R.layout.tabs_list_view, this);
        ButterKnife.inject(this, view);

        //Set Default Status
        mAllTv.setSelected(true);
    }

    @Override
    public void setListeners() {}

    @Override
    public void onResume() {}

    @Override
    public void onPause() {}

    @Override
    public void onDestroy() {}

    private void resetViews() {
        mAllTv.setSelected(false);
        mFavoritesTv.setSelected(false);
    }

    /**
     * Only 0 picks the all tab; every other value, such as 1 or -1, selects favorites.
     */
    public void setSelectedTab(int id) {
        resetViews();
        if (id == 0) mAllTv.setSelected(true);
        else mFavoritesTv.setSelected(true);
    }
}
