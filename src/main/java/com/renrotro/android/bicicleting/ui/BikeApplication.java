/*
 * Keeps one Google Analytics tracker per TrackerName for the life of the process, so the app's
 * screens share it instead of making their own.
 */
package com.renrotro.android.bicicleting.ui;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.renrotro.android.bicicleting.R;

import java.util.HashMap;

/**
 * The app's Application. It holds the analytics trackers.
 */
public class BikeApplication extends Application {

    public enum TrackerName {
        APP_TRACKER
    }

    /**
     * Read and written only inside the synchronized getTracker, so two threads can't both create a
     * tracker.
     */
    private final HashMap<TrackerName, Tracker> mTrackers = new HashMap<>();

    /**
     * One tracker per name, made on first use.
     */
    public synchronized Tracker getTracker(TrackerName trackerName) {
        if (!mTrackers.containsKey(trackerName)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            // Every name uses the same ga_tracking_id resource. APP_TRACKER is the only constant,
            // so at most one tracker is ever made.
            mTrackers.put(trackerName, analytics.newTracker(getString(R.string.ga_tracking_id)));
        }
        return mTrackers.get(trackerName);
    }
}
