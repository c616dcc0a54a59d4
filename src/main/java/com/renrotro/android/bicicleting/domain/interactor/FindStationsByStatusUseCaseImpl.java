/*
 * Loads stations by status in the background and delivers them through a PostExecutionThread.
 * execute rejects a null callback, stores it and submits this object to the ThreadExecutor. The
 * executor calls run, which asks the repository for stations with status and gives it the shared
 * list callback. Replies pass through notifySuccess or notifyError, which post a Runnable that
 * calls onByStatusSuccess or onError on the stored callback.
 */
package com.renrotro.android.bicicleting.domain.interactor;

import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;
import com.renrotro.android.bicicleting.domain.executor.PostExecutionThread;
import com.renrotro.android.bicicleting.domain.executor.ThreadExecutor;
import com.renrotro.android.bicicleting.domain.repository.StationRepository;

import java.util.List;

public class FindStationsByStatusUseCaseImpl implements FindStationsByStatusUseCase {

    private final StationRepository repository;
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;

    private Callback callback;

    public FindStationsByStatusUseCaseImpl(StationRepository repository, ThreadExecutor threadExecutor,
                                           PostExecutionThread postExecutionThread) {
        this.repository = repository;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * One list adapter per instance, shared by every run.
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
                callback.onByStatusSuccess(stationList);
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
    public void execute(Callback callback) {
        // A null callback fails here, on the caller's thread, instead of inside a posted Runnable.
        if (callback == null) {
            throw new IllegalArgumentException("Invalid parameter!!");
        }
        this.callback = callback;

        threadExecutor.execute(this);
    }

    @Override
    public void run() {
        // No input is passed; which stations qualify is decided entirely by the repository.
        repository.findStationWithStatus(repositoryCallback);
    }
}
