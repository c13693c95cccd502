/*
 * Parses each message into a TkParsedInfo and hands it to the subclass's handleParsed. If the
 * string is not valid JSON, the exception is printed and handleParsed is skipped. The response
 * callback is never used.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TkParsedInfo;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.strings.decoder.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ParsedHandler implements WebViewHandler {
    @Override
    public final void invoke(String str, @NonNull ResponseCallback responseCallback) {
        TkParsedInfo tkParsedInfo = new TkParsedInfo();
        try {
            tkParsedInfo.parseJson(new JSONObject(str));
            handleParsed(tkParsedInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called synchronously inside invoke, once for each well-formed message.
     */
    public abstract void handleParsed(TkParsedInfo tkParsedInfo);

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 85);
    }

    @Override
    public final void onDestroy() {
    }
}
