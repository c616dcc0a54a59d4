package com.renrotro.android.bicicleting.ui.utils;

/**
 * Class that hold all finals for current tutorial state
 * in any given moment
 */
public class TutorialStatus {

    /**
     * The enum Tutorial route.
     */
    public enum TutorialRoute {
        /**
         * Steps of the route tutorial. Declaration order sets ordinal(), so reordering changes
         * ordinal and compareTo results.
         */
        SHOW_STATION, STATION_COLLAPSE, SHOW_DIALOG, HIDE_DIALOG
    }

    /**
     * The enum Tutorial activity route.
     */
    public enum TutorialActivityRoute {
        STATION_COLLAPSED, DIALOG_SHOWED, ROUTE_FINISHED
    }

    /**
     * The enum Tutorial map.
     */
    public enum TutorialMap {
        /**
         * Steps of the map tutorial; the same ordering rule applies.
         */
        TAP_MARKER, TAP_SLIDING_PANE, COLLAPSE_SLIDING_PANE, MAP_SETUP, CAMERA_UPDATE
    }

    /**
     * The enum Tutorial activity map.
     */
    public enum TutorialActivityMap {
        PREPARE, INIT, CAMERA_UPDATED, STATION_LOAD, STATION_EXPAND, STATION_COLLAPSED
    }
}
