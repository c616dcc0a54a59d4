/*
 * Backs a managed RealmInteger with a row in class_RealmInteger and reads and writes its value
 * through the row. initTable creates the one-column table, and validateTable checks its layout and
 * caches the column index. The static create and copy methods make a new row each time: from a
 * JSONObject, from a streaming JsonReader, or from an object not yet managed by the target Realm.
 * Equality and hashing depend on which row is referenced, not on its value.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.renrotro.android.bicicleting.data.entity.RealmInteger;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy that keeps a RealmInteger in a row of the "class_RealmInteger" table. The table has no
 * primary key, so objects are always copied, never updated.
 */
public class RealmIntegerRealmProxy extends RealmInteger {

  /**
   * Set only by validateTable, so validation must run before any getValue or setValue.
   */
  private static long INDEX_VALUE;
  private static Map<String, Long> columnIndices;
  /**
   * Fixed list with the single field name; it can't be modified.
   */
  private static final List<String> FIELD_NAMES;
  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("value");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  @Override
  public int getValue() {
    // Checks that the Realm is still usable before the row is read.
    realm.checkIfValid();
    // Realm stores integers as long; the cast keeps the low 32 bits.
    return (int) row.getLong(INDEX_VALUE);
  }

  @Override
  public void setValue(int value) {
    realm.checkIfValid();
    row.setLong(INDEX_VALUE, value);
  }

  public static Table initTable(ImplicitTransaction transaction) {
    // Creates the table only when absent, with its one integer column. An existing table is
    // returned as it stands, without checks.
    if (!transaction.hasTable("class_RealmInteger")) {
      Table table = transaction.getTable("class_RealmInteger");
      table.addColumn(ColumnType.INTEGER, "value");
      return table;
    }
    return transaction.getTable("class_RealmInteger");
  }

  public static void validateTable(ImplicitTransaction transaction) {
    if (!transaction.hasTable("class_RealmInteger")) {
      throw new RealmMigrationNeededException("The RealmInteger class is missing from the schema for this Realm.");
    }
    Table table = transaction.getTable("class_RealmInteger");
    // Any extra or missing column fails here, before the name and type checks.
    if (table.getColumnCount() != 1) {
      throw new IllegalStateException("Column count does not match");
    }
    Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
    // The loop runs once, over column 0, the only column.
    for (long i = 0; i < 1; i++) {
      columnTypes.put(table.getColumnName(i), table.getColumnType(i));
    }

    if (!columnTypes.containsKey("value")) {
      throw new IllegalStateException("Missing column 'value'");
    }
    if (columnTypes.get("value") != ColumnType.INTEGER) {
      throw new IllegalStateException("Invalid type 'int' for column 'value'");
    }

    // Rebuilt from scratch on each validation, mapping each field name to its column index.
    columnIndices = new HashMap<String, Long>();
    for (String fieldName : getFieldNames()) {
      long index = table.getColumnIndex(fieldName);
      if (index == -1) {
        throw new RealmMigrationNeededException("Field '" + fieldName + "' not found for type RealmInteger");
      }
      columnIndices.put(fieldName, index);
    }
    INDEX_VALUE = table.getColumnIndex("value");
  }

  public static List<String> getFieldNames() {
    return FIELD_NAMES;
  }

  // Always a new object: with no primary key there is nothing to update.
  public static RealmInteger createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    RealmInteger obj = realm.createObject(RealmInteger.class);
    // isNull is true for both a missing key and an explicit null. In either case the new row keeps
    // its default value.
    if (!json.isNull("value")) {
      obj.setValue(json.getInt("value"));
    }
    return obj;
  }

  public static RealmInteger createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    RealmInteger obj = realm.createObject(RealmInteger.class);
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      // Unknown keys and null values are skipped, so a stream like {"value":null,"x":1} still
      // yields an object.
      if (name.equals("value") && reader.peek() != JsonToken.NULL) {
        obj.setValue(reader.nextInt());
      } else {
        reader.skipValue();
      }
    }
    reader.endObject();
    return obj;
  }

  public static RealmInteger copyOrUpdate(Realm realm, RealmInteger object, boolean update, Map<RealmObject, RealmObject> cache) {
    // Objects already managed by this Realm are returned unchanged
    if (object.realm != null && object.realm.getId() == realm.getId()) {
      return object;
    }
    return copy(realm, object, update, cache);
  }

  public static RealmInteger copy(Realm realm, RealmInteger newObject, boolean update, Map<RealmObject, RealmObject> cache) {
    RealmInteger realmObject = realm.createObject(RealmInteger.class);
    // Records the source-to-copy mapping so a caller copying a graph of objects can find copies
    // already made.
    cache.put(newObject, realmObject);
    realmObject.setValue(newObject.getValue());
    return realmObject;
  }

  public static Map<String,Long> getColumnIndices() {
    return columnIndices;
  }

  @Override
  public String toString() {
    // A deleted row or a closed Realm prints as "Invalid object" instead of reading the row.
    if (!isValid()) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmInteger = [");
    stringBuilder.append("{value:");
    stringBuilder.append(getValue());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // Hashes the row's location, not its value: two rows holding the same number hash differently.
    String realmName = realm.getPath();
    String tableName = row.getTable().getName();
    long rowIndex = row.getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into an int by XOR-ing its high and low halves.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Compares classes exactly, so a proxy never equals an unmanaged RealmInteger.
    if (o == null || getClass() != o.getClass()) return false;

    RealmIntegerRealmProxy aRealmInteger = (RealmIntegerRealmProxy)o;

    String path = realm.getPath();
    String otherPath = aRealmInteger.realm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = row.getTable().getName();
    String otherTableName = aRealmInteger.row.getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Equal only when both refer to the same row of the same table in the same Realm file.
    if (row.getIndex() != aRealmInteger.row.getIndex()) return false;

    return true;
  }

}
