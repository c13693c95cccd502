/*
 * Counts down the seconds before an interstitial ad closes itself, then launches the ad's page and
 * dismisses it. onBind takes the count from the ad info, capped by the auto-close time when that
 * time is positive. Video material drives the count from playback progress through the video
 * listener callbacks. Other material uses a self-reposting CountDownTask on a one-second delay
 * that honours onPause and onResume. Both paths feed updateCountDown, which redraws the tail frame
 * and closes the ad once the value reaches zero. onUnbind detaches the listener and stops the
 * task.
 */
package com.kwad.components.ad.interstitial.tailframe;

import androidx.annotation.Nullable;

import com.kwad.components.ad.interstitial.config.DurationUtil;
import com.kwad.components.ad.interstitial.widget.TailFrameView2;
import com.kwad.components.core.video.listener.VideoPlayStateListener;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.videoview.AdVideoView;
import com.kwad.sdk.utils.ThreadUtils;
import com.s.j.VVmH;

import app.crypto2.TextDecoder;

public final class CountDownPresenter extends InterstitialBasePresenter implements VideoPlayStateListener {

    /**
     * Delay between CountDownTask ticks; the inner task reads it through getTickInterval each time
     * it reposts itself.
     */
    private static long tickIntervalMs = 1000L;
    private AdTemplate mAdTemplate;
    /**
     * Total seconds to count from, fixed in onBind; the video path subtracts elapsed playback from
     * it, and the timer path copies it once into the task.
     */
    private int remainingSeconds;

    @Nullable
    private CountDownTask countDownTask;
    private InterstitialPresenter pageContext;

    /**
     * Shared sink for both counting paths; it does nothing while the page context has no tail
     * frame container.
     */
    private void updateCountDown(int duration) {
        TailFrameView2 tailFrame = pageContext.container;
        if (tailFrame == null) {
            return;
        }

        // Only an exact zero closes the ad; any other value, including a negative one from
        // progress past the count, is just shown on the tail frame.
        if (duration == 0) {
            // Skips the launch and close once the container is detached, so a late tick or
            // progress event cannot act on a page that is gone.
            if (!pageContext.isContainerDetached()) {
                pageContext.launchPage(getContext(), mAdTemplate);
                dismissAndRelease();

                pageContext.reportVideoProgress(true, -1,
                        pageContext.videoView);
            }
        } else {
            tailFrame.setCountDown(true, duration);
        }
    }

    /**
     * Releases the video before dismissing the page and then notifies listeners that the ad
     * closed; a missing video view is tolerated.
     */
    private void dismissAndRelease() {
        AdVideoView videoView = pageContext.videoView;
        if (videoView != null) {
            videoView.release();
        }

        pageContext.adPage.dismiss();
        pageContext.notifyAdClosed();
    }

    /**
     * Static accessors let the inner CountDownTask read the interval and count and drive
     * updateCountDown through the outer instance.
     */
    public static long getTickInterval() {
        return tickIntervalMs;
    }
    public static int getRemainingSeconds(CountDownPresenter presenter) {
        return presenter.remainingSeconds;
    }
    public static void setCountDown(CountDownPresenter presenter, int duration) {
        presenter.updateCountDown(duration);
    }

    @Override
    public final void onVideoPlayStart() {}

    @Override
    public final void onVideoPlayEnd() {
        // Reaching the end of the video closes the ad the same way a zero count does, even if the
        // count has not yet hit zero.
        if (!pageContext.isContainerDetached()) {
            pageContext.launchPage(getContext(), mAdTemplate);
            dismissAndRelease();
        }
    }

    @Override
    public final void onVideoPlayError() {}

    @Override
    public final void onVideoPlayProgress(long time) {
        // Milliseconds become whole elapsed seconds, e.g. a count of 3 and time 2500 give elapsed
        // 2 and remaining 1.
        int elapsed = (int) (time / 1000);
        int remaining = remainingSeconds - elapsed;
        updateCountDown(remaining);
    }

