package com.renrotro.android.bicicleting.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One station of the feed as Gson reads it. lat and lng are digit strings without a decimal point,
 * which DoubleHelper turns into degrees.
 */
public class ApiStation {

    @SerializedName("id")
    private String idStation;
    private String name;
    private String lat;
    private String lng;
    private int free;
    private int bikes;
    private int number;

    public String getIdStation() {
        return idStation;
    }

    public String getName() {
        return name;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public int getFree() {
        return free;
    }

    public int getBikes() {
        return bikes;
    }

    public int getNumber() {
        return number;
    }
}
