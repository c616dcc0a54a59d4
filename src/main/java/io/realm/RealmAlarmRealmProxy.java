/*
 * Binds the RealmAlarm entity to the Realm table "class_RealmAlarm". Accessors read and write
 * columns of the row this proxy points at, using column positions held in static fields. initTable
 * builds the seven-column table with links into the RealmInteger and RealmStation tables.
 * validateTable checks an existing table and fills those static positions; until it runs, every
 * position is still the default 0. Objects enter through JSON (a parsed object tree or a streaming
 * reader) or by copying an unmanaged RealmAlarm, where copyOrUpdate picks between inserting a row
 * and overwriting the row whose idAlarm matches. A shared cache map makes sure each source object
 * is copied only once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.renrotro.android.bicicleting.data.entity.RealmAlarm;
import com.renrotro.android.bicicleting.data.entity.RealmInteger;
import com.renrotro.android.bicicleting.data.entity.RealmStation;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A proxy is usable only once its inherited realm and row fields are set, as
 * createOrUpdateUsingJsonObject and copyOrUpdate do for rows they look up.
 */
public class RealmAlarmRealmProxy extends RealmAlarm {

  /**
   * Column positions in class_RealmAlarm, assigned at the end of validateTable and read by every
   * accessor.
   */
  private static long INDEX_DAYS;
  private static long INDEX_ENABLED;
  private static long INDEX_HOUR;
  private static long INDEX_IDALARM;
  private static long INDEX_MINUTE;
  private static long INDEX_PENDINGINTENTS;
  private static long INDEX_STATION;
  /**
   * Field name to column position, rebuilt by each successful validateTable and handed out by
   * getColumnIndices.
   */
  private static Map<String, Long> columnIndices;
  private static final List<String> FIELD_NAMES;
  static {
    // The order matches the order in which initTable adds columns. The list is wrapped
    // unmodifiable so callers of getFieldNames cannot alter what validateTable iterates.
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("idAlarm");
    fieldNames.add("enabled");
    fieldNames.add("hour");
    fieldNames.add("minute");
    fieldNames.add("days");
    fieldNames.add("station");
    fieldNames.add("pendingIntents");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  @Override
  public String getIdAlarm() {
    // Every scalar getter and setter calls realm.checkIfValid() before touching the row; the link
    // accessors further down do not.
    realm.checkIfValid();
    return row.getString(INDEX_IDALARM);
  }

  @Override
  public void setIdAlarm(String value) {
    realm.checkIfValid();
    row.setString(INDEX_IDALARM, value);
  }

  @Override
  public boolean isEnabled() {
    realm.checkIfValid();
    return row.getBoolean(INDEX_ENABLED);
  }

  @Override
  public void setEnabled(boolean value) {
    realm.checkIfValid();
    row.setBoolean(INDEX_ENABLED, value);
  }

  @Override
  public int getHour() {
    realm.checkIfValid();
    // The column stores a long; setHour widens the int and this cast narrows it back.
    return (int) row.getLong(INDEX_HOUR);
  }

  @Override
  public void setHour(int value) {
    realm.checkIfValid();
    row.setLong(INDEX_HOUR, value);
  }

  @Override
  public int getMinute() {
    realm.checkIfValid();
    return (int) row.getLong(INDEX_MINUTE);
  }

  @Override
  public void setMinute(int value) {
    realm.checkIfValid();
    row.setLong(INDEX_MINUTE, value);
  }

  @Override
  public RealmList<RealmInteger> getDays() {
    // Each call builds a new RealmList wrapper over the row's link list for the days column.
    return new RealmList<RealmInteger>(RealmInteger.class, row.getLinkList(INDEX_DAYS), realm);
  }

  @Override
  public void setDays(RealmList<RealmInteger> value) {
    // Each element's row index is appended to the links already present, so elements must be
    // objects whose row is set. A null value leaves the list as it is.
    LinkView links = row.getLinkList(INDEX_DAYS);
    if (value != null) {
      for (RealmObject linkedObject : value) {
        links.add(linkedObject.row.getIndex());
      }
    }
  }

  @Override
  public RealmStation getStation() {
    // A null link returns null rather than asking the Realm for a row; otherwise realm.get builds
    // a RealmStation for the linked row index.
    if (row.isNullLink(INDEX_STATION)) {
      return null;
    }
    return realm.get(RealmStation.class, row.getLink(INDEX_STATION));
  }

  @Override
  public void setStation(RealmStation value) {
    // Passing null clears the link; any other value must already have a row, since its index is
    // stored.
    if (value == null) {
      row.nullifyLink(INDEX_STATION);
      return;
    }
    row.setLink(INDEX_STATION, value.row.getIndex());
  }

  @Override
  public RealmList<RealmInteger> getPendingIntents() {
    return new RealmList<RealmInteger>(RealmInteger.class, row.getLinkList(INDEX_PENDINGINTENTS), realm);
  }

  @Override
  public void setPendingIntents(RealmList<RealmInteger> value) {
    LinkView links = row.getLinkList(INDEX_PENDINGINTENTS);
    if (value != null) {
      for (RealmObject linkedObject : value) {
        links.add(linkedObject.row.getIndex());
      }
    }
  }

  /**
   * The table is built only when absent, and an existing table is returned without checking its
   * columns. Link targets are created before each link column because addColumnLink needs the
   * target table.
   */
  public static Table initTable(ImplicitTransaction transaction) {
    if (!transaction.hasTable("class_RealmAlarm")) {
      Table table = transaction.getTable("class_RealmAlarm");
      table.addColumn(ColumnType.STRING, "idAlarm");
      table.addColumn(ColumnType.BOOLEAN, "enabled");
      table.addColumn(ColumnType.INTEGER, "hour");
      table.addColumn(ColumnType.INTEGER, "minute");
      if (!transaction.hasTable("class_RealmInteger")) {
        RealmIntegerRealmProxy.initTable(transaction);
      }
      table.addColumnLink(ColumnType.LINK_LIST, "days", transaction.getTable("class_RealmInteger"));
      if (!transaction.hasTable("class_RealmStation")) {
        RealmStationRealmProxy.initTable(transaction);
      }
      table.addColumnLink(ColumnType.LINK, "station", transaction.getTable("class_RealmStation"));
      if (!transaction.hasTable("class_RealmInteger")) {
        RealmIntegerRealmProxy.initTable(transaction);
      }
      table.addColumnLink(ColumnType.LINK_LIST, "pendingIntents", transaction.getTable("class_RealmInteger"));
      // idAlarm gets a search index and becomes the primary key, which the lookups in
      // createOrUpdateUsingJsonObject and copyOrUpdate rely on.
      table.setIndex(table.getColumnIndex("idAlarm"));
      table.setPrimaryKey("idAlarm");
      return table;
    }
    return transaction.getTable("class_RealmAlarm");
  }

  /**
   * Checks run in this order: table exists, exactly seven columns, then each column's name and
   * type, then each link target table. Only after all checks pass are the positions cached. A
   * missing table raises RealmMigrationNeededException; any other mismatch raises
   * IllegalStateException.
   */
  public static void validateTable(ImplicitTransaction transaction) {
    if (!transaction.hasTable("class_RealmAlarm")) {
      throw new RealmMigrationNeededException("The RealmAlarm class is missing from the schema for this Realm.");
    }
    Table table = transaction.getTable("class_RealmAlarm");
    // An extra column fails here just as a missing one does, so the table must hold these seven
    // fields and no others.
    if (table.getColumnCount() != 7) {
      throw new IllegalStateException("Column count does not match");
    }
    Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
    // The count check above guarantees that columns 0 to 6 exist. The map lets each field be
    // checked by name whatever its position.
    for (long i = 0; i < 7; i++) {
      columnTypes.put(table.getColumnName(i), table.getColumnType(i));
    }

    if (!columnTypes.containsKey("idAlarm")) {
      throw new IllegalStateException("Missing column 'idAlarm'");
    }
    if (columnTypes.get("idAlarm") != ColumnType.STRING) {
      throw new IllegalStateException("Invalid type 'String' for column 'idAlarm'");
    }
    // The key must be idAlarm's column and that column must carry an index, mirroring what
    // initTable sets up.
    if (table.getPrimaryKey() != table.getColumnIndex("idAlarm")) {
      throw new IllegalStateException("Primary key not defined for field 'idAlarm'");
    }
    if (!table.hasIndex(table.getColumnIndex("idAlarm"))) {
      throw new IllegalStateException("Index not defined for field 'idAlarm'");
    }
    if (!columnTypes.containsKey("enabled")) {
      throw new IllegalStateException("Missing column 'enabled'");
    }
    if (columnTypes.get("enabled") != ColumnType.BOOLEAN) {
      throw new IllegalStateException("Invalid type 'boolean' for column 'enabled'");
    }
    if (!columnTypes.containsKey("hour")) {
      throw new IllegalStateException("Missing column 'hour'");
    }
    if (columnTypes.get("hour") != ColumnType.INTEGER) {
      throw new IllegalStateException("Invalid type 'int' for column 'hour'");
    }
    if (!columnTypes.containsKey("minute")) {
      throw new IllegalStateException("Missing column 'minute'");
    }
    if (columnTypes.get("minute") != ColumnType.INTEGER) {
      throw new IllegalStateException("Invalid type 'int' for column 'minute'");
    }
    if (!columnTypes.containsKey("days")) {
      throw new IllegalStateException("Missing column 'days'");
    }
    if (columnTypes.get("days") != ColumnType.LINK_LIST) {
      throw new IllegalStateException("Invalid type 'RealmInteger' for column 'days'");
    }
    // A link column is only usable when the table it points to exists, so each link check is
    // followed by a table check.
    if (!transaction.hasTable("class_RealmInteger")) {
      throw new IllegalStateException("Missing table 'class_RealmInteger' for column 'days'");
    }
    if (!columnTypes.containsKey("station")) {
      throw new IllegalStateException("Missing column 'station'");
    }
    if (columnTypes.get("station") != ColumnType.LINK) {
      throw new IllegalStateException("Invalid type 'RealmStation' for column 'station'");
    }
    if (!transaction.hasTable("class_RealmStation")) {
      throw new IllegalStateException("Missing table 'class_RealmStation' for column 'station'");
    }
    if (!columnTypes.containsKey("pendingIntents")) {
      throw new IllegalStateException("Missing column 'pendingIntents'");
    }
    if (columnTypes.get("pendingIntents") != ColumnType.LINK_LIST) {
      throw new IllegalStateException("Invalid type 'RealmInteger' for column 'pendingIntents'");
    }
    if (!transaction.hasTable("class_RealmInteger")) {
      throw new IllegalStateException("Missing table 'class_RealmInteger' for column 'pendingIntents'");
    }

    // Cache the column index of every field for the accessors
    columnIndices = new HashMap<String, Long>();
    // getColumnIndex yields -1 for a name the table lacks, which is reported as a migration
    // problem.
    for (String fieldName : getFieldNames()) {
      long index = table.getColumnIndex(fieldName);
      if (index == -1) {
        throw new RealmMigrationNeededException("Field '" + fieldName + "' not found for type RealmAlarm");
      }
      columnIndices.put(fieldName, index);
    }
    // The accessor fields are set last, so a validation that throws leaves them at whatever values
    // they held before.
    INDEX_IDALARM = table.getColumnIndex("idAlarm");
    INDEX_ENABLED = table.getColumnIndex("enabled");
    INDEX_HOUR = table.getColumnIndex("hour");
    INDEX_MINUTE = table.getColumnIndex("minute");
    INDEX_DAYS = table.getColumnIndex("days");
    INDEX_STATION = table.getColumnIndex("station");
    INDEX_PENDINGINTENTS = table.getColumnIndex("pendingIntents");
  }

  public static List<String> getFieldNames() {
    return FIELD_NAMES;
  }

  /**
   * When update is true and idAlarm is non-null, the row with that key is wrapped in a proxy;
   * otherwise createObject adds a row. Each key that is present and not JSON null then overwrites
   * its field, while missing keys leave fields untouched. Example: {"idAlarm":"a1","hour":7} with
   * update true and row a1 present changes only hour to 7.
   */
  public static RealmAlarm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    RealmAlarm obj = null;
    if (update) {
      Table table = realm.getTable(RealmAlarm.class);
      long pkColumnIndex = table.getPrimaryKey();
      if (!json.isNull("idAlarm")) {
        long rowIndex = table.findFirstString(pkColumnIndex, json.getString("idAlarm"));
        if (rowIndex != -1) {
          obj = new RealmAlarmRealmProxy();
          obj.realm = realm;
          obj.row = table.getRow(rowIndex);
        }
      }
    }
    if (obj == null) {
      obj = realm.createObject(RealmAlarm.class);
    }
    if (!json.isNull("idAlarm")) {
      obj.setIdAlarm(json.getString("idAlarm"));
    }
    if (!json.isNull("enabled")) {
      obj.setEnabled(json.getBoolean("enabled"));
    }
    if (!json.isNull("hour")) {
      obj.setHour(json.getInt("hour"));
    }
    if (!json.isNull("minute")) {
      obj.setMinute(json.getInt("minute"));
    }
    if (!json.isNull("days")) {
      // The list is cleared before refilling, so after the call it holds exactly one entry per
      // array element. Each element goes through the RealmInteger proxy with the same update flag.
      obj.getDays().clear();
      JSONArray array = json.getJSONArray("days");
      for (int i = 0; i < array.length(); i++) {
        RealmInteger item = RealmIntegerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
        obj.getDays().add(item);
      }
    }
    if (!json.isNull("station")) {
      // A nested station object is created or, with update, matched and overwritten by the
      // RealmStation proxy before being linked.
      RealmStation stationObj = RealmStationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("station"), update);
      obj.setStation(stationObj);
    }
    if (!json.isNull("pendingIntents")) {
      obj.getPendingIntents().clear();
      JSONArray array = json.getJSONArray("pendingIntents");
      for (int i = 0; i < array.length(); i++) {
        RealmInteger item = RealmIntegerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
        obj.getPendingIntents().add(item);
      }
    }
    return obj;
  }

  /**
   * Always inserts a new row; no key lookup is made, unlike the JSONObject path. The reader must
   * be positioned at the start of an object and is left just past its end. Lists start empty on a
   * new row, so elements are appended without clearing.
   */
  public static RealmAlarm createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    RealmAlarm obj = realm.createObject(RealmAlarm.class);
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      // A JSON null for a known field fails the peek test and falls through to skipValue, which
      // consumes it and leaves the field at its default.
      if (name.equals("idAlarm") && reader.peek() != JsonToken.NULL) {
        obj.setIdAlarm(reader.nextString());
      } else if (name.equals("enabled") && reader.peek() != JsonToken.NULL) {
        obj.setEnabled(reader.nextBoolean());
      } else if (name.equals("hour") && reader.peek() != JsonToken.NULL) {
        obj.setHour(reader.nextInt());
      } else if (name.equals("minute") && reader.peek() != JsonToken.NULL) {
        obj.setMinute(reader.nextInt());
      } else if (name.equals("days") && reader.peek() != JsonToken.NULL) {
        reader.beginArray();
        while (reader.hasNext()) {
          // Each call to the RealmInteger proxy consumes one element object from the array, so the
          // loop ends when the array is exhausted.
          RealmInteger item = RealmIntegerRealmProxy.createUsingJsonStream(realm, reader);
          obj.getDays().add(item);
        }
        reader.endArray();
      } else if (name.equals("station") && reader.peek() != JsonToken.NULL) {
        RealmStation stationObj = RealmStationRealmProxy.createUsingJsonStream(realm, reader);
        obj.setStation(stationObj);
      } else if (name.equals("pendingIntents") && reader.peek() != JsonToken.NULL) {
        reader.beginArray();
        while (reader.hasNext()) {
          RealmInteger item = RealmIntegerRealmProxy.createUsingJsonStream(realm, reader);
          obj.getPendingIntents().add(item);
        }
        reader.endArray();
      } else {
        // Unknown names are skipped along with their whole value, nested arrays and objects
        // included.
        reader.skipValue();
      }
    }
    reader.endObject();
    return obj;
  }

  /**
   * An object already in this Realm, compared by id, is returned as is. With update, a row whose
   * idAlarm matches is overwritten through update; otherwise copy inserts a new row. The cache
   * maps source objects to stored ones so an object reachable by several paths is stored once.
   */
  public static RealmAlarm copyOrUpdate(Realm realm, RealmAlarm object, boolean update, Map<RealmObject, RealmObject> cache) {
    // Objects already managed by this Realm are returned unchanged
    if (object.realm != null && object.realm.getId() == realm.getId()) {
      return object;
    }
    RealmAlarm realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(RealmAlarm.class);
      long pkColumnIndex = table.getPrimaryKey();
      long rowIndex = table.findFirstString(pkColumnIndex, object.getIdAlarm());
      if (rowIndex != -1) {
        realmObject = new RealmAlarmRealmProxy();
        realmObject.realm = realm;
        realmObject.row = table.getRow(rowIndex);
        // The match is cached before update runs, so any reference back to this alarm among its
        // children resolves to the same row.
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

  /**
   * The row is created with idAlarm as its key value and cached immediately, before related
   * objects are copied. That way a child pointing back to newObject reuses this row.
   */
  public static RealmAlarm copy(Realm realm, RealmAlarm newObject, boolean update, Map<RealmObject, RealmObject> cache) {
    RealmAlarm realmObject = realm.createObject(RealmAlarm.class, newObject.getIdAlarm());
    cache.put(newObject, realmObject);
    // A null id is stored as an empty string.
    realmObject.setIdAlarm(newObject.getIdAlarm() != null ? newObject.getIdAlarm() : "");
    realmObject.setEnabled(newObject.isEnabled());
    realmObject.setHour(newObject.getHour());
    realmObject.setMinute(newObject.getMinute());

    RealmList<RealmInteger> daysList = newObject.getDays();
    if (daysList != null) {
      RealmList<RealmInteger> daysRealmList = realmObject.getDays();
      for (int i = 0; i < daysList.size(); i++) {
        RealmInteger daysItem = daysList.get(i);
        // A cache hit reuses the stored object. A miss hands the element to the RealmInteger proxy
        // with the caller's update flag.
        RealmInteger cachedays = (RealmInteger) cache.get(daysItem);
        if (cachedays != null) {
          daysRealmList.add(cachedays);
        } else {
          daysRealmList.add(RealmIntegerRealmProxy.copyOrUpdate(realm, daysList.get(i), update, cache));
        }
      }
    }

    // A null station leaves the new row's link empty.
    RealmStation stationObj = newObject.getStation();
    if (stationObj != null) {
      RealmStation cachestation = (RealmStation) cache.get(stationObj);
      if (cachestation != null) {
        realmObject.setStation(cachestation);
      } else {
        realmObject.setStation(RealmStationRealmProxy.copyOrUpdate(realm, stationObj, update, cache));
      }
    }

    RealmList<RealmInteger> pendingIntentsList = newObject.getPendingIntents();
    if (pendingIntentsList != null) {
      RealmList<RealmInteger> pendingIntentsRealmList = realmObject.getPendingIntents();
      for (int i = 0; i < pendingIntentsList.size(); i++) {
        RealmInteger pendingIntentsItem = pendingIntentsList.get(i);
        RealmInteger cachependingIntents = (RealmInteger) cache.get(pendingIntentsItem);
        if (cachependingIntents != null) {
          pendingIntentsRealmList.add(cachependingIntents);
        } else {
          pendingIntentsRealmList.add(RealmIntegerRealmProxy.copyOrUpdate(realm, pendingIntentsList.get(i), update, cache));
        }
      }
    }

    return realmObject;
  }

  /**
   * Overwrites every field except idAlarm, which is the key that found the row. Both lists are
   * cleared and refilled, so a null source list leaves them empty, and a null station clears the
   * link. Children are always matched with update set to true.
   */
  static RealmAlarm update(Realm realm, RealmAlarm realmObject, RealmAlarm newObject, Map<RealmObject, RealmObject> cache) {
    realmObject.setEnabled(newObject.isEnabled());
    realmObject.setHour(newObject.getHour());
    realmObject.setMinute(newObject.getMinute());
    RealmList<RealmInteger> daysList = newObject.getDays();
    RealmList<RealmInteger> daysRealmList = realmObject.getDays();
    daysRealmList.clear();
    if (daysList != null) {
      for (int i = 0; i < daysList.size(); i++) {
        RealmInteger daysItem = daysList.get(i);
        RealmInteger cachedays = (RealmInteger) cache.get(daysItem);
        if (cachedays != null) {
          daysRealmList.add(cachedays);
        } else {
          daysRealmList.add(RealmIntegerRealmProxy.copyOrUpdate(realm, daysList.get(i), true, cache));
        }
      }
    }

    RealmStation stationObj = newObject.getStation();
    if (stationObj != null) {
      RealmStation cachestation = (RealmStation) cache.get(stationObj);
      if (cachestation != null) {
        realmObject.setStation(cachestation);
      } else {
        realmObject.setStation(RealmStationRealmProxy.copyOrUpdate(realm, stationObj, true, cache));
      }
    } else {
      realmObject.setStation(null);
    }

    RealmList<RealmInteger> pendingIntentsList = newObject.getPendingIntents();
    RealmList<RealmInteger> pendingIntentsRealmList = realmObject.getPendingIntents();
    pendingIntentsRealmList.clear();
    if (pendingIntentsList != null) {
      for (int i = 0; i < pendingIntentsList.size(); i++) {
        RealmInteger pendingIntentsItem = pendingIntentsList.get(i);
        RealmInteger cachependingIntents = (RealmInteger) cache.get(pendingIntentsItem);
        if (cachependingIntents != null) {
          pendingIntentsRealmList.add(cachependingIntents);
        } else {
          pendingIntentsRealmList.add(RealmIntegerRealmProxy.copyOrUpdate(realm, pendingIntentsList.get(i), true, cache));
        }
      }
    }

    return realmObject;
  }

  /**
   * Null until validateTable has run once.
   */
  public static Map<String,Long> getColumnIndices() {
    return columnIndices;
  }

  @Override
  public String toString() {
    // An invalid object yields a fixed text without reading its row.
    if (!isValid()) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmAlarm = [");
    stringBuilder.append("{idAlarm:");
    stringBuilder.append(getIdAlarm());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{enabled:");
    stringBuilder.append(isEnabled());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{hour:");
    stringBuilder.append(getHour());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{minute:");
    stringBuilder.append(getMinute());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{days:");
    // Lists appear only as their size and the station only as present or null. Example: RealmAlarm
    // =
    // [{idAlarm:a1},{enabled:true},{hour:7},{minute:30},{days:RealmList<RealmInteger>[2]},{station:RealmStation},{pendingIntents:RealmList<RealmInteger>[0]}].
    stringBuilder.append("RealmList<RealmInteger>[").append(getDays().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{station:");
    stringBuilder.append(getStation() != null ? "RealmStation" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{pendingIntents:");
    stringBuilder.append("RealmList<RealmInteger>[").append(getPendingIntents().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // The hash reflects where the row lives (Realm path, table name, row index), not field values.
    // This matches equals, so equal proxies give equal hashes.
    String realmName = realm.getPath();
    String tableName = row.getTable().getName();
    long rowIndex = row.getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The 64-bit row index is folded into an int by XORing its high and low halves. For row 5 the
    // high half is 0 and the term is 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Comparing getClass means a plain RealmAlarm never equals a proxy, even with the same field
    // values.
    if (o == null || getClass() != o.getClass()) return false;

    RealmAlarmRealmProxy aRealmAlarm = (RealmAlarmRealmProxy)o;

    String path = realm.getPath();
    String otherPath = aRealmAlarm.realm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = row.getTable().getName();
    String otherTableName = aRealmAlarm.row.getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Two separate proxy instances for the same Realm path, table and row index are equal.
    if (row.getIndex() != aRealmAlarm.row.getIndex()) return false;

    return true;
  }

}
