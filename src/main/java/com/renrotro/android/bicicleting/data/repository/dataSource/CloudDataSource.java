/*
 * Keeps bike stations and alarms in a local Realm database and fills the station table from the
 * remote feed fetched through RestClient. A download upserts each station by idStation. Station
 * lookups filter by id, name, status or a small square around a point. Saving an alarm first
 * schedules, updates or cancels the system alarm through AlarmManager and then writes the Realm
 * record. Every method works on the single Realm passed to the constructor, and each result goes
 * to the caller's callback before that Realm is closed.
 */
package com.renrotro.android.bicicleting.data.repository.dataSource;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.renrotro.android.bicicleting.data.entity.ApiStation;
import com.renrotro.android.bicicleting.data.entity.RealmAlarm;
import com.renrotro.android.bicicleting.data.entity.RealmInteger;
import com.renrotro.android.bicicleting.data.entity.RealmStation;
import com.renrotro.android.bicicleting.data.net.RestClient;
import com.renrotro.android.bicicleting.domain.Alarm;
import com.renrotro.android.bicicleting.ui.managers.AlarmManager;
import com.renrotro.android.bicicleting.ui.utils.DoubleHelper;
import com.renrotro.android.bicicleting.ui.utils.StationHelper;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

import retrofit.RetrofitError;

import timber.log.Timber;

/**
 * Realm-backed DataSource. Most methods pass their result to the callback and then close the
 * shared Realm, so callbacks must read RealmResults and managed objects before returning.
 * findAlarmByPending does not close it.
 */
public class CloudDataSource implements DataSource {

  /**
   * Starting minimum for the nearest-station scan in findStationByLocation. A candidate is picked
   * only when its distance is below the best so far, so this value just has to exceed any distance
   * StationHelper returns.
   */
  private static final double START_DISTANCE = 10000000000d;
  private final RestClient restClient;
  /**
   * All queries and writes go through this one instance, so every method has to run on the thread
   * that owns it, as Realm requires.
   */
  private final Realm realm;
  private final Context mContext;

  public CloudDataSource(Context context,
      RestClient restClient,
      Realm realm) {
    this.restClient = restClient;
    this.realm = realm;
    this.mContext = context;
  }

  /**
   * Fetches the remote list synchronously, then upserts each entry keyed on idStation. An existing
   * row is updated in place; otherwise a new object is filled and written with
   * copyToRealmOrUpdate. Only a RetrofitError from the fetch reaches onError.
   */
  @Override public void downloadAllStations(SuccessCallback callback) {
    try {
      final List<ApiStation> stationList = restClient.getBikes();
      RealmStation existingStation;
      RealmStation newStation;
      for (ApiStation station : stationList) {
        RealmQuery<RealmStation> query = realm.where(RealmStation.class);
        query.equalTo("idStation", station.getIdStation());
        existingStation = query.findFirst();
        if (existingStation == null) {
          newStation = new RealmStation();
        } else {
          newStation = existingStation;
        }
        // Each station gets its own transaction, so if a later station fails, the stations before
        // it stay committed. Setters on an existing managed row must run inside this transaction,
        // which is why it opens before the first setter.
        realm.beginTransaction();
        newStation.setIdStation(station.getIdStation());
        newStation.setName(station.getName());
        newStation.setLatDouble(DoubleHelper.getValue(station.getLat(), 2));
        newStation.setLonDouble(DoubleHelper.getValue(station.getLng(), 1));
        newStation.setFree(station.getFree());
        newStation.setBikes(station.getBikes());
        newStation.setNumber(station.getNumber());
        realm.copyToRealmOrUpdate(newStation);
        realm.commitTransaction();
      }
      // Success is reported only after every station in the list has been committed; an empty list
      // reports success without writing anything.
      callback.onSuccess();
      closeRealm();
    } catch (RetrofitError error) {
      callback.onError(error);
      closeRealm();
    }
  }

  @Override public void findStationById(String stationId, StationCallback callback) {
    RealmQuery<RealmStation> query = realm.where(RealmStation.class);
    query.equalTo("idStation", stationId);
    // findFirst yields null when no station has this id, and that null is handed to onSuccess
    // unchanged.
    RealmStation station = query.findFirst();
    callback.onSuccess(station);
    closeRealm();
  }

