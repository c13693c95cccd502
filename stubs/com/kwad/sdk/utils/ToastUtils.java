// Stand-in for the Kuaishou ad SDK's toast helper under its other name (outside code); says whether it showed.
package com.kwad.sdk.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static boolean showToast(Context context, String tag, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return false;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        return true;
    }
}
