/*
 * Sends a TkResult to script through the inherited BaseTkHandler send; it adds nothing beyond that
 * and its own key.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TkResult;
import com.strings.decoder.StringDecoder;

public final class ViewCallbackHandler extends BaseTkHandler {
    public final void sendResult(TkResult tkResult) {
        super.send(tkResult);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 123);
    }
}
