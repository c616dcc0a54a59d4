// Stand-in for Realm's io.realm.RealmResults: the rows a query found, read through the model's proxy.
package io.realm;

import io.realm.internal.Row;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

  private final Realm realm;
  private final Class<E> clazz;
  private final List<Row> rows;

  RealmResults(Realm realm, Class<E> clazz, List<Row> rows) {
    this.realm = realm;
    this.clazz = clazz;
    this.rows = rows;
  }

  @Override
  public E get(int location) {
    return realm.get(clazz, rows.get(location).getIndex());
  }

  @Override
  public int size() {
    return rows.size();
  }

  // Ascending, in place, on an integer field (the one the app sorts by).
  public void sort(String field) {
    final long column = realm.getTable(clazz).getColumnIndex(field);
    Collections.sort(rows, new Comparator<Row>() {
      @Override
      public int compare(Row a, Row b) {
        return Long.compare(a.getLong(column), b.getLong(column));
      }
    });
  }
}
