/* Stand-in for the Tencent GDT ad SDK entry (no registry serves the SDK): it keeps the app id; start fails since no ad plugin can be had. */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String appId) {
        GlobalManager.getInstance().init(context, appId);
    }

    public static void start(OnStartListener listener) {
        if (listener != null) listener.onStartFailed(new IllegalStateException("no GDT plugin"));
    }
}
