/*
 * Shows a timed interactive card over a reward video and reports the card's status to the script
 * bridge. When playback passes the configured show time and enough of the video remains, the
 * progress listener pauses the video, shows a dialog and makes the card view visible; onWebClosed
 * later either finishes the reward flow or resumes the video. Shared state lives in the
 * RewardPlayCardManager singleton (pending flag, card mode, width) and in this presenter's flags.
 * onCardWidthReceived writes mode and pending, and both the dialog's dismiss handler and the
 * page-visible callback read them to pick a status code. onBind must run first, since it builds
 * the dialog, reads the ad info and registers listeners; onUnbind undoes all of this and clears
 * the manager.
 */
package com.kwad.components.ad.reward.presenter.playcard;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.dialog.PlayCardDialog;
import com.kwad.components.ad.reward.presenter.RewardFlowHelper2;
import com.kwad.components.ad.reward.presenter.tachikoma.AdPresenterBase;
import com.kwad.components.core.lifecycle.listener.PlayStateAdapter;
import com.kwad.components.core.lifecycle.listener.PlayStateListener;
import com.kwad.components.core.playcard.RewardPlayCardManager;
import com.kwad.components.core.proxy.PlayerEventData;
import com.kwad.components.core.video.VideoProgressListener;
import com.kwad.components.core.webview.jshandler.JsHandlerEvent;
import com.kwad.components.core.webview.jshandler.JsViewSizeHandler;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TKContainerCallback;
import com.kwad.components.core.webview.tachikoma.TKJsBridgeListener;
import com.kwad.components.core.webview.tachikoma.handler.MuteHandler;
import com.kwad.components.core.webview.tachikoma.handler.EnableHandler;
import com.kwad.components.core.webview.tachikoma.model.TKMessageEvent;
import com.kwad.components.core.webview.tachikoma.model.TKRenderEvent;
import com.kwad.components.core.webview.tachikoma.model.TKPlayCardStatus;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.helper.AdTemplateIdHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebCardPresenter;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.handler.card.PageAdData;
import com.kwad.sdk.layout.ViewLayoutUtils;
import com.kwad.sdk.mvp.AdPresenterModel;
import com.kwad.sdk.utils.DeviceUtil;
import com.kwad.sdk.utils.PackageUtils;
import com.kwad.sdk.utils.ScreenUtils2;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.widget.TouchCoordsView;
import com.s.j.VVmH;

import app.crypto2.TextDecoder;

public final class PlayCardPresenter extends AdPresenterBase implements TKContainerCallback {
    /**
     * Set once the card is shown so the progress listener shows it at most once per bind; onUnbind
     * resets it so a later bind can show it again.
     */
    private boolean playCardShown;
    /**
     * True while the page is invisible (set in onPageInvisible, cleared on page visible, in onBind
     * and in onUnbind); while true, onWebClosed does not resume the video.
     */
    private boolean dismissed;
    private PlayCardDialog playCardDialog;
    /**
     * Show time in milliseconds, from the task show time in seconds times 1000, e.g. 5 becomes
     * 5000.
     */
    private long playCardTimeMs;
    /**
     * Set by showEndCard right after it pauses the video, so onWebClosed resumes only a pause this
     * presenter caused.
     */
    private boolean resumeOnClose;
    /**
     * Created in registerJsHandler; until then the dismiss and page-visible handlers return
     * without sending any status.
     */
    private TKJsBridgeListener jsBridgeListener;
    private AdInfo mAdInfo;

