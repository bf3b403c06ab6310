/*
 * Lazily creates one cached thread pool and hands that same instance to every caller. Because
 * getExecutor is synchronized, two threads making the first call at once cannot create two pools.
 */
package com.aliyun.vodplayer.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {
    private static ExecutorService executor;

    public static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }
}
