/*
 * Shows a web card as a download tip inside a dialog, driven by the fields that onBind copies from
 * dialogParams. onBind builds a WebCardPresenter around the web view, attaches a new JsBridge with
 * page handlers and loads the configured URL. A 1500 ms timeout then hides the card and shows a
 * load-failed toast unless the page first reports status 1. Page callbacks for install, position,
 * swipe and status write back into the shared installed flag and the web view's offset and
 * visibility. onCreate must run before onBind because it looks up the web view, onUnbind cancels
 * the timeout, and onDestroy releases the view and the bridge.
 */
package com.kwad.components.core.downloadtips;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.components.core.playcard.RewardPlayCardManager;
import com.kwad.components.core.webview.JsBridge;
import com.kwad.components.core.webview.jshandler.JsHandlerAdClick;
import com.kwad.components.core.webview.jshandler.JsHandlerClose;
import com.kwad.components.core.webview.jshandler.JsHandlerDownload;
import com.kwad.components.core.webview.jshandler.JsHandlerEvent;
import com.kwad.components.core.webview.jshandler.JsHandlerInstall;
import com.kwad.components.core.webview.jshandler.JsHandlerInstallTrack;
import com.kwad.components.core.webview.jshandler.JsHandlerLifecycle;
import com.kwad.components.core.webview.jshandler.JsHandlerLog;
import com.kwad.components.core.webview.jshandler.JsHandlerPageInfo;
import com.kwad.components.core.webview.jshandler.JsHandlerShow;
import com.kwad.components.core.webview.jshandler.JsHandlerStatus;
import com.kwad.components.core.webview.jshandler.JsHandlerSwipe;
import com.kwad.components.core.webview.jshandler.JsHandlerTipsPosition;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.download.deeplink.AppInstallCallback;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.WebCardPresenter;
import com.kwad.sdk.core.webview.handler.card.PageAdData;
import com.kwad.sdk.core.webview.handler.listener.JsCallListener;
import com.kwad.sdk.utils.ContextUtils;
import com.kwad.sdk.utils.PackageUtils;
import com.kwad.sdk.utils.ToastUtil;
import com.guard.strings.StringDecoder;

import app.crypto2.Decryptor;

public final class AdDownloadTipsPresenter extends BasePresenter implements View.OnClickListener {
    @Nullable
    public AdDialog tipsDialog;
    /**
     * Supplies the URL that showWebCard loads and that the status handler is given.
     */
    public AdDialog.Config tipsParams;
    private AdTemplate mAdTemplate;
    /**
     * Set to true only by installListener and never reset here; hideWebCard reads it to decide
     * whether to report a dismiss and request one from the dialog.
     */
    private boolean installed = false;
    private KsAdWebView webView;
    private WebCardPresenter webCardPresenter;
    private ApkDownloadHelper mApkDownloadHelper;
    private JsBridge jsBridge;
    /**
     * Assigned while handlers are registered, so it stays null until the first bind, which is why
     * hideWebCard checks it.
     */
    private JsHandlerEvent pageStatusHandler;

    /**
     * Acts only while the card is visible, so a second call, such as a swipe after the timeout
     * already fired, does nothing. The card becomes INVISIBLE rather than GONE, and the dialog is
     * asked to dismiss only when installed is true.
     */
    private void hideWebCard() {
        LogManager.debug(StringDecoder.decode(new byte[]{}, 36), StringDecoder.decode(new byte[]{}, 26) + this.installed);
        if (webView.getVisibility() != View.VISIBLE) {
            return;
        }
        // The hide-start and hide-end notifications bracket the visibility change so the page sees
        // both edges.
        if (pageStatusHandler != null) {
            pageStatusHandler.notifyHideStart();
        }
        webView.setVisibility(View.INVISIBLE);
        if (pageStatusHandler != null) {
            pageStatusHandler.notifyHideEnd();
        }
        if (installed) {
            AdLogReporter.reportDismiss(mAdTemplate);
        }
        if (tipsDialog != null && tipsDialog.isShowing()) {
            tipsDialog.setDismissRequested(installed);
        }
    }

