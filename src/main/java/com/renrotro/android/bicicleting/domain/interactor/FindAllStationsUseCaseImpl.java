/*
 * Fetches all stations on a worker thread and returns them on the post-execution thread. execute
 * stores the callback and queues this object on the ThreadExecutor. run asks
 * StationRepository.findAllStations for the list, and repositoryCallback posts onAllSuccess or
 * onError to PostExecutionThread. The callback is a shared field, so a later execute redirects any
 * result that has not yet been delivered. The list reaches the caller exactly as the repository
 * produced it.
 */
package com.renrotro.android.bicicleting.domain.interactor;

import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;
import com.renrotro.android.bicicleting.domain.executor.PostExecutionThread;
import com.renrotro.android.bicicleting.domain.executor.ThreadExecutor;
import com.renrotro.android.bicicleting.domain.repository.StationRepository;

import java.util.List;

public class FindAllStationsUseCaseImpl implements FindAllStationsUseCase {

  private final StationRepository repository;
  private final ThreadExecutor threadExecutor;
  private final PostExecutionThread postExecutionThread;

  /**
   * Written by execute on the caller's thread and read later inside the posted Runnables.
   */
  private FindAllStationsUseCase.Callback callback;

  /**
   * Built once and reused for every run; it only forwards the repository's answer to notifySuccess
   * or notifyError.
   */
  private final StationRepository.StationListCallback repositoryCallback =
      new StationRepository.StationListCallback() {
        @Override public void onSuccess(List<Station> allStations) {
          FindAllStationsUseCaseImpl.this.notifySuccess(allStations);
        }

        @Override public void onError(ErrorBundle errorBundle) {
          FindAllStationsUseCaseImpl.this.notifyError(errorBundle);
        }
      };

  public FindAllStationsUseCaseImpl(StationRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    this.repository = repository;
    this.threadExecutor = threadExecutor;
    this.postExecutionThread = postExecutionThread;
  }

  /**
   * Posts the success to the post-execution thread.
   */
  private void notifySuccess(final List<Station> stationList) {
    // Delivers on the post-execution thread, so the caller's onAllSuccess does not run on the
    // executor's thread.
    this.postExecutionThread.post(new Runnable() {
      @Override public void run() {
        FindAllStationsUseCaseImpl.this.callback.onAllSuccess(stationList);
      }
    });
  }

  private void notifyError(final ErrorBundle errorBundle) {
    postExecutionThread.post(new Runnable() {
      @Override public void run() {
        FindAllStationsUseCaseImpl.this.callback.onError(errorBundle);
      }
    });
  }

  /**
   * Rejects a null callback with IllegalArgumentException before anything is queued.
   */
  @Override public void execute(Callback callback) {
    if (callback == null) {
      throw new IllegalArgumentException("Invalid parameter!!");
    }
    this.callback = callback;
    threadExecutor.execute(this);
  }

  /**
   * Runs on the ThreadExecutor; the stations come back only through repositoryCallback.
   */
  @Override public void run() {
    repository.findAllStations(repositoryCallback);
  }
}
