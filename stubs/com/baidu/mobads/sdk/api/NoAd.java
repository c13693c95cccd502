/* Part of the Baidu Mobads SDK stand-in (no registry serves the SDK): how its ad objects answer "no ad". */
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

public final class NoAd {
    public static final int CODE = 3;
    public static final String MESSAGE = "no ad";

    /** Runs the listener's "no ad" call on the main thread, as the SDK calls back there. */
    public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
