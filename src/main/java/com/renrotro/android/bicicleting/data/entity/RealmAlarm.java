/*
 * Realm stores each alarm through this class, and Realm's generated proxy reads and writes the
 * fields through these getters and setters. The days and pendingIntents lists hold RealmInteger
 * wrappers instead of plain ints. The station field links to a RealmStation object in the same
 * Realm, so an alarm and its station are read together.
 */
package com.renrotro.android.bicicleting.data.entity;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A stored alarm, keyed by idAlarm: its time, weekdays, station and the ids of its scheduled
 * pending intents.
 */
public class RealmAlarm extends RealmObject {

  private String idAlarm;
  private boolean enabled;
  private int hour;
  private int minute;
  /**
   * Each element wraps one int, because a RealmList can only hold RealmObjects and not boxed
   * Integers.
   */
  private RealmList<RealmInteger> days;
  private RealmStation station;
  /**
   * The ids of scheduled pending intents, one RealmInteger each.
   */
  private RealmList<RealmInteger> pendingIntents;

  public String getIdAlarm() {
    return idAlarm;
  }

  public void setIdAlarm(String idAlarm) {
    this.idAlarm = idAlarm;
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

  public RealmList<RealmInteger> getDays() {
    return days;
  }

  public void setDays(RealmList<RealmInteger> days) {
    this.days = days;
  }

  public RealmStation getStation() {
    return station;
  }

  public void setStation(RealmStation station) {
    this.station = station;
  }

  public RealmList<RealmInteger> getPendingIntents() {
    return pendingIntents;
  }

  public void setPendingIntents(RealmList<RealmInteger> pendingIntents) {
    this.pendingIntents = pendingIntents;
  }
}
