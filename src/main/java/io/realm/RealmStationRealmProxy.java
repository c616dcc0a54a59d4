/*
 * Stores a RealmStation's eight fields in one row of the class_RealmStation table: each getter and
 * setter works on the bound row at a column index kept in a static field. initTable creates that
 * table with idStation as its indexed primary key. validateTable checks an existing table and
 * fills columnIndices and the INDEX_ fields, which stay 0 and null until it runs. The JSON
 * factories and copyOrUpdate, copy and update create new rows or, when updating, reuse the row
 * whose idStation matches. equals and hashCode identify a proxy by realm path, table name and row
 * index, never by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.renrotro.android.bicicleting.data.entity.RealmStation;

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
 * Proxy that keeps a RealmStation in a row of the "class_RealmStation" table, keyed by idStation.
 */
public class RealmStationRealmProxy extends RealmStation {

  /**
   * Column positions used by every accessor. validateTable assigns them from the real table, so a
   * column stored at another position still maps right; before it runs each is 0, the first
   * column.
   */
  private static long INDEX_BIKES;
  private static long INDEX_FREE;
  private static long INDEX_IDSTATION;
  private static long INDEX_LATDOUBLE;
  private static long INDEX_LONDOUBLE;
  private static long INDEX_NAME;
  private static long INDEX_NUMBER;
  private static long INDEX_STATUS;
  /**
   * Field name to column index, null until validateTable builds it; getColumnIndices returns this
   * map itself.
   */
  private static Map<String, Long> columnIndices;
  private static final List<String> FIELD_NAMES;
  static {
    // Same order as the columns initTable adds, and the names validateTable resolves into
    // columnIndices.
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("idStation");
    fieldNames.add("name");
    fieldNames.add("latDouble");
    fieldNames.add("lonDouble");
    fieldNames.add("free");
    fieldNames.add("bikes");
    fieldNames.add("number");
    fieldNames.add("status");
    // Unmodifiable, so callers of getFieldNames cannot change the list validateTable walks.
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  @Override
  public String getIdStation() {
    // Every accessor checks the realm and then reads or writes row, so both must be set; a proxy
    // made with new gets them assigned right away, as in copyOrUpdate.
    realm.checkIfValid();
    return row.getString(INDEX_IDSTATION);
  }

  @Override
  public void setIdStation(String value) {
    realm.checkIfValid();
    row.setString(INDEX_IDSTATION, value);
  }

  @Override
  public String getName() {
    realm.checkIfValid();
    return row.getString(INDEX_NAME);
  }

  @Override
  public void setName(String value) {
    realm.checkIfValid();
    row.setString(INDEX_NAME, value);
  }

  @Override
  public double getLatDouble() {
    realm.checkIfValid();
    return row.getDouble(INDEX_LATDOUBLE);
  }

  @Override
  public void setLatDouble(double value) {
    realm.checkIfValid();
    row.setDouble(INDEX_LATDOUBLE, value);
  }

  @Override
  public double getLonDouble() {
    realm.checkIfValid();
    return row.getDouble(INDEX_LONDOUBLE);
  }

  @Override
  public void setLonDouble(double value) {
    realm.checkIfValid();
    row.setDouble(INDEX_LONDOUBLE, value);
  }

  @Override
  public int getFree() {
    realm.checkIfValid();
    // Integer columns hold a long and the cast keeps its low 32 bits, so a stored 4294967297 reads
    // back as 1; the same holds for bikes, number and status.
    return (int) row.getLong(INDEX_FREE);
  }

  @Override
  public void setFree(int value) {
    realm.checkIfValid();
    // The int widens to long without loss.
    row.setLong(INDEX_FREE, value);
  }

  @Override
  public int getBikes() {
    realm.checkIfValid();
    return (int) row.getLong(INDEX_BIKES);
  }

  @Override
  public void setBikes(int value) {
    realm.checkIfValid();
    row.setLong(INDEX_BIKES, value);
  }

  @Override
  public int getNumber() {
    realm.checkIfValid();
    return (int) row.getLong(INDEX_NUMBER);
  }

  @Override
  public void setNumber(int value) {
    realm.checkIfValid();
    row.setLong(INDEX_NUMBER, value);
  }

  @Override
  public int getStatus() {
    realm.checkIfValid();
    return (int) row.getLong(INDEX_STATUS);
  }

  @Override
  public void setStatus(int value) {
    realm.checkIfValid();
    row.setLong(INDEX_STATUS, value);
  }

  public static Table initTable(ImplicitTransaction transaction) {
    // Columns are added only when the table is new; an existing table is returned as is, and its
    // layout is left for validateTable to check.
    if (!transaction.hasTable("class_RealmStation")) {
      Table table = transaction.getTable("class_RealmStation");
      table.addColumn(ColumnType.STRING, "idStation");
      table.addColumn(ColumnType.STRING, "name");
      table.addColumn(ColumnType.DOUBLE, "latDouble");
      table.addColumn(ColumnType.DOUBLE, "lonDouble");
      table.addColumn(ColumnType.INTEGER, "free");
      table.addColumn(ColumnType.INTEGER, "bikes");
      table.addColumn(ColumnType.INTEGER, "number");
      table.addColumn(ColumnType.INTEGER, "status");
      // The index and primary key on idStation are what the findFirstString lookups in the update
      // paths search.
      table.setIndex(table.getColumnIndex("idStation"));
      table.setPrimaryKey("idStation");
      return table;
    }
    return transaction.getTable("class_RealmStation");
  }

  public static void validateTable(ImplicitTransaction transaction) {
    // A missing table asks for a migration, while every later mismatch throws
    // IllegalStateException.
    if (!transaction.hasTable("class_RealmStation")) {
      throw new RealmMigrationNeededException("The RealmStation class is missing from the schema for this Realm.");
    }
    Table table = transaction.getTable("class_RealmStation");
    // The count must be exactly 8, so an extra column fails even when all expected ones exist.
    if (table.getColumnCount() != 8) {
      throw new IllegalStateException("Column count does not match");
    }
    Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
    // Columns 0 to 7 are read by position into a name-to-type map, so the checks below pass
    // whatever order the columns are stored in.
    for (long i = 0; i < 8; i++) {
      columnTypes.put(table.getColumnName(i), table.getColumnType(i));
    }

    if (!columnTypes.containsKey("idStation")) {
      throw new IllegalStateException("Missing column 'idStation'");
    }
    if (columnTypes.get("idStation") != ColumnType.STRING) {
      throw new IllegalStateException("Invalid type 'String' for column 'idStation'");
    }
    // The primary key must be idStation's own column, and that column must carry a search index as
    // well.
    if (table.getPrimaryKey() != table.getColumnIndex("idStation")) {
      throw new IllegalStateException("Primary key not defined for field 'idStation'");
    }
    if (!table.hasIndex(table.getColumnIndex("idStation"))) {
      throw new IllegalStateException("Index not defined for field 'idStation'");
    }
    if (!columnTypes.containsKey("name")) {
      throw new IllegalStateException("Missing column 'name'");
    }
    if (columnTypes.get("name") != ColumnType.STRING) {
      throw new IllegalStateException("Invalid type 'String' for column 'name'");
    }
    if (!columnTypes.containsKey("latDouble")) {
      throw new IllegalStateException("Missing column 'latDouble'");
    }
    if (columnTypes.get("latDouble") != ColumnType.DOUBLE) {
      throw new IllegalStateException("Invalid type 'double' for column 'latDouble'");
    }
    if (!columnTypes.containsKey("lonDouble")) {
      throw new IllegalStateException("Missing column 'lonDouble'");
    }
    if (columnTypes.get("lonDouble") != ColumnType.DOUBLE) {
      throw new IllegalStateException("Invalid type 'double' for column 'lonDouble'");
    }
    if (!columnTypes.containsKey("free")) {
      throw new IllegalStateException("Missing column 'free'");
    }
    if (columnTypes.get("free") != ColumnType.INTEGER) {
      throw new IllegalStateException("Invalid type 'int' for column 'free'");
    }
    if (!columnTypes.containsKey("bikes")) {
      throw new IllegalStateException("Missing column 'bikes'");
    }
    if (columnTypes.get("bikes") != ColumnType.INTEGER) {
      throw new IllegalStateException("Invalid type 'int' for column 'bikes'");
    }
    if (!columnTypes.containsKey("number")) {
      throw new IllegalStateException("Missing column 'number'");
    }
    if (columnTypes.get("number") != ColumnType.INTEGER) {
      throw new IllegalStateException("Invalid type 'int' for column 'number'");
    }
    if (!columnTypes.containsKey("status")) {
      throw new IllegalStateException("Missing column 'status'");
    }
    if (columnTypes.get("status") != ColumnType.INTEGER) {
      throw new IllegalStateException("Invalid type 'int' for column 'status'");
    }

    columnIndices = new HashMap<String, Long>();
    // getColumnIndex returns -1 for a name the table lacks.
    for (String fieldName : getFieldNames()) {
      long index = table.getColumnIndex(fieldName);
      if (index == -1) {
        throw new RealmMigrationNeededException("Field '" + fieldName + "' not found for type RealmStation");
      }
      columnIndices.put(fieldName, index);
    }
    // The INDEX_ fields are set only here, after every check has passed.
    INDEX_IDSTATION = table.getColumnIndex("idStation");
    INDEX_NAME = table.getColumnIndex("name");
    INDEX_LATDOUBLE = table.getColumnIndex("latDouble");
    INDEX_LONDOUBLE = table.getColumnIndex("lonDouble");
    INDEX_FREE = table.getColumnIndex("free");
    INDEX_BIKES = table.getColumnIndex("bikes");
    INDEX_NUMBER = table.getColumnIndex("number");
    INDEX_STATUS = table.getColumnIndex("status");
  }

  public static List<String> getFieldNames() {
    return FIELD_NAMES;
  }

  // With update set, the row whose idStation matches is reused. A missing or null key leaves its field unchanged.
  public static RealmStation createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    // With update, a found row is wrapped in a new proxy bound to it; a missing or null idStation,
    // or no match, leads to a brand new row.
    RealmStation obj = null;
    if (update) {
      Table table = realm.getTable(RealmStation.class);
      long pkColumnIndex = table.getPrimaryKey();
      if (!json.isNull("idStation")) {
        long rowIndex = table.findFirstString(pkColumnIndex, json.getString("idStation"));
        if (rowIndex != -1) {
          obj = new RealmStationRealmProxy();
          obj.realm = realm;
          obj.row = table.getRow(rowIndex);
        }
      }
    }
    if (obj == null) {
      // createObject is given no key here, so idStation is written by the setter below.
      obj = realm.createObject(RealmStation.class);
    }
    if (!json.isNull("idStation")) {
      // On a reused row this writes the same idStation back.
      obj.setIdStation(json.getString("idStation"));
    }
    if (!json.isNull("name")) {
      obj.setName(json.getString("name"));
    }
    if (!json.isNull("latDouble")) {
      obj.setLatDouble(json.getDouble("latDouble"));
    }
    if (!json.isNull("lonDouble")) {
      obj.setLonDouble(json.getDouble("lonDouble"));
    }
    if (!json.isNull("free")) {
      // getInt throws JSONException for a value it cannot read as a number; fields set before it
      // stay set on obj.
      obj.setFree(json.getInt("free"));
    }
    if (!json.isNull("bikes")) {
      obj.setBikes(json.getInt("bikes"));
    }
    if (!json.isNull("number")) {
      obj.setNumber(json.getInt("number"));
    }
    if (!json.isNull("status")) {
      obj.setStatus(json.getInt("status"));
    }
    return obj;
  }

