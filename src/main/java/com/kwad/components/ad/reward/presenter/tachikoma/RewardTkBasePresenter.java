/*
 * Hosts a Tachikoma-rendered reward card inside a FrameLayout looked up in onCreate, shows or
 * hides it across the presenter lifecycle and playable show/close events, and hides it for good
 * once onTkRenderFail sets renderFailed. onBind registers the presenter as a prefetch callback on
 * the shared presenterContext and as a presenter callback on the RewardManager singleton, and
 * onUnbind removes both, so the callbacks only fire while bound. When prefetched templates arrive,
 * the current ad plus those templates are pushed to the play card dialog, and handleAdSelect later
 * switches to a prefetched item by creative id. registerJsHandlers wires the JS bridge handlers
 * that answer reward status, orientation, close and config requests.
 */
package com.kwad.components.ad.reward.presenter.tachikoma;

import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.listener.RewardPageListener;
import com.kwad.components.ad.reward.jshandler.TemplateListHandler;
import com.kwad.components.ad.reward.dialog.PlayCardDialog;
import com.kwad.components.ad.reward.listener.PlayableAdInfo;
import com.kwad.components.ad.reward.listener.PresenterCallback;
import com.kwad.components.ad.reward.model.RewardModel;
import com.kwad.components.ad.reward.monitor.ErrorMonitor;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.RewardFlowHelper;
import com.kwad.components.ad.reward.state.RewardCallback;
import com.kwad.components.ad.reward.state.RewardDataJsHandler;
import com.kwad.components.ad.reward.state.RewardStatus;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.prefetch.AdPrefetcher.PrefetchCallback;
import com.kwad.components.core.prefetch.PrefetchItem;
import com.kwad.components.core.webview.jshandler.ScreenOrientationCallback;
import com.kwad.components.core.webview.jshandler.ScreenOrientationJsHandler;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TkActionHandler;
import com.kwad.components.core.webview.tachikoma.TkCloseHandler;
import com.kwad.components.core.webview.tachikoma.TkDataHandler;
import com.kwad.components.core.webview.tachikoma.listener.PageStateListener;
import com.kwad.components.core.webview.tachikoma.model.TKRenderEvent;
import com.kwad.components.core.webview.tachikoma.model.TachikomaConfig;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.local.LocalSettings;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.helper.AdTemplateIdHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebCardPresenter;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.handler.card.PageAdData;
import com.kwad.sdk.function.AdTrackCallback;
import com.kwad.sdk.mvp.AdPresenterModel;
import com.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto2.Decryptor;

public class RewardTkBasePresenter extends RewardBasePresenter implements PresenterCallback, PrefetchCallback {
    /**
     * Created in registerJsHandlers and null until then, so the orientation listener does nothing
     * before the JS handlers are registered.
     */
    private TkActionHandler actionHandler;
    /**
     * Prefetched items from the latest non-empty onTemplatesReady call; handleAdSelect searches it
     * by creative id.
     */
    private List<PrefetchItem> cards;
    /**
     * Resolved from getContainerViewId in onCreate and null-checked before each use here.
     */
    public FrameLayout tkContainer;
    /**
     * Set only by onTkRenderFail and never cleared; after that, bind and playable-close no longer
     * reshow the container and the page stays disabled.
     */
    private boolean renderFailed = false;
    /**
     * Pushes the current orientation to the JS side whenever the page reports a change; 1 means
     * landscape and 0 portrait, the same encoding the action handler returns on request.
     */
    private final PageStateListener pageStateListener = new PageStateListener() {
        @Override
        public final void onOrientationChanged() {
            if (RewardTkBasePresenter.this.actionHandler != null) {
                TachikomaInfo tachikomaInfo = new TachikomaInfo();
                tachikomaInfo.orientation = RewardTkBasePresenter.this.presenterContext.landscape ? 1 : 0;
                RewardTkBasePresenter.this.actionHandler.sendData(tachikomaInfo);
            }
        }
    };

