/*
 * Tests the station store against a local feed file. downloadStations() returns null on success
 * and an error bundle on failure, and stored rows are read back from Realm. The nearest-station
 * use cases report to this class as their callback. Both success callbacks write the shared found
 * field, which pick() clears and then waits on, so only one pick can be in flight at a time.
 */
package com.renrotro.android.bicicleting.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renrotro.android.bicicleting.AppTestCase;
import com.renrotro.android.bicicleting.data.entity.RealmStation;
import com.renrotro.android.bicicleting.data.executor.JobExecutor;
import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;
import com.renrotro.android.bicicleting.domain.interactor.FindEndStationUseCase;
import com.renrotro.android.bicicleting.domain.interactor.FindEndStationUseCaseImpl;
import com.renrotro.android.bicicleting.domain.interactor.FindInitialStationUseCase;
import com.renrotro.android.bicicleting.domain.interactor.FindInitialStationUseCaseImpl;
import com.renrotro.android.bicicleting.ui.UIThread;

import org.junit.Test;

import java.nio.file.Files;

import io.realm.Realm;
import retrofit.RetrofitError;

/** The station store: feed download and upsert, feed failure, and the nearest-station choice. */
public class StationStoreTest extends AppTestCase implements FindInitialStationUseCase.Callback,
        FindEndStationUseCase.Callback {

    /**
     * The station the last use case reported. pick() resets it to null, so its wait only ends on
     * the new result.
     */
    private Station found;

    /**
     * Opens a Realm instance on the app context and counts every stored RealmStation row.
     */
    private static int storedCount() {
        return Realm.getInstance(app()).where(RealmStation.class).findAll().size();
    }

    @Test
    public void downloadStoresEveryStationAndKeepsThemAfterClose() {
        assertNull(downloadStations());
        Realm realm = Realm.getInstance(app());
        assertEquals(8, realm.where(RealmStation.class).findAll().size());
        // Closing this instance before stored() reads station 1 checks that the rows outlive the
        // Realm they were read through.
        realm.close();
        RealmStation station = stored("1");
        assertEquals("Carrer Major 10", station.getName());
        // A delta of 0 demands the exact coordinate the feed carries.
        assertEquals(41.391235, station.getLatDouble(), 0);
        assertEquals(2.165283, station.getLonDouble(), 0);
        assertEquals(10, station.getBikes());
    }

    @Test
    public void secondDownloadKeepsStatusAndTakesNewBikes() throws Exception {
        downloadStations();
        setStatus("1", 3);
        String feed = new String(Files.readAllBytes(feedFile.toPath()), "UTF-8");
        // Every station reporting 10 bikes now reports 4. The second download must update rows in
        // place, so the count stays 8 while station 1 takes the new bikes.
        Files.write(feedFile.toPath(), feed.replace("\"bikes\":10", "\"bikes\":4").getBytes("UTF-8"));
        assertNull(downloadStations());
        assertEquals(8, storedCount());
        // Status 3 was set locally and never comes from the feed, so the upsert must keep it.
        assertEquals(3, stored("1").getStatus());
        assertEquals(4, stored("1").getBikes());
    }

    @Test
    public void feedFailureReachesOnError() throws Exception {
        // The file is no longer valid JSON, so the download fails inside Retrofit before anything
        // can be stored.
        Files.write(feedFile.toPath(), "not json".getBytes("UTF-8"));
        assertTrue(downloadStations().getException() instanceof RetrofitError);
        assertEquals(0, storedCount());
    }

    /** Start needs >= 2 bikes, end >= 2 free, inside the inclusive 0.005 box; the nearest wins. */
    @Test
    public void nearestStationWithMinimumsInsideTheBox() {
        downloadStations();
        assertEquals("2", pick(true, 41.3921, 2.1665));
        assertEquals("6", pick(false, 41.4035, 2.1774));
        // 0.0001 further north than the end case, station 6 leaves the box and no station
        // qualifies. pick() still returns, because a station with a null id reaches
        // onInitialSuccess.
        assertNull(pick(true, 41.4036, 2.1774));
    }

    private String pick(boolean start, double lat, double lng) {
        found = null;
        if (start) {
            new FindInitialStationUseCaseImpl(stations(), JobExecutor.getInstance(), UIThread.getInstance())
                    .execute(lat, lng, this);
        } else {
            new FindEndStationUseCaseImpl(stations(), JobExecutor.getInstance(), UIThread.getInstance())
                    .execute(lat, lng, this);
        }
        // Only the two success callbacks set found, so this wait ends on a success callback.
        await(() -> found != null);
        return found.getId();
    }

    public void onInitialSuccess(Station station) {
        found = station;
    }

    public void onEndSuccess(Station station) {
        found = station;
    }

    /**
     * Errors leave found untouched.
     */
    public void onError(ErrorBundle errorBundle) {
    }
}
