package com.renrotro.android.bicicleting.domain.interactor;

/**
 * Interactor. To be subscribed on a background thread(a.k.a ThreadExecutor) so it does not execute
 * on the main(UI/Thread) thread. After the execution at background thread is completed,
 * the result must be notified back on the main thread using a PostExecutionThread.
 */
public interface Interactor extends Runnable{

    /**
     * Executes the interactor. It is meant to be execute on a background thread.
     */
    @Override void run();
}
