/*
 * Drives an interstitial ad rendered by a TachikomaManager page: the manager is built in onCreate,
 * loaded with the ad result data in onBindKit, and released in onUnbind. The page calls back
 * through TKContainerCallback. Named JS calls are mapped onto the interstitial's
 * adInteractionListener, parsed page data marks the ad clicked and notifies click callbacks, and
 * mute queries are answered from the play config. Subclasses inherit these handlers as final and
 * can only override the remaining no-op callbacks.
 */
package com.kwad.components.ad.interstitial.tachikoma;

import androidx.annotation.Nullable;

import com.kwad.components.ad.interstitial.report.InterstitialReporter;
import com.kwad.components.ad.interstitial.tailframe.InterstitialBasePresenter;
import com.kwad.components.core.webview.jshandler.JsApiHandler;
import com.kwad.components.core.webview.jshandler.JsHandlerEvent;
import com.kwad.components.core.webview.tachikoma.TKContainerCallback;
import com.kwad.components.core.webview.tachikoma.TachikomaManager;
import com.kwad.components.core.webview.tachikoma.handler.EnableHandler;
import com.kwad.components.core.webview.tachikoma.handler.MuteHandler;
import com.kwad.components.core.webview.tachikoma.handler.ParsedInfoHandler;
import com.kwad.components.core.webview.tachikoma.model.TKMessageEvent;
import com.kwad.components.core.webview.tachikoma.model.TKRenderEvent;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebCardPresenter;
import com.kwad.sdk.core.webview.handler.card.PageAdData;
import com.kwad.sdk.mvp.AdPresenterModel;
import com.kwad.sdk.widget.TouchCoordsView;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

public abstract class BaseTachikomaInterstitialPresenter extends InterstitialBasePresenter
        implements TKContainerCallback {
    private TachikomaManager tachikomaManager;

    @Override
    public void onBindKit() {
        super.onBindKit();
        // Relies on onCreate having run first, since tachikomaManager is only assigned there; this
        // presenter is passed as the callback so page events come back here.
        tachikomaManager.load(getActivity(), callerContext.mAdResultData, this);
    }

    @Override
    public TouchCoordsView getTouchCoordsView() {
        return callerContext.rootView;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tachikomaManager = new TachikomaManager(-1L, getContext());
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Guards against unbind running without a prior onCreate, when the field is still null.
        if (tachikomaManager != null) {
            tachikomaManager.release();
        }
    }

    @Override
    public void registerJsHandler(ComponentRegistry registry, WebCardPresenter presenter) {
        // When the page delivers parsed ad info, a report with the values 1 and 177 is sent for
        // the ad template before the data is handled as a card-width event.
        registry.registerJsHandler(new ParsedInfoHandler(pageAdData -> {
            InterstitialReporter.getInstance().report(((AdPresenterModel) callerContext).mAdTemplate, 1L, 177L);
            onCardWidthReceived(pageAdData);
        }));
    }

    // Forwards ad lifecycle events from the TK page to the interstitial listener
    @Override
    public final void onJsCall(JsApiHandler.JsCallData jsCallData) {
        // With no context or no listener there is nothing to notify, so every call is dropped.
        if (callerContext == null || callerContext.adInteractionListener == null) {
            return;
        }
        String method = jsCallData.firstParam;
        // Each branch compares the first parameter with a decoded method name and returns after
        // the first match; names that match none fall through with no effect.
        if (method.equals(StringDecoder.decode(new byte[]{}, 148))) {
            callerContext.adInteractionListener.onAdShow();
            return;
        }
        if (method.equals(Decryptor.decrypt2(new byte[]{}, 227))) {
            callerContext.adInteractionListener.onAdClicked();
            return;
        }
        if (method.equals(Decryptor.decrypt2(new byte[]{}, 214))) {
            callerContext.adInteractionListener.onPageDismiss();
            return;
        }
        if (method.equals(Decryptor.decrypt2(new byte[]{}, 161))) {
            callerContext.adInteractionListener.onAdClosed();
            return;
        }
        if (method.equals(Decryptor.decrypt2(new byte[]{}, 115))) {
            callerContext.adInteractionListener.onSkippedAd();
            return;
        }

    }

    @Override
    public final void onCardWidthReceived(@Nullable PageAdData pageAdData) {
        // Sets the clicked flag on the shared context, then passes the page's template type and
        // version to the registered click callbacks.
        callerContext.clicked = true;
        callerContext.notifyClickCallbacks(pageAdData.templateType, pageAdData.templateVersion);
    }

    @Override
    public final void onTkStateChange(MuteHandler handler) {
        TKMessageEvent event = new TKMessageEvent();
        // Inverts the sound setting: with video sound enabled the page is told muted is false, and
        // with it disabled muted is true.
        event.muted = !callerContext.playConfig.isVideoSoundEnable();
        handler.sendMuteState(event);
    }

    /**
     * This and the next two callbacks are final with empty bodies, so load, message and
     * template-update events from the page are ignored and subclasses cannot change that.
     */
    @Override
    public final void onTkLoadChange(EnableHandler handler) {
    }

    @Override
    public final void onTkMessage(TKMessageEvent event) {
    }

    @Override
    public final void onTemplateUpdate(AdTemplate adTemplate) {
    }

    /**
     * Unlike the final callbacks above, this and the two below are overridable no-ops that
     * subclasses may fill in.
     */
    @Override
    public void onJsHandlerEvent(JsHandlerEvent event) {

    }

    @Override
    public void onTkRender(TKRenderEvent event) {

    }

    @Override
    public void onWebClosed(WebCloseStatus status) {

    }
}
