/*
 * Checks that AlarmsService, given the Intent a stored alarm schedules, reads the feed again and
 * posts one notification. The notification must carry the station's street, its bikes and free
 * slots, and a tap that opens MainActivity at that station. An Intent whose pendingIntentId
 * matches no stored alarm must post nothing.
 */
package com.renrotro.android.bicicleting.ui.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.renrotro.android.bicicleting.AppTestCase;
import com.renrotro.android.bicicleting.ui.activities.MainActivity;
import com.renrotro.android.bicicleting.ui.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.file.Files;
import java.util.List;

/** A fired alarm notifies its station's bikes and free slots from the feed. */
public class AlarmsServiceTest extends AppTestCase {

    @Test
    public void notifiesOnlyForAStoredAlarmsIntent() throws Exception {
        downloadStations();
        saveAlarm(alarm("1", 1, 0, 1, 0, 0, 0, 0));
        // The feed file is edited after the stations were stored. "4 bikes" in the notification
        // therefore shows that the service reads the feed when it fires.
        String feed = new String(Files.readAllBytes(feedFile.toPath()), "UTF-8");
        Files.write(feedFile.toPath(), feed.replace("\"bikes\":10", "\"bikes\":4").getBytes("UTF-8"));
        // The Intent is taken from the PendingIntent that saveAlarm scheduled, so the test fires
        // exactly what the alarm would deliver.
        Intent fired = shadowOf(scheduled().get(0).operation).getSavedIntent();
        AlarmsService service = Robolectric.buildService(AlarmsService.class).create().get();
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);

        // -1 serves as an id that belongs to no alarm.
        service.onHandleIntent(new Intent().putExtra("pendingIntentId", -1));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        service.onHandleIntent(fired);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Carrer Major 10", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("4 bikes, 5 free", shadowOf(shown.get(0)).getContentText().toString());
        // The tap opens MainActivity with "1" under Constants.EXTRA_STATION_ID, the same extra
        // NotificationTapTest starts MainActivity with.
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra(Constants.EXTRA_STATION_ID));
    }
}
