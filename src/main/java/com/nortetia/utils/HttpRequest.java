/*
 * Holds a shared four-thread executor for plain Runnables, a shortcut that starts an AsyncTask,
 * and the success/failure callback interface that AsyncTask reports to.
 */
package com.nortetia.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpRequest {
    /**
     * All createThreadPool calls share these four threads. After closeThreadPool, later
     * submissions are rejected with RejectedExecutionException.
     */
    private static ExecutorService executorFixedService = Executors
            .newFixedThreadPool(4);

    public static void createThreadPool(Runnable runnable) {
        executorFixedService.execute(runnable);
    }

    // 结束，关闭
    public static void closeThreadPool() {
        executorFixedService.shutdown();
    }

    public static void create(AsyncTask asynchTask) {
        // An Android AsyncTask instance runs only once, so passing the same instance again throws
        // IllegalStateException.
        asynchTask.execute();
    }

    /**
     * success receives the body of a 200 response; filed receives the failure text built in
     * AsyncTask.
     */
    public interface onServiceResult {

        public void success(String result);

        public void filed(String result);

    }
}
