/*
 * Tracks an app-install reward for a reward ad and builds the native and web app-info views that
 * sit on the ad page. onBind checks the ad template, then registers a foreground/background
 * callback, a reward-verify listener and an app-status listener. It also creates the task step
 * group and stores it on the shared presenter context. onAppInstalled marks the step group as
 * shown for the ad's own package. checkRewardOnReturn then times how long the user stayed away and
 * grants the reward when the configured delay has passed. onUnbind removes the same three
 * registrations and clears the context's step group.
 */
package com.kwad.components.ad.reward.presenter.apkinfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.RewardVerifyManager;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.reward.apkinfo.ApkInfoView;
import com.kwad.components.ad.reward.apkinfo.H5CardListener;
import com.kwad.components.ad.reward.apkinfo.H5CardPresenter;
import com.kwad.components.ad.reward.apkinfo.WebViewPresenter;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.task.RewardStageFactory;
import com.kwad.components.ad.reward.task.step.TaskStepGroup;
import com.kwad.sdk.R;
import com.kwad.sdk.app.AppLifecycleManager;
import com.kwad.sdk.app.AppStatusListener;
import com.kwad.sdk.core.lifecycle.ActivityCallbackAdapter;
import com.kwad.sdk.core.lifecycle.ActivityListener;
import com.kwad.sdk.core.lifecycle.ActivityMonitor;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.handler.listener.JsCallListener;
import com.kwad.sdk.core.webview.handler.card.PageAdData;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.DeviceUtil;
import com.kwad.sdk.utils.ToastUtil;
import com.kwad.sdk.widget.CardBindHelper;
import com.kwad.sdk.widget.KSFrameLayout;
import com.kwad.sdk.widget.ViewClickListener;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

/**
 * Acts as the action, click, JS-call and app-status listener for every view it creates, so all
 * clicks end in performAdClick on the presenter context.
 */
public final class ApkInfoPresenter extends BasePresenter implements ApkInfoView.ActionListener, AppStatusListener, JsCallListener, ViewClickListener {
    /**
     * Created only when the native info area exists in the layout, so it stays null otherwise.
     */
    @Nullable
    private WebViewPresenter mWebPresenter;
    @Nullable
    private ViewGroup mApkInfoArea;
    @Nullable
    private ApkInfoView mApkInfoAreaPresenter;
    /**
     * Set in onBind only after the template passes validation; onAppInstalled compares its package
     * name with the installed package.
     */
    private AdInfo mAdInfo;
    private static float sRatio = 0.4548105f;

    /**
     * Created only on supported devices; released and reset to null in onUnbind.
     */
    private H5CardPresenter mH5CardPresenter;
    /**
     * Stays null when initApkInfoCard returns early on an unsupported device, which is why the
     * verify listener checks it before use.
     */
    private ApkInfoView mApkInfoCardPresenter;