    /**
     * Maps true to View.VISIBLE (0) and false to View.GONE (8) after logging the requested state;
     * a null container is skipped.
     */
    private void setContainerVisible(boolean z) {
        LogManager.debug(StringDecoder.decode(new byte[]{}, 73), Decryptor.decrypt(new byte[]{}, 199) + z);
        if (this.tkContainer != null) {
            this.tkContainer.setVisibility(z ? 0 : 8);
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        if (!this.renderFailed) {
            setContainerVisible(true);
        }
        // pageEnabled mirrors render success, so a presenter rebound after a failed render keeps
        // the page disabled.
        this.presenterContext.pageEnabled = !this.renderFailed;
        RewardPresenterContext rewardPresenterContext = this.presenterContext;
        // Both registrations are undone in onUnbind.
        rewardPresenterContext.addPrefetchCallback((PrefetchCallback) this);
        RewardManager.getInstance().addPresenterCallback(this);
    }

    @Override
    public final void onPlayableClose() {
        // Restores the card hidden by onPlayableShow, unless the render failed, in which case it
        // stays gone.
        if (!this.renderFailed) {
            FrameLayout tkContainer = this.tkContainer;
            if (tkContainer != null) {
                tkContainer.setVisibility(0);
            }
        }
    }

    /**
     * Not final, so a subclass can host the card in another view; onCreate resolves whichever id
     * this returns.
     */
    @IdRes
    public int getContainerViewId() {
        return R.id.ksad_js_reward_card;
    }

    /**
     * Delegates back presses to the play card dialog when one exists; otherwise reports
     * NOT_HANDLED so the caller handles it.
     */
    public final BackPressHandleResult handleBackPress() {
        PlayCardDialog playCardDialog = this.playCardDialog;
        if (playCardDialog == null) {
            return BackPressHandleResult.NOT_HANDLED;
        }
        return playCardDialog.handleBackPress();
    }

    @Override
    public FrameLayout getTKContainer() {
        return this.tkContainer;
    }

    @Override
    public String getTKReaderScene() {
        return StringDecoder.decode(new byte[]{}, 93);
    }

    @Override
    public String getTkTemplateId() {
        // The reward template id is read from the ad template held by the presenter context.
        return AdTemplateIdHelper.getRewardTemplateId(((AdPresenterModel) this.presenterContext).mAdTemplate);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.tkContainer = (FrameLayout) findViewById(getContainerViewId());
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        this.presenterContext.removePrefetchCallback((PrefetchCallback) this);
        RewardManager.getInstance().removePresenterCallback(this);
    }

    @Override
    public final void onRequestResult(int i) {
    }

    @Override
    public final void handleAdSelect(@Nullable PageAdData pageAdData) {
        // A selection is ignored when no data came or when its creative is already in the proceed
        // template list; selecting such a creative only calls onSelectAdIgnored.
        if (pageAdData == null || AdTemplateHelper2.containsCreative(this.presenterContext.mAdResultData.getProceedTemplateList(), pageAdData.creativeId, pageAdData.adStyle)) {
            this.presenterContext.playListener.onSelectAdIgnored();
        } else if (pageAdData.adTemplate == null || pageAdData.forceRefresh) {
            PrefetchItem prefetchItem = RewardPresenterContext.findPrefetchItem(this.cards, pageAdData.creativeId);
            if (prefetchItem != null) {
                this.presenterContext.switchToPrefetchItem(prefetchItem);
            }
        } else {
            // A selection that already carries a template and no refresh flag is ignored.
            this.presenterContext.playListener.onSelectAdIgnored();
        }
    }

    @Override
    public final void onError(int i, String str) {
    }

    @Override
    public final void onTemplatesReady(@Nullable List<PrefetchItem> list) {
        // A null or empty list, or no dialog, leaves cards unchanged, so an earlier prefetch list
        // stays usable for handleAdSelect.
        if (list != null && list.size() != 0 && this.playCardDialog != null) {
            this.cards = list;
            // With prefetched items A and B the list becomes [current, A, B].
            List<AdTemplate> buildTemplateList = buildTemplateList(list, ((AdPresenterModel) this.presenterContext).mAdTemplate);
            WebCardPresenter webCardPresenter = this.playCardDialog.getWebCardPresenter();
            if (webCardPresenter != null) {
                webCardPresenter.setAdTemplateList(buildTemplateList);
            }
            TemplateListHandler templateListHandler = this.playCardDialog.getTemplateListHandler();
            // Sends the list over the JS bridge when the dialog has a handler; otherwise gives it
            // to the dialog through setTemplateList.
            if (templateListHandler != null) {
                templateListHandler.sendTemplateList(buildTemplateList);
            } else {
                this.playCardDialog.setTemplateList(buildTemplateList);
            }
        }
    }

    // The current ad first, followed by the prefetched ones
    private static List<AdTemplate> buildTemplateList(List<PrefetchItem> list, AdTemplate adTemplate) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(adTemplate);
        arrayList.addAll(PrefetchItem.toAdTemplates(list));
        return arrayList;
    }

    @Override
    public final void onTkRenderFail(TKRenderFailReason tKRenderFailReason) {
        super.onTkRenderFail(tKRenderFailReason);
        ErrorMonitor.reportRenderFailed(this.mAdTemplate, tKRenderFailReason);
        LogManager.debug(Decryptor.decrypt(new byte[]{}, 83), Decryptor.decrypt(new byte[]{}, 125));
        // The flag is set before hiding so later onBind or onPlayableClose calls do not reshow the
        // card, and pageEnabled is cleared just as onBind would clear it.
        this.renderFailed = true;
        this.presenterContext.pageEnabled = false;
        setContainerVisible(false);
    }

