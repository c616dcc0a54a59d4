/*
 * Runs on the IntentService worker thread for each alarm intent: it downloads the current station
 * list, finds the stored alarm whose pending-intent id comes in the "pendingIntentId" extra, and
 * posts a notification with that station's bike and free-slot counts. onHandleIntent sets the
 * fields list and mAlarm, which notifyStation then reads, so notifyStation runs only after both
 * are set and non-null.
 */
package com.renrotro.android.bicicleting.ui.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.data.entity.ApiStation;
import com.renrotro.android.bicicleting.data.entity.RealmAlarm;
import com.renrotro.android.bicicleting.data.net.RestClient;
import com.renrotro.android.bicicleting.data.repository.dataSource.CloudDataSource;
import com.renrotro.android.bicicleting.ui.activities.MainActivity;
import com.renrotro.android.bicicleting.ui.utils.Constants;

import io.realm.Realm;

import java.util.List;

public class AlarmsService extends IntentService {

    private RealmAlarm mAlarm;
    private List<ApiStation> list;


    public AlarmsService() {
        super("AlarmsService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        list = RestClient
                .getInstance(getBaseContext()).getBikes();

        Realm realm = Realm.getInstance(getBaseContext());
        CloudDataSource source = new CloudDataSource(getBaseContext(), RestClient
                .getInstance(getBaseContext()), realm);

        mAlarm = source.findAlarmByPending(intent.getExtras().getInt("pendingIntentId"));

        // If the download returns null or no stored alarm matches the id, the work ends with no
        // notification.
        if(list != null && mAlarm != null) {
            notifyStation();
        }
        // Closed only after notifyStation, because the alarm's station is read from this Realm
        // inside it.
        realm.close();
    }

    private void notifyStation() {
        String id = mAlarm.getStation().getIdStation();

        ApiStation tempStation = new ApiStation();

        // The loop does not stop at a match, so if ids repeat, the last matching station is used.
        for(ApiStation station : list) {
            if(station.getIdStation().equals(id)) {
                tempStation = station;
            }
        }

        Intent resultIntent = new Intent(this, MainActivity.class);
        resultIntent.putExtra(Constants.EXTRA_STATION_ID,tempStation.getIdStation());

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and overwrites its
        // station id extra each time.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_bikes)
                .setContentTitle(tempStation.getName())
                .setContentText(String.format(getString(R.string.notification),tempStation.getBikes(),tempStation.getFree()))
                .setContentIntent(resultPendingIntent)
                .build();

        // A fixed id makes each new alarm notification replace the one already shown.
        int mNotificationId = 1;

        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotifyMgr.notify(mNotificationId, notification);
    }
}