    @Override
    public final void onBind() {
        super.onBind();
        LogManager.debug(TextDecoder.decode(new byte[]{}, 15), CountDownPresenter.this
                .toString() + VVmH.o0OOo0O(new byte[]{}, 209));
        pageContext = (InterstitialPresenter) getCallerContext();
        mAdTemplate = pageContext.mAdTemplate;
        AdInfo adInfo = AdTemplateHelper2.getAdInfo(mAdTemplate);
        // With a count of 5 and an auto-close time of 3 the count becomes 3; an auto-close time of
        // zero or less leaves the count untouched.
        if (adInfo.adInsertScreenInfo.autoCloseTime > 0) {
            remainingSeconds = (int) Math.min(DurationUtil.getCountDownSeconds(adInfo),
                    adInfo.adInsertScreenInfo.autoCloseTime);
        } else {
            remainingSeconds = DurationUtil.getCountDownSeconds(adInfo);
        }
        TailFrameView2 tailFrame = pageContext.container;
        if (tailFrame != null) {
            // Shows the starting value at once, because the first timer tick or progress callback
            // arrives later.
            tailFrame.setCountDown(true, remainingSeconds);
        }

        // Video ads count down with playback progress, other ads with a timer
        if (AdInfoUtils.isVideoMaterial(adInfo)) {
            // Video material counts through onVideoPlayProgress, so no timer task is kept.
            countDownTask = null;
            pageContext.addVideoListener(this);
        } else {
            countDownTask = new CountDownTask();
            // The first tick runs one second after bind; it shows the full count and then
            // decrements.
            ThreadUtils.postDelayed(countDownTask, null, 1000L);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing only flags the task, which keeps reposting itself without counting until
        // resumed.
        if (countDownTask != null) {
            countDownTask.setPaused(true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (countDownTask != null) {
            countDownTask.setPaused(false);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        LogManager.debug(TextDecoder.decode(new byte[]{}, 179), CountDownPresenter.this
                .toString() + VVmH.o0OOo0O(new byte[]{}, 94));
        // The listener is removed on both paths; the task is marked finished before its callbacks
        // are removed, so a run already underway does not reschedule itself.
        pageContext.removeVideoListener(this);
        if (countDownTask != null) {
            countDownTask.markFinished(true);
            ThreadUtils.removeCallbacks(countDownTask);
            countDownTask = null;
        }
    }

    /**
     * Runnable that shows one value per tick, e.g. a count of 3 shows 3, 2, 1, then 0, which
     * closes the ad.
     */
    public final class CountDownTask implements Runnable {
        /**
         * Sentinel meaning the count has not been read yet; the first unpaused run replaces it
         * with the outer count.
         */
        private int remaining = Integer.MIN_VALUE;
        private boolean paused = false;
        private boolean finished = false;

        private CountDownTask() {}

        public final void setPaused(boolean paused) {
            this.paused = paused;
        }

        public final void markFinished(boolean finished) {
            this.finished = true;
        }

        @Override
        public final void run() {
            if (finished) {
                return;
            }

            // While paused the task polls once per interval without touching the count, so a
            // resume continues where it left off.
            if (paused) {
                ThreadUtils.postDelayed(this, null, getTickInterval());
                return;
            }

            if (remaining == Integer.MIN_VALUE) {
                remaining = getRemainingSeconds(CountDownPresenter.this);
            }

            // After showing 0 the value drops to -1; the next run returns here without reposting,
            // which ends the loop.
            if (remaining < 0) {
                return;
            }

            LogManager.debug(TextDecoder.decode(new byte[]{}, 158),
                    CountDownPresenter.this.toString() + VVmH.o0OOo0O(new byte[]{}, 250) + this.toString()
                            + TextDecoder.decode(new byte[]{}, 213) + remaining);

            setCountDown(CountDownPresenter.this, remaining);

            // The decrement comes after display, so the starting value is shown once before
            // counting down.
            remaining--;

            ThreadUtils.postDelayed(this, null, getTickInterval());
        }
    }

}
