/*
 * Finds an end station for a latitude and longitude off the caller's thread and hands the result
 * back through a PostExecutionThread. execute stores the coordinate and the caller's callback in
 * fields, then submits this object to the ThreadExecutor, which later invokes run. run passes the
 * stored coordinate to the repository's end-station lookup together with one shared repository
 * callback. That callback forwards success or error to notifySuccess or notifyError, which wrap
 * the call to the caller's callback in a Runnable and post it, so the caller is never called back
 * directly from the repository's thread.
 */
package com.renrotro.android.bicicleting.domain.interactor;

import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;
import com.renrotro.android.bicicleting.domain.executor.PostExecutionThread;
import com.renrotro.android.bicicleting.domain.executor.ThreadExecutor;
import com.renrotro.android.bicicleting.domain.repository.StationRepository;

public class FindEndStationUseCaseImpl implements FindEndStationUseCase {

    private final StationRepository repository;
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;

    private Callback callback;
    private String id;
    private double lat;
    private double lon;
    private boolean route;


    public FindEndStationUseCaseImpl(StationRepository repository, ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread) {
        this.repository = repository;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * Built once per instance and reused by every run, so each repository reply goes to whatever
     * caller callback the field holds when the reply arrives.
     */
    private final StationRepository.StationCallback repositoryCallback = new StationRepository.StationCallback() {

        @Override
        public void onSuccess(Station station) {
            notifySuccess(station);
        }

        @Override
        public void onError(ErrorBundle errorBundle) {
            notifyError(errorBundle);
        }
    };

    private void notifySuccess(final Station station) {
        postExecutionThread.post(new Runnable() {
            @Override
            public void run() {
                // The callback field is read when the posted Runnable runs, not when it is posted,
                // so an execute that replaces the field in between redirects this result.
                callback.onEndSuccess(station);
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
        repository.findEndStationByLocation(lat, lon, repositoryCallback);
    }

    @Override
    public void execute(double lat, double lon, Callback callback) {
        // These fields must be written before the executor receives this object, because run reads
        // lat and lon on the worker thread.
        this.lat = lat;
        this.lon = lon;
        this.callback = callback;

        threadExecutor.execute(this);
    }
}
