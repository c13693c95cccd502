// Stand-in for the Kuaishou ad SDK's toast helper (outside code).
package com.kwad.sdk.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.kwad.sdk.service.ServiceProvider;

public final class ToastUtil {
    private ToastUtil() {
    }

    public static void showToast(Context context, String text) {
        if (context != null && !TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(Context context, String text, int duration) {
        if (context != null && !TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, duration).show();
        }
    }

    public static void show(Context context, String text) {
        showToast(context, text);
    }

    // A message with a title in front of it.
    public static void show(String title, String text) {
        showToast(ServiceProvider.getContext(), TextUtils.isEmpty(title) ? text : title + ": " + text);
    }
}
