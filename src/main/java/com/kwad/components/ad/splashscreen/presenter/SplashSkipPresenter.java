/*
 * Drives the splash skip control. It picks which button and which corner to use from the ad info,
 * sets the countdown length, and reports skip clicks and the first time the skip control is seen.
 * It also finishes the splash when the countdown ends. onBind caches adInfo and skipView and
 * registers for page visibility. After that, onPageVisible and onPageHidden resume and pause the
 * countdown, so they rely on onBind having run first. onUnbind removes the visibility listener and
 * releases the button on the UI thread.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.components.ad.splashscreen.monitor.SplashMonitor;
import com.kwad.components.ad.splashscreen.util.SplashPositionHelper;
import com.kwad.components.ad.splashscreen.widget.SkipView;
import com.kwad.components.ad.splashscreen.widget.SplashSkipButton;
import com.kwad.components.core.downloadtips.AdDialog;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.page.PageVisibilityListener;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.mvp.AdPresenterModel;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.StringUtil;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.utils.TimerHelper;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public final class SplashSkipPresenter extends BaseSplashPresenter implements PageVisibilityListener {
    private AdInfo.AdPreloadInfo preloadInfo;

    private View skipAreaView;

    private SplashSkipButton skipView;

    private TextView preloadTipsView;

    private AdInfo adInfo;

    /**
     * Set once the skip-show event is logged, so it is reported at most once per presenter even
     * though the page can become visible many times. It is read and written only inside the
     * synchronized reportSkipShowIfReady.
     */
    private boolean hasReportedSkipShow = false;

    private SplashSkipViewModel buildSkipViewModel() {
        final SplashSkipViewModel skipViewModel = new SplashSkipViewModel();

        final AdInfo splashAdInfo = adInfo;
        final AdInfo.AdSplashInfo splashInfo = splashAdInfo.adSplashInfo;
        int skipSecond = splashInfo.imageDisplaySecond;
        // A zero or negative image display time falls back to 5 seconds; video ads overwrite this
        // value below without any such fallback.
        if (skipSecond <= 0) {
            skipSecond = 5;
        }
        // Video ads use the shorter of the configured display time and the real video duration.
        // For example, videoDisplaySecond 5 with a 3-second video gives a skip second of 3.
        final int skipVideoSecond = Math.min(splashInfo.videoDisplaySecond,
                AdInfoUtils.getVideoDuration(splashAdInfo));
        if (AdInfoUtils.isVideoMaterial(adInfo)) {
            skipSecond = skipVideoSecond;
        }
        skipViewModel.skipSecond = skipSecond;
        return skipViewModel;
    }

    /**
     * Records the skip with the monitor and tells the caller context. It then logs an ad event
     * carrying the playback position when a video player exists and the elapsed time when a timer
     * exists. A JSONException only drops the position field; it does not stop the report.
     */
    private void reportSkipClick() {
        SplashMonitor.getInstance().reportSkip(((AdPresenterModel) callerContext).mAdTemplate);
        callerContext.onSkip();

        final JSONObject jsonObject = new JSONObject();
        if (callerContext.videoPlayer != null) {
            try {
                jsonObject.put(Decryptor.decrypt(new byte[]{}, 81), callerContext.videoPlayer.getCurrentPosition());
            } catch (JSONException e) {
                LogManager.printStackTrace(e);
            }
        }
        AdLog.AdLogInfo adLogInfo = new AdLog.AdLogInfo();
        TimerHelper timerHelper = callerContext.mTimerHelper;

        if (timerHelper != null) {
            adLogInfo.duration = timerHelper.getTime();
        }
        AdLogBuilder adLogBuilder = new AdLogBuilder().setPosition(1).setPlayDuration(22).setListener(adLogInfo);

        AdLogReporter.report(((AdPresenterModel) callerContext).mAdTemplate, adLogBuilder, jsonObject);
    }

    /**
     * Reports only when a skip button was found and the ad both has a skip second and shows the
     * countdown. If either check fails, the flag stays false, so a later onPageVisible can try
     * again.
     */
    private synchronized void reportSkipShowIfReady() {
        if (!hasReportedSkipShow && skipView != null) {
            if (AdInfoUtils.hasSplashSkipSecond(adInfo) && AdInfoUtils.isCountdownShown(adInfo)) {
                AdLogReporter.report(((AdPresenterModel) callerContext).mAdTemplate, 124, null);

            } else {
                return;
            }
        } else {
            return;
        }

        hasReportedSkipShow = true;
    }

    private void showTopRoot(final AdInfo info) {
        final int rootId = SplashPositionHelper.isRightPosition(info)
                ? R.id.ksad_splash_right_top_root
                : R.id.ksad_splash_left_top_root;
        final View root = findViewById(rootId);
        root.setVisibility(View.VISIBLE);
    }

    /**
     * When isSplashSkippable is false, onBind picks the plain skip button ids; otherwise it picks
     * the circle variants.
     */
    private static boolean isNotCircleSkip(final AdInfo info) {
        return !AdInfoUtils.isSplashSkippable(info);
    }

    private void bindPreloadTips(final AdInfo info) {
        final int preloadTipsId = SplashPositionHelper.isRightPosition(info)
                ? R.id.ksad_splash_preload_right_tips
                : R.id.ksad_splash_preload_left_tips;
        preloadTipsView = (TextView) this.findViewById(preloadTipsId);
        preloadInfo = info.adPreloadInfo;
        // The tips view is hidden when preload info is missing or its text is null or empty per
        // StringUtil.
        if (preloadInfo == null || StringUtil.isNullString(preloadInfo.preloadTips)) {
            preloadTipsView.setVisibility(View.GONE);
        } else {
            preloadTipsView.setVisibility(View.VISIBLE);
            preloadTipsView.setText(preloadInfo.preloadTips);
        }
    }

    private void bindSkipArea(final AdInfo info) {

        skipAreaView = findViewById(R.id.ksad_skip_view_area);
        // The extra clickable area is shown only when skipping right away is allowed and
        // skipButtonPosition is 0; otherwise it is gone.
        if (AdInfoUtils.isSplashSkipNowAllowed(info)
                && (info.adSplashInfo.skipButtonPosition == 0)) {
            skipAreaView.setVisibility(View.VISIBLE);
            skipAreaView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportSkipClick();
                }
            });
            // Posting twice, first on the area and then on the button, moves the width change to
            // later passes of the UI message queue, after onBind has bound the button and its
            // text.
            skipAreaView.post(new BackgroundTask() {
                @Override
                public void doTask() {
                    ((View) skipView).post(new BackgroundTask() {
                        @Override
                        public void doTask() {
                            // Widen the clickable area to the measured skip text plus fixed padding
                            final int textWidth = skipView.measureTextWidth(35);
                            final View skipAreaView = SplashSkipPresenter.this.skipAreaView;
                            final ViewGroup.LayoutParams layoutParams =
                                    skipAreaView.getLayoutParams();
                            // The new width is the measured text width plus 66dp, converted to
                            // pixels with the root container's display density.
                            layoutParams.width = textWidth
                                    + com.kwad.sdk.layout.ViewLayoutUtils.dip2px(
                                    callerContext.mRootContainer.getContext(),
                                    66.0F);
                            skipAreaView.setLayoutParams(layoutParams);
                        }
                    });
                }
            });
        } else {
            skipAreaView.setVisibility(View.GONE);
        }
    }

    @SuppressLint("")
    @Override
    public void onBind() {
        super.onBind();
        LogManager.debug(Decryptor.decrypt(new byte[]{}, 136), Decryptor.decrypt(new byte[]{}, 169));

        adInfo = AdTemplateInfoHelper.getAdInfo(((AdPresenterModel) callerContext).mAdTemplate);
        showTopRoot(adInfo);
        bindPreloadTips(adInfo);
        if (isNotCircleSkip(adInfo)) {
            skipView = (SplashSkipButton) this.findViewById(SplashPositionHelper.isRightPosition(adInfo)
                    ? R.id.ksad_splash_skip_right_view
                    : R.id.ksad_splash_skip_left_view);
        } else {
            skipView = (SplashSkipButton) this.findViewById(SplashPositionHelper.isRightPosition(adInfo)
                    ? R.id.ksad_splash_circle_skip_right_view
                    : R.id.ksad_splash_circle_skip_left_view);
        }

        // The model has to be built after adInfo is assigned, because buildSkipViewModel reads
        // that field.
        skipView.bind(buildSkipViewModel(), adInfo);

        // Ticks are forwarded to the caller context. Button clicks take the same reporting path as
        // the skip area, and the end of the countdown finishes the splash through waitAndFinish.
        skipView.setOnViewListener(new SkipView.SkipListener() {
            @Override
            public void onTick(final int second) {
                callerContext.onCountdownTick(second);
            }

            @Override
            public void onSkipClick() {
                SplashSkipPresenter.this.reportSkipClick();
            }

            @Override
            public void onCountdownFinish() {
                SplashSkipPresenter.this.waitAndFinish();
            }
        });
        bindSkipArea(adInfo);

        // Registering last means visibility callbacks, which use skipView and adInfo, can only
        // arrive after both are set.
        callerContext.visibilityHelper.addListener(this);
    }

    @Override
    public void onPageVisible() {
        LogManager.debug(StringDecoder.decrypt(new byte[]{}, 250), Decryptor.decrypt(new byte[]{}, 133));
        skipView.resume(adInfo);
        reportSkipShowIfReady();
    }

    @Override
    public void onPageHidden() {
        LogManager.debug(Decryptor.decrypt(new byte[]{}, 249), StringDecoder.decrypt(new byte[]{}, 38));
        skipView.pause(adInfo);
    }

    /**
     * Each run checks whether a dialog is showing. If one is, the task reposts itself to retry
     * 1000 ms later, so the splash finishes only once no dialog is showing.
     */
    public void waitAndFinish() {
        callerContext.mRootContainer.post(new BackgroundTask() {
            @Override
            public void doTask() {
                if (AdDialog.isCurrentShowing()) {
                    callerContext.mRootContainer.postDelayed(this, 1000);
                    return;
                }
                callerContext.finishSplash();
            }
        });
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        callerContext.visibilityHelper.removeListener(this);
        // The release is posted to the UI thread and null-checked, because skipView is only
        // assigned in onBind.
        ThreadUtils.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (skipView != null) {
                    skipView.release();
                }
            }
        });
    }
}
