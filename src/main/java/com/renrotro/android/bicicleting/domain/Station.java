/*
 * Holds a station as the screens use it, as a plain mutable object with no link to Realm or the
 * feed. It has the same data as RealmStation, but under the names id, lat and lng.
 */
package com.renrotro.android.bicicleting.domain;

/**
 * A bike station as the app shows it. status is a StationStatus code, 0 for normal.
 */
public class Station {

    private String id;
    private int number;
    private String name;
    /**
     * lat and lng are doubles here, ready to place on a map.
     */
    private double lat;
    private double lng;
    private int bikes;
    private int free;
    /**
     * Compare with StationStatus codes; a new Station has the default 0, which is normal.
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getBikes() {
        return bikes;
    }

    public void setBikes(int bikes) {
        this.bikes = bikes;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
