/*
 * Reads every stored alarm on a worker thread and hands the list back on the post-execution
 * thread. execute stores the callback and passes this object to the ThreadExecutor. run calls
 * AlarmRepository.findAllAlarms with repositoryCallback, and that callback forwards either the
 * list or the error by posting a Runnable to PostExecutionThread. Only the most recent callback
 * given to execute is kept, and it receives whatever result is posted next.
 */
package com.renrotro.android.bicicleting.domain.interactor;

import com.renrotro.android.bicicleting.domain.Alarm;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;
import com.renrotro.android.bicicleting.domain.executor.PostExecutionThread;
import com.renrotro.android.bicicleting.domain.executor.ThreadExecutor;
import com.renrotro.android.bicicleting.domain.repository.AlarmRepository;

import java.util.List;

public class FindAllAlarmsUseCaseImpl implements FindAllAlarmsUseCase {

  private final AlarmRepository repository;
  private final ThreadExecutor threadExecutor;
  private final PostExecutionThread postExecutionThread;

  /**
   * Overwritten by each execute; the posted Runnables read it when they run, not when they are
   * created.
   */
  private FindAllAlarmsUseCase.Callback callback;

  /**
   * One instance per use case, reused across runs, that moves the repository's result onto the
   * post-execution thread.
   */
  private final AlarmRepository.ListAlarmCallback repositoryCallback =
      new AlarmRepository.ListAlarmCallback() {
        @Override public void onSuccess(List<Alarm> allAlarms) {
          FindAllAlarmsUseCaseImpl.this.notifySuccess(allAlarms);
        }

        @Override public void onError(ErrorBundle errorBundle) {
          FindAllAlarmsUseCaseImpl.this.notifyError(errorBundle);
        }
      };

  public FindAllAlarmsUseCaseImpl(AlarmRepository repository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    this.repository = repository;
    this.threadExecutor = threadExecutor;
    this.postExecutionThread = postExecutionThread;
  }

  /**
   * Posts the success to the post-execution thread.
   */
  private void notifySuccess(final List<Alarm> alarms) {
    // The list is passed through unchanged; this class neither copies nor filters it.
    this.postExecutionThread.post(new Runnable() {
      @Override public void run() {
        FindAllAlarmsUseCaseImpl.this.callback.onAlarmsSuccess(alarms);
      }
    });
  }

  private void notifyError(final ErrorBundle errorBundle) {
    postExecutionThread.post(new Runnable() {
      @Override public void run() {
        FindAllAlarmsUseCaseImpl.this.callback.onError(errorBundle);
      }
    });
  }

  /**
   * A null callback throws IllegalArgumentException, so a queued run always has somewhere to
   * deliver.
   */
  @Override public void execute(Callback callback) {
    if (callback == null) {
      throw new IllegalArgumentException("Invalid parameter!!");
    }
    this.callback = callback;
    threadExecutor.execute(this);
  }

  /**
   * Invoked on the executor's thread; it returns at once, and the result comes back through
   * repositoryCallback.
   */
  @Override public void run() {
    repository.findAllAlarms(repositoryCallback);
  }
}
