// Stand-in for the Kuaishou ad SDK's TK (template engine) loader of a screen (outside code): it would load the ad's TK
// template into the screen's view and run it; the template engine is not rebuilt, so a load reports a failed render
// to the screen's callback, on the main thread after the caller's own set-up, as a page load would. Released, it
// reports nothing more.
package com.kwad.components.core.webview.tachikoma;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kwad.sdk.core.response.model.AdResultData;

public class TachikomaManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean released;

    public TachikomaManager(long timeoutMs, Context context) {
    }

    public void load(Activity activity, AdResultData adResultData, TKContainerCallback callback) {
        handler.post(() -> {
            if (!released) {
                callback.onRenderFailed(TKRenderFailReason.TK_FILE_LOAD_ERROR);
            }
        });
    }

    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
    }
}