    /**
     * Must run before registerJsHandlers, because every handler captures webCardPresenter; onBind
     * calls it before showWebCard.
     */
    private void initPresenter() {
        webCardPresenter = new WebCardPresenter();
        webCardPresenter.setAdTemplate(dialogParams.mAdTemplate);
        webCardPresenter.containerView = dialogParams.mRootContainer;
        webCardPresenter.rootContainer = dialogParams.mRootContainer;
        webCardPresenter.webView = webView;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    private void initJsBridge() {
        LogManager.debug(StringDecoder.decode(new byte[]{}, 206), StringDecoder.decode(new byte[]{}, 86));
        // Drops any earlier bridge so a repeated bind does not leave two bridges with duplicate
        // handlers.
        releaseJsBridge();
        jsBridge = new JsBridge(webView);
        registerJsHandlers(jsBridge);
        // Exposes the bridge to page script under the name returned by the decrypt call.
        webView.addJavascriptInterface(jsBridge, Decryptor.decrypt(new byte[]{}, 223));
    }

    private void releaseJsBridge() {
        if (jsBridge != null) {
            jsBridge.destroy();
            jsBridge = null;
        }
    }

    /**
     * The bridge is attached before loadUrl so the page can reach the handlers as soon as it runs.
     */
    private void showWebCard() {
        initJsBridge();
        webView.loadUrl(tipsParams.url);
        // Uses the cached runnable, so cancelTimeout removes this same posted instance.
        webView.postDelayed(getTimeoutTask(), TIMEOUT);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getBackground().setAlpha(0);
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Created lazily, so it stays null until the first showWebCard.
     */
    private Runnable timeoutTask;

    private Runnable getTimeoutTask() {
        if (timeoutTask == null) {
            timeoutTask = new Runnable() {
                @Override
                public final void run() {
                    hideWebCard();
                    //webcard加载超时
                    if (getContext() != null) {
                        ToastUtil.showToast(getContext(), ContextUtils.getLoadFailedTip(getContext()));
                    }
                }
            };
        }
        return timeoutTask;
    }

    /**
     * If no timeout was ever posted, there is nothing to remove.
     */
    private void cancelTimeout() {
        if (timeoutTask != null) {
            webView.removeCallbacks(timeoutTask);
        }
    }

    /**
     * Hides the view before releasing it, then tears down the bridge.
     */
    private void release() {
        webView.setVisibility(View.GONE);
        webView.release();
        releaseJsBridge();
    }

    @Override
    public final void onBind() {
        super.onBind();
        final DialogParams params = dialogParams;
        this.tipsDialog = params.dialog;
        this.tipsParams = params.config;
        this.mAdTemplate = params.mAdTemplate;
        // A tap anywhere on the root container reaches onClick and closes the tip.
        params.mRootContainer.setOnClickListener(this);
        mApkDownloadHelper = dialogParams.mApkDownloadHelper;
        initPresenter();
        showWebCard();
    }

    @Override
    public final void onClick(View v) {
        // Reports a dismiss on every tap, whatever the installed flag holds.
        AdLogReporter.reportDismiss(mAdTemplate);
        if (tipsDialog != null) {
            tipsDialog.dismiss();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The web view is only found here; onBind and every listener depend on it being set.
        webView = (KsAdWebView) findViewById(R.id.ksad_download_tips_web_card_webView);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        release();
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Stops a pending timeout from hiding the card or showing a toast after unbind.
        cancelTimeout();
    }

    /**
     * Delay in milliseconds passed to postDelayed.
     */
    private static final int TIMEOUT = 1500;

    /**
     * Shared by the install-track and download handlers; either one marks the ad as installed.
     */
    private JsCallListener installListener = new JsCallListener() {
        @Override
        public final void onJsCall(PageAdData pageAdData) {
            // The log runs before the assignment, so it prints the previous value.
            LogManager.debug(Decryptor.decrypt(new byte[]{}, 222), Decryptor.decrypt(new byte[]{}, 157) + installed);
            installed = true;
        }
    };

    private void registerJsHandlers(JsBridge jsBridge) {
        jsBridge.registerHandler(new JsHandlerInstallTrack(webCardPresenter, mApkDownloadHelper, installListener));
        jsBridge.registerHandler(new JsHandlerDownload(webCardPresenter, mApkDownloadHelper, installListener, 1));
        jsBridge.registerHandler(new JsHandlerAdClick(webCardPresenter));
        jsBridge.registerHandler(new JsHandlerClose(webCardPresenter));
        jsBridge.registerHandler(new JsHandlerPageInfo(webCardPresenter));
        jsBridge.registerHandler(new JsHandlerTipsPosition(webCardPresenter, positionListener));
        jsBridge.registerHandler(new JsHandlerStatus(statusListener, tipsParams.url));
        // The event handler is stored as it is registered, so hideWebCard can send hide
        // notifications through it.
        jsBridge.registerHandler(pageStatusHandler = new JsHandlerEvent());
        jsBridge.registerHandler(new JsHandlerInstall(webCardPresenter, mApkDownloadHelper, new AppInstallCallback() {
            @Override
            public final void onInstalled() {
                super.onInstalled();
                AdInfo info = AdTemplateHelper2.getAdInfo(mAdTemplate);
                String s = AdInfoUtils.getAppPackageName(info);
                // The dialog closes only when all five checks pass; for example, a reward-video
                // task ad whose task type is 2 keeps the dialog open. The package lookup runs only
                // after the cheaper ad-info checks succeed.
                if (AdInfoUtils.hasRewardVideoTaskTemplate(info) &&
                        AdInfoUtils.isAppAd(info) &&
                        PackageUtils.isAppInstalled(getContext(), s) &&
                        RewardPlayCardManager.getInstance().isCardEnabled() &&
                        AdInfoUtils.getRewardVideoTaskType(info) == 1) {
                    tipsDialog.dismiss();
                }
            }
        }));
        jsBridge.registerHandler(new JsHandlerSwipe(closeListener));
        jsBridge.registerHandler(new JsHandlerShow(webCardPresenter));
        jsBridge.registerExtraHandler(new JsHandlerLog(webCardPresenter));
        jsBridge.registerExtraHandler(new JsHandlerLifecycle(webCardPresenter));
    }

    private JsHandlerTipsPosition.TipsPositionListener positionListener = new JsHandlerTipsPosition.TipsPositionListener() {
        @Override
        public final void onPositionChanged(JsHandlerTipsPosition.TipsPositionResult tipsPositionResult) {
            LogManager.debug(StringDecoder.decode(new byte[]{}, 231), StringDecoder.decode(new byte[]{}, 78) + tipsPositionResult);
            // Moves the card down by the tip's height plus its bottom margin; a height of 120 and
            // a margin of 16 give a translation of 136.
            webView.setTranslationY(tipsPositionResult.height + tipsPositionResult.bottomMargin);
        }
    };
    private JsHandlerSwipe.SwipeListener closeListener = new JsHandlerSwipe.SwipeListener() {
        @Override
        public final void onSwipe(JsHandlerSwipe.SwipeResult swipeResult) {
            LogManager.debug(StringDecoder.decode(new byte[]{}, 51), Decryptor.decrypt(new byte[]{}, 83));
            // A swipe only hides the card, so a dismiss is reported only if installed is already
            // true.
            hideWebCard();
        }
    };

    private JsHandlerStatus.StatusListener statusListener = new JsHandlerStatus.StatusListener() {
        @Override
        public final void onStatusChanged(JsHandlerStatus.JsResultInfo jsResultInfo) {
            LogManager.info(Decryptor.decrypt(new byte[]{}, 181), Decryptor.decrypt(new byte[]{}, 147) + jsResultInfo);
            // Status 1 means the page loaded, so the timeout is cancelled. Any other status hides
            // the card and shows the same failure toast that the timeout would show.
            if (jsResultInfo.status == 1) {
                cancelTimeout();
            } else {
                hideWebCard();
                if (getContext() != null) {
                    ToastUtil.showToast(getContext(), ContextUtils.getLoadFailedTip(getContext()));
                }
            }
        }
    };
}
