// Stand-in for the Kuaishou ad SDK's TK dialog presenter (outside code): when the dialog is bound it makes the TK
// manager and loads the dialog's page with itself as the page's container; the page's JS handlers and its ad data go
// to registerJsHandlers and onPageAdData, which a dialog's own presenter extends. Unbinding releases the manager.
package com.kwad.components.core.webview.tachikoma.dialog;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.tachikoma.TKContainerCallback;
import com.kwad.components.core.webview.tachikoma.TachikomaManager;
import com.kwad.components.core.webview.tachikoma.handler.EnableHandler;
import com.kwad.components.core.webview.tachikoma.handler.MuteHandler;
import com.kwad.components.core.webview.tachikoma.model.TKMessageEvent;
import com.kwad.components.core.webview.tachikoma.model.TKRenderEvent;
import com.kwad.components.core.webview.jshandler.JsHandlerEvent;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebCardPresenter;
import com.kwad.sdk.core.webview.handler.card.PageAdData;
import com.kwad.sdk.mvp.Presenter;
import com.kwad.sdk.widget.TouchCoordsView;

public class TachikomaDialogPresenter extends Presenter implements TKContainerCallback {
    public TachikomaDialogParams dialogParams;
    private TachikomaManager tachikomaManager;

    @Override
    public void onBind() {
        dialogParams = (TachikomaDialogParams) getCallerContext();
        tachikomaManager = createTachikomaManager();
        tachikomaManager.load(dialogParams.mActivity, dialogParams.mAdResultData, this);
    }

    @Override
    public void onUnbind() {
        if (tachikomaManager != null) {
            tachikomaManager.release();
            tachikomaManager = null;
        }
    }

    public TachikomaManager createTachikomaManager() {
        return new TachikomaManager(dialogParams.elapsedTime, getContext());
    }

    public void registerJsHandlers(ComponentRegistry registry, WebCardPresenter presenter) {
    }

    public void onPageAdData(@Nullable PageAdData data) {
    }

    @Override
    public final void registerJsHandler(ComponentRegistry registry, WebCardPresenter presenter) {
        registerJsHandlers(registry, presenter);
    }

    @Override
    public final void onCardWidthReceived(@Nullable PageAdData pageAdData) {
        onPageAdData(pageAdData);
    }

    @Override
    public TouchCoordsView getTouchCoordsView() {
        return null;
    }

    @Override
    public void onTemplateUpdate(AdTemplate adTemplate) {
    }

    @Override
    public void onJsHandlerEvent(JsHandlerEvent jsHandlerEvent) {
    }

    @Override
    public void onTkLoadChange(EnableHandler enableHandler) {
    }

    @Override
    public void onTkMessage(TKMessageEvent tkMessageEvent) {
    }

    @Override
    public void onTkRender(TKRenderEvent tkRenderEvent) {
    }

    @Override
    public void onTkStateChange(MuteHandler muteHandler) {
    }

    @Override
    public void onWebClosed(WebCloseStatus webCloseStatus) {
    }
}
