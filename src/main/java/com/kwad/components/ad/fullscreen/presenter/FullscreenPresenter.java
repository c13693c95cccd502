/*
 * Assembles the child presenters of a fullscreen video ad page and routes its events. At
 * construction it picks one render path from the ad info: live TK card, TK image, generic TK card,
 * or the native set of video, action bar, live, end card and lifecycle presenters, and records the
 * choice in rewardContext. The TK paths register one shared render listener, and certain failure
 * reasons make it fall back to the native set. The class also listens for the play-end page and
 * dialog visibility, chains back presses through stored children, and uses hasEndPresenter so
 * RewardEndPresenter is attached once.
 */
package com.kwad.components.ad.fullscreen.presenter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.ad.fullscreen.FullscreenHost;
import com.kwad.components.ad.fullscreen.presenter.tk.FullscreenImageTkPresenter;
import com.kwad.components.ad.fullscreen.presenter.tk.FullscreenLiveTkPresenter;
import com.kwad.components.ad.fullscreen.tk.TKFullCardPresenter;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.RewardRenderResult;
import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.presenter.ContainerViewPresenter;
import com.kwad.components.ad.reward.presenter.LiveCardPresenter;
import com.kwad.components.ad.reward.presenter.RewardBackPressPresenter;
import com.kwad.components.ad.reward.presenter.RewardEndPresenter;
import com.kwad.components.ad.reward.presenter.RewardLifecyclePresenter;
import com.kwad.components.ad.reward.presenter.RewardPlayStatePresenter;
import com.kwad.components.ad.reward.presenter.RewardPlayerPresenter;
import com.kwad.components.ad.reward.presenter.RewardVideoPresenter;
import com.kwad.components.ad.reward.presenter.TitleBarPresenter;
import com.kwad.components.ad.reward.presenter.portrait.PortraitPresenter;
import com.kwad.components.ad.reward.presenter.tachikoma.RewardTkBasePresenter;
import com.kwad.components.ad.reward.presenter.tachikoma.RewardTkCardPresenter;
import com.kwad.components.ad.reward.presenter.tk.RewardTkOverlayPresenter;
import com.kwad.components.core.dialog.visibility.DialogVisibilityListener;
import com.kwad.components.core.dialog.visibility.DialogVisibilityManager;
import com.kwad.components.core.host.HostContext;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.listener.TkRenderListener;
import com.kwad.components.core.webview.tachikoma.render.TkRenderListenerManager;
import com.kwad.sdk.R;
import com.kwad.sdk.core.config.HostKeywordProvider;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.helper.AdTemplateIdHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.DeviceUtil;
import com.shield.strings.StringDecoder;

import app.crypto2.Decryptor;

public final class FullscreenPresenter extends BasePresenter implements PlayEndPageListener, DialogVisibilityListener {
    /**
     * Resolved in onCreate, and again by findPlayLayout if the render failure fallback finds it
     * still null.
     */
    private FrameLayout playLayout;
    /**
     * Set only by addBasePresenters, so it stays null on the TK paths unless a render failure
     * falls back to the native set.
     */
    @Nullable
    private RewardBackPressPresenter rewardPresenter;
    /**
     * Set only when the portrait card is enabled for the ad and the device is in portrait
     * orientation.
     */
    @Nullable
    private PortraitPresenter portraitPresenter;
    /**
     * Created once by getTkRenderListener; keeping the one instance lets addBasePresenters and
     * onUnbind remove exactly what was registered.
     */
    private TkRenderListener tkRenderListener;
    /**
     * Set only on the live TK path and asked last in onBackPressed.
     */
    private RewardTkCardPresenter liveTkPresenter;
    private RewardTkBasePresenter imageTkPresenter;
    /**
     * Guards addAdPresenterOnce; once true, further calls add no second RewardEndPresenter.
     */
    private boolean hasEndPresenter = false;
    private HostContext hostContext;
    private FullscreenHost fullscreenHost;
    private ViewGroup container;

    /**
     * Fields are assigned before initPresenters runs because it reads fullscreenHost, container
     * and rewardContext.
     */
    public FullscreenPresenter(HostContext hostContext, ViewGroup container, FullscreenHost fullscreenBackup, RewardPresenterContext rewardState) {
        this.hostContext = hostContext;
        this.fullscreenHost = fullscreenBackup;
        this.container = container;
        this.rewardContext = rewardState;
        initPresenters();
    }

