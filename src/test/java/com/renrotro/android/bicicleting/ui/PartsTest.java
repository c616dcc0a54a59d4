/*
 * Drives four UI helpers on their own under Robolectric: the nearby list adapter, the action bar
 * background helpers, the ad request builder and the custom-font text view. Each test builds its
 * subject from the application or from a set-up AlarmsActivity. Results are read through
 * Robolectric shadows, such as the resource a drawable was created from or the family name of a
 * typeface.
 */
package com.renrotro.android.bicicleting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renrotro.android.bicicleting.AppTestCase;
import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.ui.activities.AlarmsActivity;
import com.renrotro.android.bicicleting.ui.adapter.NearbyAdapter;
import com.renrotro.android.bicicleting.ui.managers.ActionBarManager;
import com.renrotro.android.bicicleting.ui.managers.AdManager;
import com.renrotro.android.bicicleting.ui.views.CustomFontTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Parts no screen uses yet, each through its public call. */
public class PartsTest extends AppTestCase {

    /** NearbyAdapter rows (new and reused) show each station's number over its marker. */
    @Test
    public void nearbyAdapterShowsNumbersWithMarkers() {
        Application app = RuntimeEnvironment.getApplication();
        Station out = new Station();
        // This station sets only a number and no bikes, and the test expects it to map to the out
        // marker. The station with 4 bikes maps to level 4.
        out.setNumber(12);
        Station full = new Station();
        full.setNumber(7);
        full.setBikes(4);
        NearbyAdapter adapter = new NearbyAdapter(app, Arrays.asList(out, full));
        FrameLayout parent = new FrameLayout(app);
        // A null convertView forces a newly built row. The FrameLayout parent lets the row be
        // inflated against real layout params.
        TextView row = (TextView) adapter.getView(0, null, parent);
        assertEquals("12", row.getText().toString());
        // Compound drawables come as left, top, right, bottom, so index 1 checks that the marker
        // sits above the number.
        assertEquals(R.drawable.marker_lvl_out, shadowOf(row.getCompoundDrawables()[1]).getCreatedFromResId());
        // The first row goes back in as convertView, so a reused row must rebind both its text and
        // its marker.
        row = (TextView) adapter.getView(1, row, parent);
        assertEquals("7", row.getText().toString());
        assertEquals(R.drawable.marker_lvl_4, shadowOf(row.getCompoundDrawables()[1]).getCreatedFromResId());
    }

    /** The action bar gets the background with the given alpha, or opaque. */
    @Test
    public void actionBarBackgroundAlpha() {
        AlarmsActivity activity = Robolectric.buildActivity(AlarmsActivity.class).setup().get();
        ActionBar bar = activity.getSupportActionBar();
        // An alpha of 100 out of 255 is applied to the drawable that the call returns.
        Drawable translucent = ActionBarManager.setAlphaActionBar(activity, bar, 100);
        assertEquals(100, translucent.getAlpha());
        // assertSame requires the returned drawable to be the toolbar's actual background object.
        assertSame(translucent, activity.findViewById(R.id.activity_alarms_toolbar).getBackground());
        Drawable solid = ActionBarManager.setSolidActionBar(activity, bar);
        // The solid variant uses full alpha, 255.
        assertEquals(255, solid.getAlpha());
        assertSame(solid, activity.findViewById(R.id.activity_alarms_toolbar).getBackground());
    }

    /** AdManager builds an ad request keyed by the device id. */
    @Test
    public void adRequestFromDeviceId() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before getInstance, because the request is keyed by the device
        // id that READ_PHONE_STATE guards.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertNotNull(AdManager.getInstance(app).getAdRequest());
    }

    /** fontIndex 0 loads the first asset font; bold swaps to the second, normal back; bold alone keeps the standard font. */
    @Test
    public void customFontFromAttributeAndBoldSwap() {
        CustomFontTextView view = new CustomFontTextView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.fontIndex, "0").build());
        Typeface first = view.getTypeface();
        assertEquals("fonts/Lobster.ttf", shadowOf(first).getFontDescription().getFamilyName());
        // Asking for BOLD swaps to the second asset font instead of styling the first. NORMAL then
        // brings the first back.
        view.setTypeface(first, Typeface.BOLD);
        assertEquals("fonts/Oswald-Regular.ttf", shadowOf(view.getTypeface()).getFontDescription().getFamilyName());
        view.setTypeface(view.getTypeface(), Typeface.NORMAL);
        assertEquals("fonts/Lobster.ttf", shadowOf(view.getTypeface()).getFontDescription().getFamilyName());
        // With no fontIndex the view keeps the standard font, but it must still honour textStyle
        // bold.
        CustomFontTextView bold = new CustomFontTextView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.textStyle, "bold").build());
        assertEquals(Typeface.BOLD, bold.getTypeface().getStyle());
    }
}
