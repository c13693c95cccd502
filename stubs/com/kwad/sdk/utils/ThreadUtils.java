// Stand-in for the Kuaishou ad SDK's thread helpers (outside code): posts to the main thread's handler, plus the
// small stream/url/stack helpers the SDK keeps beside them.
package com.kwad.sdk.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import java.io.Closeable;

public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void postOnUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void runOnUiThreadDelay(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    // Posts with a token so that everything posted under one token can be removed together.
    public static void postDelayed(Runnable runnable, Object token, long delayMillis) {
        MAIN.postAtTime(runnable, token, SystemClock.uptimeMillis() + delayMillis);
    }

    public static void postOnUiThreadDelayed(Runnable runnable, Object token, long delayMillis) {
        postDelayed(runnable, token, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }

    public static void removeUiThreadRunnable(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }

    public static void cancelOnUiThread(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }

    public static boolean isInvalidUrl(String url) {
        return TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"));
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }

    @SuppressWarnings("deprecation")
    public static void vibrateOnce(Context context, Vibrator vibrator) {
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100L);
            }
        } catch (Throwable ignored) {
        }
    }

    public static String stackTraceOf(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
