/*
 * Starts the stub feed server, launches the app's launcher activity and follows each started
 * intent, clicking through the tutorial, until MainActivity is up. It then waits for station
 * markers on that activity's map. The test only prints each step and asserts nothing, so it passes
 * even when no marker appears within its 10-second wait.
 */
package com.renrotro.android.bicicleting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapAccess;
import com.google.android.gms.maps.MapView;
import com.renrotro.android.bicicleting.ui.activities.MainActivity;
import com.renrotro.android.bicicleting.ui.activities.TutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URI;
import java.time.Duration;

import feed.FeedServer;

/**
 * The app's start (README): the stub feed server serves its station file, Robolectric makes the
 * Application from the manifest and launches the launcher activity, and each activity the app
 * starts is launched in turn until the map shows. Run with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Only the port of the configured feed endpoint is used for the server.
        URI endpoint = URI.create(app.getString(R.string.feed_endpoint));
        FeedServer.start(endpoint.getPort(), new File("stubs/feed/stations.json"));
        System.out.println("Application: " + app.getClass().getName());

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(intent);
        // This loop has no time limit of its own; it ends only once some launched activity is a
        // MainActivity.
        while (!(activity instanceof MainActivity)) {
            if (activity instanceof TutorialActivity) {
                activity.findViewById(R.id.activity_tutorial_bt_continue).performClick();
            }
            // Lets the screen's own timers run, as the splash's 1.7 s delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // getNextStartedActivity also removes the intent it returns, so each one is launched
            // once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = launch(next);
            }
        }
        GoogleMap map = ((MapView) activity.findViewById(R.id.frag_map_mv)).getMap();
        long end = System.currentTimeMillis() + 10000;
        // Polls for at most 10 s of wall time, idling the main looper so results posted there can
        // add markers.
        while (MapAccess.markers(map).isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.out.println("Showing: " + activity.getClass().getSimpleName() + " with "
                + MapAccess.markers(map).size() + " station markers");
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so every followed intent must name one
        // explicitly.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Launching: " + type.getSimpleName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
