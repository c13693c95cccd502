/*
 * Shows a native toast whose text comes from a JSON message sent by page script, and reports
 * whether it was shown. The context is held through a weak reference so the handler does not keep
 * it alive. Once that context has been collected, invoke does nothing and neither callback method
 * fires. Any parse or display failure is caught and dropped, so the callback can also stay silent.
 */
package com.kwad.components.core.webview.jshandler.actions;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.json.BaseJsonModel;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.kwad.sdk.utils.ToastUtils;
import com.strings.decoder.StringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class ShowToastHandler implements WebViewHandler {
    private final WeakReference<Context> contextRef;

    public ShowToastHandler(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    public final void invoke(String str, @NonNull ResponseCallback responseCallback) {
        try {
            // A null here means the context has been garbage collected, and the whole call is then
            // skipped without any reply.
            Context context = contextRef.get() != null ? contextRef.get() : null;
            if (context != null) {
                ToastParams toastParams = new ToastParams();
                toastParams.parseJson(new JSONObject(str));
                // The boolean from showToast picks the reply: true sends onSuccess with no
                // payload, and false sends onError with code -1.
                if (ToastUtils.showToast(context,
                        StringDecoder.decode(new byte[]{}, 103), toastParams.text)) {
                    responseCallback.onSuccess(null);
                } else {
                    responseCallback.onError(-1, StringDecoder.decode(new byte[]{}, 25));
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 166);
    }

    @Override
    public final void onDestroy() {
    }

    @KsJson
    public static class ToastParams extends BaseJsonModel {
        public String text;
    }
}