  public static RealmStation createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // Always creates a new row without looking up idStation, unlike createOrUpdateUsingJsonObject.
    RealmStation obj = realm.createObject(RealmStation.class);
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      // A key whose value is JSON null fails its test and drops to skipValue, so the field keeps
      // its default; a repeated key is applied again and the last value wins.
      if (name.equals("idStation") && reader.peek() != JsonToken.NULL) {
        obj.setIdStation(reader.nextString());
      } else if (name.equals("name") && reader.peek() != JsonToken.NULL) {
        obj.setName(reader.nextString());
      } else if (name.equals("latDouble") && reader.peek() != JsonToken.NULL) {
        obj.setLatDouble(reader.nextDouble());
      } else if (name.equals("lonDouble") && reader.peek() != JsonToken.NULL) {
        obj.setLonDouble(reader.nextDouble());
      } else if (name.equals("free") && reader.peek() != JsonToken.NULL) {
        obj.setFree(reader.nextInt());
      } else if (name.equals("bikes") && reader.peek() != JsonToken.NULL) {
        obj.setBikes(reader.nextInt());
      } else if (name.equals("number") && reader.peek() != JsonToken.NULL) {
        obj.setNumber(reader.nextInt());
      } else if (name.equals("status") && reader.peek() != JsonToken.NULL) {
        obj.setStatus(reader.nextInt());
      } else {
        // Unknown keys are skipped whole, including nested objects or arrays.
        reader.skipValue();
      }
    }
    reader.endObject();
    return obj;
  }

  public static RealmStation copyOrUpdate(Realm realm, RealmStation object, boolean update, Map<RealmObject, RealmObject> cache) {
    // Objects already managed by this Realm are returned unchanged
    if (object.realm != null && object.realm.getId() == realm.getId()) {
      return object;
    }
    RealmStation realmObject = null;
    boolean canUpdate = update;
    // With update, the standalone object's idStation is looked up. A match is wrapped, recorded in
    // cache and overwritten by update; no match turns canUpdate off, so a new row is copied
    // instead.
    if (canUpdate) {
      Table table = realm.getTable(RealmStation.class);
      long pkColumnIndex = table.getPrimaryKey();
      long rowIndex = table.findFirstString(pkColumnIndex, object.getIdStation());
      if (rowIndex != -1) {
        realmObject = new RealmStationRealmProxy();
        realmObject.realm = realm;
        realmObject.row = table.getRow(rowIndex);
        // The cache maps the given object to the managed one that now stands for it.
        cache.put(object, realmObject);
      } else {
        canUpdate = false;
      }
    }

    if (canUpdate) {
      return update(realm, realmObject, object, cache);
    } else {
      return copy(realm, object, update, cache);
    }
  }

  public static RealmStation copy(Realm realm, RealmStation newObject, boolean update, Map<RealmObject, RealmObject> cache) {
    // The row is created with newObject's idStation as its key, and the mapping is cached before
    // any field is written.
    RealmStation realmObject = realm.createObject(RealmStation.class, newObject.getIdStation());
    cache.put(newObject, realmObject);
    // A null id or name is stored as an empty string.
    realmObject.setIdStation(newObject.getIdStation() != null ? newObject.getIdStation() : "");
    realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
    // Primitive fields are copied as they are; a standalone object that never set them passes
    // Java's default 0.
    realmObject.setLatDouble(newObject.getLatDouble());
    realmObject.setLonDouble(newObject.getLonDouble());
    realmObject.setFree(newObject.getFree());
    realmObject.setBikes(newObject.getBikes());
    realmObject.setNumber(newObject.getNumber());
    realmObject.setStatus(newObject.getStatus());
    return realmObject;
  }

  // Overwrites every field except the primary key.
  static RealmStation update(Realm realm, RealmStation realmObject, RealmStation newObject, Map<RealmObject, RealmObject> cache) {
    // A null name is written as an empty string, as in copy.
    realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
    realmObject.setLatDouble(newObject.getLatDouble());
    realmObject.setLonDouble(newObject.getLonDouble());
    realmObject.setFree(newObject.getFree());
    realmObject.setBikes(newObject.getBikes());
    realmObject.setNumber(newObject.getNumber());
    realmObject.setStatus(newObject.getStatus());
    return realmObject;
  }

  public static Map<String,Long> getColumnIndices() {
    // Null until validateTable has run.
    return columnIndices;
  }

  @Override
  public String toString() {
    // An invalid object gives a fixed text without touching row.
    if (!isValid()) {
      return "Invalid object";
    }
    // For idStation "1", name "A" and the rest zero, the result is RealmStation =
    // [{idStation:1},{name:A},{latDouble:0.0},{lonDouble:0.0},{free:0},{bikes:0},{number:0},{status:0}].
    StringBuilder stringBuilder = new StringBuilder("RealmStation = [");
    stringBuilder.append("{idStation:");
    stringBuilder.append(getIdStation());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(getName());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{latDouble:");
    stringBuilder.append(getLatDouble());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lonDouble:");
    stringBuilder.append(getLonDouble());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{free:");
    stringBuilder.append(getFree());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{bikes:");
    stringBuilder.append(getBikes());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{number:");
    stringBuilder.append(getNumber());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{status:");
    stringBuilder.append(getStatus());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    String realmName = realm.getPath();
    String tableName = row.getTable().getName();
    long rowIndex = row.getIndex();

    // Built from the same three parts equals compares, so equal proxies share a hash.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into an int: index 5 gives 5, and index 4294967296 gives
    // 4294967297, which truncates to 1, the same as index 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The classes must match exactly, so a standalone RealmStation never equals a proxy.
    if (o == null || getClass() != o.getClass()) return false;

    RealmStationRealmProxy aRealmStation = (RealmStationRealmProxy)o;

    String path = realm.getPath();
    String otherPath = aRealmStation.realm.getPath();
    // Paths are compared null-safely: two null paths count as equal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = row.getTable().getName();
    String otherTableName = aRealmStation.row.getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Two proxies built separately for the same row of the same file and table are equal.
    if (row.getIndex() != aRealmStation.row.getIndex()) return false;

    return true;
  }

}
