/*
 * Sets up the interstitial tail frame page when it is bound. It fills the tail frame with either
 * an image or the shared video view and hooks playback callbacks to the video countdown and the
 * tail frame. It maps each clickable area to a click type and area code, and closes the ad on
 * click, on the auto-close countdown, or on the close button. A visibility tracker reports the
 * show events and pauses the auto-close countdown while the page is hidden. Sizing is deferred
 * with post calls until the root view has been measured, and then the container is moved into the
 * native holder. onCreate must run before bind because it fetches the auto-close view that bind
 * and the visibility listener use.
 */
package com.kwad.components.ad.interstitial.tailframe;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.kwad.components.ad.interstitial.frequency.TailFrameUtil;
import com.kwad.components.ad.interstitial.record.InterstitialDailyRecord;
import com.kwad.components.ad.interstitial.report.InterstitialReporter;
import com.kwad.components.ad.interstitial.util.InterstitialPlayUtil;
import com.kwad.components.ad.interstitial.widget.TailFrameView2;
import com.kwad.components.ad.interstitial.widget.TailFrameViewListener;
import com.kwad.components.core.video.listener.VideoPlayStateListener;
import com.kwad.components.core.widget.KsAutoCloseView;
import com.kwad.components.core.widget.tracker.ViewVisibilityTracker;
import com.kwad.sdk.R;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.videoview.AdVideoView;
import com.kwad.sdk.core.visible.PageVisibleListener;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.DeviceUtil;
import com.kwad.sdk.widget.KSFrameLayout;
import com.s.j.VVmH;

public final class TailFramePresenter extends InterstitialBasePresenter {

    private ViewVisibilityTracker viewVisibilityTracker;
    private KSFrameLayout containerView;
    private InterstitialPresenter pageContext;
    private AdInfo mAdInfo;
    private AdTemplate mAdTemplate;
    /**
     * Page visibility callbacks from the tracker started in onBind; showing resumes the auto-close
     * countdown and hiding pauses it.
     */
    private PageVisibleListener pageShowListener = new PageVisibleListener() {

        @Override
        public final void onPageVisible() {
            // The ad-show callback, timer start and show status are sent only when the template
            // has no page view reported yet, the ad has not played, and an interaction listener
            // exists.
            if (!mAdTemplate.mPvReported && !pageContext.played && pageContext.adInteractionListener != null) {
                pageContext.adInteractionListener.onAdShow();
                pageContext.adPage.getTimerHelper().startTiming();
                InterstitialReporter.getInstance().reportShowStatus(pageContext.mAdTemplate, 1);
            }

            final com.kwad.sdk.core.adlog.info.AdLogBuilder adParams =
                    new com.kwad.sdk.core.adlog.info.AdLogBuilder().setPageIndex(pageContext.lastProgress);

            if (!mAdTemplate.mPvReported) {
                InterstitialReporter.getInstance().reportPageShow(mAdTemplate);
            }

            // Unlike the two reports above, this show event is sent on every visible callback,
            // with the last progress value as the page index.
            com.kwad.sdk.core.adlog.AdLogReporter.reportShowEvent(mAdTemplate, null, adParams);

            autoCloseView.setCountDownPaused(false);
        }

        @Override
        public final void onPageInvisible() {
            autoCloseView.setCountDownPaused(true);
        }
    };
    private InterstitialPresenter.ClickListener playProgressListener;
    private AdVideoView videoView;
    private boolean touchable;
    /**
     * Shared width ratios of the root width, used by computeLayoutParams on wide screens: full
     * width for landscape material and 0.8 for portrait.
     */
    private static float horizontalWidthRatio = 1.0f;
    private static float verticalWidthRatio = 0.8f;
    private static float defaultHeightRatio = 0.749f;

    /**
     * Height-to-width ratio of the portrait frame; it is static and overwritten by onBind from the
     * first material feature, so it is shared by all instances.
     */
    public static float tailFrameRatio = 1.3333334f;
    private KsAutoCloseView autoCloseView;

    /**
     * Keeps the listener in a field so onUnbind can remove the same instance; it forwards the
     * played and total durations to the reporter.
     */
    private InterstitialPresenter.ClickListener createPlayProgressListener() {
        playProgressListener = new InterstitialPresenter.ClickListener() {
            @Override
            public final void onClick(long playedDuration, long totalDuration) {
                InterstitialReporter.getInstance().reportPlayDuration(mAdTemplate, playedDuration, totalDuration);
            }
        };
        return playProgressListener;
    }

