// Stand-in for Realm's ImplicitTransaction: the tables of one store by name; serialized whole to the store's file.
package io.realm.internal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ImplicitTransaction implements Serializable {

  private final Map<String, Table> tables = new HashMap<String, Table>();

  public boolean hasTable(String name) {
    return tables.containsKey(name);
  }

  // Creates the table when it is absent.
  public Table getTable(String name) {
    Table table = tables.get(name);
    if (table == null) {
      table = new Table(name);
      tables.put(name, table);
    }
    return table;
  }
}
