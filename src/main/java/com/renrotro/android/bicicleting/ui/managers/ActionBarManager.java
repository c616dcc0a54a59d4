/*
 * Gives the action bar a background from the app's action bar drawable at a chosen opacity. The
 * drawable is returned so the caller can change its alpha later.
 */
package com.renrotro.android.bicicleting.ui.managers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar;

import com.renrotro.android.bicicleting.R;

public class ActionBarManager {
    public static final int AB_TRANSLUCENT = 0;
    public static final int AB_OPAQUE = 255;

    /**
     * Alpha runs from AB_TRANSLUCENT, fully clear, to AB_OPAQUE, fully solid; setSolidActionBar is
     * this same call with AB_OPAQUE.
     */
    public static Drawable setAlphaActionBar(Context context, ActionBar actionBar, int alpha){
        Drawable drawable = context.getResources().getDrawable(R.drawable.actionbar_background);
        drawable.setAlpha(alpha);
        actionBar.setBackgroundDrawable(drawable);
        return drawable;
    }

    public static Drawable setSolidActionBar(Context context, ActionBar actionBar){
        Drawable drawable = context.getResources().getDrawable(R.drawable.actionbar_background);
        drawable.setAlpha(AB_OPAQUE);
        actionBar.setBackgroundDrawable(drawable);
        return drawable;
    }

}
