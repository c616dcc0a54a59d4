/*
 * Extends TextView to apply one of two bundled asset fonts chosen by an integer XML attribute, and
 * to swap between them when a bold or normal style is requested. initView reads the attribute, and
 * setCustomTypeface loads the font at that index and records it in currentTypeface. The overridden
 * setTypeface uses that record to pick index 1 for bold and index 0 for normal.
 */
package com.renrotro.android.bicicleting.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renrotro.android.bicicleting.R;

public class CustomFontTextView extends TextView {

    private final int robotoTypeface = -1;

    /**
     * Holds the attribute value as read, even when out of range, such as -1 when the attribute is
     * unset; only 0 and 1 name a loaded font.
     */
    private int currentTypeface = -1;

    /**
     * False while the parent constructor runs, when currentTypeface still reads 0 and a bold style
     * must not load a custom font.
     */
    private boolean initialised = true;

    private static final String[] TYPEFACE_PATHS = {
            "fonts/Lobster.ttf",
            "fonts/Oswald-Regular.ttf"
    };

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a  = getContext().obtainStyledAttributes(attrs, R.styleable.CustomFontTextView, 0, 0);
            int typefaceNumber = a.getInt(0, -1);
            a.recycle();
            setCustomTypeface(typefaceNumber);
        }
    }

    private void setCustomTypeface(int typefaceNumber) {
        // Out-of-range values such as -1 keep the inherited typeface; example: 1 loads the second
        // path.
        if (typefaceNumber >= 0 && typefaceNumber < TYPEFACE_PATHS.length) {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), TYPEFACE_PATHS[typefaceNumber]));
        }
        currentTypeface = typefaceNumber;
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        // Swap between the two custom fonts when bold/normal style is requested
        if (initialised && style == Typeface.BOLD && currentTypeface == 0) {
            setCustomTypeface(1);
        } else if (style == Typeface.NORMAL && currentTypeface == 1) {
            setCustomTypeface(0);
        } else {
            // Any other style, or a recorded index outside 0 and 1, falls through to the normal
            // TextView behaviour.
            super.setTypeface(tf, style);
        }
    }
}
