/*
 * Downloads all stations away from the calling thread and reports the outcome on the
 * post-execution thread. execute stores the callback and hands this object, as a Runnable, to the
 * ThreadExecutor. run then asks the StationRepository to download, and repositoryCallback posts
 * the matching onSuccess or onError through PostExecutionThread. Because the callback lives in a
 * field, a result posted after a later execute goes to the newer callback.
 */
package com.renrotro.android.bicicleting.domain.interactor;

import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;
import com.renrotro.android.bicicleting.domain.executor.PostExecutionThread;
import com.renrotro.android.bicicleting.domain.executor.ThreadExecutor;
import com.renrotro.android.bicicleting.domain.repository.StationRepository;

public class DownloadStationsUseCaseImpl implements DownloadStationsUseCase {

  private final StationRepository accessRepository;
  private final ThreadExecutor threadExecutor;
  private final PostExecutionThread postExecutionThread;

  /**
   * Set by execute before the task is queued and read only inside the posted Runnables.
   */
  private DownloadStationsUseCase.Callback callback;

  /**
   * Created once per instance and reused on every run; it turns the repository's answer into posts
   * on the result thread.
   */
  private final StationRepository.BaseCallback repositoryCallback =
      new StationRepository.BaseCallback() {
        @Override public void onSuccess() {
          DownloadStationsUseCaseImpl.this.notifySuccess();
        }

        @Override public void onError(ErrorBundle errorBundle) {
          DownloadStationsUseCaseImpl.this.notifyError(errorBundle);
        }
      };

  public DownloadStationsUseCaseImpl(StationRepository accessRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    this.accessRepository = accessRepository;
    this.threadExecutor = threadExecutor;
    this.postExecutionThread = postExecutionThread;
  }

  /**
   * Posts the success to the post-execution thread.
   */
  private void notifySuccess() {
    // Posting rather than calling directly means the caller's callback runs on the chosen thread,
    // not on the worker that did the download.
    this.postExecutionThread.post(new Runnable() {
      @Override public void run() {
        DownloadStationsUseCaseImpl.this.callback.onSuccess();
      }
    });
  }

  private void notifyError(final ErrorBundle errorBundle) {
    postExecutionThread.post(new Runnable() {
      @Override public void run() {
        DownloadStationsUseCaseImpl.this.callback.onError(errorBundle);
      }
    });
  }

  /**
   * A null callback fails fast with IllegalArgumentException before anything is queued.
   */
  @Override public void execute(Callback callback) {
    if (callback == null) {
      throw new IllegalArgumentException("Invalid parameter!!");
    }
    this.callback = callback;
    threadExecutor.execute(this);
  }

  /**
   * Runs on the executor's thread; the result arrives only through repositoryCallback.
   */
  @Override public void run() {
    accessRepository.downloadAllStation(repositoryCallback);
  }
}
