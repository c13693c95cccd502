// Stand-in for the Kuaishou ad SDK's TK card presenter base of the reward and full-screen screens (outside code):
// once bound it holds the screen (callerContext) and its ad and loads the card's TK page into the subclass's container
// through the TK manager; a failed render goes to onRenderFail. Unbinding releases the manager.
package com.kwad.components.ad.reward.presenter.tk;

import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.core.webview.jshandler.JsHandlerEvent;
import com.kwad.components.core.webview.tachikoma.TKContainerCallback;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TachikomaManager;
import com.kwad.components.core.webview.tachikoma.handler.EnableHandler;
import com.kwad.components.core.webview.tachikoma.handler.MuteHandler;
import com.kwad.components.core.webview.tachikoma.model.TKMessageEvent;
import com.kwad.components.core.webview.tachikoma.model.TKRenderEvent;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebCardPresenter;
import com.kwad.sdk.core.webview.handler.card.PageAdData;
import com.kwad.sdk.mvp.Presenter;
import com.kwad.sdk.widget.TouchCoordsView;

public abstract class BaseTKPresenter extends Presenter implements TKContainerCallback {
    protected RewardPresenterContext callerContext;
    protected AdTemplate mAdTemplate;
    private TachikomaManager tachikomaManager;

    public abstract FrameLayout getTKContainer();

    @Override
    public void onBind() {
        super.onBind();
        callerContext = (RewardPresenterContext) getCallerContext();
        mAdTemplate = callerContext.mAdTemplate;
        tachikomaManager = new TachikomaManager(0L, getContext());
        tachikomaManager.load(callerContext.getActivity(), callerContext.mAdResultData, this);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        if (tachikomaManager != null) {
            tachikomaManager.release();
            tachikomaManager = null;
        }
    }

    public void onRenderFail(TKRenderFailReason failReason) {
    }

    @Override
    public final void onRenderFailed(TKRenderFailReason failReason) {
        onRenderFail(failReason);
    }

    @Override
    public TouchCoordsView getTouchCoordsView() {
        return callerContext.mRootContainer;
    }

    @Override
    public void registerJsHandler(ComponentRegistry registry, WebCardPresenter presenter) {
    }

    @Override
    public void onCardWidthReceived(@Nullable PageAdData pageAdData) {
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
