/*
 * Parses each message into a TachikomaTemplateState and passes it to handleParams, which does
 * nothing unless overridden. Invalid JSON prints the stack trace and skips the hook. The response
 * callback is never used, so script gets no reply from this class.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaTemplateState;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import app.crypto2.Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleParamsHandler implements WebViewHandler {
    @Override
    public final void invoke(String str, @NonNull ResponseCallback responseCallback) {
        TachikomaTemplateState tachikomaTemplateState = new TachikomaTemplateState();
        try {
            tachikomaTemplateState.parseJson(new JSONObject(str));
            handleParams(tachikomaTemplateState);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Override to act on the parsed state; it runs synchronously inside invoke, and only for
     * well-formed input.
     */
    public void handleParams(TachikomaTemplateState tachikomaTemplateState) {
    }

    @Override
    @NonNull
    public final String getKey() {
        return Decryptor.decrypt2(new byte[]{}, 155);
    }

    @Override
    public final void onDestroy() {
    }
}
