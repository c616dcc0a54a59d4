/*
 * Checks that SettingsActivity's tutorial switch shows the inverse of the tutorial-seen flag and
 * that tapping it clears the flag through PreferenceHelper. It then checks that the next
 * SplashActivity, once its delay has passed, starts TutorialActivity. The stored flag is the only
 * link between the two screens.
 */
package com.renrotro.android.bicicleting.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;

import com.renrotro.android.bicicleting.AppTestCase;
import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.ui.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The settings screen. */
public class SettingsActivityTest extends AppTestCase {

    /** The switch brings the tutorial back at the next launch. */
    @Test
    public void switchReshowsTutorial() {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceHelper.setTutorialSeen(app, true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SwitchCompat tutorial = (SwitchCompat) settings.findViewById(R.id.activity_settings_sc_tutorial);
        // With the flag set to seen, the switch starts unchecked.
        assertFalse(tutorial.isChecked());
        tutorial.performClick();
        assertFalse(PreferenceHelper.getTutorialSeen(app));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing 1700 ms covers the splash delay, so an activity must already have been started
        // when the check reads it.
        SplashActivityTest.idle(1700);
        assertEquals(TutorialActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
