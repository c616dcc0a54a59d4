/*
 * Finds an initial station for a coordinate in the background and reports it through a
 * PostExecutionThread. execute copies lat, lon and the callback into fields and submits this
 * object to the ThreadExecutor. The executor calls run, which asks the repository for the initial
 * station at the stored coordinate and passes it the shared repository callback. The repository
 * callback's success and error paths go through notifySuccess and notifyError, which post a
 * Runnable that calls onInitialSuccess or onError on the caller's callback.
 */
package com.renrotro.android.bicicleting.domain.interactor;

import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;
import com.renrotro.android.bicicleting.domain.executor.PostExecutionThread;
import com.renrotro.android.bicicleting.domain.executor.ThreadExecutor;
import com.renrotro.android.bicicleting.domain.repository.StationRepository;

public class FindInitialStationUseCaseImpl implements FindInitialStationUseCase {

    private final StationRepository repository;
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;

    private Callback callback;
    private String id;
    private double lat;
    private double lon;


    public FindInitialStationUseCaseImpl(StationRepository repository, ThreadExecutor threadExecutor,
                                         PostExecutionThread postExecutionThread) {
        this.repository = repository;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * One adapter per instance turns repository replies into posted notifications; it is shared by
     * every run of this use case.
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
                // Runs on the posting thread, after the repository has replied, and reads the
                // callback field at that moment.
                callback.onInitialSuccess(station);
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
        repository.findInitialStationByLocation(lat, lon, repositoryCallback);
    }

    @Override
    public void execute(double lat, double lon, Callback callback) {
        // State is kept in fields rather than passed along, since run takes no arguments and reads
        // everything from this object.
        this.lat = lat;
        this.lon = lon;
        this.callback = callback;

        threadExecutor.execute(this);
    }
}
