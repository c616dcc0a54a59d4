/*
 * Process-wide station repository sitting between callers and the data layer. Each call obtains a
 * new DataSource from DataSourceFactory, issues one query or update, and translates the reply.
 * Realm station results are mapped with StationEntityDataMapper into domain Stations or, for the
 * map, into MarkerOptions. Every RetrofitError is wrapped in an anonymous ErrorBundle exposing
 * that same error. Results come back only through the callbacks; no method returns a value.
 */
package com.renrotro.android.bicicleting.data.repository;

import android.util.Log;

import com.renrotro.android.bicicleting.data.entity.RealmStation;
import com.renrotro.android.bicicleting.data.entity.mapper.StationEntityDataMapper;
import com.renrotro.android.bicicleting.data.repository.dataSource.DataSource;
import com.renrotro.android.bicicleting.data.repository.dataSource.DataSourceFactory;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;
import com.renrotro.android.bicicleting.domain.repository.StationRepository;
import com.renrotro.android.bicicleting.ui.models.MapStatus;

import io.realm.RealmResults;

import retrofit.RetrofitError;

public class StationDataRepository implements StationRepository {

    /**
     * One shared mapper used for every conversion, both to Station and to MarkerOptions.
     */
    private final StationEntityDataMapper dataMapper;
    private final DataSourceFactory dataSourceFactory;
    /**
     * Single instance created on the first getInstance call.
     */
    private static StationDataRepository INSTANCE = null;

    /**
     * Null collaborators are rejected at construction, so the later calls can dereference them
     * without checks.
     */
    protected StationDataRepository(DataSourceFactory dataSourceFactory, StationEntityDataMapper dataMapper) {
        if (dataSourceFactory == null || dataMapper == null) {
            throw new IllegalArgumentException("Invalid null parameters in constructor!!!");
        }
        this.dataSourceFactory = dataSourceFactory;
        this.dataMapper = dataMapper;
    }

    /**
     * Synchronized to guard the lazy creation; arguments given after the first call have no
     * effect.
     */
    public static synchronized StationDataRepository getInstance(DataSourceFactory dataSourceFactory, StationEntityDataMapper dataMapper) {
        if (INSTANCE == null) {
            INSTANCE = new StationDataRepository(dataSourceFactory, dataMapper);
        }
        return INSTANCE;
    }


    @Override
    public void findAllStations(final StationListCallback callback) {
        // Each call creates its own DataSource and none is kept between calls, so the repository
        // itself holds no query state.
        DataSource dataSource = this.dataSourceFactory.createCloudDataStore();
        dataSource.getAllStations(new DataSource.StationListCallback() {
            @Override
            public void onSuccess(RealmResults<RealmStation> stations) {
                // The whole RealmResults is mapped to Station objects, in result order, before the
                // caller is notified.
                callback.onSuccess(dataMapper.transform(stations));
            }

            @Override
            public void onError(final RetrofitError error) {
                // getException returns the RetrofitError unchanged, so callers can still inspect
                // the underlying network failure.
                callback.onError(new ErrorBundle() {
                    @Override
                    public Exception getException() {
                        return error;
                    }
                });
            }
        });
    }