  @Override public void findStationsWithStatus(final StationListCallback callback) {
    RealmQuery<RealmStation> query = realm.where(RealmStation.class);
    // Stations with status 0 are left out; the rest are sorted in ascending status order.
    query.greaterThanOrEqualTo("status", 1);
    RealmResults<RealmStation> stations = query.findAll();
    stations.sort("status");
    callback.onSuccess(stations);
    closeRealm();
  }

  @Override public void findStationsByName(String name, StationListCallback callback) {
    Timber.d(name);
    RealmQuery<RealmStation> query = realm.where(RealmStation.class);
    // The false flag makes the match case-insensitive, so "plaza" also matches "Plaza Mayor".
    query.contains("name", name, false);
    RealmResults<RealmStation> stations = query.findAll();
    Timber.d("" + stations.size());
    callback.onSuccess(stations);
    closeRealm();
  }

  @Override public void findStationsByLocation(double lat, double lon, StationListCallback callback) {
    RealmQuery<RealmStation> query = realm.where(RealmStation.class);
    // A square of ±0.005 degrees on each axis rather than a radius: for lat 40.000 the band is
    // 39.995 to 40.005.
    query.between("latDouble", lat - 0.005, lat + 0.005)
        .between("lonDouble", lon - 0.005, lon + 0.005);
    RealmResults<RealmStation> stations = query.findAll();
    callback.onSuccess(stations);
    closeRealm();
  }

  @Override
  public void findStationByLocation(double lat, double lon, boolean route, StationCallback callback) {
    RealmQuery<RealmStation> query = realm.where(RealmStation.class);
    // When route is true, at least 2 bikes are required; otherwise at least 2 free slots are
    // required. Both branches use the same ±0.005 square.
    if (route) {
      query.between("latDouble", lat - 0.005, lat + 0.005)
          .between("lonDouble", lon - 0.005, lon + 0.005)
          .greaterThanOrEqualTo("bikes", 2);
    } else {
      query.between("latDouble", lat - 0.005, lat + 0.005)
          .between("lonDouble", lon - 0.005, lon + 0.005)
          .greaterThanOrEqualTo("free", 2);
    }

    RealmResults<RealmStation> stations = query.findAll();
    RealmStation station = null;
    if (stations.size() > 0) {
      double minDistance = START_DISTANCE;
      // Linear scan for the smallest distance. The strict < keeps the first of equally near
      // stations, and station stays null when nothing matched, which is passed on as is.
      for (RealmStation st : stations) {
        LatLng stationLocation = new LatLng(st.getLatDouble(), st.getLonDouble());
        double distance = StationHelper.getInstance()
            .distance(lat, lon, stationLocation.latitude, stationLocation.longitude);
        if (distance < minDistance) {
          minDistance = distance;
          station = st;
        }
      }
    }

    callback.onSuccess(station);
    closeRealm();
  }

  @Override public void updateStationStatus(String stationId, int status, StationCallback callback) {
    RealmQuery<RealmStation> query = realm.where(RealmStation.class);
    query.equalTo("idStation", stationId);
    RealmStation result = query.findFirst();
    // The status is written on the managed row inside a transaction, and that same row goes to the
    // callback. A value of 1 or more makes the station appear in findStationsWithStatus.
    realm.beginTransaction();
    result.setStatus(status);
    realm.commitTransaction();
    callback.onSuccess(result);
    closeRealm();
  }

  @Override public void findAlarmById(String idAlarm, AlarmCallback callback) {
    RealmAlarm result = realm.where(RealmAlarm.class).equalTo("idAlarm", idAlarm).findFirst();
    callback.onAlarmSuccess(result);
    closeRealm();
  }

  @Override public void findAllAlarms(ListAlarmCallback callback) {
    RealmQuery<RealmAlarm> query = realm.where(RealmAlarm.class);
    RealmResults<RealmAlarm> result = query.findAll();
    callback.onAlarmsSuccess(result);
    closeRealm();
  }

