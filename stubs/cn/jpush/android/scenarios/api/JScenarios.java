/*
 * Stand-in for the JPush scenarios SDK, which no registry serves: starting it tells the callback.
 */
package cn.jpush.android.scenarios.api;

import android.content.Context;

public final class JScenarios {
    private static volatile CallBack callBack;
    private static volatile boolean started;

    private JScenarios() {
    }

    public interface CallBack {
        void onEvent(String event);
    }

    public static void setCallBack(Context context, CallBack callback) {
        callBack = callback;
    }

    public static void init(Context context) {
        started = true;
        CallBack cb = callBack;
        if (cb != null) {
            cb.onEvent("init");
        }
    }

    public static boolean isStarted() {
        return started;
    }
}
