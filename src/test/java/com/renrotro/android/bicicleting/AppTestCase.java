/*
 * Each test starts by clearing the app's static singletons and manager fields through reflection,
 * so nothing built in an earlier test's application carries over. The feed server starts once, on
 * the port of the feed_endpoint resource, over a temp file that is refilled from
 * stubs/feed/stations.json before every test. Use case helpers pass a callback that fills a
 * one-element array or flag, then await pumps the main looper until it is set. The app's own
 * JobExecutor and UIThread run these use cases.
 */
package com.renrotro.android.bicicleting;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.renrotro.android.bicicleting.data.entity.RealmStation;
import com.renrotro.android.bicicleting.data.entity.mapper.AlarmEntityDataMapper;
import com.renrotro.android.bicicleting.data.entity.mapper.StationEntityDataMapper;
import com.renrotro.android.bicicleting.data.executor.JobExecutor;
import com.renrotro.android.bicicleting.data.net.RestClient;
import com.renrotro.android.bicicleting.data.repository.AlarmDataRepository;
import com.renrotro.android.bicicleting.data.repository.BikeTrailDataRepository;
import com.renrotro.android.bicicleting.data.repository.StationDataRepository;
import com.renrotro.android.bicicleting.data.repository.dataSource.DataSourceFactory;
import com.renrotro.android.bicicleting.domain.Alarm;
import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;
import com.renrotro.android.bicicleting.domain.interactor.DownloadStationsUseCase;
import com.renrotro.android.bicicleting.domain.interactor.DownloadStationsUseCaseImpl;
import com.renrotro.android.bicicleting.domain.interactor.SaveAlarmUseCase;
import com.renrotro.android.bicicleting.domain.interactor.SaveAlarmUseCaseImpl;
import com.renrotro.android.bicicleting.domain.interactor.UpdateStationStatusUseCase;
import com.renrotro.android.bicicleting.domain.interactor.UpdateStationStatusUseCaseImpl;
import com.renrotro.android.bicicleting.ui.UIThread;
import com.renrotro.android.bicicleting.ui.managers.AlarmManager;
import com.renrotro.android.bicicleting.ui.managers.MapManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import feed.FeedServer;
import io.realm.Realm;

/**
 * Base of the app's tests: each test runs in a fresh app whose station feed is the stub feed
 * server, serving a copy of stubs/feed/stations.json that a test may rewrite. The helpers run the
 * app's own use cases, as its screens do.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Static and set once; while it is non-null, later tests reuse the running server and only
     * rewrite this file.
     */
    protected static File feedFile;

    @Before
    public void startApp() throws Exception {
        // The app keeps process-wide singletons; a new test is a new process.
        for (Class<?> type : new Class<?>[]{StationDataRepository.class, AlarmDataRepository.class,
                BikeTrailDataRepository.class, RestClient.class, UIThread.class}) {
            // Each named field must exist as a static field, or reflection throws and the test
            // fails before it starts.
            setStatic(type, "INSTANCE", null);
        }
        setStatic(MapManager.class, "sMapManager", null);
        setStatic(AlarmManager.class, "sAlarmManager", null);
        // ButterKnife blocks clicks until a posted runnable runs, which a test's end may drop.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        if (feedFile == null) {
            feedFile = File.createTempFile("stations", ".json");
            URI endpoint = URI.create(app().getString(R.string.feed_endpoint));
            FeedServer.start(endpoint.getPort(), feedFile);
        }
        // Refilled before every test so a file one test rewrote never reaches the next; the stub
        // path is relative to the working directory.
        Files.copy(Paths.get("stubs/feed/stations.json"), feedFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        // setAccessible allows writing private fields; the null target means only static fields
        // work.
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until the condition holds; use cases finish on background threads. */
    public static void await(Callable<Boolean> condition) {
        // The deadline is 10 s of wall time, checked before each round.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                // The condition is checked right after each idle, so a result posted just before
                // returns without sleeping.
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // Any exception from the condition, or an interrupt during the sleep, becomes an
            // AssertionError that fails the test.
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Clicks and lets the main looper run, which ButterKnife's click debounce waits for. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static StationDataRepository stations() {
        // A new DataSourceFactory and mapper are built on each call and passed to getInstance.
        return StationDataRepository.getInstance(new DataSourceFactory(app()), new StationEntityDataMapper());
    }

    public static AlarmDataRepository alarms() {
        return AlarmDataRepository.getInstance(new DataSourceFactory(app()),
                new AlarmEntityDataMapper(new StationEntityDataMapper()));
    }

    /** Runs DownloadStationsUseCase; returns its error, or null on success. */
    public static ErrorBundle downloadStations() {
        // Anonymous classes can only capture effectively final locals, so the outcome goes into an
        // array slot; "ok" marks success so a single non-null check covers both callbacks.
        Object[] result = new Object[1];
        new DownloadStationsUseCaseImpl(stations(), JobExecutor.getInstance(), UIThread.getInstance())
                .execute(new DownloadStationsUseCase.Callback() {
                    public void onSuccess() {
                        result[0] = "ok";
                    }

                    public void onError(ErrorBundle errorBundle) {
                        result[0] = errorBundle;
                    }
                });
        await(() -> result[0] != null);
        // Success gives null, so callers test for a null error.
        return result[0] instanceof ErrorBundle ? (ErrorBundle) result[0] : null;
    }

    public static RealmStation stored(String id) {
        // Queries the Realm opened for the app context by its idStation column, outside any use
        // case.
        return Realm.getInstance(app()).where(RealmStation.class).equalTo("idStation", id).findFirst();
    }

    public static void setStatus(String id, int status) {
        boolean[] done = {false};
        // onError leaves done false, so a failed update shows up only as await's timeout failure
        // after 10 s.
        new UpdateStationStatusUseCaseImpl(stations(), JobExecutor.getInstance(), UIThread.getInstance())
                .execute(id, status, new UpdateStationStatusUseCase.Callback() {
                    public void onSuccess(Station station) {
                        done[0] = true;
                    }

                    public void onError(ErrorBundle errorBundle) {
                    }
                });
        await(() -> done[0]);
    }

    /** A new alarm at 07:05 on the station, with the days given Monday first. */
    public static Alarm alarm(String stationId, Integer... days) {
        // The days list holds one flag per weekday, 1 for chosen; alarm("1", 1, 0, 1, 0, 0, 0, 0)
        // picks Monday and Wednesday.
        Alarm alarm = new Alarm();
        alarm.setHour(7);
        alarm.setMinute(5);
        alarm.setDays(Arrays.asList(days));
        // The station carries only its id; its other fields stay at their defaults.
        Station station = new Station();
        station.setId(stationId);
        alarm.setStation(station);
        return alarm;
    }

    public static void saveAlarm(Alarm alarm) {
        boolean[] done = {false};
        new SaveAlarmUseCaseImpl(alarms(), JobExecutor.getInstance(), UIThread.getInstance())
                .execute(alarm, new SaveAlarmUseCase.Callback() {
                    public void onSaveSuccess() {
                        done[0] = true;
                    }

                    // As in setStatus, an error only ends in await's timeout.
                    public void onError(ErrorBundle error) {
                    }
                });
        await(() -> done[0]);
    }

    /** The system alarms scheduled now. */
    public static List<ScheduledAlarm> scheduled() {
        // Reads Robolectric's record of the system alarm service; the full name tells it apart
        // from the app's own AlarmManager class.
        return shadowOf((android.app.AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }
}
