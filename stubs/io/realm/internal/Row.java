// Stand-in for Realm's Row: one row's values, one per column of its table.
package io.realm.internal;

import java.io.Serializable;

public class Row implements Serializable {

  private final Table table;
  private final long index;
  private final Object[] values;
  boolean removed;

  Row(Table table, long index) {
    this.table = table;
    this.index = index;
    values = new Object[(int) table.getColumnCount()];
    for (int i = 0; i < values.length; i++) {
      switch (table.getColumnType(i)) {
        case STRING: values[i] = ""; break;
        case BOOLEAN: values[i] = false; break;
        case DOUBLE: values[i] = 0d; break;
        case LINK_LIST: values[i] = new LinkView(); break;
        case LINK: values[i] = -1L; break;
        default: values[i] = 0L;
      }
    }
  }

  public Table getTable() {
    return table;
  }

  public long getIndex() {
    return index;
  }

  // False once the row is removed.
  public boolean isAttached() {
    return !removed;
  }

  public String getString(long columnIndex) {
    return (String) values[(int) columnIndex];
  }

  public void setString(long columnIndex, String value) {
    values[(int) columnIndex] = value;
  }

  public boolean getBoolean(long columnIndex) {
    return (Boolean) values[(int) columnIndex];
  }

  public void setBoolean(long columnIndex, boolean value) {
    values[(int) columnIndex] = value;
  }

  public long getLong(long columnIndex) {
    return (Long) values[(int) columnIndex];
  }

  public void setLong(long columnIndex, long value) {
    values[(int) columnIndex] = value;
  }

  public double getDouble(long columnIndex) {
    return (Double) values[(int) columnIndex];
  }

  public void setDouble(long columnIndex, double value) {
    values[(int) columnIndex] = value;
  }

  // The stored list itself, so changes made through it stay in the row.
  public LinkView getLinkList(long columnIndex) {
    return (LinkView) values[(int) columnIndex];
  }

  // A link is the target's row index, -1 for none.
  public boolean isNullLink(long columnIndex) {
    return getLink(columnIndex) == -1;
  }

  public long getLink(long columnIndex) {
    return (Long) values[(int) columnIndex];
  }

  public void setLink(long columnIndex, long targetRowIndex) {
    values[(int) columnIndex] = targetRowIndex;
  }

  public void nullifyLink(long columnIndex) {
    setLink(columnIndex, -1);
  }
}
