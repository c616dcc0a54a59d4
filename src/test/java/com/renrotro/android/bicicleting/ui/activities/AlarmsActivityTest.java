/*
 * Runs the alarms list under Robolectric. openList() stores one alarm for station 3, on the first
 * and third days at 07:05, and waits for its row. Touches are dispatched to the RecyclerView
 * itself as built MotionEvents, so the list's own touch handling decides between tap, switch and
 * swipe. scheduled() shows the system alarms each action leaves behind. storedAlarms() is shared
 * with AlarmDetailActivityTest.
 */
package com.renrotro.android.bicicleting.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renrotro.android.bicicleting.AppTestCase;
import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.data.entity.RealmAlarm;
import com.renrotro.android.bicicleting.data.entity.mapper.AlarmEntityDataMapper;
import com.renrotro.android.bicicleting.data.entity.mapper.StationEntityDataMapper;
import com.renrotro.android.bicicleting.domain.Alarm;
import com.renrotro.android.bicicleting.ui.views.AlarmWeekView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

/** The alarms list (rows, enabled switch, swipe, tap, new). */
public class AlarmsActivityTest extends AppTestCase {

    /**
     * Re-queries Realm and maps through the entity mappers on each call, so waits see the current
     * stored state.
     */
    static List<Alarm> storedAlarms() {
        return new AlarmEntityDataMapper(new StationEntityDataMapper())
                .transform(Realm.getInstance(app()).where(RealmAlarm.class).findAll());
    }

    private AlarmsActivity openList() {
        downloadStations();
        saveAlarm(alarm("3", 1, 0, 1, 0, 0, 0, 0));
        AlarmsActivity activity = Robolectric.buildActivity(AlarmsActivity.class).setup().get();
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.activity_alarms_rv);
        // Rows are bound asynchronously, and the tests read child 0 right after this returns.
        await(() -> rv.getChildCount() == 1);
        return activity;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Dispatches a touch at x, y, ms after the gesture's start (a slow drag, no fling). */
    private static void touch(View view, int action, float x, float y, long ms) {
        long start = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + ms, action, x, y, 0));
    }

    /** A row shows the alarm's time, station number and name, and its days. */
    @Test
    public void rowShowsTimeStationAndDays() {
        View row = ((RecyclerView) openList().findViewById(R.id.activity_alarms_rv)).getChildAt(0);
        assertEquals("07:05", text(row, R.id.card_view_alarm_tv_time));
        assertEquals("3", text(row, R.id.card_view_alarm_tv_number));
        assertEquals("Placa Central 3", text(row, R.id.card_view_alarm_tv_street));
        assertEquals(Arrays.asList(1, 0, 1, 0, 0, 0, 0),
                ((AlarmWeekView) row.findViewById(R.id.card_view_alarm_cv_week)).getDays());
    }

    /** The switch, tapped in the list, saves the alarm and opens nothing: off cancels its system alarms, on schedules them again. */
    @Test
    public void switchSavesAndCancelsOrReschedules() {
        AlarmsActivity activity = openList();
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.activity_alarms_rv);
        // Two system alarms, one for each of the alarm's two days.
        assertEquals(2, scheduled().size());
        View sw = rv.getChildAt(0).findViewById(R.id.card_view_alarm_sc_enabled);
        int[] list = new int[2];
        int[] at = new int[2];
        // The switch's window position minus the list's window position gives its offset inside
        // the list. Adding half its size aims the touch at its centre in the list's coordinates.
        rv.getLocationInWindow(list);
        sw.getLocationInWindow(at);
        float x = at[0] - list[0] + sw.getWidth() / 2f;
        float y = at[1] - list[1] + sw.getHeight() / 2f;
        touch(rv, MotionEvent.ACTION_DOWN, x, y, 0);
        touch(rv, MotionEvent.ACTION_UP, x, y, 50);
        // Runs the click handlers posted to the main looper, so a started activity would be
        // visible before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        await(() -> !storedAlarms().get(0).isEnabled() && scheduled().isEmpty());
        // The second toggle clicks the switch view directly and must schedule both days again.
        click(sw);
        await(() -> storedAlarms().get(0).isEnabled() && scheduled().size() == 2);
    }

    /** A swipe beyond half the width removes the row, the stored alarm and its system alarms, and opens no editor. */
    @Test
    public void swipeRemovesAlarm() {
        AlarmsActivity activity = openList();
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.activity_alarms_rv);
        // The drag goes from x = 10 to 70% of the width over 1.5 s. That passes half the width
        // while staying slow enough not to fling.
        float y = rv.getChildAt(0).getHeight() / 2f;
        touch(rv, MotionEvent.ACTION_DOWN, 10, y, 0);
        touch(rv, MotionEvent.ACTION_MOVE, 100, y, 500);
        touch(rv, MotionEvent.ACTION_MOVE, rv.getWidth() * 0.7f, y, 1000);
        touch(rv, MotionEvent.ACTION_UP, rv.getWidth() * 0.7f, y, 1500);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Lets 500 ms of the removal animation run before waiting on the adapter, the store and
        // the system alarms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(() -> rv.getAdapter().getItemCount() == 0 && storedAlarms().isEmpty() && scheduled().isEmpty());
    }

    /** A tap on a row edits that alarm; "new" opens a blank editor. */
    @Test
    public void tapEditsAndNewOpensBlankEditor() {
        AlarmsActivity activity = openList();
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.activity_alarms_rv);
        // A quick tap at 10,10 falls inside the first row.
        touch(rv, MotionEvent.ACTION_DOWN, 10, 10, 0);
        touch(rv, MotionEvent.ACTION_UP, 10, 10, 50);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlarmDetailActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(storedAlarms().get(0).getId(), edit.getStringExtra("alarm_id"));
        assertTrue(edit.getBooleanExtra("edit_mode", false));
        click(activity.findViewById(R.id.activity_alarms_tv_new));
        Intent blank = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlarmDetailActivity.class.getName(), blank.getComponent().getClassName());
        // The blank editor gets no extras at all, not even edit_mode false.
        assertNull(blank.getExtras());
    }
}
