/*
 * Dialog that offers two choices, start and destination, under a label. onCreate builds the
 * layout, finds the three views, sets a slide distance of a quarter of the screen width and wires
 * the two choice views to onClick. onClick reports the chosen option to the listener and dismisses
 * the dialog. animate then slides start to the left and destination to the right by that distance
 * while fading all three views in.
 */
package com.renrotro.android.bicicleting.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;

import com.renrotro.android.bicicleting.R;

public class RouteDialog extends BaseDialog implements View.OnClickListener {
    private View mStartTv;
    private View mDestinyTv;
    private View mLabelTv;
    private RouteDialogListener mRouteDialogListener;
    private int mSlideDistance;

    public interface RouteDialogListener {
        void onStartClick();
        void onDestinyClicked();
    }

    public RouteDialog(Context context) {
        super(context);
    }

    public RouteDialog(Context context, int theme) {
        super(context, theme);
    }

    protected RouteDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Only this constructor sets a listener; dialogs built with the other constructors ignore taps
     * on both choices and stay open.
     */
    public RouteDialog(Context context, RouteDialogListener routeDialogListener) {
        super(context);
        mRouteDialogListener = routeDialogListener;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, since the platform rejects window features
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(R.layout.dialog_create_route);
        initViews();
        initListeners();
    }

    private void initViews() {
        mStartTv = findViewById(R.id.dialog_route_textview_start);
        mDestinyTv = findViewById(R.id.dialog_route_textview_destiny);
        mLabelTv = findViewById(R.id.dialog_route_textview_label);

        DisplayMetrics displayMetrics= new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // Integer division: a display 1080 pixels wide gives a slide of 270 pixels.
        mSlideDistance =displayMetrics.widthPixels/4;
    }

    private void initListeners() {
        mStartTv.setOnClickListener(this);
        mDestinyTv.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
        if (mRouteDialogListener != null) {
            switch (v.getId()) {
                case R.id.dialog_route_textview_start:
                    mRouteDialogListener.onStartClick();
                    dismiss();
                    break;
                case R.id.dialog_route_textview_destiny:
                    mRouteDialogListener.onDestinyClicked();
                    dismiss();
                    break;
            }
        }
    }

    /**
     * Needs onCreate to have run, for example after show, because the views are found there. Each
     * view ends at alpha 1 over 1200 ms, and the two choices bounce at the end of their slide.
     */
    public void animate() {
        mStartTv.animate().setInterpolator(new BounceInterpolator()).translationX(mSlideDistance*-1).alpha(1).setDuration(1200).start();
        mDestinyTv.animate().setInterpolator(new BounceInterpolator()).translationX(mSlideDistance).alpha(1).setDuration(1200).start();
        mLabelTv.animate().alpha(1).setDuration(1200).start();
    }
}
