/*
 * Loads the playable ad page through the shared PlayableController and shows or hides it when
 * RewardManager asks. onBind binds the controller to the ad, the root container and the download
 * helper, then starts loading. It reports the load start, the page finish and failures to
 * RewardMonitor, measuring time from the controller's load time. It also registers a listener with
 * RewardManager. When a show is requested and the page is ready, the playable is displayed and the
 * video is paused; hiding it resumes the video. onUnbind releases the controller and unregisters
 * the listener.
 */
package com.kwad.components.ad.reward.presenter;

import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.listener.PlayableListener;
import com.kwad.components.ad.reward.listener.PlayableListenerAdapter;
import com.kwad.components.ad.reward.listener.PlayableShowCallback;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.core.page.DownloadLandPageActivity;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.jshandler.JsHandlerStatus;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.mvp.AdPresenterModel;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

public final class PlayableWebViewPresenter extends BasePresenter {

    /**
     * Remembers the last requested source, so updateSource(null) can show the playable again with
     * it.
     */
    private PlayableSource currentSource;
    private PlayableController playableController;
    private final PlayableListener playableListener = new PlayableListenerAdapter() {
        @Override
        public void onShowPlayable(PlayableSource source, @Nullable PlayableShowCallback callback) {
            currentSource = source;
            // The playable is shown only when a controller exists and reports the page ready;
            // otherwise the request falls through to the skip handling below.
            boolean autoStart = playableController != null && playableController.isPlayableReady();
            if (autoStart) {
                playableController.showPlayable(source);
                if (rewardContext != null) {
                    rewardContext.setPlayableSource(source);
                    rewardContext.setPlayableShowing(true);
                    // The video is paused only when the player is valid, so that a playable shown
                    // without a live player does not touch it.
                    if (rewardContext.playModule.isVideoPlayerValid()) {
                        rewardContext.playModule.getVideoPlayer().pause();
                    }
                }
                RewardManager.getInstance().onPlayableShown(source);
            } else {
                if (playableController != null) {
                    playableController.hidePlayable();
                }
                // When not ready, a caller-supplied callback is told the playable was skipped.
                // Without a callback, download landing-page ads open DownloadLandPageActivity
                // instead, and other ads show nothing.
                if (callback != null) {
                    callback.onPlayableSkipped();
                    LogManager.debug(Decryptor.decrypt(new byte[]{}, 146), Decryptor.decrypt(new byte[]{}, 6));
                } else {
                    if (AdInfoUtils.isDownloadLandPageAd(AdTemplateHelper2.getAdInfo(((AdPresenterModel) rewardContext).mAdTemplate))) {
                        DownloadLandPageActivity.launch(getActivity(), ((AdPresenterModel) rewardContext).mAdTemplate, true);
                    }
                }
            }
        }

        @Override
        public void onHidePlayable() {
            // Clears the stored source and resumes the video, reversing what onShowPlayable did.
            playableController.hidePlayable();
            if (rewardContext != null) {
                rewardContext.setPlayableSource((PlayableSource)null);
                if (rewardContext.playModule.isVideoPlayerValid()) {
                    rewardContext.playModule.getVideoPlayer().resume();
                }
            }
        }
    };


    @Override
    public void onBind() {
        super.onBind();
        // Without a controller in the context, nothing loads and the playable listener is never
        // registered, so show requests never reach this presenter.
        playableController = rewardContext.playable;
        if (playableController == null) {
            return;
        }
        // Binding must come before loadPlayable, so the controller knows which ad and container to
        // load into.
        playableController.bind(rewardContext.mAdTemplate, rewardContext.mRootContainer, rewardContext.mApkDownloadHelper);

        RewardMonitor.reportPlayableStage(rewardContext.monitorInfo, Decryptor.decrypt(new byte[]{}, 224));
        AdInfo adInfo = AdTemplateHelper2.getAdInfo(((AdPresenterModel) rewardContext).mAdTemplate);
        RewardMonitor.reportPlayableLoad(rewardContext.mAdTemplate, rewardContext.monitorInfo, Decryptor.decrypt(new byte[]{}, 42), AdInfoUtils.getPlayableUrl(adInfo));
        playableController.loadPlayable();
        // 加载失败上报
        playableController.addStatusListener(new JsHandlerStatus.StatusListener() {
            @Override
            public void onStatusChanged(JsHandlerStatus.JsResultInfo playableStatus) {
                if (playableStatus.status != 1) {
                    AdInfo info = AdTemplateHelper2.getAdInfo(((AdPresenterModel) rewardContext).mAdTemplate);
                    long loadTime = rewardContext.playable.getLoadTime();
                    if (loadTime == -1L) {
                        return;
                    }
                    RewardMonitor.reportPlayableLoadError(rewardContext.mAdTemplate, rewardContext.monitorInfo, Decryptor.decrypt(new byte[]{}, 45), AdInfoUtils.getPlayableUrl(info), System.currentTimeMillis() - loadTime, 3);
                }
            }
        });
        playableController.setPageListener(new KsAdWebView.PageListener() {
            @Override
            public void onPageFinished() {
                AdInfo adInfo = AdTemplateHelper2.getAdInfo(((AdPresenterModel) rewardContext).mAdTemplate);
                long loadTime = rewardContext.playable.getLoadTime();
                // Finish time is reported only when a load start time was recorded, meaning a
                // value other than -1.
                if (loadTime != -1L) {
                    RewardMonitor.reportPlayableLoadFinish(rewardContext.monitorInfo, StringDecoder.decode(new byte[]{}, 255), AdInfoUtils.getPlayableUrl(adInfo), System.currentTimeMillis() - loadTime);
                }
            }

            @Override
            public void onPageStart() {
            }

            @Override
            public void onReceivedHttpError(int errorCode, String description, String failingUrl) {

                // HTTP errors are reported with the elapsed load time and a different trailing
                // code from the status-failure path.
                RewardMonitor.reportPlayableLoadError(rewardContext.mAdTemplate, rewardContext.monitorInfo, Decryptor.decrypt(new byte[]{}, 122), AdInfoUtils.getPlayableUrl(AdTemplateHelper2.getAdInfo(((AdPresenterModel) rewardContext).mAdTemplate)), System.currentTimeMillis() - rewardContext.playable.getLoadTime(), 2);
            }
        });

        // 注册试玩监听
        RewardManager.getInstance().addPlayableListener(playableListener);
    }

    /**
     * A non-null source replaces the display source; null re-shows the playable with the last
     * source from onShowPlayable.
     */
    public void updateSource(@Nullable PlayableSource source) {
        if (playableController == null) {
            return;
        }
        if (source != null) {
            playableController.showPlayable(source);
        } else {
            playableController.showPlayable(currentSource);
        }
    }

    public void stopPlayable() {
        if (playableController != null) {
            playableController.hidePlayable();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The web view stays invisible until the controller shows the playable.
        KsAdWebView webView = (KsAdWebView) findViewById(R.id.ksad_playable_webview);
        webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        if (playableController == null) {
            return;
        }
        // The controller is released and hidden before the listener is removed; returning early
        // without a controller matches onBind, which registered nothing in that case.
        playableController.release();
        playableController.hidePlayable();
        RewardManager.getInstance().removePlayableListener(playableListener);
    }
}
