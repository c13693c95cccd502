/*
 * Forwards to android.util.Log with the caller's tag. It has seven debug entry points, two info,
 * two warning and two error, which differ only in name and in whether a Throwable is passed on.
 */
package app.util2;

import android.util.Log;

/** Static logging helpers over android.util.Log; the callers name the levels in several ways. */
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debugMessage(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debugTagged(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logMessage(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * Despite its name, this writes at debug level, as logMessage does.
     */
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * The Throwable's stack trace is added to the log entry.
     */
    public static void debugWithCause(String tag, String msg, Throwable tr) {
        Log.d(tag, msg, tr);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warnWithThrowable(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