    private void initPresenters() {
        // Without a host no child presenters are added at all.
        if (this.fullscreenHost == null) {
            return;
        }
        // Runs before path selection so that, when the end presenter is not deferred, it is the
        // first child added.
        addPortraitPresenters();
        AdInfo adInfo = this.fullscreenHost.getAdInfo();
        boolean isLiveAdWithLiveUrl = AdInfoUtils.isLiveAdWithLiveUrl(adInfo);
        boolean isTkImageAd = AdTemplateIdHelper.isTkImageAd(adInfo);
        // Checks are ordered: an ad that is both a live ad with a live URL and a TK image ad takes
        // the live branch, and canRenderTk runs only when neither matches.
        if (isLiveAdWithLiveUrl) {
            this.rewardContext.setRenderResult(RewardRenderResult.LIVE_TK);
            TkRenderListenerManager.getInstance().addListener(getTkRenderListener());
            addLiveTkPresenter();
        } else if (isTkImageAd) {
            TkRenderListenerManager.getInstance().addListener(getTkRenderListener());
            this.rewardContext.setRenderResult(RewardRenderResult.TK_IMAGE);
            addImageTkPresenter();
        } else if (canRenderTk(this.rewardContext)) {
            this.rewardContext.setRenderResult(RewardRenderResult.FULLSCREEN_TK);
            addFullscreenTkPresenter();
            TkRenderListenerManager.getInstance().addListener(getTkRenderListener());
        } else {
            this.rewardContext.setRenderResult(RewardRenderResult.DEFAULT);
            addBasePresenters();
        }
    }

    private void addBasePresenters() {
        // Unregistering here means later TK render callbacks no longer reach this presenter once
        // the native set is in place.
        TkRenderListenerManager.getInstance().removeListener(this.tkRenderListener);
        // Only the native set listens to dialog visibility; show and dismiss forward to
        // rewardContext.
        DialogVisibilityManager.getInstance().addListener(this);
        AdTemplate adTemplate = this.fullscreenHost.getAdTemplate();
        AdInfo adInfo = this.fullscreenHost.getAdInfo();
        boolean hideActionBar = false;
        // The action bar is hidden only for a landscape-style ad on a device not in portrait
        // orientation.
        if (this.fullscreenHost.isLandscapeStyle() && !DeviceUtil.isOrientationPortrait()) {
            hideActionBar = true;
        }
        // With deferEndPresenter set, addPortraitPresenters skipped the end presenter and it is
        // added here ahead of the video presenters; when the failure fallback already attached it,
        // addAdPresenterOnce makes this a no-op.
        if (this.fullscreenHost.deferEndPresenter) {
            addAdPresenterOnce(this);
        }
        addPresenter(new RewardVideoPresenter(), true);
        if (AdInfoUtils.isTitleBarTextEnabled(adInfo)) {
            addPresenter(new TitleBarPresenter(), true);
        }
        addPresenter(new RewardPlayerPresenter(), true);
        addPresenter(new com.kwad.components.ad.reward.presenter.platdetail.PlatDetailPresenter(), true);
        if (AdTemplateIdHelper.isTkOverlayEnabled(adInfo)) {
            addPresenter(new RewardTkOverlayPresenter(), true);
        }
        if (!hideActionBar) {
            addPresenter(new com.kwad.components.ad.reward.presenter.platdetail.actionbar.ActionBarPresenter(), true);
        }
        addPresenter(new com.kwad.components.ad.reward.presenter.playcontrol.PlayControlPresenter(), true);
        if (AdTemplateIdHelper.isExtraCardEnabled(adTemplate)) {
            addPresenter(new com.kwad.components.ad.fullscreen.presenter.card.FullscreenExtraCardPresenter(), true);
        }
        if (AdInfoUtils.isImageFeature(adInfo)) {
            addPresenter(new com.kwad.components.ad.reward.presenter.platdetail.PlatDetailImagePresenter(), true);
        }
        addPresenter(new RewardPlayStatePresenter(), true);
        boolean isLiveAd = AdInfoUtils.isLiveAd(adInfo);
        if (isLiveAd) {
            addPresenter(new com.kwad.components.ad.reward.presenter.live.LiveStatusPresenter(), true);
            addPresenter(new com.kwad.components.ad.reward.presenter.live.LiveAudiencePresenter(), true);
            addPresenter(new LiveCardPresenter(), true);
            addPresenter(new com.kwad.components.ad.reward.presenter.live.LivePlayPresenter(), true);
        }
        // Kept in a field because onBackPressed asks it first.
        this.rewardPresenter = new RewardBackPressPresenter(adTemplate, false, false);
        addPresenter(this.rewardPresenter, true);
        addPresenter(new FullscreenTopPresenter(), true);
        addPresenter(new FullscreenBottomPresenter(), true);
        addPresenter(new com.kwad.components.ad.reward.presenter.endcard.EndCardPresenter(adTemplate, false), true);
        addPresenter(new ContainerViewPresenter(adInfo, this.container), true);
        addPresenter(new RewardLifecyclePresenter(), true);
    }

