package com.renrotro.android.bicicleting.ui.models;

import java.util.List;

/**
 * One path of the bike trail: a flat list of longitude, latitude pairs.
 */
public class Placemark {

    private List<Double> coordinates;

    public List<Double> getCoordinates() {
        return coordinates;
    }
}
