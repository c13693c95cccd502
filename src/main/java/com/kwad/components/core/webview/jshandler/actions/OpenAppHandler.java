/*
 * JS bridge action that starts a fixed activity through an explicit intent and tells the page
 * whether the launch worked. The context is held weakly; once it has been collected, invoke
 * returns without answering the page.
 */
package com.kwad.components.core.webview.jshandler.actions;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.secure.strings.StringDecoder;

import java.lang.ref.WeakReference;

import app.crypto2.Decryptor;

public final class OpenAppHandler implements WebViewHandler {
    private final WeakReference<Context> contextRef;

    public OpenAppHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @SuppressLint("WrongConstant")
    private static boolean startTargetActivity(final Context context) {
        // Any exception from building or starting the intent, such as no matching activity being
        // installed, is reported as false rather than thrown.
        try {
            Intent intent = new Intent();
            intent.setComponent(
                    new ComponentName(Decryptor.decrypt2(new byte[0], 110), StringDecoder.decode(new byte[0], 183)));
            intent.putExtra(Decryptor.decrypt2(new byte[0], 104), true);
            intent.setFlags(335544320);
            intent.setAction(StringDecoder.decode(new byte[0], 42));
            context.startActivity(intent);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override  // com.kwad.sdk.core.webview.bridge.WebViewHandler
    @NonNull
    public final String getKey() {
        return Decryptor.decrypt2(new byte[0], 160);
    }

    @Override  // com.kwad.sdk.core.webview.bridge.WebViewHandler
    public final void invoke(String data, @NonNull ResponseCallback responseCallback) {
        // A collected context ends the call silently, with no callback either way.
        if (this.contextRef.get() == null) {
            return;
        }
        boolean started = startTargetActivity(this.contextRef.get());
        // The result is reported as onSuccess(null) or as error code -1.
        if (responseCallback != null) {
            if (started) {
                responseCallback.onSuccess(null);
            } else {
                responseCallback.onError(-1, StringDecoder.decode(new byte[0], 89));
            }
        }
    }

    @Override  // com.kwad.sdk.core.webview.bridge.WebViewHandler
    public final void onDestroy() {
    }
}
