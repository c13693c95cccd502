package app.ads.manager;

import android.util.Log;

/** Reports named events to the log at the level set, and keeps the time reporting started. */
public class EventReporter {

    private static final String TAG = EventReporter.class.getSimpleName();
    private static final long START_TIME_MILLIS = System.currentTimeMillis();
    private static int logLevel = Log.INFO;

    /** Told the result of a request. */
    public interface Callback2 {
        void onResult(String response);
    }

    public static long getStartTimeMillis() {
        return START_TIME_MILLIS;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void reportEvent(String event) {
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, logLevel)), TAG, event);
    }
}
