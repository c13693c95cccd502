// Stand-in for the Kuaishou ad SDK's shared thread pools (outside code): one pool per kind of work.
package com.kwad.sdk.core.threads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class GlobalThreadPools {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static final ExecutorService REQUEST = Executors.newFixedThreadPool(2);
    private static final ExecutorService CACHE = Executors.newSingleThreadExecutor();
    private static final ExecutorService COMMON = Executors.newCachedThreadPool();

    private GlobalThreadPools() {
    }

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }

    public static ExecutorService getRequestExecutor() {
        return REQUEST;
    }

    public static ExecutorService getCacheExecutor() {
        return CACHE;
    }

    public static ExecutorService getCommonExecutor() {
        return COMMON;
    }
}
