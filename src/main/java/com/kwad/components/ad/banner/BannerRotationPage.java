/*
 * Rotates banner ads inside one frame by alternating two view slots: each call to showNextBanner
 * builds a view for the current template, lays it over the previous one, and removes the old view
 * 500 ms later. A task on the shared Handler runs once a second, measures how long the current
 * banner has been visible, and advances when the rotate interval has passed. When the index
 * reaches the end of the template list, a new batch is requested, and a failed request is retried
 * after one interval. A focus widget pauses and resumes the timer and keeps the elapsed time
 * across the pause.
 */
package com.kwad.components.ad.banner;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.ad.view.BannerAdLoader;
import com.kwad.components.ad.banner.view.BannerAdView;
import com.kwad.components.core.click.handler.AdClickHandler;
import com.kwad.components.core.click.handler.AdClickInfo;
import com.kwad.components.core.report.ExceptionReporter;
import com.kwad.components.core.scene.SceneFeatureManager;
import com.kwad.components.core.request.AdResultListener;
import com.kwad.components.core.request.RequestListener;
import com.kwad.components.core.request.model.AdRequest;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.widget.WindowFocusWidget;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.detailevent.SceneReporter;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.adlog.info.AdLogInfo;
import com.kwad.sdk.core.config.HostKeywordProvider;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.network.NetError;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ToastUtil;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

