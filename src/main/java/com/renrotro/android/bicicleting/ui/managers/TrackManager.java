/*
 * Sends analytics click events through the app tracker held by BikeApplication. Each with call
 * builds a new manager, and the activity's application must be a BikeApplication or the cast
 * fails.
 */
package com.renrotro.android.bicicleting.ui.managers;

import android.app.Activity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renrotro.android.bicicleting.ui.BikeApplication;

public class TrackManager {
    private Tracker tracker;

    public static synchronized TrackManager with(Activity activity) {
        return new TrackManager(activity);
    }

    private TrackManager(Activity activity){
        BikeApplication application = (BikeApplication) activity.getApplication();
        tracker = application.getTracker(BikeApplication.TrackerName.APP_TRACKER);
    }

    public void sendClickEvent(String action) {
    // The action string is sent as both the action and the label, under the Click category.
    tracker.send(new HitBuilders.EventBuilder()
            .setCategory("Click")
            .setAction(action)
            .setLabel(action)
            .build());
    }
}
