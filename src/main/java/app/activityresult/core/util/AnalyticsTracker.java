/*
 * Writes router messages to the Android log under one tag, through a single shared instance that
 * getInstance and create both return. The varargs methods differ only in level: log and trackEvent
 * write at info, debug and track at debug, and warn at warning.
 */
package app.activityresult.core.util;

import android.util.Log;

import java.util.Arrays;

/** The router's log. */
public final class AnalyticsTracker {

    private static final String TAG = "ActivityResult";
    private static final AnalyticsTracker instance = new AnalyticsTracker();

    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        return instance;
    }

    public static AnalyticsTracker create() {
        return instance;
    }

    public void log(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public void debug(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public void warn(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public void track(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public void trackEvent(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public void logEvent(String message) {
        Log.i(TAG, message);
    }

    public void logDebug(String message) {
        Log.d(TAG, message);
    }

    /**
     * The request code follows after a space, so ("start", 7) logs "start 7".
     */
    public void recordEvent(String message, int requestCode) {
        Log.d(TAG, message + " " + requestCode);
    }

    /**
     * Each value follows after a space, so ("open", 3, true) logs "open 3 true".
     */
    public void recordFragmentEvent(String message, int requestCode, boolean supportFragment) {
        Log.d(TAG, message + " " + requestCode + " " + supportFragment);
    }

    /**
     * With no args the message passes unchanged; otherwise the array is appended in brackets, so
     * ("route", "a", 2) gives "route [a, 2]".
     */
    private static String format(String message, Object[] args) {
        return args.length == 0 ? message : message + " " + Arrays.toString(args);
    }
}
