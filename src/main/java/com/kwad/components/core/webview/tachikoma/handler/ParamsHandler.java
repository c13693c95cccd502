/*
 * Parses each incoming message into a TkPageInfo and passes it to handleParams, a no-op hook for
 * subclasses. Malformed JSON prints a stack trace and skips the hook. The callback is never
 * answered.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TkPageInfo;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.strings.decoder.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ParamsHandler implements WebViewHandler {
    @Override
    public final void invoke(String str, @NonNull ResponseCallback responseCallback) {
        TkPageInfo tkPageInfo = new TkPageInfo();
        try {
            tkPageInfo.parseJson(new JSONObject(str));
            handleParams(tkPageInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only after parseJson has succeeded, synchronously inside invoke, and is not called for
     * bad input.
     */
    public void handleParams(TkPageInfo tkPageInfo) {
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 149);
    }

    @Override
    public final void onDestroy() {
    }
}
