// Stand-in for Realm's RealmMigrationNeededException: the stored schema does not match a model.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

  public RealmMigrationNeededException(String detailMessage) {
    super(detailMessage);
  }
}
