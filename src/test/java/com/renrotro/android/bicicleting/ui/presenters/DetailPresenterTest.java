/*
 * Drives DetailPresenter through real use cases over the stored stations, with this test acting as
 * its View. Each View callback appends a short line to shown, so the order of calls can be
 * compared as one string. Results arrive through UIThread, so the tests wait for a given line
 * rather than asserting at once. Each test opens station "2" first and waits for its nearby list
 * before doing anything else.
 */
package com.renrotro.android.bicicleting.ui.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renrotro.android.bicicleting.AppTestCase;
import com.renrotro.android.bicicleting.data.executor.JobExecutor;
import com.renrotro.android.bicicleting.data.repository.StationDataRepository;
import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.domain.interactor.FindStationByIdUseCaseImpl;
import com.renrotro.android.bicicleting.domain.interactor.FindStationsByLocationUseCaseImpl;
import com.renrotro.android.bicicleting.domain.interactor.UpdateStationStatusUseCaseImpl;
import com.renrotro.android.bicicleting.ui.UIThread;
import com.renrotro.android.bicicleting.ui.models.StationStatus;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** DetailPresenter (no screen uses it yet): a station, its nearby stations, its status, the back stack. */
public class DetailPresenterTest extends AppTestCase implements DetailPresenter.View {

    /**
     * Lines recorded by the View callbacks in call order. Tests clear it so that a wait or an
     * assertion sees only what follows a step.
     */
    private final List<String> shown = new ArrayList<>();
    private DetailPresenter presenter;

    @Before
    public void createPresenter() {
        downloadStations();
        StationDataRepository stations = stations();
        // All three use cases share one repository, executor and UI thread, so a status stored by
        // one is seen by the next lookup.
        presenter = new DetailPresenter(app(),
                new FindStationByIdUseCaseImpl(stations, JobExecutor.getInstance(), UIThread.getInstance()),
                new UpdateStationStatusUseCaseImpl(stations, JobExecutor.getInstance(), UIThread.getInstance()),
                new FindStationsByLocationUseCaseImpl(stations, JobExecutor.getInstance(), UIThread.getInstance()));
        presenter.setView(this);
    }

    private void awaitShown(String line) {
        await(() -> shown.contains(line));
    }

    @Test
    public void findByIdRendersTheStationThenTheStationsInItsBox() {
        presenter.findById("2");
        // The full sequence is: station 2 rendered with status 0, the detail shown, then stations
        // 1 to 5 as its nearby list.
        awaitShown("near 1 2 3 4 5");
        assertEquals("[station 2 0, show, near 1 2 3 4 5]", shown.toString());
    }

    @Test
    public void toggleStatusStoresAndRendersIt() {
        presenter.findById("2");
        awaitShown("near 1 2 3 4 5");
        shown.clear();
        // Toggling FAVORITE on station 2 while its status is 0 stores 3 and renders it again. A
        // second toggle returns it to 0.
        presenter.toggleStatus(StationStatus.FAVORITE);
        awaitShown("station 2 3");
        assertEquals(3, stored("2").getStatus());
        shown.clear();
        presenter.toggleStatus(StationStatus.FAVORITE);
        awaitShown("station 2 0");
        assertEquals(0, stored("2").getStatus());
    }

    /** Each add or pop hides the detail and loads its station after DELAY (500 ms); a pop returns to the station left. */
    @Test
    public void backStackLoadsEachStationAfterTheDelay() {
        presenter.findById("2");
        awaitShown("near 1 2 3 4 5");
        shown.clear();
        presenter.addStation("6");
        // After 499 ms only hide has run. The extra 1 ms reaches the 500 ms delay and starts
        // loading station 6.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals("[hide]", shown.toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        awaitShown("station 6 0");
        // Each addStation keeps the station being left, so the two pops below return to 6 and then
        // to 2. The stack is empty only after the second pop.
        presenter.addStation("4");
        step("station 4 0");
        presenter.popStation();
        step("station 6 0");
        assertFalse(presenter.isStackEmpty());
        presenter.popStation();
        step("station 2 0");
        assertTrue(presenter.isStackEmpty());
    }

    /**
     * Clears shown before advancing a full delay, so a line left from the previous step cannot
     * satisfy the wait.
     */
    private void step(String line) {
        shown.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        awaitShown(line);
    }

    /**
     * Records the id and the numeric status, for example "station 2 3" after a FAVORITE toggle.
     */
    public void renderStation(Station station) {
        shown.add("station " + station.getId() + " " + station.getStatus());
    }

    public void renderStatus(StationStatus status) {
        shown.add("status " + status);
    }

    /**
     * Joins the ids in the order given, for example "near 1 2 3 4 5".
     */
    public void renderNearbyStations(List<Station> stations) {
        StringBuilder ids = new StringBuilder("near");
        for (Station station : stations) {
            ids.append(' ').append(station.getId());
        }
        shown.add(ids.toString());
    }

    public void hideStationDetail() {
        shown.add("hide");
    }

    public void showStationDetail() {
        shown.add("show");
    }
}
