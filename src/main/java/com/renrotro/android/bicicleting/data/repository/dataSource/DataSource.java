/*
 * Declares the storage operations the data layer uses for bike stations and alarms: refreshing
 * stations from the network, looking stations up by id, name, status or location, changing a
 * station's status, and reading, saving or removing alarms. Results are handed back as Realm
 * objects and RealmResults rather than domain models. Every callback type pairs its success method
 * with an onError that takes a RetrofitError. In CloudDataSource only downloadAllStations reports
 * through onError.
 */
package com.renrotro.android.bicicleting.data.repository.dataSource;

import com.renrotro.android.bicicleting.data.entity.RealmAlarm;
import com.renrotro.android.bicicleting.data.entity.RealmStation;
import com.renrotro.android.bicicleting.domain.Alarm;

import io.realm.RealmResults;

import retrofit.RetrofitError;

/**
 * Storage for stations and alarms. Results arrive through callbacks, except findAlarmByPending,
 * which returns directly.
 */
public interface DataSource {

  void downloadAllStations(SuccessCallback callback);

  void findAllAlarms(ListAlarmCallback callback);

  void findAlarmById(String idAlarm, AlarmCallback callback);

  RealmAlarm findAlarmByPending(int pending);

  void findStationsWithStatus(StationListCallback callback);

  void findStationsByName(String name, StationListCallback callback);

  void findStationsByLocation(double lat, double lon, StationListCallback callback);

  /**
   * route selects which availability field must be at least 2 in CloudDataSource: bikes when true,
   * free when false.
   */
  void findStationByLocation(double lat, double lon, boolean route, StationCallback callback);

  void findStationById(String id, StationCallback callback);

  void updateStationStatus(String id, int status, StationCallback callback);

  void saveAlarm(Alarm alarm, SuccessCallback callback);

  void removeAlarm(Alarm alarm);

  void getAllStations(StationListCallback callback);

  interface StationListCallback {
    void onSuccess(RealmResults<RealmStation> stations);

    void onError(RetrofitError error);
  }

  interface SuccessCallback {
    void onSuccess();

    void onError(RetrofitError error);
  }

  interface StationCallback {
    void onSuccess(RealmStation station);

    void onError(RetrofitError error);
  }

  interface AlarmCallback {
    void onAlarmSuccess(RealmAlarm realmAlarm);

    void onError(RetrofitError error);
  }

  interface ListAlarmCallback {
    void onAlarmsSuccess(RealmResults<RealmAlarm> result);

    void onError(RetrofitError error);
  }
}
