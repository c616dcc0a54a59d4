/*
 * Loads a bike trail in the background and delivers it through a PostExecutionThread. execute
 * stores the callback and submits this object to the ThreadExecutor. The executor calls run, which
 * asks the BikeTrailRepository to load using the shared repository callback. Success and error go
 * through notifySuccess and notifyError, which post a Runnable that calls onTrailSuccess or
 * onError on the stored callback.
 */
package com.renrotro.android.bicicleting.domain.interactor;

import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;
import com.renrotro.android.bicicleting.domain.executor.PostExecutionThread;
import com.renrotro.android.bicicleting.domain.executor.ThreadExecutor;
import com.renrotro.android.bicicleting.domain.repository.BikeTrailRepository;
import com.renrotro.android.bicicleting.ui.models.BikeTrail;

public class GetBikeTrailUseCaseImpl implements GetBikeTrailUseCase {

    private final BikeTrailRepository repository;
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;

    private Callback callback;

    public GetBikeTrailUseCaseImpl(BikeTrailRepository repository, ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread) {
        this.repository = repository;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * Adapts the trail repository's callback, whose onError takes no arguments, to this use case's
     * callback.
     */
    private final BikeTrailRepository.BaseCallback repositoryCallback =
            new BikeTrailRepository.BaseCallback() {
        @Override
        public void onSuccess(BikeTrail route) {
            notifySuccess(route);
        }

        @Override
        public void onError() {
            // The repository supplies no error details, so the caller's onError always receives a
            // null ErrorBundle here and must accept null.
            notifyError(null);
        }
    };


    private void notifySuccess (final BikeTrail bikeTrail) {
        postExecutionThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onTrailSuccess(bikeTrail);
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
        repository.load(repositoryCallback);
    }

    @Override
    public void execute(Callback callback) {
        // The callback is not checked for null; it is used later, when a posted Runnable runs.
        this.callback = callback;
        threadExecutor.execute(this);
    }
}