  /**
   * Checks each alarm's stored pending-intent values in order and returns the first alarm holding
   * the given value, or null if none does.
   */
  @Override public RealmAlarm findAlarmByPending(int pending) {
    RealmQuery<RealmAlarm> query = realm.where(RealmAlarm.class);
    RealmResults<RealmAlarm> result = query.findAll();
    for (RealmAlarm alarm : result) {
      Timber.d(" alarm");
      for (RealmInteger pendingInteger : alarm.getPendingIntents()) {
        Timber.d("pending");
        if (pending == pendingInteger.getValue()) {
          return alarm;
        }
      }
    }
    return null;
  }

  @Override public void saveAlarm(Alarm alarm, SuccessCallback callback) {
    RealmQuery<RealmAlarm> query = realm.where(RealmAlarm.class);
    query.equalTo("idAlarm", alarm.getId());
    RealmAlarm result = query.findFirst();

    // A fresh unmanaged object is always built; copyToRealmOrUpdate then inserts it or overwrites
    // the stored row with the same primary key.
    RealmAlarm realmAlarm = new RealmAlarm();
    // The choice of system-alarm action depends on whether a record with this id is already
    // stored. With no record it calls createAlarm; with a record it calls removeAlarm if the alarm
    // is disabled, otherwise updateAlarm. The alarm returned by create or update replaces the
    // argument, so the fields saved below come from that result.
    boolean onCreate = (result == null);
    if (onCreate) {
      alarm = AlarmManager.with(mContext).createAlarm(alarm);
    } else {
      if (!alarm.isEnabled()) {
        AlarmManager.with(mContext).removeAlarm(alarm);
      } else {
        alarm = AlarmManager.with(mContext).updateAlarm(alarm);
      }
    }
    realm.beginTransaction();
    realmAlarm.setIdAlarm(alarm.getId());
    realmAlarm.setHour(alarm.getHour());
    realmAlarm.setMinute(alarm.getMinute());
    realmAlarm.setDays(getRealmIntegerList(alarm.getDays()));
    realmAlarm.setPendingIntents(getRealmIntegerList(alarm.getPendingIntents()));
    // Links the record to the station row already stored in this Realm, found by the domain
    // station's id.
    realmAlarm.setStation(getStation(alarm.getStation().getId()));
    realmAlarm.setEnabled(alarm.isEnabled());
    realm.copyToRealmOrUpdate(realmAlarm);
    realm.commitTransaction();
    callback.onSuccess();
    closeRealm();
  }

  /**
   * Cancels the system alarm and deletes the stored record inside one transaction; there is no
   * callback, so nothing is reported back.
   */
  @Override public void removeAlarm(Alarm alarm) {
    RealmQuery<RealmAlarm> query = realm.where(RealmAlarm.class);
    query.equalTo("idAlarm", alarm.getId());
    RealmAlarm result = query.findFirst();
    realm.beginTransaction();
    AlarmManager.with(mContext).removeAlarm(alarm);
    result.removeFromRealm();
    realm.commitTransaction();
    closeRealm();
  }

  @Override public void getAllStations(StationListCallback callback) {
    RealmQuery<RealmStation> query = realm.where(RealmStation.class);
    RealmResults<RealmStation> stations = query.findAll();
    callback.onSuccess(stations);
    closeRealm();
  }

  /**
   * The null check only covers a null Realm having been given to the constructor.
   */
  private void closeRealm() {
    if (realm != null) {
      realm.close();
    }
  }

  private RealmStation getStation(String id) {
    RealmQuery<RealmStation> query = realm.where(RealmStation.class);
    query.equalTo("idStation", id);
    return query.findFirst();
  }

  /**
   * Wraps each Integer in a RealmInteger so the values can be stored in a RealmList. Order is
   * kept, and an empty list gives an empty RealmList.
   */
  private RealmList<RealmInteger> getRealmIntegerList(List<Integer> listInteger) {
    RealmList<RealmInteger> realmList = new RealmList<>();
    for (Integer i : listInteger) {
      realmList.add(new RealmInteger(i));
    }
    return realmList;
  }
}