public final class BannerRotationPage extends BaseBannerPage {
    private FrameLayout bannerContent;
    private BannerAdView firstBannerView;
    private BannerAdView secondBannerView;
    /**
     * Chooses the slot for the next view: false puts the new view in the first slot, true puts it
     * in the second slot, and each show flips it.
     */
    private boolean firstViewShown;
    /**
     * Starts false so the very first banner appears without the slide animation; every show sets
     * it true, so later banners slide in.
     */
    public boolean animating;
    /**
     * True from a show until its delayed removal task clears it 500 ms later; showNextBanner
     * returns early meanwhile. The retry path in loadBanners also sets it.
     */
    private boolean rendering;
    /**
     * Starts false, so the first timer tick shows a banner at once even before the rotate interval
     * has elapsed.
     */
    private boolean windowFocused;
    /**
     * Timer ticks, view removals and reload retries are all posted here, so
     * removeCallbacksAndMessages(null) cancels every one of them together.
     */
    private Handler handler = new Handler();
    /**
     * 表示计时器是否正在运行的布尔值，false 情况下计时不走
     */
    private boolean timerRunning = true;
    /**
     * startTime marks the start of the current rotation period; visibleDuration is the elapsed
     * time in ms, kept so a focus resume can backdate startTime.
     */
    private long startTime;
    private long visibleDuration;
    /**
     * Only the first failed request schedules a reload; after that, later failures set rendering
     * instead.
     */
    private boolean reloadPending;
    /**
     * Index into model.adTemplates of the next banner to show; it wraps to 0 once it reaches the
     * list size.
     */
    private int pageIndex = 0;
    /**
     * With a 5000 ms rotate interval, ticks run about every second and the banner changes on the
     * first tick where 5000 ms or more have elapsed.
     */
    private BackgroundTask timerTask = new BackgroundTask() {
        @Override
        public final void doTask() {
            if (timerRunning) {
                visibleDuration = (System.currentTimeMillis() - startTime);
                // The first tick passes on !windowFocused alone; later ticks also need the banner
                // to support carousel.
                if (!windowFocused || (visibleDuration >= HostKeywordProvider.getRotateInterval() && AdInfoUtils
                        .isBannerSupportCarousel(AdTemplateHelper.getAdInfo(model.mAdTemplate)))) {
                    showNextBanner();
                    windowFocused = true;
                    // Only a full interval resets the period; the forced first show keeps the
                    // startTime set in onBind.
                    if (visibleDuration >= HostKeywordProvider.getRotateInterval()) {
                        startTime = System.currentTimeMillis();
                    }
                }
                // Non-carousel banners are not rescheduled, so for them the chain stops after the
                // first tick.
                if (AdInfoUtils.isBannerSupportCarousel(AdTemplateHelper.getAdInfo(model.mAdTemplate))) {
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };

    /**
     * 用于启动轮播计时
     */
    private void startTimer() {
        // Removing first keeps a single tick chain; without it, each touch or focus gain would add
        // another chain and rotation would speed up.
        handler.removeCallbacks(timerTask);
        handler.post(timerTask);
    }

    /**
     * 用于停止轮播计时
     */
    private void stopTimer() {
        handler.removeCallbacks(timerTask);
    }

    @Override
    public final void onBind() {
        super.onBind();
        bannerContent = (FrameLayout) findViewById(R.id.ksad_banner_base_content);
        // Set before starting the timer so the first elapsed time is measured from bind.
        startTime = System.currentTimeMillis();
        startTimer();
        attachWindowFocusWidget(bannerContent);
    }

    /**
     * Does nothing while the previous swap is still settling or when no templates are loaded. A
     * click on the new view goes through AdClickHandler, and a close tears the whole page down.
     */
    public final void showNextBanner() {
        if (rendering) {
            return;
        }
        if (model.adTemplates.isEmpty()) {
            return;
        }
        try {
            BannerAdView.AdListener listener = new BannerAdView.AdListener() {
                @Override
                public final void onAdEmpty() {
                    model.notifyError(0, StringDecoder.decode(new byte[]{}, 42));
                }

                @Override
                public final void onAdClick(final int touchX, final int touchY, final AdTemplate template) {
                    AdClickInfo adClickInfo = new AdClickInfo(template);
                    AdClickHandler.handleClick(new AdClickHandler.Builder(getContext())
                            .setTemplate(template)
                            .setAutoReport(true)
                            .setClickInfo(adClickInfo)
                            .setFromDetail(false)
                            .setTouchY(touchY)
                            .setTouchX(touchX)
                            .setClickListener(
                                    new AdClickHandler.ClickListener() {
                                        @Override
                                        public final void onAdClicked() {
                                            AdLogInfo logInfo = new AdLogInfo();
                                            logInfo.clientParams = new AdLog.ClientParams();
                                            logInfo.clientParams.templateId = Decryptor.decrypt(new byte[]{}, 27);
                                            logInfo.position = touchX;
                                            AdLogReporter.reportClick(template, logInfo, null);
                                        }
                                    }));
                    model.notifyAdClick();
                }

                @Override
                public final void onAdShow(AdTemplate adTemplate) {
                    // mPvReported guards against reporting a show again for a template that has
                    // already reported one.
                    if (!adTemplate.mPvReported) {
                        AdLogBuilder adLogBuilder = new AdLogBuilder();
                        AdLog.ClientParams clientParams = new AdLog.ClientParams();
                        clientParams.templateId = Decryptor.decrypt(new byte[]{}, 73);
                        clientParams.pageType = AdInfoUtils.isBannerSupportCarousel(AdTemplateHelper.getAdInfo(model.mAdTemplate)) ? 1 : 2;
                        adLogBuilder.setListener(clientParams);
                        AdLogReporter.reportShowEvent(adTemplate, null, adLogBuilder);
                        model.notifyPageEvent();
                    }
                }

                @Override
                public final void onAdClose(AdTemplate adTemplate) {
                    AdLogReporter.reportClose(adTemplate, null);
                    model.notifyAdClose();
                    // Closing removes every view and clears all pending handler tasks, including
                    // the timer, before destroying the page.
                    model.container.removeAllViews();
                    BannerRotationPage.this.handler.removeCallbacksAndMessages(null);
                    BannerRotationPage.this.onDestroy();
                }
            };
            // Uses the current index, then updateTemplate tells the model which template is now on
            // screen.
            BannerAdView bannerAdView = new BannerAdView(getContext(), model.adTemplates.get(pageIndex), listener);
            bannerAdView.setScene(this.model.pageScene);
            this.model.updateTemplate(this.model.adTemplates.get(this.pageIndex));
            if (!this.firstViewShown) {
                this.firstBannerView = bannerAdView;
                this.bannerContent.addView(this.firstBannerView);
                this.firstBannerView.show();
                // The 500 ms delay keeps the old view under the new one until the 300 ms slide has
                // finished.
                this.handler.postDelayed(new BackgroundTask() {
                    @Override
                    public final void doTask() {
                        if (null != secondBannerView) {
                            BannerRotationPage.this.bannerContent.removeView(BannerRotationPage.this.secondBannerView);
                        }
                        rendering = false;
                    }
                }, 500L);
                this.firstViewShown = true;
            } else {
                this.secondBannerView = bannerAdView;
                this.bannerContent.addView(this.secondBannerView);
                this.secondBannerView.show();
                this.handler.postDelayed(new BackgroundTask() {
                    @Override
                    public final void doTask() {
                        if (null != firstBannerView) {
                            BannerRotationPage.this.bannerContent.removeView(BannerRotationPage.this.firstBannerView);
                        }
                        rendering = false;

                    }
                }, 500L);
                this.firstViewShown = false;
            }
            rendering = true;
            // With 3 templates, indexes 0, 1 and 2 are shown; after index 2 the index becomes 3,
            // which equals the size, so a reload is requested and the index goes back to 0. The
            // response replaces the list asynchronously, so the next show uses index 0 of
            // whichever list is present then.
            pageIndex++;
            if (pageIndex == this.model.adTemplates.size()) {
                loadBanners();
                pageIndex = 0;
            }
            if (animating) {
                // Slides the new view in from the right edge, from the content width to 0, over
                // 300 ms.
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(bannerAdView, Decryptor.decrypt(new byte[]{}, 246), bannerContent.getWidth(), 0);
                ofFloat.setDuration(300L);
                ofFloat.start();
            }
            animating = true;
        } catch (Exception e) {
            // Any failure while building or showing is reported and logged, not rethrown, so the
            // timer chain keeps running.
            ExceptionReporter.reportSdkCaughtException(e);
            LogManager.printStackTraceOnly(e);
        }
    }

    /**
     * Requests a fresh batch for the banner scene with both bid responses cleared and ad style 5;
     * preload follows a scene feature flag. A result replaces model.adTemplates outright.
     */
    public final void loadBanners() {
        SceneImpl covert = SceneImpl.covert(BannerAdLoader.scene);
        covert.setBidResponse(null);
        covert.setBidResponseV2(null);
        SceneReporter.reportScene(covert);
        boolean shouldPreload = SceneFeatureManager.getInstance().isFeatureEnabled(covert, StringDecoder.decode(new byte[]{}, 195));
        covert.setAdStyle(5);
        KsAdLoadManager.getInstance().loadAd(new AdRequest.Builder()
                .setImpInfo(new ImpInfo(covert))
                .setPreload(shouldPreload)
                .setRequestListener(new RequestListener() {
                    @Override
                    @WorkerThread
                    public final void onRequestStart() {
                    }
                })
                .setResultListener(new AdResultListener() {
                    @Override
                    public final void onAdResult(@NonNull AdResultData adResultData, boolean z) {
                        // The list is replaced even when it is empty; the empty case is sent to
                        // onError, and showNextBanner skips work until a batch arrives.
                        model.adTemplates = adResultData.getAdTemplateList();

                        if (model.adTemplates.isEmpty()) {
                            onError(NetError.UNKNOWN_ERROR.errorCode,
                                    TextUtils.isEmpty(adResultData.testErrorMsg) ? NetError.UNKNOWN_ERROR.msg : adResultData.testErrorMsg);
                            ToastUtil.show(StringDecoder.decode(new byte[]{}, 188), Decryptor.decrypt(new byte[]{}, 148));
                        }
                    }

                    @Override
                    public final void onError(int errorCode, String errorMsg) {
                        // Waits one rotate interval before retrying, so a failing request is not
                        // repeated at once.
                        BannerRotationPage.this.handler.postDelayed(new BackgroundTask() {
                            @Override
                            public final void doTask() {
                                if (!reloadPending) {
                                    loadBanners();
                                    reloadPending = true;
                                } else {
                                    rendering = true;
                                }
                            }
                        }, HostKeywordProvider.getRotateInterval());
                    }
                })
                .build());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears every pending handler task so no tick, removal or retry runs after destroy.
        this.handler.removeCallbacksAndMessages(null);
    }

    private void attachWindowFocusWidget(@NonNull ViewGroup viewGroup) {
        // The widget is attached only when touch is disabled and the touch ratio is at least 0;
        // the negated comparison also returns for NaN.
        if (HostKeywordProvider.isTouchEnabled() || !(HostKeywordProvider.getTouchRatio() >= 0.0f)) {
            return;
        }
        WindowFocusWidget windowFocusWidget = new WindowFocusWidget(viewGroup.getContext(), viewGroup);
        viewGroup.addView(windowFocusWidget);
        windowFocusWidget.setViewCallback(new WindowFocusWidget.Callback() {
            @Override
            public final void onWindowFocusChanged(boolean hasFocus) {
                if (hasFocus) {
                    timerRunning = true;
                    // Backdates the period by the saved time: after 3000 ms visible and a 5000 ms
                    // interval, the next rotation comes about 2000 ms after focus returns.
                    startTime = (System.currentTimeMillis() - visibleDuration);
                    startTimer();
                } else {
                    timerRunning = false;
                    stopTimer();
                }
            }

            @Override
            public final void onViewTouch(View view) {
                // A touch restarts the tick chain at once but does not reset startTime.
                startTimer();
            }

            @Override
            public final void onResume() {
            }

            @Override
            public final void onPause() {
            }

            @Override
            public final void onStop() {
            }
        });
        windowFocusWidget.start();
    }
}
