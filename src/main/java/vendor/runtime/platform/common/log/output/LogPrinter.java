/*
 * Static wrappers over android.util.Log, one per level. Each passes the message through
 * String.valueOf, so a null message is logged as the text "null".
 */
package vendor.runtime.platform.common.log.output;

import android.util.Log;

/**
 * The app's log printer over android.util.Log, as the bundled ad SDK's default logger calls it.
 */
public final class LogPrinter {
    private LogPrinter() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    /**
     * Turns a throwable into its printed stack trace, ready to append to a message.
     */
    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
