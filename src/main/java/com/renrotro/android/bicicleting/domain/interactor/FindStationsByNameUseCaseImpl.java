/*
 * Searches stations by a text in the background and returns the list through a
 * PostExecutionThread. execute rejects null arguments, stores the text and callback, and submits
 * this object to the ThreadExecutor. run, called by the executor, passes the stored text to the
 * repository's name search with the shared list callback. That callback sends success or error to
 * notifySuccess or notifyError, which post a Runnable that calls onByNameSuccess or onError on the
 * stored callback.
 */
package com.renrotro.android.bicicleting.domain.interactor;

import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;
import com.renrotro.android.bicicleting.domain.executor.PostExecutionThread;
import com.renrotro.android.bicicleting.domain.executor.ThreadExecutor;
import com.renrotro.android.bicicleting.domain.repository.StationRepository;

import java.util.List;

public class FindStationsByNameUseCaseImpl implements FindStationsByNameUseCase {

    private final StationRepository repository;
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;

    private Callback callback;
    private String text;

    public FindStationsByNameUseCaseImpl(StationRepository repository, ThreadExecutor threadExecutor,
                                         PostExecutionThread postExecutionThread) {
        this.repository = repository;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * Created once and reused, so every search on this instance reports through the same adapter.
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
                callback.onByNameSuccess(stationList);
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
    public void execute(String text, Callback callback) {
        // Both arguments are required and are checked on the caller's thread; an empty string
        // still passes and is sent to the repository.
        if (text == null || callback == null) {
            throw new IllegalArgumentException("Invalid parameter!!");
        }

        // run uses this field rather than a parameter, so it must be set before the executor gets
        // this object.
        this.text = text;
        this.callback = callback;

        threadExecutor.execute(this);
    }

    @Override
    public void run() {
        // How the text is matched against stations is decided by the repository.
        repository.findStationsByName(this.text, repositoryCallback);
    }
}