    @Override
    public void onBind() {
        super.onBind();
        Context context = getContext();
        // On an unsupported device nothing is built or registered, so the progress listener never
        // runs and the card never shows.
        if (!DeviceUtil.isDeviceSupported()) {
            return;
        }
        this.dismissed = false;
        LogManager.debug(TextDecoder.decode(new byte[]{}, 3), VVmH.o0OOo0O(new byte[]{}, 235));
        // The dialog is reused while non-null; onUnbind releases and nulls it, so the next bind
        // creates a fresh one.
        if (this.playCardDialog == null) {
            this.playCardDialog = new PlayCardDialog(this.rewardContext, -1L, context , new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (PlayCardPresenter.this.jsBridgeListener == null) {
                        return;
                    }
                    TKPlayCardStatus tkPlayCardStatus = new TKPlayCardStatus();
                    // Pending is set only by onCardWidthReceived for a non-app ad with a real
                    // width. It is cleared here so the status goes out once: task type 0 always
                    // sends 1, otherwise 1 if the card is available, else 0.
                    if (RewardPlayCardManager.getInstance().isCardPending()) {
                        RewardPlayCardManager.getInstance().setCardPending(false);
                        // 任务类型
                        int rewardVideoTaskType = AdInfoUtils.getRewardVideoTaskType(PlayCardPresenter.this.mAdInfo);
                        if (rewardVideoTaskType == 0) {
                            tkPlayCardStatus.statusCode = 1;
                            PlayCardPresenter.this.jsBridgeListener.notifyPlayCardStatus(tkPlayCardStatus);
                        } else if (RewardPlayCardManager.getInstance().isCardAvailable()) {
                            tkPlayCardStatus.statusCode = 1;
                            PlayCardPresenter.this.jsBridgeListener.notifyPlayCardStatus(tkPlayCardStatus);
                        } else {
                            tkPlayCardStatus.statusCode = 0;
                            PlayCardPresenter.this.jsBridgeListener.notifyPlayCardStatus(tkPlayCardStatus);
                        }


                    } else if (RewardPlayCardManager.getInstance().isCardEnabled()) {
                        // 任务类型
                        int rewardVideoTaskType = AdInfoUtils.getRewardVideoTaskType(PlayCardPresenter.this.mAdInfo);
                        // Enabled but not pending: only task type 1 reports. Mode 1 sends 0 when
                        // the app is not installed and nothing when it is. Mode 3 sends 1 and
                        // drops back to mode 0 so it is not reported twice.
                        if (rewardVideoTaskType == 1) {
                            if (RewardPlayCardManager.getInstance().getCardMode() == 1) {
                                String _appKey = AdInfoUtils.getAppPackageName(PlayCardPresenter.this.mAdInfo);
                                // 是否安装游戏
                                boolean isInstallApp = PackageUtils.isAppInstalled(getContext(), _appKey);
                                if (!isInstallApp) {
                                    tkPlayCardStatus.statusCode = 0;
                                    PlayCardPresenter.this.jsBridgeListener.notifyPlayCardStatus(tkPlayCardStatus);
                                }
                            } else if (RewardPlayCardManager.getInstance().getCardMode() == 3) {
                                tkPlayCardStatus.statusCode = 1;
                                RewardPlayCardManager.getInstance().setCardMode(0);
                                PlayCardPresenter.this.jsBridgeListener.notifyPlayCardStatus(tkPlayCardStatus);
                            }
                        }
                    }
                }
            });
        }

        // mAdInfo is assigned after the dialog is built; the dismiss listener reads it only when
        // it fires, by which time this has run.
        this.mAdInfo = AdTemplateHelper2.getAdInfo(((AdPresenterModel) this.rewardContext).mAdTemplate);
        // Computed on every bind, so a new ad template gets its own show time.
        this.playCardTimeMs = 1000L * AdInfoUtils.getRewardVideoTaskShowTime(this.mAdInfo);
        // Without a controller no progress arrives, so the card is never shown for this bind.
        if (this.rewardContext.videoPlayController != null) {
            this.rewardContext.videoPlayController.addProgressListener(this.progressListener);
        }
        // Lets the context ask, through interceptPlayCardResume, whether the card is on screen
        // before it resumes playback.
        this.rewardContext.addPlayCardResumeListener(this.playCardResumeListener);
        this.rewardContext.playStateListeners.add(this.playStateListener);
    }

    @Override
    public String getTKReaderScene() {
        return VVmH.o0OOo0O(new byte[]{}, 12);
    }

    @Override
    public String getTkTemplateId() {
        return AdTemplateIdHelper.getTkTemplateId(((AdPresenterModel) rewardContext).mAdTemplate);
    }

    @Override
    public TouchCoordsView getTouchCoordsView() {
        return this.rewardContext.mRootContainer;
    }

    @Override
    public int getTaskViewId() {
        return R.id.ksad_js_task;
    }

    @Override
    public void onUnbind() {
        // Reverses onBind, removing the same three listeners it added.
        super.onUnbind();
        if (this.rewardContext.videoPlayController != null) {
            this.rewardContext.videoPlayController.removeProgressListener(this.progressListener);
        }
        this.rewardContext.removePlayCardResumeListener(this.playCardResumeListener);
        this.rewardContext.playStateListeners.remove(this.playStateListener);
        if (this.playCardDialog != null) {
            this.playCardDialog.release();
            this.playCardDialog = null;
        }
        // 8 is View.GONE.
        playCardView.setVisibility(8);
        // Clears the singleton's pending, mode and width so they do not carry over to the next ad.
        RewardPlayCardManager.getInstance().clear();
        this.playCardShown = false;
        this.resumeOnClose = false;
        this.dismissed = false;
    }

    @Override
    public void onRenderFailed(TKRenderFailReason tkRenderFailReason) {
        LogManager.debug(TextDecoder.decode(new byte[]{}, 140), TextDecoder.decode(new byte[]{}, 67));
        // A failed render only hides the card view; the flags stay as they are.
        playCardView.setVisibility(8);
    }

    @Override
    public void onWebClosed(WebCloseStatus webCloseStatus) {
        // A null status counts as no successful interaction.
        boolean interactSuccess = webCloseStatus != null && webCloseStatus.interactSuccess;
        this.rewardContext.interactSuccess = interactSuccess;
        boolean consumed = false;
        // The card state is read here; only state 1 lets a successful interaction complete the
        // reward.
        int playCardState = RewardPlayCardManager.getInstance().getCardState();
        if (rewardContext.videoPlayController != null) {
            if (this.rewardContext.interactSuccess) {
                rewardContext.videoPlayController.onInteractSuccess();
                // Success with card state 1 verifies the reward and finishes the flow; consumed
                // then keeps the video from being resumed.
                if (playCardState == 1) {
                    this.notifyRewardVerify();
                    consumed = true;
                }
            }
            // Resume only when this presenter did the pausing, the page is visible and the reward
            // flow was not finished above.
            if (resumeOnClose && !dismissed && !consumed) {
                rewardContext.videoPlayController.resume();
            }
        }

        playCardView.setVisibility(8);
    }

    @Override
    public void registerJsHandler(ComponentRegistry componentRegistry, WebCardPresenter webCardPresenter) {
        // Kept in a field so the dismiss and page-visible handlers can push status codes through
        // it.
        jsBridgeListener = createJsListener();
        componentRegistry.registerJsBridge(jsBridgeListener);
    }

    @Override
    public void onCardWidthReceived(@Nullable PageAdData pageAdData) {
        // The reward view is notified before the null check, so it hears about the card even when
        // no page data arrives.
        rewardContext.rewardView.notifyPlayCardShown();
        if (pageAdData == null) {
            return;
        }
        LogManager.debug(TextDecoder.decode(new byte[]{}, 1), VVmH.o0OOo0O(new byte[]{}, 206) + pageAdData.cardWidth);
        // A width of -1 clears pending and sets mode 0, and mode 0 matches no branch in either
        // status handler, so nothing is sent later. Any other width sets the card mode for app ads
        // and sets pending for other ads.
        if (AdInfoUtils.hasRewardVideoTaskTemplate(mAdInfo)) {
            RewardPlayCardManager.getInstance().setCardWidth(pageAdData.cardWidth);
            if (pageAdData.cardWidth == -1) {
                RewardPlayCardManager.getInstance().setCardPending(false);
                RewardPlayCardManager.getInstance().setCardMode(0);
            } else {
                if (AdInfoUtils.isAppAd(mAdInfo)) {
                    // The first report sets mode 1. If the page-visible handler already moved to
                    // mode 2 (app installed), this sets mode 3, which the next dismiss or
                    // page-visible event turns into status 1 and mode 0.
                    if (RewardPlayCardManager.getInstance().getCardMode() != 2) {
                        RewardPlayCardManager.getInstance().setCardMode(1);
                    } else {
                        RewardPlayCardManager.getInstance().setCardMode(3);
                    }

                } else {
                    RewardPlayCardManager.getInstance().setCardPending(true);
                }
            }

        }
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
    public void fillViewSize(JsViewSizeHandler.JsViewSizeParams jsViewSizeParams) {
        // Converts pixels to dp and rounds to nearest, e.g. a 1080 px width at density 3.0 gives
        // 360.5 before the cast, so 360.
        float density = ViewLayoutUtils.getDensity(getContext());
        jsViewSizeParams.width = (int) (ScreenUtils2.getScreenWidth(getContext()) / density + 0.5f);
        jsViewSizeParams.height = (int) (ScreenUtils2.getScreenHeight(getContext()) / density + 0.5f);
    }

    @Override
    public void onPageReady() {
    }

    /**
     * True only while the card view exists and is VISIBLE (0), so playback is not resumed
     * underneath the card.
     */
    private RewardPresenterContext.PlayCardResumeListener playCardResumeListener = new RewardPresenterContext.PlayCardResumeListener() {
        @Override
        public boolean interceptPlayCardResume() {
            return (playCardView != null && playCardView.getVisibility() == 0);
        }
    };


    private final PlayStateListener playStateListener = new PlayStateAdapter() {
        @Override
        public void onPageVisible(PlayerEventData playerEventData) {
            // Coming back into view clears dismissed before any status check, even when the bridge
            // is absent.
            dismissed = false;
            if (jsBridgeListener == null) {
                return;
            }
            TKPlayCardStatus tkPlayCardStatus = new TKPlayCardStatus();
            // Same pending rule as the dialog's dismiss handler: cleared on first use, then status
            // 1 for task type 0 or an available card, otherwise 0.
            if (RewardPlayCardManager.getInstance().isCardPending()) {
                RewardPlayCardManager.getInstance().setCardPending(false);
                int rewardVideoTaskType = AdInfoUtils.getRewardVideoTaskType(mAdInfo);
                if (rewardVideoTaskType == 0) {
                    tkPlayCardStatus.statusCode = 1;
                    jsBridgeListener.notifyPlayCardStatus(tkPlayCardStatus);
                } else if (RewardPlayCardManager.getInstance().isCardAvailable()) {
                    tkPlayCardStatus.statusCode = 1;
                    jsBridgeListener.notifyPlayCardStatus(tkPlayCardStatus);
                } else {
                    tkPlayCardStatus.statusCode = 0;
                    jsBridgeListener.notifyPlayCardStatus(tkPlayCardStatus);
                }
            } else if (RewardPlayCardManager.getInstance().isCardEnabled()) {
                int rewardVideoTaskType = AdInfoUtils.getRewardVideoTaskType(mAdInfo);
                // Unlike the dismiss handler, mode 1 with the app installed sends status 2 and
                // moves to mode 2, so a later width report leads to mode 3.
                if (rewardVideoTaskType == 1) {
                    if (RewardPlayCardManager.getInstance().getCardMode() == 1) {
                        String appPkgName = AdInfoUtils.getAppPackageName(mAdInfo);
                        boolean installed = PackageUtils.isAppInstalled(getContext(), appPkgName);
                        if (!installed) {
                            tkPlayCardStatus.statusCode = 0;
                            jsBridgeListener.notifyPlayCardStatus(tkPlayCardStatus);
                        } else {
                            tkPlayCardStatus.statusCode = 2;
                            RewardPlayCardManager.getInstance().setCardMode(2);
                            jsBridgeListener.notifyPlayCardStatus(tkPlayCardStatus);
                        }
                    } else if (RewardPlayCardManager.getInstance().getCardMode() == 3) {
                        tkPlayCardStatus.statusCode = 1;
                        RewardPlayCardManager.getInstance().setCardMode(0);
                        jsBridgeListener.notifyPlayCardStatus(tkPlayCardStatus);
                    }
                }
            }
        }

        @Override
        public void onPageInvisible(PlayerEventData playerEventData) {
            super.onPageInvisible(playerEventData);
            // Marks the page hidden so a card close while away does not resume the video.
            dismissed = true;
        }
    };

    private final VideoProgressListener progressListener = new VideoProgressListener() {
        @Override
        public void onMediaPlayProgress(long duration, long currentPosition) {
            super.onMediaPlayProgress(duration, currentPosition);
            // Threshold seconds become milliseconds. Example: show time 5000, threshold 10000,
            // effective duration 30000; at position 6000, 24000 remains, which exceeds 10000, so
            // the card may show. At 21000 only 9000 remains, so it does not.
            long effectiveDuration = RewardPresenterContext.getEffectiveDuration(duration, mAdInfo);
            long thresholdTime = AdInfoUtils.getRewardVideoTaskThresholdTime(mAdInfo) * 1000L;
            // show the card once past the show time while more than the threshold of the video remains
            if (currentPosition > playCardTimeMs && effectiveDuration - currentPosition > thresholdTime) {
                // Later progress ticks past the show time return here once the card has been
                // shown.
                if (playCardShown) {
                    return;
                }

                // Task type 1 skips the card while the advertised app is installed; other types
                // skip it while the context blocks the card. Neither skip sets playCardShown, so
                // the check repeats on every tick while the condition holds.
                if (AdInfoUtils.getRewardVideoTaskType(mAdInfo) == 1 ) {
                    String appPkgName = AdInfoUtils.getAppPackageName(mAdInfo);
                    boolean installed = PackageUtils.isAppInstalled(getContext(), appPkgName);
                    if (installed) {
                        return;
                    }
                }else {
                    if (rewardContext.playCardBlocked) {
                        return;
                    }
                }
                // Set before showing, so a tick arriving during show cannot show the dialog a
                // second time.
                playCardShown = true;
                playCardDialog.show(rewardContext.getActivity(), rewardContext.mAdResultData, PlayCardPresenter.this);
                showEndCard();
            }
        }
    };

    /**
     * Makes the card view visible, pauses the video and arms resumeOnClose, which onWebClosed
     * checks before resuming.
     */
    private void showEndCard() {
        playCardView.setVisibility(0);
        if (this.rewardContext.videoPlayController != null) {
            this.rewardContext.videoPlayController.pause();
        }
        resumeOnClose = true;
    }

    private void notifyRewardVerify() {
        // needsDelay chooses between running now and running 200 ms later on the UI thread. Both
        // paths verify the reward on the reward view if present, pause the video, then finish the
        // reward flow, in that order.
        boolean z = RewardFlowHelper2.needsDelay(this.rewardContext);
        LogManager.debug(VVmH.o0OOo0O(new byte[]{}, 58), TextDecoder.decode(new byte[]{}, 29) + z);
        if (z) {
            ThreadUtils.runOnUiThreadDelay(new Runnable() {
                @Override
                public void run() {
                    if (rewardContext.rewardView != null) {
                        rewardContext.rewardView.onRewardVerify();
                    }
                    PlayCardPresenter.this.rewardContext.videoPlayController.pause();
                    PlayCardPresenter.this.rewardContext.finishRewardFlow();
                }
            }, 200L);
        } else {
            if (this.rewardContext.rewardView != null) {
                this.rewardContext.rewardView.onRewardVerify();
            }
            this.rewardContext.videoPlayController.pause();
            this.rewardContext.finishRewardFlow();
        }
    }

    private TKJsBridgeListener createJsListener() {
        return new TKJsBridgeListener() {
            @Override
            public void invoke(String funName, @NonNull ResponseCallback responseCallback) {
                // Only calls the base implementation; this presenter adds no handling of its own
                // for any function name.
                super.invoke(funName, responseCallback);
            }
        };
    }
}
