/*
 * Pushes TkEnableState updates to script through the inherited send, gated by the enable flag;
 * invoke only delegates to BaseTkHandler.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TkEnableState;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;

import app.crypto2.Decryptor;

public final class EnableHandler extends BaseTkHandler {
    /**
     * Starts true; while it is false, dispatch drops states instead of sending them.
     */
    private boolean enable = true;

    public final void dispatch(TkEnableState tkEnableState) {
        if (this.enable) {
            super.send(tkEnableState);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return Decryptor.decrypt2(new byte[]{}, 180);
    }

    @Override
    public final void invoke(String str, @NonNull ResponseCallback responseCallback) {
        super.invoke(str, responseCallback);
    }
}
