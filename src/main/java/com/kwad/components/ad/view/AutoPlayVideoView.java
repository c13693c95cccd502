/*
 * Ad video view that plays automatically while it is on screen, by polling its own visibility
 * through a WeakHandler message loop. Attaching to the window, or finishing a temporary detach,
 * starts the loop; detaching or starting a temporary detach stops it and either releases or pauses
 * the player, depending on releaseOnStop. On each tick a visible view calls startPlay, and for an
 * idle player shouldAutoPlay decides whether playback starts, from the play config, the ad info
 * flags and the network state. The attached flag makes starting and stopping idempotent, so only
 * one message chain runs at a time.
 */
package com.kwad.components.ad.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.components.core.video.BaseVideoView;
import com.kwad.components.core.video.listener.VideoPlayStateListener;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.videoview.VideoPlayView;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.ViewVisibilityUtils;
import com.kwad.sdk.utils.WeakHandler;
import com.secure.text.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto2.Decryptor;

@SuppressLint({"ViewConstructor"})
public final class AutoPlayVideoView extends BaseVideoView implements WeakHandler.MessageHandler {
    private final KsAdVideoPlayConfig playConfig;
    private final WeakHandler handler = new WeakHandler(this);
    // Chooses what stopPolling does to the player: release it when true, the default, or only
    // pause it when false.
    private boolean releaseOnStop = true;
    // true while visibility polling is stopped
    private final AtomicBoolean attached = new AtomicBoolean(true);
    // When true, visible ticks skip startPlay but still reschedule the next check.
    private boolean userPaused;
    // The view whose visibility decides playback; it defaults to this view itself.
    private View rootView = this;

    public AutoPlayVideoView(Context context, AdTemplate adTemplate, @NonNull VideoPlayView videoPlayView, KsAdVideoPlayConfig ksAdVideoPlayConfig) {
        super(context, adTemplate, videoPlayView);
        this.playConfig = ksAdVideoPlayConfig;
    }

    // getAndSet(false) returns the previous value, so only a stopped-to-running transition posts
    // the first message 1; a second call while running does nothing, which keeps a single message
    // chain alive.
    private void startPolling() {
        if (this.attached.getAndSet(false)) {
            LogManager.info(Decryptor.decrypt(new byte[0], 83), StringDecoder.decode(new byte[0], 193));
            this.handler.sendEmptyMessage(1);
        }
    }

    // Mirror of startPolling: only a running-to-stopped transition clears the pending handler
    // messages, ending the 500 ms chain, and then releases or pauses the player.
    private void stopPolling() {
        if (!this.attached.getAndSet(true)) {
            LogManager.info(Decryptor.decrypt(new byte[0], 240), StringDecoder.decode(new byte[0], 238));
            this.handler.removeCallbacksAndMessages(null);
            if (this.releaseOnStop) {
                release();
            } else {
                this.mVideoPlayer.pause();
            }
        }
    }

    // Decides in priority order. For a KSAdVideoPlayConfigImpl, auto-play type 1 needs any
    // network, 2 needs Wi-Fi and 3 never plays; otherwise a nonzero data-flow value means any
    // network when isDataFlowAutoStart is true and Wi-Fi when it is false. If none of these apply,
    // the ad info's banner flags decide in the same way, and with neither flag set the result is
    // false. Example: type 0 with a data-flow value of 0 falls through to the ad info checks.
    private boolean shouldAutoPlay() {
        KsAdVideoPlayConfig ksAdVideoPlayConfig = this.playConfig;
        if (ksAdVideoPlayConfig instanceof KSAdVideoPlayConfigImpl) {
            KSAdVideoPlayConfigImpl kSAdVideoPlayConfigImpl = (KSAdVideoPlayConfigImpl) ksAdVideoPlayConfig;
            if (kSAdVideoPlayConfigImpl.getVideoAutoPlayType() == 1) {
                return NetworkUtils.isNetworkConnected(this.mContext);
            }
            if (kSAdVideoPlayConfigImpl.getVideoAutoPlayType() == 2) {
                return NetworkUtils.isWifiConnected(this.mContext);
            }
            if (kSAdVideoPlayConfigImpl.getVideoAutoPlayType() == 3) {
                return false;
            }
            if (kSAdVideoPlayConfigImpl.getDataFlowAutoStartValue() != 0) {
                if (kSAdVideoPlayConfigImpl.isDataFlowAutoStart()) {
                    return NetworkUtils.isNetworkConnected(this.mContext);
                }
                return NetworkUtils.isWifiConnected(this.mContext);
            }
        }
        if (AdInfoUtils.isBannerVideoAutoPlay(this.mAdInfo)) {
            return NetworkUtils.isNetworkConnected(this.mContext);
        }
        if (AdInfoUtils.isBannerVideoAutoPlayWifi(this.mAdInfo)) {
            return NetworkUtils.isWifiConnected(this.mContext);
        }
        return false;
    }

