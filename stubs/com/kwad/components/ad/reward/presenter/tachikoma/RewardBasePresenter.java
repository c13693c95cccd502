// Stand-in for the Kuaishou ad SDK's reward-screen TK presenter base (outside code): once bound it holds the reward
// screen (presenterContext) and its ad, and loads the part's TK page into the subclass's container through the play
// card's TK manager (playCardDialog). The page's JS handlers go to registerJsHandlers, a failed render to
// onTkRenderFail, a closed page to onWebClose, an updated ad to onAdTemplateUpdate; an ad the page selects goes to
// handleAdSelect (no page selects one here); a reward status the page reports
// becomes the ad's reward state. Unbinding releases the manager.
package com.kwad.components.ad.reward.presenter.tachikoma;

import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.dialog.PlayCardDialog;
import com.kwad.components.ad.reward.state.RewardStateManager;
import com.kwad.components.ad.reward.state.RewardStatus;
import com.kwad.components.core.webview.jshandler.JsHandlerEvent;
import com.kwad.components.core.webview.tachikoma.TKContainerCallback;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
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

public abstract class RewardBasePresenter extends Presenter implements TKContainerCallback {
    protected RewardPresenterContext presenterContext;
    protected AdTemplate mAdTemplate;
    protected PlayCardDialog playCardDialog;

    public abstract FrameLayout getTKContainer();

    @Override
    public void onBind() {
        super.onBind();
        presenterContext = (RewardPresenterContext) getCallerContext();
        mAdTemplate = presenterContext.mAdTemplate;
        playCardDialog = new PlayCardDialog(presenterContext, 0L, getContext());
        playCardDialog.load(presenterContext.getActivity(), presenterContext.mAdResultData, this);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        if (playCardDialog != null) {
            playCardDialog.release();
            playCardDialog = null;
        }
    }

    public void registerJsHandlers(ComponentRegistry componentRegistry, WebCardPresenter webCardPresenter) {
    }

    public void onTkRenderFail(TKRenderFailReason reason) {
    }

    public void onTkVideoSkipToEnd(TKRenderEvent event) {
    }

    public void onWebClose(WebCloseStatus status) {
    }

    public void onAdTemplateUpdate(AdTemplate adTemplate) {
    }

    public void handleAdSelect(@Nullable PageAdData pageAdData) {
    }

    public void handleRewardStatus(RewardStatus status) {
        RewardStateManager.getInstance().updateStatus(mAdTemplate, status);
    }

    @Override
    public final void registerJsHandler(ComponentRegistry componentRegistry, WebCardPresenter webCardPresenter) {
        registerJsHandlers(componentRegistry, webCardPresenter);
    }

    @Override
    public final void onRenderFailed(TKRenderFailReason reason) {
        onTkRenderFail(reason);
    }

    @Override
    public final void onWebClosed(WebCloseStatus status) {
        onWebClose(status);
    }

    @Override
    public final void onTemplateUpdate(AdTemplate adTemplate) {
        onAdTemplateUpdate(adTemplate);
    }

    @Override
    public TouchCoordsView getTouchCoordsView() {
        return presenterContext.mRootContainer;
    }

    @Override
    public void onCardWidthReceived(@Nullable PageAdData pageAdData) {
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
}
