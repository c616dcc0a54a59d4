// Stand-in for Realm's io.realm.RealmResults: the rows a query found, read through the model's proxy.
package io.realm;

import io.realm.internal.ColumnType;
import io.realm.internal.Row;
import io.realm.internal.Table;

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

  // Ascending, in place.
  public void sort(String field) {
    Table table = realm.getTable(clazz);
    final long column = table.getColumnIndex(field);
    final ColumnType type = table.getColumnType(column);
    Collections.sort(rows, new Comparator<Row>() {
      @Override
      public int compare(Row a, Row b) {
        if (type == ColumnType.STRING) {
          return a.getString(column).compareTo(b.getString(column));
        }
        if (type == ColumnType.DOUBLE) {
          return Double.compare(a.getDouble(column), b.getDouble(column));
        }
        return Long.compare(a.getLong(column), b.getLong(column));
      }
    });
  }
}
