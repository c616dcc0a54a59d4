/*
 * Schedules weekly repeating alarms with the system alarm service. For each weekday flagged in an
 * Alarm, generateAlarms builds a calendar at the alarm's hour and minute, and setAlarm registers
 * it under a fresh id. Those ids are stored back on the Alarm, and removeAlarm later cancels by
 * them. Each id is the request code of a pending intent that starts AlarmsService with the id as
 * an extra, so pIntent can rebuild a matching intent for cancelling. One shared instance holds the
 * last id issued.
 */
package com.renrotro.android.bicicleting.ui.managers;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.renrotro.android.bicicleting.domain.Alarm;
import com.renrotro.android.bicicleting.ui.services.AlarmsService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

public class AlarmManager {

    // Milliseconds per week
    private static final int WEEK_MILLIS = 604800000;

    /**
     * These values equal the platform Calendar constants, which count Sunday as 1.
     */
    private static final int SUNDAY = 1;
    private static final int MONDAY = 2;
    private static final int TUESDAY = 3;
    private static final int WEDNESDAY = 4;
    private static final int THURSDAY = 5;
    private static final int FRIDAY = 6;
    private static final int SATURDAY = 7;
    private static final String TAG = AlarmManager.class.getSimpleName();

    private final Context mContext;
    private static AlarmManager sAlarmManager;
    /**
     * Last id handed out. It starts at 0 and keeps ids strictly rising within this instance.
     */
    private int mLastId;

    /**
     * The context from the first call is kept for the life of the singleton; later calls return
     * the same instance and ignore their argument.
     */
    public static synchronized AlarmManager with(Context context) {
        if (sAlarmManager == null) sAlarmManager = new AlarmManager(context);
        return sAlarmManager;
    }

    private AlarmManager(Context context) {
        mContext = context;
    }


    public Alarm createAlarm(Alarm alarm) {
        return generateAlarms(alarm);
    }
    public Alarm updateAlarm(Alarm alarm) {
        // We need to remove all the associated alarms before
        // recreating them
        removeAlarm(alarm);
        return generateAlarms(alarm);
    }

    /**
     * Cancels one pending intent per stored id, but leaves the id list on the Alarm unchanged.
     */
    public void removeAlarm(Alarm alarm) {
        android.app.AlarmManager alarmMgr = (android.app.AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        for (int id : alarm.getPendingIntents() ){
            alarmMgr.cancel(pIntent(mContext, id));
        }
    }

    public void activateAllAlarms(List<Alarm> alarms){
        for (Alarm alarm : alarms){
            generateAlarms(alarm);
        }
    }

    /**
     * Masks the clock to its low 28 bits, so the masked value is non-negative. The low bits wrap
     * about every 3.1 days, and after a wrap the smaller masked value is replaced by mLastId + 1.
     */
    public int generateUniqueIntId(){
        int id = (int) (System.currentTimeMillis()&0xfffffff);
        // Ids taken within the same millisecond would otherwise collide
        if (id <= mLastId) id = mLastId + 1;
        mLastId = id;
        return id;
    }

    /**
     * Replaces the Alarm's id list with one id per flagged day. getDays must hold at least seven
     * entries, Monday first, where 1 turns a day on. Days [1,0,1,0,0,0,0] give two repeating
     * alarms, on Monday and Wednesday, and a list of two ids; all zeros give an empty list.
     */
    public Alarm generateAlarms(Alarm alarm) {
        List<Integer> pendingIntents = new ArrayList<Integer>();
        // Obtain all the calendar of the days of the week
        Calendar calMonday = Calendar.getInstance();
        calMonday.set(Calendar.HOUR_OF_DAY, alarm.getHour());
        calMonday.set(Calendar.MINUTE, alarm.getMinute());
        calMonday.set(Calendar.SECOND, 0);
        calMonday.set(Calendar.MILLISECOND, 0);
        // The clones share the hour and minute set above, so only the day differs between them.
        Calendar calTuesday = (Calendar) calMonday.clone();
        Calendar calWednesday = (Calendar) calMonday.clone();
        Calendar calThursday = (Calendar) calMonday.clone();
        Calendar calFriday = (Calendar) calMonday.clone();
        Calendar calSaturday = (Calendar) calMonday.clone();
        Calendar calSunday = (Calendar) calMonday.clone();
        // DAY_OF_WEEK stays within the current calendar week, so the result may be a time already
        // past; setAlarm moves such a time on by a week.
        calMonday.set(Calendar.DAY_OF_WEEK, MONDAY);
        calTuesday.set(Calendar.DAY_OF_WEEK, TUESDAY);
        calWednesday.set(Calendar.DAY_OF_WEEK, WEDNESDAY);
        calThursday.set(Calendar.DAY_OF_WEEK, THURSDAY);
        calFriday.set(Calendar.DAY_OF_WEEK, FRIDAY);
        calSaturday.set(Calendar.DAY_OF_WEEK, SATURDAY);
        calSunday.set(Calendar.DAY_OF_WEEK, SUNDAY);
        android.app.AlarmManager alarmMgr = (android.app.AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        if ((alarm.getDays().get(0)) == 1) pendingIntents.add(setAlarm(alarm, calMonday, alarmMgr));
        if ((alarm.getDays().get(1)) == 1) pendingIntents.add(setAlarm(alarm, calTuesday, alarmMgr));
        if ((alarm.getDays().get(2)) == 1) pendingIntents.add(setAlarm(alarm, calWednesday, alarmMgr));
        if ((alarm.getDays().get(3)) == 1) pendingIntents.add(setAlarm(alarm, calThursday, alarmMgr));
        if ((alarm.getDays().get(4)) == 1) pendingIntents.add(setAlarm(alarm, calFriday, alarmMgr));
        if ((alarm.getDays().get(5)) == 1) pendingIntents.add(setAlarm(alarm, calSaturday, alarmMgr));
        if ((alarm.getDays().get(6)) == 1) pendingIntents.add(setAlarm(alarm, calSunday, alarmMgr));
        alarm.setPendingIntents(pendingIntents);

        return alarm;
    }

    /**
     * RTC follows wall-clock time and does not wake the device. A time already past first fires
     * next week, not at once.
     */
    private int setAlarm(Alarm alarm, Calendar cal, android.app.AlarmManager alarmMgr) {
        int uniqueId = generateUniqueIntId();
        // Moves the caller's calendar forward in place. For example, a Monday 08:00 slot computed
        // on a Wednesday first fires the following Monday.
        if (cal.before(Calendar.getInstance())) cal.add(Calendar.WEEK_OF_YEAR, 1);
        alarmMgr.setRepeating(
                android.app.AlarmManager.RTC,
                cal.getTimeInMillis(),WEEK_MILLIS, pIntent(mContext, uniqueId));
        Timber.d("setAlarm");
        return uniqueId;
    }

    public PendingIntent pIntent(Context context, int id){
        Intent intent = new Intent(context, AlarmsService.class);
        intent.putExtra("pendingIntentId", id);
        // FLAG_UPDATE_CURRENT reuses an existing pending intent with the same id and replaces its
        // extras.
        return PendingIntent.getService(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