    // Checks visibility every 500 ms and starts or pauses playback accordingly.
    @Override
    public final void handleMsg(Message message) {
        // In manual play the tick is not rescheduled, so the loop ends; because attached stays
        // false, only a stop followed by a start posts a new message.
        if (this.mManualPlay) {
            return;
        }
        if (message.what == 1) {
            if (ViewVisibilityUtils.isViewVisible(this.rootView, 30)) {
                if (!this.userPaused) {
                    startPlay();
                }
            } else {
                handleInvisible();
            }
            // Rescheduled after every tick, whether the view was visible or not, so the check
            // repeats every 500 ms until stopPolling removes the pending messages.
            this.handler.sendEmptyMessageDelayed(1, 500L);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogManager.info(Decryptor.decrypt(new byte[0], 173), StringDecoder.decode(new byte[0], 220));
        startPolling();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogManager.info(StringDecoder.decode(new byte[0], 105), StringDecoder.decode(new byte[0], 214));
        stopPolling();
    }

    @Override
    public final void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        LogManager.info(StringDecoder.decode(new byte[0], 211), StringDecoder.decode(new byte[0], 69));
        // Finishing a temporary detach resumes polling just as attaching does.
        startPolling();
    }

    @Override
    public final void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        LogManager.info(StringDecoder.decode(new byte[0], 162), StringDecoder.decode(new byte[0], 193));
        // A temporary detach stops polling, so the player is released or paused during it, as on a
        // full detach.
        stopPolling();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void startPlay() {
        // Only an idle player goes through the start path; a paused or completed player is
        // restarted, and any other state, such as already playing, is left alone.
        if (this.mVideoPlayer.isIdle()) {
            VideoPlayStateListener stateListener = this.mPlayStateListener;
            if (stateListener != null) {
                // onStart fires before the network check, so the listener is notified even when a
                // network error is shown instead of playback.
                stateListener.onStart();
            }
            if (!NetworkUtils.isNetworkConnected(this.mContext)) {
                showNetworkError();
            } else {
                hideNetworkError();
                // Manual play, the auto-play rule and mForceAutoPlay are checked in that order,
                // and each starts playback the same way.
                if (this.mManualPlay) {
                    hidePlayButton();
                    this.mVideoPlayer.start();
                } else if (shouldAutoPlay()) {
                    hidePlayButton();
                    this.mVideoPlayer.start();
                } else if (this.mForceAutoPlay) {
                    hidePlayButton();
                    this.mVideoPlayer.start();
                } else {
                    // When nothing allows playing, the play button is shown 60 by 60 pixels and
                    // centered (13 is RelativeLayout.CENTER_IN_PARENT, -1 is RelativeLayout.TRUE),
                    // with the title set to View.GONE (8).
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(60, 60);
                    layoutParams.addRule(13, -1);
                    this.mPlayTitle.setVisibility(8);
                    this.mPlayButton.setLayoutParams(layoutParams);
                    showPlayButton();
                }
            }
        } else if (this.mVideoPlayer.isPaused() || this.mVideoPlayer.isCompleted()) {
            hidePlayButton();
            this.mVideoPlayer.restart();
        }
    }
}
