package com.renrotro.android.bicicleting.domain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * A weekly alarm on a station. days holds seven 1/0 flags, Monday first; pendingIntents holds the
 * ids of the system alarms scheduled for it.
 */
public class Alarm {

    private String id;
    private boolean enabled;
    private int hour;
    private int minute;
    private List<Integer> days;
    private List<Integer> pendingIntents;
    private Station station;

    /**
     * A new alarm has a fresh unique id, is enabled, has no day chosen and nothing scheduled.
     */
    public Alarm() {
        id = UUID.randomUUID().toString();
        enabled = true;
        days = new ArrayList<>(Arrays.asList(0, 0, 0, 0, 0, 0, 0));
        pendingIntents = new ArrayList<>();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public List<Integer> getDays() {
        return days;
    }

    public void setDays(List<Integer> days) {
        this.days = days;
    }

    public List<Integer> getPendingIntents() {
        return pendingIntents;
    }

    public void setPendingIntents(List<Integer> pendingIntents) {
        this.pendingIntents = pendingIntents;
    }

    public Station getStation() {
        return station;
    }

    public void setStation(Station station) {
        this.station = station;
    }
}
