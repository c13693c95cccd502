/*
 * Keeps script informed of an ad's status. invoke runs the inherited setup and immediately sends
 * the template's current AdStatusInfo. As a java.util.Observer, the handler then forwards each
 * non-null AdStatusInfo passed to update.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;

import java.util.Observable;
import java.util.Observer;

import app.crypto2.Decryptor;

public final class StatusObserverHandler extends BaseTkHandler implements Observer {
    private AdTemplate adTemplate;

    public StatusObserverHandler(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    @Override
    public final void invoke(String str, @NonNull ResponseCallback responseCallback) {
        super.invoke(str, responseCallback);
        send(this.adTemplate.mAdStatusInfo);
    }

    @Override
    @NonNull
    public final String getKey() {
        return Decryptor.decrypt2(new byte[]{}, 196);
    }

    @Override
    public final void update(Observable observable, Object obj) {
        // The cast assumes observers are notified with an AdStatusInfo; any other argument type
        // throws ClassCastException here.
        AdStatusInfo adStatusInfo = (AdStatusInfo) obj;
        if (adStatusInfo != null) {
            send(adStatusInfo);
        }
    }
}
