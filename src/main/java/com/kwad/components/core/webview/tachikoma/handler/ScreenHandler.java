/*
 * Pushes screen state values to script. sendValue wraps an int in a TkScreenState and hands it to
 * the inherited send, while invoke only delegates to BaseTkHandler.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TkScreenState;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.strings.decoder.StringDecoder;

public final class ScreenHandler extends BaseTkHandler {
    @Override
    public final void invoke(String str, @NonNull ResponseCallback responseCallback) {
        super.invoke(str, responseCallback);
    }

    /**
     * The int is passed through unchanged, and no range is checked here.
     */
    public final void sendValue(int i) {
        TkScreenState tkScreenState = new TkScreenState();
        tkScreenState.value = i;
        super.send(tkScreenState);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 243);
    }
}
