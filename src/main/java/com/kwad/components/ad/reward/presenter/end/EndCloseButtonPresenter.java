/*
 * When the end card appears and the flow has not ended, schedules the close button to appear: at
 * once if the context's auto-close delay is zero, otherwise after that delay on the UI thread. The
 * scheduled task acts only while the activity exists and is not finishing. It then fades the
 * button in, unless play has completed and isApkAd, set in onBind from the template's ad info, is
 * true. A tap either closes the playable through RewardManager or hands the context to the reward
 * check flow. onUnbind hides the button and cancels any pending task.
 */
package com.kwad.components.ad.reward.presenter.end;

import android.view.View;

import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.presenter.RewardFlowHelper;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.mvp.AdPresenterModel;
import com.kwad.sdk.utils.ThreadUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

public final class EndCloseButtonPresenter extends BasePresenter implements View.OnClickListener, EndPresenterListener {
    /**
     * A single field instance is used, so the same Runnable that onEndCardShow posts can be
     * removed in onUnbind.
     */
    private final Runnable autoCloseTask = new Runnable() {
        @Override
        public final void run() {
            // Stops a delayed run from touching the view after the activity has gone or begun
            // finishing.
            if (EndCloseButtonPresenter.this.getActivity() != null && !EndCloseButtonPresenter.this.getActivity().isFinishing()) {
                EndCloseButtonPresenter.this.showCloseButton();
            }
        }
    };
    private View closeButton;
    private boolean isApkAd;

    private void showCloseButton() {
        LogManager.debug(Decryptor.decode(new byte[]{}, 32), StringDecoder.decode(new byte[]{}, 174) + this.mCallerContext.mIsPlayComplete + StringDecoder.decode(new byte[]{}, 61) + this.isApkAd);
        // The close button stays hidden once play completed on such an ad
        if (!this.mCallerContext.mIsPlayComplete || !this.isApkAd) {
            this.closeButton.setVisibility(0);
            // Alpha is reset to 0 before animating to 1, so the 500 ms fade always starts from
            // fully transparent, even if the button was shown before.
            this.closeButton.setAlpha(0.0f);
            this.closeButton.animate().alpha(1.0f).setDuration(500).start();
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        // Computed once per bind and read later by showCloseButton, so onBind must come before the
        // end card shows.
        this.isApkAd = com.kwad.sdk.core.response.helper.AdTemplateIdHelper.isApkAd(AdTemplateHelper2.getAdInfo(((AdPresenterModel) this.mCallerContext).mAdTemplate));
    }

    @Override
    public final void onEndCardShow() {
        RewardPresenterContext rewardPresenterContext = this.mCallerContext;
        if (!rewardPresenterContext.mIsEnded) {
            long autoCloseDelay = rewardPresenterContext.mAutoCloseDelay;
            // A zero delay runs the task synchronously on the calling thread; any other value
            // posts it to the UI thread with that delay.
            if (autoCloseDelay == 0) {
                this.autoCloseTask.run();
            } else {
                ThreadUtils.runOnUiThreadDelay(this.autoCloseTask, autoCloseDelay);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        if (view == this.closeButton) {
            PlayableSource playableSource = this.mCallerContext.getPlayableSource();
            // A null source, or any source other than the four listed, goes to the reward check;
            // only the three pendant sources and the action bar source close the playable instead.
            if (playableSource == null || (!playableSource.equals(PlayableSource.PENDANT_CLICK_NOT_AUTO) && !playableSource.equals(PlayableSource.PENDANT_CLICK_AUTO) && !playableSource.equals(PlayableSource.PENDANT_AUTO) && !playableSource.equals(PlayableSource.ACTIONBAR_CLICK))) {
                RewardFlowHelper.handleRewardCheck(this.mCallerContext);
            } else {
                RewardManager.getInstance().closePlayable();
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        View findViewById = findViewById(R.id.ksad_end_close_btn);
        this.closeButton = findViewById;
        // The listener is attached once at creation, so whether the button can be tapped depends
        // only on its visibility.
        findViewById.setOnClickListener(this);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        this.closeButton.setVisibility(8);
        // Removing the pending task stops a delayed show from making the button visible again
        // after unbind.
        ThreadUtils.removeUiThreadRunnable(this.autoCloseTask);
    }
}
