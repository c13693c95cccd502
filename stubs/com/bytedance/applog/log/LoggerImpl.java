/* Stand-in for the ByteDance AppLog logger (no registry serves the SDK): writes to android.util.Log. */
package com.bytedance.applog.log;

import android.util.Log;

public class LoggerImpl {
    private static final String TAG = "AppLog";
    private static final LoggerImpl GLOBAL = new LoggerImpl();

    public static LoggerImpl global() {
        return GLOBAL;
    }

    public void debug(String msg, Object... args) {
        Log.d(TAG, String.valueOf(msg));
    }

    public void warn(String msg, Object... args) {
        Log.w(TAG, String.valueOf(msg));
    }

    public void error(String msg, Object... args) {
        Log.e(TAG, String.valueOf(msg));
    }

    public void error(int category, String msg, Object... args) {
        Log.e(TAG, String.valueOf(msg));
    }

    public void error(int category, String msg, Throwable t, Object... args) {
        Log.e(TAG, String.valueOf(msg), t);
    }
}
