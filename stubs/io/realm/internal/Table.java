// Stand-in for Realm's Table: named, typed columns and rows; a removed row is only marked, so row indices stay stable.
package io.realm.internal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Table implements Serializable {

  private final String name;
  private final List<String> columnNames = new ArrayList<String>();
  private final List<ColumnType> columnTypes = new ArrayList<ColumnType>();
  private final Set<Long> indexedColumns = new HashSet<Long>();
  private long primaryKey = -1;
  private final List<Row> rows = new ArrayList<Row>();

  Table(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void addColumn(ColumnType type, String columnName) {
    columnNames.add(columnName);
    columnTypes.add(type);
  }

  // The target table is not kept: the proxies know the linked model.
  public void addColumnLink(ColumnType type, String columnName, Table target) {
    addColumn(type, columnName);
  }

  public long getColumnCount() {
    return columnNames.size();
  }

  public String getColumnName(long columnIndex) {
    return columnNames.get((int) columnIndex);
  }

  public ColumnType getColumnType(long columnIndex) {
    return columnTypes.get((int) columnIndex);
  }

  // -1 when there is no such column.
  public long getColumnIndex(String columnName) {
    return columnNames.indexOf(columnName);
  }

  public void setIndex(long columnIndex) {
    indexedColumns.add(columnIndex);
  }

  public boolean hasIndex(long columnIndex) {
    return indexedColumns.contains(columnIndex);
  }

  public void setPrimaryKey(String columnName) {
    primaryKey = getColumnIndex(columnName);
  }

  // -1 when the table has no primary key.
  public long getPrimaryKey() {
    return primaryKey;
  }

  // Row count, removed rows included.
  public long size() {
    return rows.size();
  }

  public long addEmptyRow() {
    rows.add(new Row(this, rows.size()));
    return rows.size() - 1;
  }

  public Row getRow(long rowIndex) {
    return rows.get((int) rowIndex);
  }

  public void remove(long rowIndex) {
    rows.get((int) rowIndex).removed = true;
  }

  // First live row whose column holds the value, or -1.
  public long findFirstString(long columnIndex, String value) {
    for (Row row : rows) {
      if (!row.removed && (value == null ? row.getString(columnIndex) == null : value.equals(row.getString(columnIndex)))) {
        return row.getIndex();
      }
    }
    return -1;
  }
}
