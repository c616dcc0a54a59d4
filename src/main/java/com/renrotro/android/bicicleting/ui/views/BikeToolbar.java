/*
 * Provides a toolbar whose title is a TextView from its own inflated layout rather than the
 * Toolbar's built-in title. initView runs from the constructor and stores that TextView, and both
 * setTitleText overloads and setTitleAlpha write through to it; the BaseView hooks do nothing.
 */
package com.renrotro.android.bicicleting.ui.views;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.renrotro.android.bicicleting.R;

public class BikeToolbar extends Toolbar implements BaseView {

    private TextView mTitle;

    public BikeToolbar(Context context) {
        this(context, null);
    }

    public BikeToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BikeToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override
    public void initView() {
        View view = inflate(getContext(), R.layout.toolbar_default, this);
        mTitle = (TextView)view.findViewById(R.id.toolbar_tv_title);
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

    /**
     * titleId is resolved by TextView as a string resource, so an int that names no string
     * resource throws Resources.NotFoundException.
     */
    public void setTitleText(int titleId) {
        mTitle.setText(titleId);
    }

    public void setTitleText(String charSequence) {
        mTitle.setText(charSequence);
    }

    public void setTitleAlpha(float alpha) {
        mTitle.setAlpha(alpha);
    }
}
