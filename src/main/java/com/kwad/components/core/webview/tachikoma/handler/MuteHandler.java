/*
 * Lets script read the mute state and receive later changes. invoke first runs the inherited
 * BaseTkHandler logic. If a MuteProvider has been set, it then answers at once with a
 * TKMessageEvent carrying isMuted. sendMuteState pushes later events through the inherited send.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TKMessageEvent;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.strings.decoder.StringDecoder;

public final class MuteHandler extends BaseTkHandler {
    private MuteProvider muteProvider;

    public interface MuteProvider {
        boolean isMuted();
    }

    public final void setMuteProvider(MuteProvider muteProvider) {
        this.muteProvider = muteProvider;
    }

    public final void sendMuteState(TKMessageEvent tKMessageEvent) {
        super.send(tKMessageEvent);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 192);
    }

    @Override
    public final void invoke(String str, @NonNull ResponseCallback responseCallback) {
        super.invoke(str, responseCallback);
        // Without a provider the call gets no immediate reply, so setMuteProvider must run before
        // invoke for script to get the current state.
        if (this.muteProvider != null) {
            TKMessageEvent tKMessageEvent = new TKMessageEvent();
            tKMessageEvent.muted = this.muteProvider.isMuted();
            responseCallback.onSuccess(tKMessageEvent);
        }
    }
}
