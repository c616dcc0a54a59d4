/*
 * Realm stores each bike station through this class, with coordinates kept as doubles rather than
 * as the feed's digit strings. The getters and setters are all that Realm's proxy needs to read
 * and write each column.
 */
package com.renrotro.android.bicicleting.data.entity;

import io.realm.RealmObject;

/**
 * A stored station, keyed by idStation. status is a StationStatus code (0 normal) set by the user,
 * not by the feed.
 */
public class RealmStation extends RealmObject {

  private String idStation;
  private String name;
  /**
   * Stored as a decimal value, unlike the undotted lat string of ApiStation.
   */
  private double latDouble;
  private double lonDouble;
  /**
   * free, bikes and number carry the same counts that ApiStation reads from the feed.
   */
  private int free;
  private int bikes;
  private int number;
  /**
   * Kept in the store so a user's choice lasts between launches.
   */
  private int status;

  public String getIdStation() {
    return idStation;
  }

  public void setIdStation(String idStation) {
    this.idStation = idStation;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public double getLatDouble() {
    return latDouble;
  }

  public void setLatDouble(double latDouble) {
    this.latDouble = latDouble;
  }

  public double getLonDouble() {
    return lonDouble;
  }

  public void setLonDouble(double lonDouble) {
    this.lonDouble = lonDouble;
  }

  public int getFree() {
    return free;
  }

  public void setFree(int free) {
    this.free = free;
  }

  public int getBikes() {
    return bikes;
  }

  public void setBikes(int bikes) {
    this.bikes = bikes;
  }

  public int getNumber() {
    return number;
  }

  public void setNumber(int number) {
    this.number = number;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }
}
