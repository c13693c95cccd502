package app.activityresult.core.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the router's work on the thread a route asks for: 1 the main thread, 2 a worker, else the caller's. */
public final class AppHolder {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService worker = Executors.newCachedThreadPool();

    private AppHolder() {
    }

    public static void runWithHost(int hostKey, Runnable runnable) {
        if (hostKey == 1) {
            create(runnable);
        } else if (hostKey == 2) {
            worker.execute(runnable);
        } else {
            runnable.run();
        }
    }

    /** Runs on the main thread: now when called there, else posted to it. */
    public static void create(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