    private void bindTailFrame() {
        final TailFrameView2 tailFrame = pageContext.container;
        tailFrame.setAdTemplate(mAdTemplate);

        // Image material shows the picture and hides the video area; all other material goes down
        // the video branch.
        if (AdInfoUtils.isImageFeature(mAdInfo)) {
            tailFrame.loadImage(AdInfoUtils.getImageMaterialFeature(mAdInfo).materialUrl, mAdTemplate);

            tailFrame.showImage(true, true);

            tailFrame.setVideoVisible(false);
        } else {
            tailFrame.setVideoVisible(true);
            String videoUrl = AdInfoUtils.buildVideoInfo(mAdInfo).getUrl();
            if (!TextUtils.isEmpty(videoUrl)) {
                tailFrame.loadImage(videoUrl, mAdTemplate);
                tailFrame.showImage(true, false);
            } else {
                tailFrame.showImage(false, false);
            }
            videoView = pageContext.videoView;
            // The shared video view may still be attached elsewhere, and it has to be detached
            // before the tail frame can add it.
            if (videoView.getParent() != null) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            }
            if (AdInfoUtils.isVideoMaterial(mAdInfo)) {
                // The aspect value passed is height over width, e.g. 1280 / 720 gives about 1.78.
                tailFrame.addVideoView((float) AdInfoUtils.getVideoMaterialFeature(mAdInfo).videoHeight
                                    / AdInfoUtils.getVideoMaterialFeature(mAdInfo).videoWidth,
                        videoView);
            }
            tailFrame.setVideoSoundEnable(pageContext.playConfig.isVideoSoundEnable());
            final int videoDuration = AdInfoUtils.getVideoDuration(mAdInfo);
            pageContext.addVideoListener(new VideoPlayStateListener() {
                @Override
                public final void onVideoPlayEnd() {
                    // When the video ends it is hidden, and the tail frame is shown only if
                    // isAdEnabled returns false for this context.
                    videoView.setVisibility(View.GONE);
                    if (pageContext.isAdEnabled(getContext())) {
                        return;
                    }

                    tailFrame.showTailFrame();
                }

                @Override
                @SuppressLint("")
                public final void onVideoPlayProgress(long time) {
                    // Remaining seconds are the whole-second duration minus elapsed seconds, e.g.
                    // a 15-second video at 4200 ms shows 11; once negative, the video countdown is
                    // hidden.
                    int remainingSeconds = videoDuration - (int) (time / 1000);
                    if (remainingSeconds >= 0) {
                        tailFrame.setVideoCountDownText(String.valueOf(remainingSeconds));
                    } else {
                        tailFrame.hideVideoCountDown();
                    }
                }

                @Override
                public final void onVideoPlayError() {
                    tailFrame.showImage(false, false);
                }

                @Override
                public final void onVideoPlayStart() {
                    tailFrame.setVideoVisible(true);
                }
            });
            tailFrame.bindAdInfo(mAdTemplate, mAdInfo);
            tailFrame.setVideoVisible(true);
            // On release the tail frame is hidden and the video made visible again, undoing the
            // state that the end-of-play callback left.
            pageContext.releaseListeners.add(new InterstitialPresenter.ReleaseListener() {
                @Override
                public final void onRelease() {
                    tailFrame.hideTailFrame();
                    videoView.setVisibility(View.VISIBLE);
                }
            });
        }

        pageContext.loadBlurIcon(getContext(), mAdInfo,
                mAdTemplate, tailFrame.getBlurBgView());

        String videoFirstFrame = AdInfoUtils.getVideoFirstFrame(mAdInfo);
        // Prefers the video's first frame for the tail frame image and falls back to the cover URL
        // when that is empty.
        String coverUrl = TextUtils.isEmpty(videoFirstFrame)
                ? AdInfoUtils.getCoverUrl(mAdInfo)
                : videoFirstFrame;
        KSImageLoader.loadImage(tailFrame.getTailFrameView(), coverUrl, mAdTemplate);

