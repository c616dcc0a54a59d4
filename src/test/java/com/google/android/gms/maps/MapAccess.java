/*
 * Sits in GoogleMap's package so tests can read what the map was given: its markers, polylines,
 * and marker-click and long-click listeners. These are taken from its fields without going through
 * GoogleMap's own methods.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

/** Test access to what the map stand-in was given to show. */
public final class MapAccess {
    private MapAccess() {
    }

    public static List<Marker> markers(GoogleMap map) {
        return map.markers;
    }

    public static List<Polyline> polylines(GoogleMap map) {
        return map.polylines;
    }

    public static GoogleMap.OnMarkerClickListener markerClickListener(GoogleMap map) {
        return map.markerClickListener;
    }

    public static GoogleMap.OnMapLongClickListener longClickListener(GoogleMap map) {
        return map.mapLongClickListener;
    }
}
