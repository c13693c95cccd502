/*
 * Keeps one Handler on the main looper for the whole process, so runnables posted through it run
 * on the UI thread in the order they were posted.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;

/** The main-thread Handler, shared. */
public class MainHandler {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }

    public static void post2(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }

    public static void postDelayed2(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }
}
