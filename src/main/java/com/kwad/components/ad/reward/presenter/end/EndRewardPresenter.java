/*
 * Manages the reward views on the end card: a reward icon and its layout that open the ad through
 * AdClickHandler, and a deep-task panel with a countdown text. On bind it registers a listener
 * with the shared RewardVerifyManager, shows the icon layout and shows the deep-task panel only
 * when the template has a deep task. onUnbind removes that listener and hides all three views, so
 * bind and unbind must come in pairs. On end-card show, an ended flow can only hide the deep-task
 * panel. Otherwise, templates that need a deep-task countdown or prompt touch only the countdown
 * text, and all other templates wire up the icons when the context allows them. Icon clicks are
 * logged with touch coordinates and then passed to the context's ad click listener.
 */
package com.kwad.components.ad.reward.presenter.end;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.RewardVerifyManager;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.tracker.RewardTracker;
import com.kwad.components.core.ad.click.AdClickHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.mvp.AdPresenterModel;

public final class EndRewardPresenter extends BasePresenter implements View.OnClickListener, EndPresenterListener {
    private static final String[] deepTaskTexts = {};
    private ImageView rewardIcon;
    private ViewGroup rewardIconLayout;
    private TextView deepTaskCountDown;
    /**
     * Registered in bindRewardVerify and removed in onUnbind; on verification it reacts only for
     * templates that have a deep task.
     */
    private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
        @Override
        public final void onRewardVerify() {
            if (RewardPresenterContext.hasDeepTask(((AdPresenterModel) EndRewardPresenter.this.mCallerContext).mAdTemplate)) {
                EndRewardPresenter.this.showDeepTaskText();
            }
        }
    };
    private ViewGroup deepTaskView;

    private void bindRewardVerify() {
        RewardVerifyManager.getInstance().addRewardVerifyListener(this.mRewardVerifyListener);
        this.rewardIconLayout.setVisibility(0);
        // The panel is GONE (8) when the template has no deep task and VISIBLE (0) otherwise, and
        // this is checked once per bind.
        this.deepTaskView.setVisibility(!RewardPresenterContext.hasDeepTask(((AdPresenterModel) this.mCallerContext).mAdTemplate) ? 8 : 0);
    }

    private void bindRewardIcons() {
        ImageView imageView = this.rewardIcon;
        // Each view is optional here: a missing one is skipped, and each view that is present gets
        // this presenter as its click listener and becomes visible.
        if (imageView != null) {
            imageView.setVisibility(0);
            this.rewardIcon.setOnClickListener(this);
        }
        ViewGroup viewGroup = this.rewardIconLayout;
        if (viewGroup != null) {
            viewGroup.setOnClickListener(this);
            this.rewardIconLayout.setVisibility(0);
        }
    }

    private void showDeepTaskText() {
        this.deepTaskCountDown.setText(deepTaskTexts[2]);
    }

    private void notifyAdClick() {
        AdLogBuilder b = new AdLogBuilder().setTouchCoords(this.mCallerContext.mRootContainer.getTouchCoords()).setClickType(41);
        RewardPresenterContext rewardPresenterContext = this.mCallerContext;
        // The tracker gets null for its second and third arguments; the log is written before the
        // ad click listener is notified.
        RewardTracker.track(rewardPresenterContext.mAdTemplate, null, null, b, rewardPresenterContext.mReportExtData);
        this.mCallerContext.mAdClickListener.onAdClicked();
    }

    @Override
    public final void onBind() {
        super.onBind();
        bindRewardVerify();
    }

    @Override
    public final void onEndCardShow() {
        if (this.mCallerContext.mIsEnded) {
            // An ended flow never wires icons or changes the countdown text; it only hides the
            // deep-task panel, and only when the ad info calls for a landing page.
            if (AdInfoUtils.shouldShowLandingPage(AdTemplateHelper2.getAdInfo(this.mCallerContext.mAdTemplate))) {
                this.deepTaskView.setVisibility(8);
            }
        } else if (RewardPresenterContext.needsDeepTaskCountDown(this.mCallerContext.mAdTemplate) || RewardPresenterContext.needsDeepTaskPrompt(((AdPresenterModel) this.mCallerContext).mAdTemplate)) {
            // Reached only for templates that need a deep-task countdown or prompt; the countdown
            // text is set only when the context does not allow reward icons.
            if (!this.mCallerContext.canBindRewardIcons()) {
                this.deepTaskCountDown.setText(this.mCallerContext.mIsDeepTaskDone ? deepTaskTexts[1] : deepTaskTexts[0]);
            }
        } else if (this.mCallerContext.canBindRewardIcons()) {
            // Templates with neither deep-task need get icons only when the context allows them;
            // for example, with canBindRewardIcons false, no icon is wired.
            bindRewardIcons();
        }
    }

    @Override
    public final void onClick(View view) {
        ImageView imageView = this.rewardIcon;
        // The icon and its layout share one click path, which passes click area 2 where the call
        // buttons pass 1.
        if (view == imageView || view == this.rewardIconLayout) {
            AdClickHandler.handleClick(new AdClickHandler.Builder(view.getContext()).setAdTemplate(((AdPresenterModel) this.mCallerContext).mAdTemplate).setApkDownloadHelper(this.mCallerContext.mApkDownloadHelper).setNeedConfirm(false).setClickArea(2).setClickListener(new AdClickHandler.ClickListener() {
                @Override
                public final void onAdClicked() {
                    EndRewardPresenter.this.notifyAdClick();
                }
            }));
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.rewardIconLayout = (ViewGroup) findViewById(R.id.ksad_end_reward_icon_layout);
        this.rewardIcon = (ImageView) findViewById(R.id.ksad_end_reward_icon);
        // onBind, onEndCardShow and onUnbind use these views without null checks, so these lookups
        // must succeed.
        this.deepTaskView = (ViewGroup) findViewById(R.id.ksad_detail_reward_deep_task_view_playend);
        this.deepTaskCountDown = (TextView) findViewById(R.id.ksad_reward_deep_task_count_down_playend);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Pairs with the add in bindRewardVerify, so the singleton manager stops calling this
        // presenter once it is unbound.
        RewardVerifyManager.getInstance().removeRewardVerifyListener(this.mRewardVerifyListener);
        this.rewardIconLayout.setVisibility(8);
        this.rewardIcon.setVisibility(8);
        this.deepTaskView.setVisibility(8);
    }
}
