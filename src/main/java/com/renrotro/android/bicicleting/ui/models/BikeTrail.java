package com.renrotro.android.bicicleting.ui.models;

import java.util.List;

/**
 * The bike trail of res/raw/bikepath.json, as Gson reads it.
 */
public class BikeTrail {

    private List<Placemark> placemarks;

    public List<Placemark> getPlacemarks() {
        return placemarks;
    }
}
