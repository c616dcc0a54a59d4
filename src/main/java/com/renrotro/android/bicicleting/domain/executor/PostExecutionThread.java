package com.renrotro.android.bicicleting.domain.executor;

/**
 * Executes the {@link Runnable}s that are given to it.
 */
public interface PostExecutionThread {

  /**
   * Instructs the object to perform the {@link Runnable} that is passed<br/>
   * It MUST be executed in the thread that is chosen.
   *
   * @param runnable The runnable that will be launched.
   */
  void post(Runnable runnable);
}
