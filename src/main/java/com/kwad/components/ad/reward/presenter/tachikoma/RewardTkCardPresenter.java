/*
 * Hosts a full-screen Tachikoma reward card in a FrameLayout found in onCreate, shows it on bind
 * and hides it for good once onTkRenderFail sets renderFailed. Its JS handlers turn template-side
 * playback events into calls on the shared play listener, monitor reports and the current play
 * time kept on the ad template, and they answer close and config requests. Skip-to-end events from
 * the renderer are posted to the UI thread before the listener is notified and the click flow
 * runs. The view size reported to JS is the screen size in dp.
 */
package com.kwad.components.ad.reward.presenter.tachikoma;

import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.kwad.components.ad.reward.dialog.PlayCardDialog;
import com.kwad.components.ad.reward.model.RewardModel;
import com.kwad.components.ad.reward.monitor.ErrorMonitor;
import com.kwad.components.ad.reward.monitor.PlayMonitor;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.RewardFlowHelper;
import com.kwad.components.core.webview.jshandler.JsViewSizeHandler;
import com.kwad.components.core.webview.jshandler.PlayEventJsHandler;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TkCloseHandler;
import com.kwad.components.core.webview.tachikoma.TkDataHandler;
import com.kwad.components.core.webview.tachikoma.model.TKRenderEvent;
import com.kwad.components.core.webview.tachikoma.model.TachikomaConfig;
import com.kwad.components.core.webview.tachikoma.model.TkResponse;
import com.kwad.sdk.R;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.helper.AdTemplateIdHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebCardPresenter;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.mvp.AdPresenterModel;
import com.kwad.sdk.layout.ViewLayoutUtils;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ThreadUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

public class RewardTkCardPresenter extends RewardCardBasePresenter {
    /**
     * Set in onCreate; setContainerVisible uses it without a null check, so onCreate must run
     * before onBind or onTkRenderFail.
     */
    private FrameLayout tkContainer;
    /**
     * Once true, onBind no longer shows the container; nothing resets it.
     */
    private boolean renderFailed = false;

