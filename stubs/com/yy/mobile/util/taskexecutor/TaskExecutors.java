// Stand-in for the host app's task executors: one shared background pool.
package com.yy.mobile.util.taskexecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutors {
    public static class ExecutorHolder {
        private static final ThreadPoolExecutor EXECUTOR =
                new ThreadPoolExecutor(2, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

        public static ThreadPoolExecutor getExecutor() {
            return EXECUTOR;
        }
    }
}
