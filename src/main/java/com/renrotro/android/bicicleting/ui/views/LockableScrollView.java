/*
 * ScrollView with a flag that blocks user scrolling. While the flag is off, it neither intercepts
 * nor handles touches, so they go only to its children.
 */
package com.renrotro.android.bicicleting.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView whose touch scrolling can be turned off. Scrolling from code still works.
 */
public class LockableScrollView extends ScrollView {

    /**
     * Scrolling is on by default, so the view acts as a normal ScrollView until
     * setScrollingEnabled(false) is called.
     */
    private boolean mScrollingEnabled = true;

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollingEnabled(boolean enabled) {
        mScrollingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits: while disabled, the ScrollView code is not reached, so it never claims a
        // drag from a child.
        return mScrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returns false while disabled, so the touch is reported as not handled and the view does
        // not scroll.
        return mScrollingEnabled && super.onTouchEvent(ev);
    }
}