    @Override
    public final void onBind() {
        super.onBind();
        if (!this.renderFailed) {
            setContainerVisible(true);
        }
    }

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
        return Decryptor.decrypt(new byte[]{}, 195);
    }

    @Override
    public String getTkTemplateId() {
        // Uses the card template id, where RewardTkBasePresenter uses the reward template id.
        return AdTemplateIdHelper.getCardTemplateId(((AdPresenterModel) this.presenterContext).mAdTemplate);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.tkContainer = (FrameLayout) findViewById(getContainerViewId());
    }

    @Override
    public final void registerJsHandlers(ComponentRegistry componentRegistry, WebCardPresenter webCardPresenter) {
        super.registerJsHandlers(componentRegistry, webCardPresenter);
        componentRegistry.registerJsHandler(createDataHandler());
        componentRegistry.registerJsHandler(new TkCloseHandler(new TkCloseHandler.CloseCallback() {
            @Override
            public final void onClose() {
                RewardModel.closeTkPage(RewardTkCardPresenter.this.presenterContext.mContext);
            }
        }));
        // Playback events from the template are reported through the context's play listener and
        // PlayMonitor, with play time tracked on the ad template.
        componentRegistry.registerJsHandler(new PlayEventJsHandler() {
            @Override
            public final void onPlayError(TkResponse tkResponse) {
                super.onPlayError(tkResponse);
                // The reason code is a long; it is narrowed to int for the listener but passed
                // whole to PlayMonitor.
                long errorReasonCode = tkResponse.getErrorReasonCode();
                RewardTkCardPresenter.this.presenterContext.playListener.onVideoPlayError(tkResponse.errorCode, (int) errorReasonCode);
                PlayMonitor.reportPlayError(RewardTkCardPresenter.this.presenterContext.monitor,
                        ((AdPresenterModel) RewardTkCardPresenter.this.presenterContext).mAdTemplate,
                        RewardTkCardPresenter.this.presenterContext.playedTime, tkResponse.errorCode, errorReasonCode);
                // An error page report follows every play error.
                ErrorMonitor.reportErrorPage(RewardTkCardPresenter.this.presenterContext.monitor, RewardTkCardPresenter.this.mAdTemplate);
            }

            @Override
            public final void onPlayStart(TkResponse tkResponse) {
                super.onPlayStart(tkResponse);
                // Start is reported along with the page enter time from the context.
                RewardTkCardPresenter.this.presenterContext.playListener.onVideoPlayStart();
                PlayMonitor.reportPlayStart(RewardTkCardPresenter.this.presenterContext.monitor,
                        ((AdPresenterModel) RewardTkCardPresenter.this.presenterContext).mAdTemplate,
                        RewardTkCardPresenter.this.presenterContext.mPageEnterTime);
            }

            @Override
            public final void onPlayEnd(TkResponse tkResponse) {
                super.onPlayEnd(tkResponse);
                // After the end is reported, the template's current play time is set to -1, and
                // then the click flow runs.
                RewardTkCardPresenter.this.presenterContext.playListener.onVideoPlayEnd();
                ((AdPresenterModel) RewardTkCardPresenter.this.presenterContext).mAdTemplate.setmCurPlayTime(-1L);
                RewardFlowHelper.handleAdClick(RewardTkCardPresenter.this.presenterContext);
            }

            @Override
            public final void onPlayProgress(TkResponse tkResponse) {
                // Each progress event stores tkResponse.sessionType as the template's current play
                // time.
                super.onPlayProgress(tkResponse);
                ((AdPresenterModel) RewardTkCardPresenter.this.presenterContext).mAdTemplate.setmCurPlayTime(tkResponse.sessionType);
            }
        });
    }

    @Override
    public final void onTkVideoSkipToEnd(final TKRenderEvent tKRenderEvent) {
        LogManager.debug(StringDecoder.decode(new byte[]{}, 200),
                StringDecoder.decode(new byte[]{}, 232) + tKRenderEvent.playedSeconds);
        // The listener call and the click flow are posted to the UI thread; tKRenderEvent is final
        // so the task can read it when it runs.
        ThreadUtils.postOnUiThread(new BackgroundTask() {
            @Override
            public final void doTask() {
                if (RewardTkCardPresenter.this.presenterContext != null
                        && RewardTkCardPresenter.this.presenterContext.playListener != null) {
                    // playedSeconds is in seconds, the listener takes milliseconds
                    long skipTime = tKRenderEvent.playedSeconds * 1000L;
                    RewardTkCardPresenter.this.presenterContext.playListener.onVideoSkipToEnd(skipTime);
                }
                // The click flow runs even when the listener call is skipped.
                RewardFlowHelper.handleAdClick(RewardTkCardPresenter.this.presenterContext);
            }
        });
    }

    @Override
    public final void onTkRenderFail(TKRenderFailReason tKRenderFailReason) {
        super.onTkRenderFail(tKRenderFailReason);
        ErrorMonitor.reportRenderFailed(this.mAdTemplate, tKRenderFailReason);
        // The flag is set before hiding so a later onBind does not reshow the card.
        this.renderFailed = true;
        setContainerVisible(false);
    }

    @Override
    public final void fillViewSize(JsViewSizeHandler.JsViewSizeParams jsViewSizeParams) {
        // Screen size converted to dp, rounded
        float density = ViewLayoutUtils.getDensity(getContext());
        float screenHeight = (float) ViewLayoutUtils.getScreenHeight(getContext());
        // For example, 1080 px at density 3.0 gives 360.0 + 0.5 = 360.5, which the int cast
        // truncates to 360; adding 0.5 first rounds to nearest for positive values.
        jsViewSizeParams.width = (int) ((((float) ViewLayoutUtils.getScreenWidth(getContext())) / density) + 0.5f);
        jsViewSizeParams.height = (int) ((screenHeight / density) + 0.5f);
    }

    /**
     * Same reply as RewardTkBasePresenter's data handler: a new TachikomaConfig from
     * RewardModel.createTkConfig for each request, after the base invoke.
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
     * 0 is View.VISIBLE and 8 is View.GONE, so a hidden card takes no layout space.
     */
    private void setContainerVisible(boolean z) {
        this.tkContainer.setVisibility(z ? 0 : 8);
    }

    @Override
    public final boolean isFullScreenCard() {
        return true;
    }

    @Override
    public final void onAdTemplateUpdate(AdTemplate adTemplate) {
    }
}