        // Auto-close needs a positive auto-close time and no playable content; otherwise the view
        // is disabled and no countdown starts.
        if (isAutoCloseEnabled(mAdInfo)) {
            autoCloseView.setAutoCloseEnabled(true);
            showAutoClose();
        } else {
            autoCloseView.setAutoCloseEnabled(false);
        }
    }

    private void showAutoClose() {
        int autoCloseTime = mAdInfo.adInsertScreenInfo.autoCloseTime;

        // For video ads the auto close never outlasts the video
        if (AdInfoUtils.isVideoMaterial(mAdInfo)) {
            // For video the countdown is capped at the video length, e.g. an auto-close time of 10
            // and a 6-second video count 6; the video countdown is hidden so only one countdown is
            // shown.
            autoCloseTime = Math.min(autoCloseTime, AdInfoUtils.getVideoDuration(mAdInfo));

            pageContext.container.hideVideoCountDown();
            pageContext.container.onAutoCloseShown();
        }

        autoCloseView.startCountDown(autoCloseTime);
        com.kwad.sdk.core.adlog.AdLogReporter.reportAction(mAdTemplate, 165, null);
    }

    private void closeAd(boolean isCloseByAutoClose) {
        // A manual close may be intercepted once before the ad is really closed
        if (!pageContext.played
                && !isCloseByAutoClose
                && !pageContext.clicked
                && !pageContext.paused) {
            if (InterstitialPlayUtil.shouldInterceptClose(pageContext)) {
                // Setting paused means the next manual close skips this check and really closes
                // the ad; the dismiss is recorded for the daily record.
                pageContext.paused = true;

                InterstitialDailyRecord.recordDismiss(getContext());
                return;
            }
        }
        // Progress is reported before dismissing, and the video is released before listeners learn
        // the ad closed.
        pageContext.reportVideoProgress(isCloseByAutoClose, -1, videoView);
        pageContext.adPage.dismiss();
        if (videoView != null) {
            videoView.release();
        }
        pageContext.notifyAdClosed();
    }

    /**
     * Playable ads never auto-close, whatever their auto-close time.
     */
    private static boolean isAutoCloseEnabled(AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.autoCloseTime > 0
                && !AdInfoUtils.isPlayableEnabled(adInfo);
    }

    /**
     * Default frame for screens that are not wide: its height is 0.749 of the root height and its
     * width is derived back from that height.
     */
    private static ViewGroup.LayoutParams createDefaultLayoutParams(final int rootHeight) {
        int frameHeight = (int) (rootHeight * defaultHeightRatio);
        int frameWidth = (int) (frameHeight / 0.749f);
        return new ViewGroup.LayoutParams(frameWidth, frameHeight);
    }

    private void reportTouchAction(int touchType, int sourceType) {
        // Click parameters carry the touchable flag as the skip-confirm setting, the container's
        // last touch coordinates, and the caller's type and area code.
        final InterstitialPresenter.ClickParams clickParams =
                new InterstitialPresenter.ClickParams(getContext())
                        .setSkipConfirm(touchable)
                        .setTouchCoords(containerView.getTouchCoords())
                        .setClickType(touchType)
                        .setSourceType(sourceType);
        // The page is closed only when the click was handled and the template asks to close after
        // a click, and only while an ad page exists.
        if (pageContext.handleClickAction(
                clickParams) && TailFrameUtil.shouldCloseAfterClick(mAdTemplate)) {

            if (pageContext.adPage != null) {
                pageContext.reportVideoProgress(false, -1, pageContext.videoView);
                pageContext.adPage.dismiss();
                pageContext.notifyAdClosed();
            }
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        pageContext = (InterstitialPresenter) getCallerContext();
        mAdTemplate = pageContext.mAdTemplate;
        InterstitialReporter.getInstance()
                .reportPageBind(pageContext.mAdTemplate);
        mAdInfo = AdTemplateHelper2.getAdInfo(pageContext.mAdTemplate);
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = AdInfoUtils.getFirstFeatureOrEmpty(mAdInfo);
        // The ratio is updated only for a positive width, which avoids a division by zero;
        // otherwise the previous static value stays.
        if (materialFeature.videoWidth > 0) {
            tailFrameRatio = (float) materialFeature.videoHeight / materialFeature.videoWidth;
        }
        pageContext.rootView.setBackgroundColor(Color.parseColor(VVmH.o0OOo0O(new byte[]{}, 238)));
        pageContext.container.setVisibility(View.VISIBLE);
        pageContext.container.initView(mAdTemplate);

        // Registers the progress listener before the tail frame is bound.
        pageContext.addClickListener(createPlayProgressListener());

        bindTailFrame();
        // Each click handler reports its click type and area code
        pageContext.container.setViewListener(new TailFrameViewListener() {
            @Override
            public final void onContainerCreated(KSFrameLayout ksFrameLayout) {
                containerView = ksFrameLayout;
            }

            @Override
            public final void onClickArea29() {
                reportTouchAction(1, 29);
            }

            @Override
            public final void onClickArea85() {
                reportTouchAction(3, 85);
            }

            @Override
            public final void onSecondaryClickArea85() {
                reportTouchAction(3, 85);
            }

            @Override
            public final void onClickArea53() {
                reportTouchAction(2, 53);
            }

            @Override
            public final void onClickArea30() {
                reportTouchAction(2, 30);
            }

            @Override
            public final void onClickArea31() {
                reportTouchAction(2, 31);
            }

            @Override
            public final void onClickArea32() {
                reportTouchAction(2, 32);
            }

            @Override
            public final void onClickArea15() {
                reportTouchAction(2, 15);
            }

            @Override
            public final void onClickArea16() {
                reportTouchAction(2, 16);
            }

            @Override
            public final void onClickArea17() {
                reportTouchAction(2, 17);
            }

            @Override
            public final void onClickArea35() {
                reportTouchAction(2, 35);
            }

            @Override
            public final void onCloseClick() {
                closeAd(false);
            }

            @Override
            public final void onContentClick() {
                // A plain content click counts as area 53 while the tail frame is shown and as 85
                // otherwise, both with click type 3.
                int defaultClickType = pageContext.container.isTailFrameVisible()
                        ? 53 : 85;
                reportTouchAction(3, defaultClickType);
            }

            @Override
            public final void onClickArea39() {
                reportTouchAction(1, 39);
            }

            @Override
            public final void onVideoSoundChanged(boolean isVideoSoundEnable) {
                if (videoView != null) {
                    videoView.setVideoSoundEnable(isVideoSoundEnable);
                }
            }

            @Override
            public final void onTouchableChanged(boolean touchable) {
                // Kept for reportTouchAction, where it becomes the skip-confirm flag of later
                // clicks.
                TailFramePresenter.this.touchable = touchable;
            }
        });

        // Watches the container so pageShowListener fires on show and hide; onUnbind detaches the
        // listener and stops tracking.
        viewVisibilityTracker =
                new ViewVisibilityTracker(pageContext.container, 100);
        viewVisibilityTracker.addPageVisibleListener(pageShowListener);
        viewVisibilityTracker.startTracking();

        final boolean isPortrait = AdInfoUtils.isMaterialPortrait(mAdInfo);
        final boolean isWideScreen = DeviceUtil.isWideScreen();

        // Only portrait material on a wide screen uses the material ratio; everything else uses
        // 0.749.
        float ratio = getRatio(isWideScreen, isPortrait);

        pageContext.container.setRatio(ratio);
        final ViewGroup nativeContainer = (ViewGroup) findViewById(R.id.ksad_interstitial_native);
        nativeContainer.setVisibility(View.VISIBLE);
        // Deferred with post until the root view has been laid out, since both size paths read the
        // root's width or height.
        nativeContainer.post(new BackgroundTask() {
            @Override
            public final void doTask() {
                // A wide screen sizes the frame from the root width, and any other screen from the
                // root height.
                final ViewGroup.LayoutParams layoutParamsControl = isWideScreen
                        ? computeLayoutParams(getRootView().getWidth(), isPortrait)
                        : createDefaultLayoutParams(getRootView().getHeight());

                // The container is detached from any current parent first, because adding a view
                // that still has a parent to another group fails.
                ViewParent containerParent = pageContext.container.getParent();
                if (containerParent instanceof ViewGroup) {
                    ((ViewGroup) containerParent)
                            .removeView(pageContext.container);
                }
                nativeContainer.addView(pageContext.container);
                pageContext.container.setContainerSize(layoutParamsControl.width, layoutParamsControl.height);
                nativeContainer.requestLayout();
                // A second post re-lays out the video after the container has its new size.
                nativeContainer.post(new BackgroundTask() {
                    @Override
                    public final void doTask() {
                        if (videoView != null) {
                            videoView.requestLayout();
                        }
                    }
                });
            }
        });
    }

    private static float getRatio(boolean isWideScreen, boolean isPortrait) {
        return isWideScreen && isPortrait ? tailFrameRatio : 0.749f;
    }

    /**
     * Example with a root width of 1080: portrait material gives width 864 and, at the default
     * ratio 1.3333334, height 1152; landscape gives width 1080 and height 808.
     */
    private static ViewGroup.LayoutParams computeLayoutParams(int rootWidthPx, boolean isPortrait) {
        float ratio = isPortrait ? verticalWidthRatio : horizontalWidthRatio;
        float frameRatio = isPortrait ? tailFrameRatio : 0.749f;

        int frameWidth = (int) (rootWidthPx * ratio);
        int frameHeight = (int) (frameRatio * frameWidth);
        return new ViewGroup.LayoutParams(frameWidth, frameHeight);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // The view fetched here must exist before onBind, because bindTailFrame and the visibility
        // listener use it.
        autoCloseView = (KsAutoCloseView) findViewById(R.id.ksad_interstitial_auto_close);
        autoCloseView.setViewListener(new KsAutoCloseView.ViewListener() {
            @Override
            public final void onAutoClose() {
                // Auto-close goes through closeAd with true, which skips the one-time
                // interception.
                closeAd(true);
            }

            @Override
            public final void onCloseClick() {
                closeAd(false);
            }
        });
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Removes the same listener instance that onBind registered; the tracker is stopped only
        // if bind created one.
        pageContext.removeClickListener(playProgressListener);
        if (viewVisibilityTracker != null) {
            viewVisibilityTracker.removePageVisibleListener(pageShowListener);
            viewVisibilityTracker.stopTracking();
        }
    }

}
