/*
 * Process-wide singleton that runs given work on Android's main thread, so results from background
 * jobs can update views.
 */
package com.renrotro.android.bicicleting.ui;

import android.os.Handler;
import android.os.Looper;

import com.renrotro.android.bicicleting.domain.executor.PostExecutionThread;

/**
 * Posts the results of the use cases to the main thread.
 */
public class UIThread implements PostExecutionThread {

    private static UIThread INSTANCE;
    /**
     * Bound to the main looper when it is created, so posts run on the main thread whatever thread
     * calls post.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UIThread() {
    }

    public static synchronized UIThread getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UIThread();
        }
        return INSTANCE;
    }

    @Override
    public void post(Runnable runnable) {
        // Returns at once. The runnable runs later, in the order it was posted.
        handler.post(runnable);
    }
}
