package com.renrotro.android.bicicleting.data.entity;

import io.realm.RealmObject;

/**
 * An int kept in the store, so it can be an element of a RealmList.
 */
public class RealmInteger extends RealmObject {

  private int value;

  public RealmInteger() {
  }

  public RealmInteger(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  public void setValue(int value) {
    this.value = value;
  }
}