    private void addLiveTkPresenter() {
        // Kept so onBackPressed can ask it; unlike most children here it is added without the
        // second argument.
        RewardTkCardPresenter rewardTkCardPresenter = new FullscreenLiveTkPresenter();
        this.liveTkPresenter = rewardTkCardPresenter;
        addPresenter(rewardTkCardPresenter);
    }

    private void addImageTkPresenter() {
        RewardTkBasePresenter imagePresenter = new FullscreenImageTkPresenter();
        this.imageTkPresenter = imagePresenter;
        addPresenter(imagePresenter);
    }

    private void addFullscreenTkPresenter() {
        addPresenter(new TKFullCardPresenter(), true);
    }

    private void addPortraitPresenters() {
        AdInfo adInfo = this.fullscreenHost.getAdInfo();
        // Adds the end presenter now unless the host defers it to addBasePresenters.
        if (!this.fullscreenHost.deferEndPresenter) {
            addAdPresenterOnce(this);
        }
        if (AdTemplateIdHelper.isPortraitCardEnabled(adInfo) && DeviceUtil.isOrientationPortrait()) {
            this.portraitPresenter = new PortraitPresenter();
            addPresenter(portraitPresenter, true);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Looks up the play area inside the constructor's container by resource id.
        this.playLayout = (FrameLayout) this.container.findViewById(R.id.ksad_reward_play_layout);
    }

    @Override
    public final void onBind() {
        super.onBind();
        // This registration is undone in both onUnbind and onViewDestroy.
        this.rewardContext.addPlayEndPageListener(this);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        this.rewardContext.removePlayEndPageListener(this);
        // Also drops the dialog and TK render listeners, whichever path registered them.
        DialogVisibilityManager.getInstance().removeListener(this);
        TkRenderListenerManager.getInstance().removeListener(tkRenderListener);
    }

    @Override
    public final void show() {
        // Notifies rewardContext before raising the showing flag, while dismiss clears the flag
        // before notifying, so the flag is true only between the two callbacks.
        rewardContext.onDialogShow();
        this.rewardContext.setDialogShowing(true);
    }

    @Override
    public final void dismiss() {
        this.rewardContext.setDialogShowing(false);
        this.rewardContext.onDialogDismiss();
    }

    /**
     * Three checks in order: a closed TK switch reports SWITCH_CLOSE, an image-feature ad returns
     * false without a report, and a missing matrix template or one whose renderType is not 1
     * reports TK_FILE_LOAD_ERROR; only an ad passing all three returns true.
     */
    private static boolean canRenderTk(RewardPresenterContext rewardState) {
        if (!HostKeywordProvider.isTkRenderEnabled()) {
            com.kwad.components.ad.reward.monitor.RewardMonitor.reportTKRenderFail(rewardState.mAdTemplate, TKRenderFailReason.SWITCH_CLOSE);
            return false;
        }
        AdInfo adInfo = AdTemplateHelper2.getAdInfo(rewardState.mAdTemplate);
        if (AdInfoUtils.isImageFeature(adInfo)) {
            return false;
        }
        AdMatrixInfo.BaseMatrixTemplate matrixTemplate = AdTemplateIdHelper.getMatrixTemplate(rewardState.mAdTemplate);
        if (matrixTemplate == null || matrixTemplate.renderType != 1) {
            com.kwad.components.ad.reward.monitor.RewardMonitor.reportTKRenderFail(rewardState.mAdTemplate, TKRenderFailReason.TK_FILE_LOAD_ERROR);
            return false;
        }
        return true;
    }

    @Override
    public final void onPlayEndPageShow() {
        // Marks playback complete in the shared context when the play-end page appears.
        this.rewardContext.setPlayComplete(true);
    }


    @Override
    public final void onViewDestroy() {
        super.onViewDestroy();
        this.rewardContext.removePlayEndPageListener(this);
    }

    // The end presenter is attached only once, whichever path adds it first.
    private void addAdPresenterOnce(BasePresenter basePresenter) {
        // Every caller here passes this presenter as the parent, so the end presenter lands among
        // its own children.
        if (this.hasEndPresenter) {
            return;
        }
        basePresenter.addPresenter(new RewardEndPresenter(this.rewardContext), true);
        this.hasEndPresenter = true;
    }

    private int comparePriority(PlayEndPageListener playEndPageListener) {
        // Orders by priority difference; since getPriority returns 0, comparing with a listener of
        // priority 2 yields -2.
        return getPriority() - playEndPageListener.getPriority();
    }

    @Override
    public final int compareTo(Object obj) {
        // The cast throws ClassCastException if obj is not a PlayEndPageListener.
        return comparePriority((PlayEndPageListener) obj);
    }

    public final boolean onBackPressed() {
        // Children are asked in a fixed order: back-press presenter, then portrait card, then live
        // TK card; the first that handles the press stops the chain, and false means none handled
        // it or none exists.
        RewardBackPressPresenter backPressPresenter = this.rewardPresenter;
        if (backPressPresenter != null && backPressPresenter.onBackPressed()) {
            return true;
        }
        PortraitPresenter portrait = this.portraitPresenter;
        if (portrait != null && portrait.handleBackPress() == BackPressHandleResult.HANDLED) {
            return true;
        }
        RewardTkCardPresenter liveTk = this.liveTkPresenter;
        if (liveTk == null || liveTk.handleBackPress() != BackPressHandleResult.HANDLED) {
            return false;
        }
        return true;
    }

    private TkRenderListener getTkRenderListener() {
        // Lazy creation gives one listener per presenter, so each add and remove call refers to
        // the same object.
        if (this.tkRenderListener == null) {
            this.tkRenderListener = new TkRenderListener() {
                @Override
                public final void onRenderSuccess(String str, long first, long second, long third) {
                    // Only records success in the shared context; the chosen render path stays as
                    // it is.
                    rewardContext.tkRenderSuccess = true;
                }

                @Override
                public final void onRenderFailed(String str) {
                    // attachPlayer is true when the reason equals the first fixed string,
                    // otherwise when it equals the second; a third fixed value takes the other
                    // branch, and any other reason changes nothing.
                    boolean attachPlayer = true;
                    if (!Decryptor.decrypt2(new byte[]{}, 127).equals(str)) {
                        attachPlayer = Decryptor.decrypt2(new byte[]{}, 139).equals(str);
                    }
                    // Fall back to the native presenters when the TK card cannot be shown.
                    if (attachPlayer) {
                        addAdPresenterOnce(FullscreenPresenter.this);
                        // This branch attaches the play layout, found lazily, before adding the
                        // native set, and keeps the recorded render result; the other branch
                        // resets it to DEFAULT instead.
                        RewardPresenterContext.attachPlayLayout(getContext(), rewardContext, findPlayLayout());
                        addBasePresenters();
                    } else if (StringDecoder.decode(new byte[]{}, 43).equals(str)) {
                        addAdPresenterOnce(FullscreenPresenter.this);
                        rewardContext.setRenderResult(RewardRenderResult.DEFAULT);
                        addBasePresenters();
                    }
                }
            };
        }
        return this.tkRenderListener;
    }

    private FrameLayout findPlayLayout() {
        // Repeats the onCreate lookup when the field is still null, so the fallback does not
        // depend on onCreate having run.
        if (this.playLayout == null) {
            this.playLayout = (FrameLayout) this.container.findViewById(R.id.ksad_reward_play_layout);
        }
        return this.playLayout;
    }

    @Override
    public final int getPriority() {
        // A fixed priority of 0 feeds comparePriority.
        return 0;
    }
}
