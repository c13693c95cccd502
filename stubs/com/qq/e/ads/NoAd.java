/* Part of the Tencent GDT ad SDK stand-in (no registry serves the SDK): how its ad objects answer "no ad" and report no price. */
package com.qq.e.ads;

import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.AdErrorConvertor;

import java.util.HashMap;
import java.util.Map;

public final class NoAd {
    public static final int NO_ECPM = -1;

    public static AdError error() { return AdErrorConvertor.formatErrorCode(AdErrorConvertor.NO_AD); }

    /** Runs the listener's "no ad" call on the main thread, as the SDK calls back there. */
    public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public static Map<String, Object> extraInfo() { return new HashMap<>(); }
}
