/*
 * Abstract banner page that draws its content through a BannerWebView and turns that view's JS
 * calls into model notifications. onBind creates the view and binds it to the ad result data with
 * this page as the callback, and onUnbind releases it. Template updates are passed to the model,
 * and most other container callbacks are left empty for subclasses to override.
 */
package com.kwad.components.ad.webpage;

import androidx.annotation.Nullable;

import com.kwad.components.ad.banner.BaseBannerPage;
import com.kwad.components.core.webview.jshandler.JsApiHandler;
import com.kwad.components.core.webview.jshandler.JsHandlerEvent;
import com.kwad.components.core.webview.tachikoma.TKContainerCallback;
import com.kwad.components.core.webview.tachikoma.handler.EnableHandler;
import com.kwad.components.core.webview.tachikoma.handler.MuteHandler;
import com.kwad.components.core.webview.tachikoma.model.TKMessageEvent;
import com.kwad.components.core.webview.tachikoma.model.TKRenderEvent;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebCardPresenter;
import com.kwad.sdk.core.webview.handler.card.PageAdData;
import com.kwad.sdk.widget.TouchCoordsView;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

public abstract class BannerWebPage extends BaseBannerPage implements TKContainerCallback {

    private BannerWebView webView;

    @Override
    public void onBind() {
        super.onBind();
        this.webView = new BannerWebView(getContext(), -1, -1);
        webView.bind(null, model.mAdResultData, this);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Releases the view created in onBind, so it relies on onBind having run first; otherwise
        // webView is null.
        this.webView.release();
    }

    @Override
    public final void onJsCall(JsApiHandler.JsCallData jsCallData) {
        // The first parameter carries the method name, which selects the action below.
        String method = jsCallData.firstParam;
        // Match the method name by hash first, then by the decoded name
        int action = -1;
        switch (method.hashCode()) {
            // A hash match is confirmed with equals so colliding names are not mistaken for this
            // method; unmatched names keep action -1 and are ignored.
            case 1699234957:
                if (method.equals(StringDecoder.decode(new byte[]{}, 178))) {
                    action = 0;
                }
                break;
            case -1929947611:
                if (method.equals(Decryptor.decrypt(new byte[]{}, 26))) {
                    action = 1;
                }
                break;
        }
        switch (action) {
            case 0:
                // The first method reports an error with code 0 to the model; the second reports a
                // page event.
                model.notifyError(0, Decryptor.decrypt(new byte[]{}, 227));
                return;
            case 1:
                model.notifyPageEvent();
                return;
        }
    }

    @Override
    public void onJsHandlerEvent(JsHandlerEvent jsHandlerEvent) {
    }

    @Override
    public void onWebClosed(WebCloseStatus webCloseStatus) {
    }

    @Override
    public void registerJsHandler(ComponentRegistry componentRegistry, WebCardPresenter webCardPresenter) {
    }

    @Override
    public final void onTemplateUpdate(AdTemplate adTemplate) {
        // Keeps the model's current template in step with the one the web content reports.
        model.updateTemplate(adTemplate);
    }

    @Override
    public String getRegisterViewKey() {
        // Returns null for both the register key and the touch view; subclasses may override
        // these.
        return null;
    }

    @Override
    public TouchCoordsView getTouchCoordsView() {
        return null;
    }

    @Override
    public final void onRenderStart() {
    }

    @Override
    public final void onRenderEnd() {
    }

    @Override
    public void onTkStateChange(MuteHandler muteHandler) {
    }

    @Override
    public final void onTkLoadChange(EnableHandler enableHandler) {
    }

    @Override
    public final void onTkMessage(TKMessageEvent tKMessageEvent) {
    }

    @Override
    public final void onTkRender(TKRenderEvent tKRenderEvent) {
    }

    @Override
    public final void onCardWidthReceived(@Nullable PageAdData pageAdData) {
    }
}
