package com.renrotro.android.bicicleting.data.executor;

import com.renrotro.android.bicicleting.domain.executor.ThreadExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the use cases on a small pool of background threads shared by the whole process.
 */
public class JobExecutor implements ThreadExecutor {

    private static final int POOL_SIZE = 3;
    private static JobExecutor INSTANCE;
    private final ExecutorService executorService = Executors.newFixedThreadPool(POOL_SIZE);

    private JobExecutor() {
    }

    public static synchronized JobExecutor getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new JobExecutor();
        }
        return INSTANCE;
    }

    @Override
    public void execute(Runnable runnable) {
        executorService.execute(runnable);
    }
}
