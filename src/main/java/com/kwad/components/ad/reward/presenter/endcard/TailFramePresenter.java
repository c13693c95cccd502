/*
 * Shows a tail frame over a reward video when playback ends, unless an end card has already
 * appeared, the play end was skipped, or the page loader is already ready. onCreate looks up the
 * views, and onBind registers the play-end, reward-verify and JS-result listeners that onUnbind
 * removes again. A JS result stores the reward success flag, which onPlayEnd checks. Reward
 * verification can show the tail frame before playback ends, and mTailFrameShown keeps it from
 * being shown twice. Tapping the tail frame reports a click and closes the page.
 */
package com.kwad.components.ad.reward.presenter.endcard;

import android.animation.LayoutTransition;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;

import com.kwad.components.ad.loader.PageLoader;
import com.kwad.components.ad.reward.RewardVerifyManager;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.apkinfo.EndCardPresenter;
import com.kwad.components.ad.reward.listener.BasePlayEndPageListener;
import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.report.RewardReportHelper;
import com.kwad.components.ad.reward.widget.tailframe.TailFrameActionListener;
import com.kwad.components.ad.reward.widget.tailframe.TailFrameView;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.video.DetailVideoView;
import com.kwad.components.core.webview.jshandler.JsHandlerStatus;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.helper.AdTemplateIdHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.strings.codec.StringDecoder;

// 激励视频播放结束后展示尾帧
public final class TailFramePresenter extends BasePresenter implements JsHandlerStatus.JsResultListener {

    /**
     * Looked up in onCreate and used without a null check by onBind and the show paths, so
     * onCreate must run before them.
     */
    private TailFrameView mTailFrameView;
    private DetailVideoView mDetailVideoView;

    private AdInfo mAdInfo;
    /**
     * Copied from the caller context in onBind; when it is present and ready, play end skips the
     * tail frame.
     */
    @Nullable
    private PageLoader mLoader;
    private Drawable mVideoBackground;

    //通过字段在onUnbind中恢复VideoTextureView的gravity
    private int mOriginalGravity = Integer.MIN_VALUE;
    /**
     * Integer.MIN_VALUE means no width is saved, and onUnbind restores only other values.
     */
    private int mOriginalWidth = Integer.MIN_VALUE;

    /**
     * Set by showTailFrame, so the tail frame is shown at most once across reward verification,
     * play end and unbind.
     */
    private volatile boolean mTailFrameShown;
    /**
     * True only when onPlayEnd chose to show the tail frame; hideTailFrame does nothing otherwise.
     */
    private boolean mPlayEnded;
    /**
     * Holds the success flag of the latest JS result and is read in onPlayEnd.
     */
    private boolean mRewardSuccess = false;
    private EndCardPresenter mEndCardPresenter;

    /**
     * Changes nothing when the view has no layout params yet.
     */
    private void updateVideoWidth(int width) {
        ViewGroup.LayoutParams layoutParams = mDetailVideoView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = width;
            mDetailVideoView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Verification may arrive before playback ends, so it shows the tail frame at once and updates
     * it only if the template allows.
     */
    private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
        @Override
        public void onRewardVerify() {
            showTailFrameIfNeeded();
            if (null != mTailFrameView) {
                if (RewardPresenterContext.shouldUpdateTailFrameOnReward(mAdTemplate)) {
                    mTailFrameView.onRewardVerified();
                }
            }
        }
    };
    private PlayEndPageListener mPlayEndPageListener = new BasePlayEndPageListener() {
        @Override
        public int getPriority() {
            // The caller context uses this priority to order play-end listeners.
            return -1;
        }

        @Override
        public void onPlayEnd() {


            // For a template that is not a tail-frame template, after a successful JS result, stop
            // if the caller context forbids the tail frame.
            if (!(AdTemplateHelper.isTailFrameTemplate(mAdTemplate)) && mRewardSuccess &&
                    !mCallerContext.canShowTailFrame()) {
                return;
            }

            // An end card that is already shown, or a skipped play end, takes precedence over the
            // tail frame.
            if (mCallerContext.mEndCardShown || mCallerContext.mPlayEndSkipped) {
                return;
            }
            mPlayEnded = true;
            if (null != mLoader) {
                // Example: a loader that is ready gives mPlayEnded false, so mTailFrameSkipped
                // becomes true and the method returns; with no loader, mPlayEnded stays true.
                mPlayEnded = !mLoader.isReady();
            }

            // Publishes the decision on the caller context for other components.
            mCallerContext.mTailFrameSkipped = !mPlayEnded;

            if (!mPlayEnded) {
                return;
            }

            if (mCallerContext.mPageLoader != null) {
                // Reports the time elapsed since the loader's recorded load time.
                RewardMonitor.reportLoadDuration(mCallerContext.mAdTemplate, mCallerContext.mPageType,
                        StringDecoder.decode(new byte[]{}, 177),
                        AdTemplateIdHelper.getMonitorId(mAdTemplate),
                        System.currentTimeMillis() - mCallerContext.mPageLoader.getLoadTime(), 1);
            }
            showTailFrameView();
            return;
        }
    };

