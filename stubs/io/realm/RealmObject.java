// Stand-in for Realm's io.realm.RealmObject: base of the models; a managed object is a proxy bound to a row of a Realm.
package io.realm;

import io.realm.internal.Row;

public abstract class RealmObject {

  protected Realm realm;
  protected Row row;

  // The row is marked removed, so links to other rows keep their indices.
  public void removeFromRealm() {
    realm.checkIfValid();
    row.getTable().remove(row.getIndex());
  }

  // False for an unmanaged object, a removed row or a closed Realm.
  public boolean isValid() {
    return realm != null && !realm.closed && row.isAttached();
  }
}
