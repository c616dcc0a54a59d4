package com.renrotro.android.bicicleting.domain.executor;

/**
 * Launches the actual execution of an {@link com.renrotro.android.bicicleting.domain.interactor.Interactor}.
 * The specified {@link Runnable} of this class MUST be executed in a different thread than the main
 * UI Thread.
 * Other classes will handle the injection of a thread executor.
 */
public interface ThreadExecutor {

  /**
   * Tells the executor to run the {@link Runnable} that is passed.
   *
   * @param runnable The runnable to execute.
   */
  void execute(Runnable runnable);
}