    @Override
    public void onBind() {
        super.onBind();

        // Each listener added here is removed in onUnbind.
        PlayableSource playableSource = mCallerContext.getPlayableSource();
        if (playableSource != null) {
            playableSource.addJsResultListener(this);
        }

        mAdInfo = AdTemplateHelper.getAdInfo(mAdTemplate);
        mLoader = mCallerContext.mPageLoader;

        mCallerContext.addPlayEndPageListener(mPlayEndPageListener);
        // 激励验证完成后 激励回调
        RewardVerifyManager.getInstance().addRewardVerifyListener(mRewardVerifyListener);

        mTailFrameView.setCallerContext(mCallerContext);
        // A layout with the stub lets the end card inflate it; otherwise the end card uses the
        // existing root view.
        ViewStub localEndCardStub = (ViewStub) findViewById(R.id.ksad_playend_native_jinniu);
        if (null != localEndCardStub) {
            mEndCardPresenter = new EndCardPresenter(mCallerContext, localEndCardStub);
        } else {
            ViewGroup landingPageParentView = (ViewGroup) findViewById(R.id.ksad_reward_jinniu_end_card_root);
            mEndCardPresenter = new EndCardPresenter(mCallerContext, landingPageParentView);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mTailFrameView = (TailFrameView) findViewById(R.id.ksad_video_tail_frame);
        mDetailVideoView = (DetailVideoView) findViewById(R.id.ksad_video_player);
        // Enables CHANGING transitions so that later layout changes animate.
        if (mDetailVideoView.getLayoutTransition() != null) {
            mDetailVideoView.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        }
    }

    @Override
    public void onUnbind() {
        super.onUnbind();

        PlayableSource playableSource = mCallerContext.getPlayableSource();
        if (playableSource != null) {
            playableSource.removeJsResultListener(this);
        }

        RewardVerifyManager.getInstance().removeRewardVerifyListener(mRewardVerifyListener);
        // Runs while mEndCardPresenter from onBind is still set, because hideTailFrame may call
        // it.
        hideTailFrame();
        mCallerContext.removePlayEndPageListener(mPlayEndPageListener);
        // 读档还原宽度和gravity
        if (mDetailVideoView != null) {
            // 读档还原gravity
            if (mOriginalGravity != Integer.MIN_VALUE) {
                mDetailVideoView.updateTextureViewGravity(mOriginalGravity);
            }

            // 读档还原宽度
            LogManager.debug(StringDecoder.decode(new byte[]{}, 230),
                    StringDecoder.decode(new byte[]{}, 87) + mOriginalWidth);
            // The restore is skipped while the sentinel is still in place.
            if (mOriginalWidth != Integer.MIN_VALUE) {
                updateVideoWidth(mOriginalWidth);
            }

            // 还原背景
            if (mVideoBackground != null) {
                mDetailVideoView.setBackground(mVideoBackground);
            }
        }
    }

    @Override
    public void onJsResult(JsHandlerStatus.JsResultInfo jsResultInfo) {
        mRewardSuccess = jsResultInfo.isSuccess();
    }

    private void reportTailFrameAction(boolean ifCloseButton) {
        // Scene type 2 marks the close button and 153 marks any other tail frame action.
        int sceneType = ifCloseButton ? 2 : 153;
        AdLogBuilder adLogBuilder = new AdLogBuilder()
                .setTouchCoords(mCallerContext.mRootContainer.getTouchCoords())
                .setSceneType(sceneType);
        RewardReportHelper.reportClick(
                mAdTemplate, StringDecoder.decode(new byte[]{}, 202), null,
                adLogBuilder,
                mCallerContext.mReportExtData
        );
        // Every tail frame action closes the page after the click is reported.
        mCallerContext.mPageCloseHandler.onPageClose();
    }

    private void showTailFrameView() {
        showTailFrameIfNeeded();

        // The listener is set again on each call, so repeated calls keep a single action handler.
        mTailFrameView.setActionListener(new TailFrameActionListener() {
            @Override
            public void onTailFrameAction(boolean closeButton) {
                reportTailFrameAction(closeButton);
            }
        });
        mTailFrameView.setVisibility(View.VISIBLE);

    }

    private void showTailFrameIfNeeded() {
        if (mTailFrameShown) {
            return;
        }
        // 播放结束去展示尾帧
        showTailFrame();
    }

    private void showTailFrame() {
        LogManager.debug(StringDecoder.decode(new byte[]{}, 242),
                StringDecoder.decode(new byte[]{}, 100));

        // A screen orientation of 0 is passed to the view as the default orientation.
        boolean ifDefaultOrientation = mCallerContext.mScreenOrientation == 0;
        boolean ifVerticalVideo = isVerticalVideo();
        mTailFrameView.show(getContext(), ifDefaultOrientation, ifVerticalVideo);
        mTailFrameShown = true;
    }

    private void hideTailFrame() {
        // It makes sure show ran before destroy, then hides the view and the end card.
        if (mPlayEnded) {
            showTailFrameIfNeeded();
            mTailFrameView.destroy();
            mTailFrameView.setVisibility(View.GONE);
            mEndCardPresenter.hide();
        }

    }

    // 素材高度大于宽度时视为竖版视频
    private boolean isVerticalVideo() {
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature =
                AdInfoUtils.getFirstFeatureOrEmpty(mAdInfo);
        // Example: a height of 1280 and a width of 720 count as vertical; equal sizes do not.
        return materialFeature.videoHeight > materialFeature.videoWidth;
    }
}
