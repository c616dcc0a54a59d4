package com.renrotro.android.bicicleting.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/**
 * Preferences management class
 */
public final class PreferenceHelper {

    private PreferenceHelper() {
    }


    /**
     * Reads the last Location used in the Map.
     *
     * @param context the context
     * @return location
     */
    public static LatLng getLocation(Context context) {
        // All settings live in the one private preferences file named by Constants.PREFS_ID.
        SharedPreferences preferences = context.getSharedPreferences(Constants.PREFS_ID, Context
                .MODE_PRIVATE);

        // Until a location has been stored, the defaults from ConstantsLocation are returned.
        float lat = preferences.getFloat(Constants.PREFS_LAT, ConstantsLocation.LAT);
        float lng = preferences.getFloat(Constants.PREFS_LNG, ConstantsLocation.LON);

        return new LatLng(lat, lng);
    }

    /**
     * Stores latitude and longitude values in Preferences
     *
     * @param context   the context
     * @param latitude  the latitude
     * @param longitude the longitude
     */
    public static void setLocation(Context context, double latitude, double longitude) {
        SharedPreferences preferences = context.getSharedPreferences(Constants.PREFS_ID, Context
                .MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // Coordinates are stored as floats, so they keep only about seven significant digits of
        // the double passed in.
        editor.putFloat(Constants.PREFS_LAT, (float) latitude);
        editor.putFloat(Constants.PREFS_LNG, (float) longitude);
        // apply() writes in the background and returns at once, without reporting success or
        // failure.
        editor.apply();
    }

    /**
     * Gets map type.
     *
     * @param context the context
     * @return the map type
     */
    public static int getMapType(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(Constants.PREFS_ID, Context
                .MODE_PRIVATE);

        // Defaults to the normal map type when none has been stored.
        return preferences.getInt(Constants.PREFS_MAP_TYPE, GoogleMap.MAP_TYPE_NORMAL);
    }

    /**
     * Sets map type.
     *
     * @param context the context
     * @param type    the type
     */
    public static void setMapType(Context context, int type) {
        SharedPreferences preferences = context.getSharedPreferences(Constants.PREFS_ID, Context
                .MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putInt(Constants.PREFS_MAP_TYPE, type);
        editor.apply();
    }

    /**
     * Tutorial was seen.
     *
     * @param context the context
     * @return the tutorialSeen
     */
    public static boolean getTutorialSeen(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(Constants.PREFS_ID, Context
                .MODE_PRIVATE);

        // The flag is looked up by the key's string value. Changing that value makes every install
        // read false and show the tutorial again.
        return preferences.getBoolean(Constants.PREFS_TUTORIAL_SEEN, false);
    }

    /**
     * Sets tutorial seen.
     *
     * @param context    the context
     * @param seen       whether the tutorial was seen
     */
    public static void setTutorialSeen(Context context, boolean seen) {
        SharedPreferences preferences = context.getSharedPreferences(Constants.PREFS_ID, Context
                .MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean(Constants.PREFS_TUTORIAL_SEEN, seen);
        editor.apply();
    }
}
