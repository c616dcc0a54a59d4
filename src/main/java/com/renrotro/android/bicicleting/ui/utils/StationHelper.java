package com.renrotro.android.bicicleting.ui.utils;

/**
 * Distances between stations.
 */
public final class StationHelper {

    /**
     * Mean radius of the Earth in metres.
     */
    private static final double EARTH_RADIUS = 6371000d;
    private static StationHelper INSTANCE;

    private StationHelper() {
    }

    public static synchronized StationHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new StationHelper();
        }
        return INSTANCE;
    }

    /**
     * Great-circle distance in metres between two points given in degrees (haversine formula).
     */
    public double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return EARTH_RADIUS * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
