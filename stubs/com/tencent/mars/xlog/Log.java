/* Stand-in for Tencent mars-xlog's log facade (no registry serves it): writes to android.util.Log while the appender is open. */
package com.tencent.mars.xlog;

public class Log {
    private static Xlog impl;
    private static boolean consoleOpen;
    private static String logDir;

    public static void setLogImp(Xlog xlog) { impl = xlog; }

    public static void setConsoleLogOpen(boolean open) { consoleOpen = open; }

    /**
     * Unlike mars-xlog, which opens log files in logDir, this only records the path: no file is
     * ever written, the Xlog given to setLogImp is never called, and messages reach logcat only
     * while setConsoleLogOpen(true) holds.
     */
    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays) {
        Log.logDir = logDir;
    }

    public static void appenderFlushSync(boolean sync) {
    }

    public static void appenderClose() {
        logDir = null;
    }

    public static void v(String tag, String msg) {
        if (consoleOpen) android.util.Log.v(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (consoleOpen) android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (consoleOpen) android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (consoleOpen) android.util.Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (consoleOpen) android.util.Log.e(tag, String.valueOf(msg));
    }
}
