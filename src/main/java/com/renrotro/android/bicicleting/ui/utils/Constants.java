package com.renrotro.android.bicicleting.ui.utils;

/**
 * Final static values and strings used in different components
 */
public final class Constants {

    /**
     * General keys for maps
     */
    public static final int ZOOM = 10;

    /**
     * The constant ZOOM_DOWN.
     */
    public static final int ZOOM_DOWN = 12;

    /**
     * The constant ZOOM_NEAR.
     */
    public static final int ZOOM_NEAR = 15;

    /**
     * The constant PREFS_ID.
     */
    public static final String PREFS_ID = "bicicleting";

    /**
     * The constant PREFS_LAT.
     */
    public static final String PREFS_LAT = "latV2";

    /**
     * The constant PREFS_LNG.
     */
    public static final String PREFS_LNG = "lngV2";

    /**
     * The constant PREFS_TUTORIAL_SEEN.
     */
    public static final String PREFS_TUTORIAL_SEEN = "tutorialSeenV3";

    /**
     * The constant PREFS_MAP_TYPE.
     */
    public static final String PREFS_MAP_TYPE = "maptype";

    /**
     * The constant PREFS_PRODUCTION.
     */
    public static final String PREFS_PRODUCTION = "production";

    /**
     * Bundle identifiers for Lat,Lng
     */
    public static final String BUNDLE_LAT = "lat";

    /**
     * The constant BUNDLE_LNG.
     */
    public static final String BUNDLE_LNG = "lng";

    /**
     * The constant EXTRA_STATION_ID.
     */
    public static final String EXTRA_STATION_ID = "station_id";

    /**
     * The constant EXTRA_ALARM_ID.
     */
    public static final String EXTRA_ALARM_ID = "alarm_id";

    /**
     * The constant EXTRA_POSITION.
     */
    public static final String EXTRA_POSITION = "position";

    /**
     * The constant EXTRA_EDIT_MODE.
     */
    public static final String EXTRA_EDIT_MODE = "edit_mode";

    /**
     * The constant EXTRA_MAIN_STARTED.
     */
    public static final String EXTRA_MAIN_STARTED = "main";
}
