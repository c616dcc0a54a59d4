/*
 * Builds a header row from a layout with fixed padding and a list background color, and lets
 * callers set its label text together with a left-side drawable.
 */
package com.renrotro.android.bicicleting.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrotro.android.bicicleting.R;

public class HeaderHomeView extends RelativeLayout {

    private TextView mLabelTv;

    public HeaderHomeView(Context context) {
        this(context, null);
    }

    public HeaderHomeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderHomeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.header_home, this);
        // Padding is in raw pixels, not dp, so its visible size changes with screen density.
        setPadding(20, 20, 20, 20);
        setBackgroundColor(getResources().getColor(R.color.background_list));
        mLabelTv = (TextView)findViewById(R.id.header_home_tv_label);
    }

    public void setTextAndDrawable(String text, int resId) {
        mLabelTv.setText(text);
        // resId goes in the left slot only; 0 there shows no drawable.
        mLabelTv.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }
}