    /**
     * Reports only completion and carries no data, unlike the find methods, which deliver mapped
     * stations.
     */
    @Override
    public void downloadAllStation(final BaseCallback callback) {
        Log.d("STATION", "findALL repository");
        DataSource dataSource = this.dataSourceFactory.createCloudDataStore();
        dataSource.downloadAllStations(new DataSource.SuccessCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(final RetrofitError error) {
                // Logged before wrapping, so the failure shows in the log even if the caller
                // ignores it.
                Log.d("error", "findALL repository");
                callback.onError(new ErrorBundle() {
                    @Override
                    public Exception getException() {
                        return error;
                    }
                });
            }
        });
    }

    /**
     * Runs the same query as findAllStations, but the results become markers. status is declared
     * final so the inner callback can pass it to the mapper, which uses it to set every marker's
     * alpha.
     */
    @Override
    public void getAllMarkers(final MapStatus status, final MarkersCallback callback) {
        DataSource dataSource = this.dataSourceFactory.createCloudDataStore();
        dataSource.getAllStations(new DataSource.StationListCallback() {
            @Override
            public void onSuccess(RealmResults<RealmStation> list) {
                // Icons are chosen from each record's bike and free counts as stored at query
                // time.
                callback.onSuccess(dataMapper.transformToMarker(list, status));
            }

            @Override
            public void onError(final RetrofitError error) {
                Log.d("error", "getALL repository");
                callback.onError(new ErrorBundle() {
                    @Override
                    public Exception getException() {
                        return error;
                    }
                });
            }
        });
    }

    /**
     * The filtering is delegated to findStationsWithStatus in the data source; the repository does
     * not inspect status itself.
     */
    @Override
    public void findStationWithStatus(final StationListCallback callback) {
        DataSource dataSource = this.dataSourceFactory.createCloudDataStore();
        dataSource.findStationsWithStatus(new DataSource.StationListCallback() {
            @Override
            public void onSuccess(RealmResults<RealmStation> list) {
                callback.onSuccess(dataMapper.transform(list));
            }

            @Override
            public void onError(final RetrofitError error) {
                Log.d("error", "getALL repository");
                callback.onError(new ErrorBundle() {
                    @Override
                    public Exception getException() {
                        return error;
                    }
                });
            }
        });

    }

    /**
     * The name filter is passed through untouched. Matching rules, such as case handling or
     * partial matches, are decided by the data source.
     */
    @Override
    public void findStationsByName(String name, final StationListCallback callback) {
        DataSource dataSource = this.dataSourceFactory.createCloudDataStore();
        dataSource.findStationsByName(name, new DataSource.StationListCallback() {
            @Override
            public void onSuccess(RealmResults<RealmStation> list) {
                Log.d("success", "gerdALL repository");
                callback.onSuccess(dataMapper.transform(list));
            }

            @Override
            public void onError(final RetrofitError error) {
                Log.d("error", "getALL repository");
                callback.onError(new ErrorBundle() {
                    @Override
                    public Exception getException() {
                        return error;
                    }
                });
            }
        });
    }

    /**
     * Returns every station the data source selects for the coordinates, in contrast to the two
     * single-station methods below.
     */
    @Override
    public void findStationByLocation(double lat, double lon, final StationListCallback callback) {
        DataSource dataSource = this.dataSourceFactory.createCloudDataStore();
        dataSource.findStationsByLocation(lat, lon, new DataSource.StationListCallback() {
            @Override
            public void onSuccess(RealmResults<RealmStation> list) {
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

    /**
     * Differs from findEndStationByLocation only in the true flag passed to findStationByLocation.
     * What the flag changes is decided by the data source.
     */
    @Override
    public void findInitialStationByLocation(double lat, double lon, final StationCallback callback) {
        DataSource dataSource = this.dataSourceFactory.createCloudDataStore();
        dataSource.findStationByLocation(lat, lon, true, new DataSource.StationCallback() {
            @Override
            public void onSuccess(RealmStation station) {
                // A null station from the data source reaches the caller as an empty Station,
                // because the mapper never returns null.
                callback.onSuccess(dataMapper.transform(station));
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

    /**
     * Same lookup as findInitialStationByLocation, with the flag set to false.
     */
    @Override
    public void findEndStationByLocation(double lat, double lon, final StationCallback callback) {
        DataSource dataSource = this.dataSourceFactory.createCloudDataStore();
        dataSource.findStationByLocation(lat, lon, false, new DataSource.StationCallback() {
            @Override
            public void onSuccess(RealmStation station) {
                callback.onSuccess(dataMapper.transform(station));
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

    /**
     * The data source applies the new status to the station with this id and answers with a
     * station record. That record is mapped to a Station before the caller sees it.
     */
    @Override
    public void updateStationStatus(String id, int status, final StationCallback callback) {
        DataSource dataSource = this.dataSourceFactory.createCloudDataStore();
        dataSource.updateStationStatus(id, status, new DataSource.StationCallback() {
            @Override
            public void onSuccess(RealmStation station) {
                callback.onSuccess(dataMapper.transform(station));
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

    /**
     * Looks the station up by its string id. The mapped Station comes back through the same
     * StationCallback shape as the location queries.
     */
    @Override
    public void findStationById(String idStation, final StationCallback callback) {
        DataSource dataSource = this.dataSourceFactory.createCloudDataStore();
        dataSource.findStationById(idStation, new DataSource.StationCallback() {
            @Override
            public void onSuccess(RealmStation station) {
                callback.onSuccess(dataMapper.transform(station));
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
