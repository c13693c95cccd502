// Stand-in for the Kuaishou ad SDK's TK (template engine) container callback (outside code): what a TK view or page
// asks of the screen that shows it and tells it while it loads and runs. Every screen that implements it answers the
// abstract members; the others are optional for a screen and do nothing unless it overrides them.
package com.kwad.components.core.webview.tachikoma;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.jshandler.JsApiHandler;
import com.kwad.components.core.webview.jshandler.JsHandlerEvent;
import com.kwad.components.core.webview.jshandler.JsViewSizeHandler;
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

public interface TKContainerCallback {
    TouchCoordsView getTouchCoordsView();

    void registerJsHandler(ComponentRegistry componentRegistry, WebCardPresenter webCardPresenter);

    void onCardWidthReceived(@Nullable PageAdData pageAdData);

    void onTemplateUpdate(AdTemplate adTemplate);

    void onJsHandlerEvent(JsHandlerEvent jsHandlerEvent);

    void onTkLoadChange(EnableHandler enableHandler);

    void onTkMessage(TKMessageEvent tkMessageEvent);

    void onTkRender(TKRenderEvent tkRenderEvent);

    void onTkStateChange(MuteHandler muteHandler);

    void onWebClosed(WebCloseStatus webCloseStatus);

    default String getTKReaderScene() {
        return null;
    }

    default String getTkTemplateId() {
        return null;
    }

    default String getRegisterViewKey() {
        return null;
    }

    default int getTaskViewId() {
        return 0;
    }

    default void onJsCall(JsApiHandler.JsCallData jsCallData) {
    }

    default void fillViewSize(JsViewSizeHandler.JsViewSizeParams jsViewSizeParams) {
    }

    default void onRenderStart() {
    }

    default void onRenderEnd() {
    }

    default void onPageReady() {
    }

    default void onRenderFailed(TKRenderFailReason tkRenderFailReason) {
    }
}
