// Stand-in for Realm's ColumnType: the kinds of column a table holds.
package io.realm.internal;

public enum ColumnType {
  STRING, BOOLEAN, INTEGER, DOUBLE, LINK, LINK_LIST
}
