/*
 * Turns JsCallable calls into typed data. If the first argument is a String, it is parsed as JSON
 * into a JsCallData and handed to handleParams. Otherwise a fixed decoded default string is parsed
 * instead. Any failure, including bad JSON, is logged and swallowed, and call always returns null.
 */
package com.kwad.components.core.webview.tachikoma.jscall;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.jshandler.JsApiHandler;
import com.kwad.sdk.components.JsCallable;
import com.kwad.sdk.core.log.LogManager;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public abstract class TachikomaJsCall implements JsCallable {
    @Override
    public final Object call(@Nullable Object... objArr) {
        try {
            String decrypt2 = Decryptor.decrypt2(new byte[]{}, 134);
            if (objArr != null && objArr.length > 0 && (objArr[0] instanceof String)) {
                decrypt2 = (String) objArr[0];
            }
            JsApiHandler.JsCallData jsCallData = new JsApiHandler.JsCallData();
            jsCallData.parseJson(new JSONObject(decrypt2));
            handleParams(jsCallData);
        } catch (Throwable th) {
            LogManager.printStackTraceOnly(th);
        }
        return null;
    }

    public abstract void handleParams(JsApiHandler.JsCallData jsCallData);
}
