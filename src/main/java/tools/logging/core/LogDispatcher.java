package tools.logging.core;

import android.util.Log;

/** Hands log entries on to Android's log. */
public final class LogDispatcher {

    private static final LogDispatcher INSTANCE = new LogDispatcher();
    private static final String TAG = "LogDispatcher";

    private LogDispatcher() {
    }

    public static LogDispatcher getInstance() {
        return INSTANCE;
    }

    /** Writes {@code message} at {@code level} (an android.util.Log priority), with the error's stack when given. */
    public void dispatch(String message, int level, Throwable error) {
        Log.println(level, TAG, error == null ? message : message + '\n' + Log.getStackTraceString(error));
    }
}
