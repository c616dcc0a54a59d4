package com.renrotro.android.bicicleting.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;

import com.google.android.gms.maps.GoogleMap;
import com.renrotro.android.bicicleting.AppTestCase;
import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.ui.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 15: the settings screen. */
public class SettingsActivityTest extends AppTestCase {

    /** Job 15: the switches store the satellite map type, which the map then shows (the drawer's first tap turns it off), and bring the tutorial back at the next launch. */
    @Test
    public void switchesStoreSatelliteAndReshowTutorial() {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceHelper.setTutorialSeen(app, true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SwitchCompat satellite = (SwitchCompat) settings.findViewById(R.id.activity_settings_sc_satellite);
        SwitchCompat tutorial = (SwitchCompat) settings.findViewById(R.id.activity_settings_sc_tutorial);
        assertFalse(satellite.isChecked());
        assertFalse(tutorial.isChecked());
        satellite.performClick();
        tutorial.performClick();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, PreferenceHelper.getMapType(app));
        assertFalse(PreferenceHelper.getTutorialSeen(app));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SplashActivityTest.idle(1700);
        assertEquals(TutorialActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> MainActivityTest.map(main).getMapType() == GoogleMap.MAP_TYPE_SATELLITE);
        MainActivityTest.click(main, R.id.drawer_filter_tv_satellite);
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, MainActivityTest.map(main).getMapType());
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, PreferenceHelper.getMapType(app));
    }
}
