package com.renrotro.android.bicicleting;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renrotro.android.bicicleting.data.net.RestClient;
import com.renrotro.android.bicicleting.data.repository.AlarmDataRepository;
import com.renrotro.android.bicicleting.data.repository.BikeTrailDataRepository;
import com.renrotro.android.bicicleting.data.repository.StationDataRepository;
import com.renrotro.android.bicicleting.ui.UIThread;
import com.renrotro.android.bicicleting.ui.managers.AlarmManager;
import com.renrotro.android.bicicleting.ui.managers.MapManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;

import feed.FeedServer;

/**
 * Base of the app's tests: each test runs in a fresh app whose station feed is the stub feed
 * server, serving a copy of stubs/feed/stations.json that a test may rewrite.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static File feedFile;

    @Before
    public void startApp() throws Exception {
        // The app keeps process-wide singletons; a new test is a new process.
        for (Class<?> type : new Class<?>[]{StationDataRepository.class, AlarmDataRepository.class,
                BikeTrailDataRepository.class, RestClient.class, UIThread.class}) {
            clearStatic(type, "INSTANCE");
        }
        clearStatic(MapManager.class, "sDataManager");
        clearStatic(AlarmManager.class, "sAlarmManager");
        if (feedFile == null) {
            feedFile = File.createTempFile("stations", ".json");
            URI endpoint = URI.create(RuntimeEnvironment.getApplication().getString(R.string.feed_endpoint));
            FeedServer.start(endpoint.getPort(), feedFile);
        }
        Files.copy(Paths.get("stubs/feed/stations.json"), feedFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds; use cases finish on background threads. */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }
}
