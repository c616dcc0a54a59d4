/*
 * Finds the list of stations for a coordinate in the background and returns it through a
 * PostExecutionThread. execute validates the callback, stores lat, lon and the callback, and hands
 * this object to the ThreadExecutor. The executor invokes run, which queries the repository by the
 * stored coordinate using the list callback held in a field. Success and error are routed through
 * notifySuccess and notifyError, which post a Runnable that invokes the caller's callback rather
 * than calling it from the repository's thread.
 */
package com.renrotro.android.bicicleting.domain.interactor;

import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;
import com.renrotro.android.bicicleting.domain.executor.PostExecutionThread;
import com.renrotro.android.bicicleting.domain.executor.ThreadExecutor;
import com.renrotro.android.bicicleting.domain.repository.StationRepository;

import java.util.List;

public class FindStationsByLocationUseCaseImpl implements FindStationsByLocationUseCase {

    private final StationRepository repository;
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;

    private Callback callback;
    private String id;
    private double lat;
    private double lon;


    public FindStationsByLocationUseCaseImpl(StationRepository repository, ThreadExecutor threadExecutor,
                                             PostExecutionThread postExecutionThread) {
        this.repository = repository;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * Uses the repository's list-shaped callback, so a whole list of stations arrives in one
     * onSuccess call.
     */
    private final StationRepository.StationListCallback repositoryCallback = new StationRepository.StationListCallback() {
        @Override
        public void onSuccess(List<Station> stationList) {
            notifySuccess(stationList);
        }

        @Override
        public void onError(ErrorBundle errorBundle) {
            notifyError(errorBundle);
        }
    };

    private void notifySuccess(final List<Station> stationList) {
        postExecutionThread.post(new Runnable() {
            @Override
            public void run() {
                // The list object from the repository is passed on as received; this class makes
                // no copy of it.
                callback.onSuccess(stationList);
            }
        });
    }

    private void notifyError(final ErrorBundle errorBundle) {
        postExecutionThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(errorBundle);
            }
        });
    }

    @Override
    public void run() {
        repository.findStationByLocation(lat, lon, repositoryCallback);
    }

    @Override
    public void execute(double lat, double lon, Callback callback) {
        // Only the callback is validated. Any double is accepted for lat and lon, so the
        // repository must cope with out-of-range coordinates.
        if (callback == null ) {
            throw new IllegalArgumentException("Invalid parameter!!");
        }

        // Written before scheduling, because run reads lat and lon on the executor's thread.
        this.lat = lat;
        this.lon = lon;
        this.callback = callback;

        threadExecutor.execute(this);
    }

}
