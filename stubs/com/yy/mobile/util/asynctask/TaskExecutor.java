// Stand-in for the host app's background task executor: runs tasks on a small thread pool after
// the given delay.
package com.yy.mobile.util.asynctask;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private final ScheduledExecutorService pool = Executors.newScheduledThreadPool(2);

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task, long delayMillis) {
        pool.schedule(task, Math.max(0L, delayMillis), TimeUnit.MILLISECONDS);
    }
}
