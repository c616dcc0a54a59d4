/*
 * Loads a single station by id in the background and reports back through a PostExecutionThread.
 * execute checks the callback, stores the id and callback in fields and submits this object to the
 * ThreadExecutor. run, called by the executor, passes the stored id to the repository along with
 * the shared repository callback. The repository's reply goes through notifySuccess or
 * notifyError, which post a Runnable that calls onStationSuccess or onError on the stored
 * callback.
 */
package com.renrotro.android.bicicleting.domain.interactor;

import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;
import com.renrotro.android.bicicleting.domain.executor.PostExecutionThread;
import com.renrotro.android.bicicleting.domain.executor.ThreadExecutor;
import com.renrotro.android.bicicleting.domain.repository.StationRepository;

public class FindStationByIdUseCaseImpl implements FindStationByIdUseCase {

    private final StationRepository repository;
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;

    private Callback callback;
    private String id;

    public FindStationByIdUseCaseImpl(StationRepository repository, ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread) {
        this.repository = repository;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * Shared adapter from repository replies to posted notifications, created once with the
     * instance.
     */
    private final StationRepository.StationCallback repositoryCallback =
            new StationRepository.StationCallback() {

        public void onSuccess(Station station) {
            notifySuccess(station);
        }

        public void onError(ErrorBundle errorBundle) {
            notifyError(errorBundle);
        }
    };

    private void notifySuccess(final Station station) {
        postExecutionThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onStationSuccess(station);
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
    public void execute(String id, Callback callback) {
        // A null callback is rejected on the caller's thread before anything is stored or
        // scheduled. The id is not checked and reaches the repository as given, null included.
        if (callback == null) {
            throw new IllegalArgumentException("Invalid parameter!!");
        }
        this.id = id;
        this.callback = callback;

        threadExecutor.execute(this);
    }

    @Override
    public void run() {
        // Reads the id stored by execute, so execute must have run before the executor calls this
        // method.
        repository.findStationById(this.id, repositoryCallback);
    }
}
