/*
 * Process-wide alarm repository that asks DataSourceFactory for a new DataSource on every call,
 * forwards the request and adapts the reply. Successful Realm results are mapped to domain Alarms
 * through AlarmEntityDataMapper. A RetrofitError is wrapped in an anonymous ErrorBundle that
 * simply returns it, so callers see neither Realm nor the data-source callback types.
 */
package com.renrotro.android.bicicleting.data.repository;

import com.renrotro.android.bicicleting.data.entity.RealmAlarm;
import com.renrotro.android.bicicleting.data.entity.mapper.AlarmEntityDataMapper;
import com.renrotro.android.bicicleting.data.repository.dataSource.DataSource;
import com.renrotro.android.bicicleting.data.repository.dataSource.DataSourceFactory;
import com.renrotro.android.bicicleting.domain.Alarm;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;
import com.renrotro.android.bicicleting.domain.repository.AlarmRepository;

import io.realm.RealmResults;

import retrofit.RetrofitError;

public class AlarmDataRepository implements AlarmRepository {
    private final DataSourceFactory dataSourceFactory;
    private final AlarmEntityDataMapper dataMapper;
    /**
     * Lazily created single instance shared by all callers of getInstance.
     */
    private static AlarmDataRepository INSTANCE = null;

    /**
     * Protected so that instances are obtained through getInstance. Both collaborators are
     * required, and a null fails fast.
     */
    protected AlarmDataRepository(DataSourceFactory dataSourceFactory, AlarmEntityDataMapper alarmDataMapper) {
        if (dataSourceFactory == null || alarmDataMapper == null) {
            throw new IllegalArgumentException("Invalid null parameters in constructor!!!");
        }
        this.dataSourceFactory = dataSourceFactory;
        this.dataMapper = alarmDataMapper;
    }


    /**
     * Synchronized so that concurrent first calls create only one instance. Once it exists, the
     * arguments of later calls are ignored and the first pair of collaborators stays in use.
     */
    public static synchronized AlarmDataRepository getInstance(DataSourceFactory dataSourceFactory, AlarmEntityDataMapper alarmDataMapper) {
        if (INSTANCE == null) {
            INSTANCE = new AlarmDataRepository(dataSourceFactory, alarmDataMapper);
        }
        return INSTANCE;
    }


    @Override
    public void findAllAlarms(final ListAlarmCallback callback) {
        DataSource dataSource = this.dataSourceFactory.createCloudDataStore();
        dataSource.findAllAlarms(new DataSource.ListAlarmCallback() {
            @Override
            public void onAlarmsSuccess(RealmResults<RealmAlarm> list) {
                // RealmResults is a List, so it goes into the list overload of the mapper, which
                // copies each record into a new Alarm object.
                callback.onSuccess(dataMapper.transform(list));
            }

            @Override
            public void onError(final RetrofitError error) {
                callback.onError(new ErrorBundle() {
                    @Override
                    public Exception getException() {
                        return error;
                    }
                });
            }
        });
    }

    @Override
    public void saveAlarm(Alarm alarm, final SuccessCallback callback) {
        DataSource dataSource = this.dataSourceFactory.createCloudDataStore();
        // The domain Alarm is handed to the data source unchanged; no mapping back to a Realm
        // entity happens here.
        dataSource.saveAlarm(alarm, new DataSource.SuccessCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(final RetrofitError error) {
                callback.onError(new ErrorBundle() {
                    @Override
                    public Exception getException() {
                        return error;
                    }
                });
            }
        });
    }


    @Override
    public void removeAlarm(Alarm alarm, SuccessCallback callback) {
        DataSource dataSource = this.dataSourceFactory.createCloudDataStore();
        // Removal has no callback form, so success is reported as soon as the call returns. An
        // exception thrown by removeAlarm propagates to the caller instead of reaching
        // callback.onError.
        dataSource.removeAlarm(alarm);
        callback.onSuccess();
    }

    @Override
    public void findAlarmById(String id, final AlarmCallback callback) {
        DataSource dataSource = this.dataSourceFactory.createCloudDataStore();
        dataSource.findAlarmById(id, new DataSource.AlarmCallback() {
            @Override
            public void onAlarmSuccess(RealmAlarm alarm) {
                // Mapped through the single-record overload, so a null RealmAlarm reaches the
                // caller as an empty Alarm rather than null.
                callback.onSuccess(dataMapper.transform(alarm));
            }

            @Override
            public void onError(final RetrofitError error) {
                callback.onError(new ErrorBundle() {
                    @Override
                    public Exception getException() {
                        return error;
                    }
                });
            }
        });

    }
}
