/*
 * Views inflate, wire listeners and receive host lifecycle callbacks through these methods.
 */
package com.renrotro.android.bicicleting.ui.views;

public interface BaseView {

    public void initView();

    public void setListeners();

    public void onResume();

    public void onPause();

    public void onDestroy();
}