    @Override
    public final void registerJsHandlers(ComponentRegistry componentRegistry, WebCardPresenter webCardPresenter) {
        super.registerJsHandlers(componentRegistry, webCardPresenter);
        // Reward status changes reported by JS are logged with their status code and forwarded to
        // handleRewardStatus.
        componentRegistry.registerJsHandler(new RewardDataJsHandler(new RewardCallback() {
            @Override
            public final void onRewardStatusChanged(RewardStatus rewardStatus) {
                LogManager.debug(Decryptor.decrypt(new byte[]{}, 142), StringDecoder.decode(new byte[]{}, 73) + rewardStatus.getStatusCode());
                RewardTkBasePresenter.this.handleRewardStatus(rewardStatus);
            }
        }));
        // Kept in a field so the page-state listener added next can push orientation updates
        // through it.
        this.actionHandler = createActionHandler();
        this.presenterContext.addPageStateListener(this.pageStateListener);
        componentRegistry.registerJsHandler(this.actionHandler);
        // A close request from the template closes the page through RewardModel using the
        // context's Android context.
        componentRegistry.registerJsHandler(new TkCloseHandler(new TkCloseHandler.CloseCallback() {
            @Override
            public final void onClose() {
                RewardModel.closeTkPage(RewardTkBasePresenter.this.presenterContext.mContext);
            }
        }));
        // Answers config requests with a fresh config from RewardModel.createTkConfig.
        componentRegistry.registerJsHandler(createDataHandler());
        componentRegistry.registerJsHandler(new ScreenOrientationJsHandler(new ScreenOrientationCallback() {
            @Override
            public final void onEvent(ScreenOrientationJsHandler screenOrientationJsHandler, String str) {
                // Responds only to the one recognized event string, with true when the ad supports
                // landscape, local settings allow orientation changes and the screen orientation
                // is 0; any other string gets no response.
                if (TextUtils.equals(str, StringDecoder.decode(new byte[]{}, 200))) {
                    screenOrientationJsHandler.respond(RewardPresenterContext.isLandscapeSupported(AdTemplateHelper2.getAdInfo(((AdPresenterModel) RewardTkBasePresenter.this.presenterContext).mAdTemplate))
                            && LocalSettings.isOrientationChangeEnabled() && RewardTkBasePresenter.this.presenterContext.mScreenOrientation == 0);
                }
            }
        }));
    }

    @Override
    public final void onPlayableShow(PlayableSource playableSource, @Nullable PlayableAdInfo playableAdInfo) {
        // Hides the card while a playable is shown; after a failed render it is already gone, so
        // it is left alone.
        if (!this.renderFailed) {
            FrameLayout tkContainer = this.tkContainer;
            if (tkContainer != null) {
                tkContainer.setVisibility(8);
            }
        }
    }

    @Override
    public final void onTkVideoSkipToEnd(TKRenderEvent tKRenderEvent) {
        LogManager.debug(StringDecoder.decode(new byte[]{}, 244), StringDecoder.decode(new byte[]{}, 62) + tKRenderEvent.playedSeconds);
        // playedSeconds becomes milliseconds, e.g. 15 s gives 15000 ms; only this listener call is
        // skipped when the context or its play listener is null.
        if (!(this.presenterContext == null || this.presenterContext.playListener == null)) {
            this.presenterContext.playListener.onVideoSkipToEnd(tKRenderEvent.playedSeconds * 1000L);
        }
        // Then runs the click flow and passes RewardPresenterContext.registerCallback a callback
        // that casts each object it receives to RewardPageListener and calls onSkipToEnd on it.
        RewardFlowHelper.handleAdClick(this.presenterContext);
        RewardPresenterContext.registerCallback(this.presenterContext.pageCallbacks, new AdTrackCallback() {
            @Override
            public final void accept(Object obj) {
                notifyListener((RewardPageListener) obj);
            }

            private static void notifyListener(RewardPageListener rewardPageListener) {
                rewardPageListener.onSkipToEnd();
            }
        });
    }

    @Override
    public final void onUpdateBottomBar() {
    }

    @Override
    public final void onWebClose(WebCloseStatus webCloseStatus) {
        super.onWebClose(webCloseStatus);
    }

    /**
     * Each config request gets a newly built TachikomaConfig after the base invoke runs.
     */
    private TkDataHandler createDataHandler() {
        return new TkDataHandler() {
            @Override
            public final void invoke(String str, @NonNull ResponseCallback responseCallback) {
                super.invoke(str, responseCallback);
                TachikomaConfig tachikomaConfig = new TachikomaConfig();
                tachikomaConfig.config = RewardModel.createTkConfig();
                responseCallback.onSuccess(tachikomaConfig);
            }
        };
    }

    /**
     * Replies to orientation requests with 1 for landscape and 0 otherwise, read from the context
     * at call time.
     */
    private TkActionHandler createActionHandler() {
        return new TkActionHandler() {
            @Override
            public final void invoke(String str, @NonNull ResponseCallback responseCallback) {
                super.invoke(str, responseCallback);
                TachikomaInfo tachikomaInfo = new TachikomaInfo();
                tachikomaInfo.orientation = RewardTkBasePresenter.this.presenterContext.landscape ? 1 : 0;
                responseCallback.onSuccess(tachikomaInfo);
            }
        };
    }

    @Override
    public final void onAdTemplateUpdate(AdTemplate adTemplate) {
    }
}
