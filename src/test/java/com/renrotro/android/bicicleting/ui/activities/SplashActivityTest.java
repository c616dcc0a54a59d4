/*
 * Covers the launch chain. SplashActivity stores the feed's stations, waits 1.7 s, then starts
 * TutorialActivity on the first run and MainActivity once the tutorial-seen flag is set. A second
 * test pauses the splash during the wait: nothing may start while it is paused, and the next
 * screen must start within 1.7 s of resuming. A third test checks the tutorial's continue button
 * with and without the "main" extra. Time moves only when idle advances the main looper's clock.
 */
package com.renrotro.android.bicicleting.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.renrotro.android.bicicleting.AppTestCase;
import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.data.entity.RealmStation;
import com.renrotro.android.bicicleting.ui.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import io.realm.Realm;

/** The launch through the splash and the tutorial. */
public class SplashActivityTest extends AppTestCase {

    /** The splash stores the feed's stations and after 1.7 s opens the tutorial once, later the map. */
    @Test
    public void splashStoresStationsThenOpensTutorialOnceThenMap() {
        Context app = RuntimeEnvironment.getApplication();
        // start is read before setup, so the 1.7 s count from launch however long the wait for the
        // stations takes.
        long start = SystemClock.uptimeMillis();
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> Realm.getInstance(app).where(RealmStation.class).findAll().size() == 8);

        // Advances to 10 ms before the 1.7 s mark, when nothing may have started yet. The next 10
        // ms must then start the tutorial.
        idle(start + 1690 - SystemClock.uptimeMillis());
        assertNull(shadowOf(first).getNextStartedActivity());
        idle(10);
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
        // Passing true as the default means a missing "main" extra would fail this check; the
        // splash must send false explicitly.
        assertFalse(next.getBooleanExtra("main", true));
        assertTrue(PreferenceHelper.getTutorialSeen(app));
        assertTrue(first.isFinishing());
        // The logo's horizontal translation must be back at 0, within 0.1, by the time the next
        // screen starts.
        assertEquals(0f, first.findViewById(R.id.act_splash_logo).getTranslationX(), 0.1f);

        // With the flag now set, a second splash must skip the tutorial and open the map.
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(1700);
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    /** Sent to the background during the delay, the splash opens the next screen once back in front. */
    @Test
    public void splashBackInFrontStillOpensNextScreen() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        await(() -> Realm.getInstance(RuntimeEnvironment.getApplication()).where(RealmStation.class).findAll().size() == 8);
        // A full 1.7 s passes while paused, and no activity may start during it.
        splash.pause();
        idle(1700);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        splash.resume();
        idle(1700);
        assertEquals(TutorialActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Continue opens the map when the tutorial came from the splash, and closes the tutorial either way. */
    @Test
    public void tutorialContinueOpensMapOnlyFromSplash() {
        Intent fromSplash = new Intent(RuntimeEnvironment.getApplication(), TutorialActivity.class).putExtra("main", false);
        Activity tutorial = Robolectric.buildActivity(TutorialActivity.class, fromSplash).setup().get();
        tutorial.findViewById(R.id.activity_tutorial_bt_continue).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tutorial.isFinishing());

        // Without the "main" extra, continue must only finish the tutorial and start nothing.
        Activity again = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        again.findViewById(R.id.activity_tutorial_bt_continue).performClick();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(again.isFinishing());
    }

    /**
     * Advances the main looper's clock by millis and runs every task due by then.
     * SettingsActivityTest calls it too.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
