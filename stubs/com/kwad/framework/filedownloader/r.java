// Stand-in for the file-download library the Kuaishou ad SDK bundles under short names (outside code): its entry.
// ac(application) sets it up, wV() makes sure its download threads run, ba(url) makes a task for a URL.
package com.kwad.framework.filedownloader;

import android.app.Application;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class r {
    private static volatile ExecutorService executor;
    private static Application application;

    private r() {
    }

    public static void ac(Application app) {
        application = app;
    }

    public static synchronized void wV() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(2);
        }
    }

    public static a_2 ba(String url) {
        return new a_2(url);
    }

    static void execute(Runnable runnable) {
        wV();
        executor.execute(runnable);
    }
}