    /**
     * Default of 15 seconds, replaced by the configured value in onBind; isRewardTimeReached
     * multiplies it by 1000, so 15 becomes 15000 ms.
     */
    private int mRewardDelaySeconds = 15;
    /**
     * -1 means no time has been recorded. It is set when the app goes to the background after the
     * install step is done, or when the install is reported while the app is in the background.
     */
    private long mPauseTimeMillis = -1;
    /**
     * Set only after a success toast, so the success toast appears once while failure toasts can
     * repeat.
     */
    private boolean mHasShownTip = false;
    private ViewGroup mApkInfoCardContainer;
    /**
     * On reward verification, resumes the native info area and resumes the card only when the
     * template enables the web card.
     */
    private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
        @Override
        public void onRewardVerify() {
            if (mApkInfoCardPresenter != null && RewardPresenterContext.isWebCardEnabled(mPresenterContext.mAdTemplate)) {
                mApkInfoCardPresenter.resume();
            }
            if (mApkInfoAreaPresenter != null) {
                mApkInfoAreaPresenter.resume();
            }
        }
    };
    private TaskStepGroup mRewardLayer;

    /**
     * Sends process foreground/background changes into checkRewardOnReturn through the static
     * bridge.
     */
    private ActivityListener mAppStateCallback = new ActivityCallbackAdapter() {
        @Override
        public void onBackToBackground() {
            super.onBackToBackground();
            onAppForegroundChanged(ApkInfoPresenter.this, false);
        }

        @Override
        public void onBackToForeground() {
            super.onBackToForeground();
            onAppForegroundChanged(ApkInfoPresenter.this, true);
        }
    };


    /**
     * Refreshes the install state first, so an install finished while the user was away counts.
     * With the show step done, going to the background records the time. Coming back, for example
     * 20 s later with a 15 s delay, completes the reward, notifies the verify manager and the
     * reward view, and shows the success tip. A return after 10 s only shows the failure tip. Each
     * backgrounding overwrites the time, so elapsed time counts from the latest one.
     */
    private void checkRewardOnReturn(boolean appOnForeground) {
        TaskStepGroup.checkInstalled(mRewardLayer, getContext(), mPresenterContext.mAdTemplate);
        if (mRewardLayer.isShowCompleted()) {
            if (appOnForeground) {
                if (isRewardTimeReached()) {
                    if (mRewardLayer != null) {
                        mRewardLayer.completeReward();
                        RewardVerifyManager.getInstance().notifyRewardVerify();
                        mPresenterContext.rewardView.onRewardVerify();
                    }
                    showRewardTip(true);
                } else {
                    showRewardTip(false);
                }
            } else {
                // Start time for the elapsed-time check made on the next return to the foreground.
                mPauseTimeMillis = System.currentTimeMillis();
            }
        } else if (appOnForeground) {
            // show tip
            showRewardTip(false);
        }
    }

    /**
     * Shows a short toast whose text depends on success; once a success toast has been shown,
     * every later call returns at once.
     */
    private void showRewardTip(boolean success) {
        LogManager.debug(Decryptor.decrypt2(new byte[]{}, 29),
                        Decryptor.decrypt2(new byte[]{}, 244) + mHasShownTip + StringDecoder.getCipherKey(new byte[]{}, 2) + success );
        if (mHasShownTip) {
            return;
        }
        ToastUtil.show(getContext(), success
                ? Decryptor.decrypt2(new byte[]{88, 78, 49, 121, 109, 103, 83, 109, 87, 48, 122, 116, 90, 101, 122, 79,
                        89, 54, 78, 103, 72, 121, 69, 72, 81, 52, 98, 74, 79, 108, 48, 52, 57, 56, 56, 82, 104, 111, 97, 48,
                        107, 122, 97, 112, 99, 98, 50, 51, 50, 114, 118, 47, 119, 85, 82, 79, 50, 82, 112, 106, 53, 119, 61,
                        61, 10}, 165)
                : Decryptor.decrypt2(new byte[]{110, 119, 121, 65, 97, 80, 70, 80, 115, 113, 85, 74, 103, 65, 85, 121,
                        110, 109, 121, 79, 47, 118, 122, 100, 109, 107, 56, 50, 121, 73, 84, 53, 80, 120, 118, 79, 87, 107,
                        100, 68, 98, 118, 49, 120, 112, 71, 66, 81, 77, 72, 69, 50, 67, 90, 71, 78, 71, 102, 121, 86, 69, 81,
                        61, 61, 10}, 197),
                Toast.LENGTH_SHORT);
        if (success) {
            mHasShownTip = true;
        }
    }

    /**
     * Passes 1 as the third performAdClick argument for H5 clicks and 153 for native clicks; the
     * other arguments are fixed.
     */
    private void reportCardClick(boolean isH5) {
        mPresenterContext.performAdClick(1, getContext(), isH5 ? 1 : 153, 1);
    }


    /**
     * Static accessors let the anonymous listeners reach private state; getAdPresenterHost returns
     * the same context as getRewardPresenter.
     */
    public static RewardPresenterContext getRewardPresenter(ApkInfoPresenter apkInfoPresenter) {
        return apkInfoPresenter.mPresenterContext;
    }

    public static ApkInfoView getApkInfoCardPresenter(ApkInfoPresenter apkInfoPresenter) {
        return apkInfoPresenter.mApkInfoCardPresenter;
    }

    public static RewardPresenterContext getAdPresenterHost(ApkInfoPresenter apkInfoPresenter) {
        return apkInfoPresenter.mPresenterContext;
    }

    public static ApkInfoView getApkInfoAreaPresenter(ApkInfoPresenter apkInfoPresenter) {
        return apkInfoPresenter.mApkInfoAreaPresenter;
    }

    /**
     * Returns false while no time is recorded. The comparison is strict: with a 15 s delay, 15000
     * ms elapsed gives false and 15001 ms gives true.
     */
    private boolean isRewardTimeReached() {
        LogManager.debug(Decryptor.decrypt2(new byte[]{}, 102),
                Decryptor.decrypt2(new byte[]{}, 161) + mPauseTimeMillis);
        if (mPauseTimeMillis < 0) {
            return false;
        }
        return System.currentTimeMillis() - mPauseTimeMillis > (mRewardDelaySeconds * 1000);
    }

    /**
     * Returns before any registration when the template is invalid, leaving the step group and
     * views unset.
     */
    @Override
    public void onBind() {
        super.onBind();
        LogManager.debug(Decryptor.decrypt2(new byte[]{}, 250), Decryptor.decrypt2(new byte[]{}, 109));
        if (!AdTemplateHelper.isValidAdTemplate(mPresenterContext.mAdTemplate)) {
            return;
        }
        this.mAdInfo = AdTemplateHelper2.getAdInfo(mPresenterContext.mAdTemplate);
        mRewardDelaySeconds = RewardConfig.getRewardDelaySeconds();
        ActivityMonitor.init();
        ActivityMonitor.register(mAppStateCallback);
        RewardVerifyManager.getInstance().addRewardVerifyListener(mRewardVerifyListener);
        mRewardLayer = RewardStageFactory.createTaskStepGroup();
        // Publishing the step group on the context lets onAppInstalled reach it and lets onUnbind
        // clear it.
        mPresenterContext.mRewardLayer = mRewardLayer;
        TaskStepGroup.checkInstalled(mRewardLayer, getContext(), mPresenterContext.mAdTemplate);

        AdBaseFrameLayout root = findViewById(R.id.ksad_root_container);
        mApkInfoArea = findViewById(R.id.ksad_activity_apk_info_area_native);
        // The native area starts hidden; its web view presenter is built only when the area is
        // present, since both use the same container.
        if (null != mApkInfoArea) {
            mApkInfoArea.setVisibility(View.GONE);
            mApkInfoAreaPresenter = new ApkInfoView(mApkInfoArea);
            mApkInfoAreaPresenter.setApkDownloadHelper(mPresenterContext.mApkDownloadHelper);
            mApkInfoAreaPresenter.setActionListener(this);
            mApkInfoAreaPresenter.bindData(mPresenterContext.mAdTemplate, false);
            // h5tplarea
            KSFrameLayout rightAreaWebViewContainer = findViewById(R.id.ksad_right_area_webview_container);
            rightAreaWebViewContainer.setWidthBasedRatio(false);
            KsAdWebView mRightAreaWebView = findViewById(R.id.ksad_right_area_webview);
            mWebPresenter = new WebViewPresenter(mRightAreaWebView, mApkInfoArea, mPresenterContext.mApkDownloadHelper, this);
            mWebPresenter.bindData(mPresenterContext.mAdTemplate, root);
        }
        // Registers for install events, which reach onAppInstalled.
        AppLifecycleManager.getInstance().register(this);
        // Builds the card last, after the step group and the native area are ready.
        initApkInfoCard(root);

    }


    /**
     * Reverses each registration made in onBind. Clearing the context's step group makes any later
     * onAppInstalled return early.
     */
    @Override
    public void onUnbind() {
        super.onUnbind();
        LogManager.debug(StringDecoder.getCipherKey(new byte[]{}, 225), Decryptor.decrypt2(new byte[]{}, 163));
        ActivityMonitor.init();
        ActivityMonitor.unregister(this.mAppStateCallback);
        RewardVerifyManager.getInstance().removeRewardVerifyListener(mRewardVerifyListener);
        AppLifecycleManager.getInstance().unregister(this);
        if (mH5CardPresenter != null) {
            mH5CardPresenter.release();
            mH5CardPresenter = null;
        }
        if (mApkInfoAreaPresenter != null) {
            mApkInfoAreaPresenter.release();
        }
        mPresenterContext.mRewardLayer = null;
    }

    /**
     * Entry point for the activity callback, which can't call the private method directly.
     */
    public static void onAppForegroundChanged(ApkInfoPresenter apkInfoPresenter, boolean hasForeground) {
        apkInfoPresenter.checkRewardOnReturn(hasForeground);
    }

    /**
     * Reports a native (non-H5) click, and only for a valid template.
     */
    public void onInfoAreaClick(View v) {
        if (AdTemplateHelper.isValidAdTemplate(mPresenterContext.mAdTemplate)) {
            reportCardClick(false);
        }
    }

    /**
     * Reports the same click as reportCardClick; the type argument is ignored.
     */
    @Override
    public void onActionTriggered(boolean fromH5, int type) {
        mPresenterContext.performAdClick(1, getContext(), fromH5 ? 1 : 153, 1);
    }

    /**
     * Returns before inflating anything on unsupported devices. A ViewStub can be inflated only
     * once, so this must run only once per bind.
     */
    private void initApkInfoCard(AdBaseFrameLayout big) {
        Context context = getContext();
        if (!DeviceUtil.isDeviceSupported()) {
            LogManager.debug(StringDecoder.getCipherKey(new byte[]{}, 38), Decryptor.decrypt2(new byte[]{}, 161));
            return;
        }
        ViewStub cardStub = findViewById(R.id.ksad_reward_apk_info_stub);
        cardStub.inflate();
        // ApkInfoCard
        mApkInfoCardContainer = findViewById(R.id.ksad_reward_apk_info_card_native_container);
        mApkInfoCardContainer.setClickable(true);
        // Hands this presenter to the helper as the card's click listener.
        new CardBindHelper(mApkInfoCardContainer, this);
        final KSFrameLayout rootLayout = findViewById(R.id.ksad_reward_apk_info_card_root);

        float maxRadius = context.getResources().getDimension(R.dimen.ksad_reward_apk_info_card_step_icon_radius);
        rootLayout.setRadius(maxRadius);

        float mMaxHeight = context.getResources().getDimension(R.dimen.ksad_reward_apk_info_card_height);
        rootLayout.post(new BackgroundTask() {
            @Override
            public void doTask() {
                rootLayout.getHeight();
            }
        });
        mApkInfoCardContainer = findViewById(R.id.ksad_reward_apk_info_card_native_container);

        // native
        mApkInfoCardPresenter = new ApkInfoView(mApkInfoCardContainer);
        mApkInfoCardPresenter.setApkDownloadHelper(mPresenterContext.mApkDownloadHelper);
        mApkInfoCardPresenter.setActionListener(this);
        mApkInfoCardPresenter.bindData(mPresenterContext.mAdTemplate, false);
        // h5
        KsAdWebView h5 = findViewById(R.id.ksad_reward_apk_info_card_h5);
        mH5CardPresenter = new H5CardPresenter(h5, mApkInfoCardContainer, mPresenterContext.mApkDownloadHelper, this);
        // Passes button text from the H5 card to the native card view, so both show the same
        // label.
        mH5CardPresenter.setListener(new H5CardListener() {
            @Override
            public void onButtonText(String text, int textArea) {
                int status = AdTemplateHelper2.getAdInfo(getRewardPresenter(ApkInfoPresenter.this).mAdTemplate).status;
                LogManager.debug(Decryptor.decrypt2(new byte[]{}, 146),
                        Decryptor.decrypt2(new byte[]{}, 151) + status);
                getApkInfoCardPresenter(ApkInfoPresenter.this).setButtonText(text, textArea);
            }
        });
        mH5CardPresenter.bindData(mPresenterContext.mAdTemplate, big);
    }

    /**
     * Ignores installs of other packages and any install that arrives after unbind or with an
     * invalid template.
     */
    @Override
    public void onAppInstalled(String packageName) {
        if (!TextUtils.equals(AdInfoUtils.getAppPackageName(mAdInfo), packageName)) {
            return;
        }
        if (mPresenterContext.mRewardLayer == null || !AdTemplateHelper.isValidAdTemplate(mPresenterContext.mAdTemplate)) {
            return;
        }
        // Marks the show step complete so the next return to the foreground can grant the reward.
        mPresenterContext.mRewardLayer.completeShow();
        ActivityMonitor.init();
        // If the install happens while the app is in the background, the away time counts from
        // now. If the app is in the foreground, the time stays unset until the next backgrounding.
        if (!ActivityMonitor.isAppOnForeground()) {
            mPauseTimeMillis = System.currentTimeMillis();
        }
    }


    /**
     * Required by JsCallListener; JS calls need no handling here.
     */
    @Override
    public void onJsCall(@Nullable PageAdData pageAdData) {
    }

    public void onWebMessage(String message) {
    }

    /**
     * Card clicks from the bind helper are reported as H5 clicks.
     */
    @Override
    public void onViewClick(View v) {
        reportCardClick(true);
    }
}
