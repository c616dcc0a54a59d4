/*
 * Looks up one alarm by id on a worker thread and delivers it on the post-execution thread.
 * execute checks and stores the id and the callback, then queues this object on the
 * ThreadExecutor. run passes the stored id to AlarmRepository.findAlarmById. The repository's
 * answer reaches repositoryCallback, which posts onAlarmSuccess or onError to PostExecutionThread.
 * Both fields are overwritten by each execute, so an overlapping call can change the id or the
 * callback before an earlier task runs.
 */
package com.renrotro.android.bicicleting.domain.interactor;

import com.renrotro.android.bicicleting.domain.Alarm;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;
import com.renrotro.android.bicicleting.domain.executor.PostExecutionThread;
import com.renrotro.android.bicicleting.domain.executor.ThreadExecutor;
import com.renrotro.android.bicicleting.domain.repository.AlarmRepository;

public class FindAlarmByIdUseCaseImpl implements FindAlarmByIdUseCase {

  private final AlarmRepository repository;
  private final ThreadExecutor threadExecutor;
  private final PostExecutionThread postExecutionThread;

  private FindAlarmByIdUseCase.Callback callback;
  /**
   * Carries the id from execute to run, which may start later on another thread.
   */
  private String id;

  private final AlarmRepository.AlarmCallback repositoryCallback =
      new AlarmRepository.AlarmCallback() {
        @Override public void onSuccess(Alarm alarm) {
          FindAlarmByIdUseCaseImpl.this.notifySuccess(alarm);
        }

        // Errors take the same route as successes, posted rather than called on the worker thread.
        @Override public void onError(ErrorBundle errorBundle) {
          FindAlarmByIdUseCaseImpl.this.notifyError(errorBundle);
        }
      };

  public FindAlarmByIdUseCaseImpl(AlarmRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    this.repository = repository;
    this.threadExecutor = threadExecutor;
    this.postExecutionThread = postExecutionThread;
  }

  /**
   * Posts the success to the post-execution thread.
   */
  private void notifySuccess(final Alarm alarm) {
    // The caller's onAlarmSuccess runs on the post-execution thread with the alarm the repository
    // produced.
    this.postExecutionThread.post(new Runnable() {
      @Override public void run() {
        FindAlarmByIdUseCaseImpl.this.callback.onAlarmSuccess(alarm);
      }
    });
  }

  private void notifyError(final ErrorBundle errorBundle) {
    postExecutionThread.post(new Runnable() {
      @Override public void run() {
        FindAlarmByIdUseCaseImpl.this.callback.onError(errorBundle);
      }
    });
  }

  @Override public void execute(String id, Callback callback) {
    // Both arguments are required; either one being null throws before any work is queued.
    if (id == null || callback == null) {
      throw new IllegalArgumentException("Invalid parameter!!");
    }
    this.id = id;
    this.callback = callback;
    threadExecutor.execute(this);
  }

  /**
   * Executed by the ThreadExecutor after execute has set id and callback.
   */
  @Override public void run() {
    repository.findAlarmById(id, repositoryCallback);
  }
}
