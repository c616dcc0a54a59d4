/*
 * Builds the map markers for a MapStatus in the background and delivers them through a
 * PostExecutionThread. execute rejects a null status or callback, stores both and submits this
 * object to the ThreadExecutor. The executor calls run, which passes the stored status to the
 * repository's marker builder with the shared markers callback. The marker list or error goes
 * through notifySuccess or notifyError, which post a Runnable that calls the caller's callback.
 * Because the repository returns MarkerOptions, marker creation happens in the repository and the
 * caller receives ready-to-add options.
 */
package com.renrotro.android.bicicleting.domain.interactor;

import com.google.android.gms.maps.model.MarkerOptions;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;
import com.renrotro.android.bicicleting.domain.executor.PostExecutionThread;
import com.renrotro.android.bicicleting.domain.executor.ThreadExecutor;
import com.renrotro.android.bicicleting.domain.repository.StationRepository;
import com.renrotro.android.bicicleting.ui.models.MapStatus;

import java.util.List;

public class GetAllMarkersUseCaseImpl implements GetAllMarkersUseCase {

    private final StationRepository repository;
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;

    private GetAllMarkersUseCase.Callback callback;
    private MapStatus status;

    public GetAllMarkersUseCaseImpl(StationRepository repository, ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread) {
        this.repository = repository;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * Marker-specific repository callback, built once and reused for every run.
     */
    private final StationRepository.MarkersCallback repositoryCallback = new StationRepository.MarkersCallback() {
        @Override
        public void onSuccess(List<MarkerOptions> markerList) {
            notifySuccess(markerList);
        }

        @Override
        public void onError(ErrorBundle errorBundle) {
            notifyError(errorBundle);
        }
    };

    private void notifySuccess(final List<MarkerOptions> markerList) {
        postExecutionThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(markerList);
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
    public void execute(MapStatus status, Callback callback) {
        // Both inputs are validated on the caller's thread, so a bad call throws
        // IllegalArgumentException immediately instead of failing in the repository or a posted
        // Runnable.
        if (status == null || callback == null) {
            throw new IllegalArgumentException("Invalid parameter!!");
        }

        this.status = status;
        this.callback = callback;

        threadExecutor.execute(this);
    }

    @Override
    public void run() {
        // The status given to execute decides which markers the repository builds.
        repository.getAllMarkers(status, repositoryCallback);
    }
}
