// Stand-in for Realm's io.realm.RealmQuery: each condition narrows the live rows of a model's table right away.
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {

  private final Realm realm;
  private final Class<E> clazz;
  private final Table table;
  private final List<Row> rows = new ArrayList<Row>();

  RealmQuery(Realm realm, Class<E> clazz) {
    this.realm = realm;
    this.clazz = clazz;
    table = realm.getTable(clazz);
    synchronized (realm.store) {
      for (long i = 0; i < table.size(); i++) {
        if (table.getRow(i).isAttached()) {
          rows.add(table.getRow(i));
        }
      }
    }
  }

  public RealmQuery<E> equalTo(String field, String value) {
    // The field's type is not checked, so a column of another type fails with ClassCastException
    // as rows are read, where Realm throws IllegalArgumentException.
    long column = column(field);
    return keep(row -> Objects.equals(value, row.getString(column)));
  }

  // Substring match; caseSensitive false compares lower-cased text.
  public RealmQuery<E> contains(String field, String value, boolean caseSensitive) {
    long column = column(field);
    return keep(row -> {
      String text = row.getString(column);
      return text != null && (caseSensitive ? text.contains(value)
          : text.toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT)));
    });
  }

  // Both ends included.
  public RealmQuery<E> between(String field, double from, double to) {
    long column = column(field);
    return keep(row -> {
      double number = row.getDouble(column);
      return !(number < from || number > to);
    });
  }

  public RealmQuery<E> greaterThanOrEqualTo(String field, int value) {
    long column = column(field);
    return keep(row -> row.getLong(column) >= value);
  }

  // Drops the rows that fail the condition.
  private RealmQuery<E> keep(Predicate<Row> condition) {
    rows.removeIf(row -> !condition.test(row));
    return this;
  }

  public E findFirst() {
    return rows.isEmpty() ? null : realm.get(clazz, rows.get(0).getIndex());
  }

  public RealmResults<E> findAll() {
    // The results are a snapshot of the rows found, so rows added or removed afterwards are not
    // reflected, unlike Realm's live results.
    return new RealmResults<E>(realm, clazz, rows);
  }

  private long column(String field) {
    long column = table.getColumnIndex(field);
    if (column == -1) {
      throw new IllegalArgumentException("Field '" + field + "' does not exist.");
    }
    return column;
  }
}
