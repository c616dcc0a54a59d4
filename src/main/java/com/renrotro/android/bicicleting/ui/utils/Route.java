package com.renrotro.android.bicicleting.ui.utils;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

/**
 * Draws a route leg on the map.
 */
public class Route {

    /**
     * Adds a straight polyline from one point to the other, in the given colour and width. There
     * is no directions service, so context and language are not used.
     */
    public void drawRoute(GoogleMap map, Context context, LatLng from, LatLng to, String language, int color, int width) {
        map.addPolyline(new PolylineOptions().add(from, to).color(color).width(width));
    }
}
