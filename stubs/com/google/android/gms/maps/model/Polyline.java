// Stand-in for Google Maps' Polyline: a line on the map, made from its PolylineOptions.
package com.google.android.gms.maps.model;

public final class Polyline {
    final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }
}
