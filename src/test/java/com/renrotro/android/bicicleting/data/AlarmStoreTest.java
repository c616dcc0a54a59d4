/*
 * Uses the test object itself as the callback for the find, list and remove use cases: each
 * success callback puts its outcome into result, and await waits for it to turn non-null. result
 * must therefore be null before a use case starts, which findAll and the removal step ensure by
 * clearing it. onError stores nothing, so a failing use case ends in await's timeout.
 */
package com.renrotro.android.bicicleting.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renrotro.android.bicicleting.AppTestCase;
import com.renrotro.android.bicicleting.data.executor.JobExecutor;
import com.renrotro.android.bicicleting.domain.Alarm;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;
import com.renrotro.android.bicicleting.domain.interactor.FindAlarmByIdUseCase;
import com.renrotro.android.bicicleting.domain.interactor.FindAlarmByIdUseCaseImpl;
import com.renrotro.android.bicicleting.domain.interactor.FindAllAlarmsUseCase;
import com.renrotro.android.bicicleting.domain.interactor.FindAllAlarmsUseCaseImpl;
import com.renrotro.android.bicicleting.domain.interactor.RemoveAlarmUseCase;
import com.renrotro.android.bicicleting.domain.interactor.RemoveAlarmUseCaseImpl;
import com.renrotro.android.bicicleting.ui.UIThread;
import com.renrotro.android.bicicleting.ui.managers.AlarmManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Alarms stored through the use cases: found, listed, removed with their system alarms; activateAllAlarms. */
public class AlarmStoreTest extends AppTestCase implements RemoveAlarmUseCase.Callback,
        FindAlarmByIdUseCase.Callback, FindAllAlarmsUseCase.Callback {

    private Object result;

    private List<Alarm> findAll() {
        result = null;
        new FindAllAlarmsUseCaseImpl(alarms(), JobExecutor.getInstance(), UIThread.getInstance()).execute(this);
        await(() -> result != null);
        // The unchecked cast relies on onAlarmsSuccess being the callback that filled result.
        return (List<Alarm>) result;
    }

    @Test
    public void savedAlarmIsFoundScheduledWeeklyAndRemoved() {
        // Stations are downloaded first, so station "1" exists with the name asserted below.
        downloadStations();
        Alarm alarm = alarm("1", 1, 0, 1, 0, 0, 0, 0);
        saveAlarm(alarm);
        // Monday and Wednesday are chosen, so two system alarms are scheduled.
        assertEquals(2, scheduled().size());

        new FindAlarmByIdUseCaseImpl(alarms(), JobExecutor.getInstance(), UIThread.getInstance())
                .execute(alarm.getId(), this);
        await(() -> result != null);
        Alarm found = (Alarm) result;
        assertEquals(Arrays.asList(1, 0, 1, 0, 0, 0, 0), found.getDays());
        assertEquals("Carrer Major 10", found.getStation().getName());
        // One pending intent is kept per chosen day, matching the two scheduled alarms.
        assertEquals(2, found.getPendingIntents().size());
        assertEquals(alarm.getId(), findAll().get(0).getId());

        // Cleared again, since result still holds the found alarm and await would return at once.
        result = null;
        new RemoveAlarmUseCaseImpl(alarms(), JobExecutor.getInstance(), UIThread.getInstance()).execute(alarm, this);
        await(() -> result != null);
        assertTrue(scheduled().isEmpty());
        assertTrue(findAll().isEmpty());
    }

    /** Each chosen day first fires within the coming week, also a day or hour already past. */
    @Test
    public void activateAllAlarmsSchedulesEachAlarmsDays() {
        Alarm sunday = alarm("1", 0, 0, 0, 0, 0, 0, 1);
        Alarm everyMidnight = alarm("1", 1, 1, 1, 1, 1, 1, 1);
        everyMidnight.setHour(0);
        everyMidnight.setMinute(0);
        // Alarms are activated directly through AlarmManager, without saving them or downloading
        // stations.
        AlarmManager.with(app()).activateAllAlarms(Arrays.asList(alarm("1", 1, 0, 1, 0, 0, 0, 0), sunday, everyMidnight));
        // Ten alarms: two for Monday and Wednesday, one for Sunday and seven for the daily
        // midnight alarm.
        assertEquals(10, scheduled().size());
        long now = Calendar.getInstance().getTimeInMillis();
        for (ScheduledAlarm scheduled : scheduled()) {
            // Each trigger must lie after now and at most 7 days on, 604800000 ms; the L makes the
            // last multiplication long.
            assertTrue(scheduled.triggerAtTime > now && scheduled.triggerAtTime <= now + 7 * 24 * 3600 * 1000L);
        }
    }

    public void onRemoveSuccess() {
        result = "removed";
    }

    public void onAlarmSuccess(Alarm alarm) {
        result = alarm;
    }

    public void onAlarmsSuccess(List<Alarm> alarms) {
        result = alarms;
    }

    /**
     * Errors are ignored, leaving result null.
     */
    public void onError(ErrorBundle errorBundle) {
    }
}
