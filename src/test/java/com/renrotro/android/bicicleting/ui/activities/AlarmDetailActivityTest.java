/*
 * Runs the alarm editor under Robolectric in four cases: a new alarm edited and saved, a save
 * refused for lack of a station, an editor opened from a station id, and a stored alarm edited.
 * Saved alarms come back through AlarmsActivityTest.storedAlarms(), screen text through
 * MainActivityTest.text(), and system alarms through scheduled(). The station names asserted
 * depend on the feed stored by downloadStations().
 */
package com.renrotro.android.bicicleting.ui.activities;

import static com.renrotro.android.bicicleting.ui.activities.AlarmsActivityTest.storedAlarms;
import static com.renrotro.android.bicicleting.ui.activities.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;

import com.renrotro.android.bicicleting.AppTestCase;
import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.domain.Alarm;
import com.renrotro.android.bicicleting.ui.views.AlarmWeekView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/** The alarm editor. */
public class AlarmDetailActivityTest extends AppTestCase {

    /**
     * setup() carries the activity through its lifecycle to a resumed, visible screen before the
     * test touches it.
     */
    private static AlarmDetailActivity open(Intent intent) {
        return Robolectric.buildActivity(AlarmDetailActivity.class, intent).setup().get();
    }

    /**
     * A blank editor: the 24-hour picker sets the time, day toggles, a station picked in the
     * station picker; save stores it, schedules one weekly alarm per chosen day and returns OK.
     */
    @Test
    public void newAlarmIsEditedAndSaved() {
        downloadStations();
        AlarmDetailActivity activity = open(new Intent());
        click(activity.findViewById(R.id.activity_alarm_detail_tv_time));
        assertTrue(shadowOf((TimePickerDialog) ShadowDialog.getLatestDialog()).getIs24HourView());
        // Calls the time listener directly rather than through the dialog's widgets. Hour 7 and
        // minute 5 must show zero-padded as "07:05".
        activity.onTimeSet(null, 7, 5);
        assertEquals("07:05", text(activity, R.id.activity_alarm_detail_tv_time));
        activity.findViewById(R.id.view_alarms_weekdays_tv_tuesday).performClick();
        activity.findViewById(R.id.view_alarms_weekdays_tv_sunday).performClick();
        // The list runs Monday to Sunday. A blank editor starts with 1,1,1,1,1,0,0, and the two
        // clicks clear Tuesday and set Sunday.
        assertEquals(Arrays.asList(1, 0, 1, 1, 1, 0, 1),
                ((AlarmWeekView) activity.findViewById(R.id.activity_alarm_detail_cv_week)).getDays());

        click(activity.findViewById(R.id.view_alarm_station_tv_add));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectActivity.class.getName(), pick.getComponent().getClassName());
        // The picker's answer carries the station id "4" under the "result" extra.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("result", "4"));
        // The station is looked up off the main thread, so the test waits for its name to appear.
        await(() -> text(activity, R.id.view_alarm_station_tv_name).equals("Avinguda del Parc 41"));
        assertEquals("4", text(activity, R.id.view_alarm_station_tv_number));
        assertEquals(View.GONE, activity.findViewById(R.id.view_alarm_station_tv_add).getVisibility());

        shadowOf(activity).clickMenuItem(R.id.menu_save);
        // Saving finishes the editor, which happens asynchronously, so the test waits for it.
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Alarm stored = storedAlarms().get(0);
        assertEquals(Arrays.asList(7, 5, "4"), Arrays.asList(stored.getHour(), stored.getMinute(), stored.getStation().getId()));
        // Each system alarm is checked as RTC, weekly and at 07:05, and then reduced to its
        // weekday.
        List<Integer> days = scheduled().stream().map(a -> {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(a.triggerAtTime);
            assertEquals(android.app.AlarmManager.RTC, a.type);
            // 7 * 24 * 3600 * 1000 = 604,800,000 ms, one week.
            assertEquals(7 * 24 * 3600 * 1000L, a.interval);
            assertEquals(Arrays.asList(7, 5), Arrays.asList(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)));
            return c.get(Calendar.DAY_OF_WEEK);
        }).sorted().collect(Collectors.toList());
        // Calendar.SUNDAY is 1, so the sorted days start with Sunday. The five days match the five
        // 1s in the days list.
        assertEquals(Arrays.asList(Calendar.SUNDAY, Calendar.MONDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
                Calendar.FRIDAY), days);
    }

    /** Saving with no station shows the error toast and saves and schedules nothing. */
    @Test
    public void saveWithoutStationShowsToast() {
        AlarmDetailActivity activity = open(new Intent());
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        // The toast comes at once, and nothing is stored, scheduled or finished.
        assertEquals(activity.getString(R.string.alarm_station_error), ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), storedAlarms());
        assertEquals(Collections.emptyList(), scheduled());
        assertFalse(activity.isFinishing());
    }

    /** Begun from a station (the map's panel), the editor shows that station. */
    @Test
    public void startedFromStationShowsIt() {
        downloadStations();
        AlarmDetailActivity activity = open(new Intent().putExtra("station_id", "6"));
        await(() -> text(activity, R.id.view_alarm_station_tv_name).equals("Passeig de la Riera 15"));
        assertEquals("6", text(activity, R.id.view_alarm_station_tv_number));
    }

    /** Editing a stored alarm shows it; saving other days cancels its old system alarms. */
    @Test
    public void editShowsAlarmAndSaveReschedules() {
        downloadStations();
        // Station 3 on Monday, Tuesday and Wednesday. Clicking Monday and Tuesday leaves Wednesday
        // only, so just one system alarm may remain.
        Alarm alarm = alarm("3", 1, 1, 1, 0, 0, 0, 0);
        saveAlarm(alarm);
        AlarmDetailActivity activity = open(new Intent().putExtra("alarm_id", alarm.getId()).putExtra("edit_mode", true));
        await(() -> text(activity, R.id.view_alarm_station_tv_name).equals("Placa Central 3"));
        assertEquals("07:05", text(activity, R.id.activity_alarm_detail_tv_time));
        activity.findViewById(R.id.view_alarms_weekdays_tv_monday).performClick();
        activity.findViewById(R.id.view_alarms_weekdays_tv_tuesday).performClick();
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        await(activity::isFinishing);
        // The edit must update the stored alarm rather than add a second one.
        assertEquals(1, storedAlarms().size());
        assertEquals(Arrays.asList(0, 0, 1, 0, 0, 0, 0), storedAlarms().get(0).getDays());
        assertEquals(1, scheduled().size());
    }
}
