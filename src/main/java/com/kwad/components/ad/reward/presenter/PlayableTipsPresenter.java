/*
 * Shows a tip overlay during a reward video that invites the user to open the playable ad, and
 * keeps it positioned just above the action bar. onCreate reads the tip settings from
 * RewardConfig. onBind then finds or inflates the overlay and sets its bottom margin, either right
 * away for a JS action bar or later when onActionBarShown fires. show() makes the overlay visible,
 * reports a single impression and can start a delayed entrance animation. Clicking the overlay
 * hides it, asks RewardManager to show the playable and reports a click. The play-end page hides
 * the overlay through a listener that is registered in onBind and removed in onUnbind.
 */
package com.kwad.components.ad.reward.presenter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.listener.PlayEndPageListenerAdapter;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.ActionBarShowListener;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.mvp.AdPresenterModel;
import com.kwad.sdk.widget.ValueAnimatorCompat;
import com.secure.strings.StringDecoder;

import java.lang.ref.WeakReference;

import app.crypto2.Decryptor;

/**
 * 激励页试玩提示
 */
public final class PlayableTipsPresenter extends BasePresenter implements View.OnClickListener, ActionBarShowListener {

    /**
     * 动画效果参数
     */
    private static long animDuration = 300;
    private float tipsRatio;
    /**
     * True only when RewardConfig reports the tips as enabled and not blocked; set once in
     * onCreate.
     */
    private boolean tipsEnabled;
    private ImageView icon;
    private TextView tipsText;
    private ViewGroup tipsContainer;
    /**
     * Guards reportShow so the impression is sent once per presenter instance; nothing shown
     * resets it to false.
     */
    private boolean reported = false;
    /**
     * Set in onActionBarShown so show() can recompute the margin from the action bar's latest
     * layout params; the weak reference does not keep the view alive.
     */
    private WeakReference<View> actionBarView;
    private RewardController rewardController;

    public PlayableTipsPresenter(RewardController rewardController) {
        this.rewardController = rewardController;
    }

    /**
     * Hides the overlay as soon as the play-end page appears, so the tip never covers that page.
     */
    private PlayEndPageListener mPlayEndPageListener = new PlayEndPageListenerAdapter() {
        @Override
        public final void onPlayEndPageShow() {
            PlayableTipsPresenter.this.hide();
        }
    };

    /**
     * 蒙板上报，展示时单次上报
     */
    private synchronized void reportShow() {
        // The flag and the synchronized modifier together make repeated show() calls send at most
        // one impression.
        if(reported) return;
        AdLogReporter.reportImpression(((AdPresenterModel) rewardContext).mAdTemplate, null, new AdLogBuilder().setRetryLimit(192).setTimestamp(rewardContext.playInfo.getPlayDuration()));
        reported = true;
    }

    /**
     * Builds the entrance effect: the container slides to a dimension-defined offset, the icon
     * background moves from the tip color to the main reward color, and the text fades from 0 to
     * 1. All three run together over animDuration, which is 300 ms.
     */
    private Animator createShowAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        // 位移动画
        float target = getContext().getResources().getDimension(R.dimen.ksad_reward_playable_pre_tips_transx);
        ObjectAnimator transX = ObjectAnimator.ofFloat(tipsContainer, Decryptor.decrypt(new byte[]{}, 232), target);
        // ICON 背景颜色
        Drawable background = icon.getBackground();
        ValueAnimator iconBgAnimator = null;
        // The color can only be animated in place on a ColorDrawable; initView gives the icon a
        // solid background color for this purpose.
        if (background instanceof ColorDrawable) {
            final ColorDrawable colorDrawable = (ColorDrawable) background;
            final int startColor = getContext().getResources().getColor(R.color.ksad_playable_pre_tips_icon_bg);
            final int endColor = getContext().getResources().getColor(R.color.ksad_reward_main_color);
            iconBgAnimator = ValueAnimatorCompat.ofArgb(startColor, endColor);
            iconBgAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int color = (int) animation.getAnimatedValue();
                    colorDrawable.setColor(color);
                }
            });
        }

        // 文本透明度
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(tipsText, Decryptor.decrypt(new byte[]{}, 224), 0, 1);
        // 播放动画
        animatorSet.playTogether(transX, iconBgAnimator, alphaAnim);
        animatorSet.setDuration(animDuration);
        return animatorSet;
    }

    private void initView() {
        // Needs tipsContainer from onBind. The icon starts with the same color that the color
        // animation starts from, so the animation does not jump.
        if (tipsContainer == null) return;
        icon = (ImageView) tipsContainer.findViewById(R.id.ksad_playabel_pre_tips_icon);
        int color = getContext().getResources().getColor(R.color.ksad_playable_pre_tips_icon_bg);
        icon.setBackgroundColor(color);
        tipsText = (TextView) tipsContainer.findViewById(R.id.ksad_playabel_pre_tips_text);
        tipsContainer.setOnClickListener(this);
    }

    /**
     * 蒙板展示方法
     */
    public void show(boolean takeCover) {
        // Returns while the overlay is already visible, so the impression, the margin update and
        // the delayed animation happen at most once per visible period.
        if (tipsContainer == null) return;
        if (tipsContainer.getVisibility() == View.VISIBLE) return;

        reportShow();

        // Re-reads the action bar params at display time, in case its size changed after
        // onActionBarShown.
        if (actionBarView != null && null != actionBarView.get()) {
            updateBottomMargin(actionBarView.get().getLayoutParams());
        }
        tipsContainer.setVisibility(View.VISIBLE);

        // With takeCover the entrance animation starts 2000 ms after the overlay appears; posting
        // on the container runs it on the UI thread.
        if (takeCover) {
            tipsContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    createShowAnimator().start();
                }
            }, 2000);
        }
    }

    /**
     * 点击后隐藏提示并拉起试玩
     */
    @Override
    public void onClick(View v) {
        // Hides the tip before the playable is requested, so the tip does not stay above the
        // playable page.
        if (tipsContainer != null) {
            tipsContainer.setVisibility(View.GONE);
        }
        // 非自动拉起
        RewardManager.getInstance().requestShowPlayable(PlayableSource.PENDANT_CLICK_NOT_AUTO);
        AdLogReporter.reportClick(((AdPresenterModel) rewardContext).mAdTemplate, null, new AdLogBuilder().setRetryLimit(192).setTimestamp(rewardContext.playInfo.getPlayDuration()));
    }

    @Override
    public void onBind() {
        super.onBind();

        // The container is resolved once per presenter. The stub is inflated the first time; if
        // the stub is no longer found, the already inflated root is looked up by its id instead.
        if (tipsContainer == null) {
            ViewStub stub = (ViewStub) findViewById(R.id.ksad_playable_pre_tips_stub);
            if (stub != null) {
                tipsContainer = (ViewGroup) stub.inflate();
            } else {
                tipsContainer = (ViewGroup) findViewById(R.id.ksad_playable_pre_tips_root);
            }
            initView();
        }

        final ViewGroup.LayoutParams params;
        // A JS action bar has a known fixed height, so the margin is set now from synthetic
        // params. These are not MarginLayoutParams, so the margin becomes JS bar height + default
        // margin.
        if (rewardContext.hasJsActionBar()) {
            // 直接根据尺寸设置
            int height = tipsContainer.getResources().getDimensionPixelSize(R.dimen.ksad_reward_js_actionbar_height);
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            updateBottomMargin(params);
        } else {
            // 初始没有actionbar，动态添加
            rewardContext.actionBarControl.addActionBarShowListener(this);
        }
        rewardContext.addPlayEndPageListener(mPlayEndPageListener);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tipsRatio = RewardConfig.getPlayableTipsRatio();
        tipsEnabled = !RewardConfig.isPlayableTipsBlocked() && RewardConfig.isPlayableTipsEnabled();
    }

    public void hide() {
        if (tipsContainer == null) return;
        tipsContainer.setVisibility(View.GONE);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Both listeners are removed, even when the action bar listener was never added because
        // the bar was JS-based.
        rewardContext.removePlayEndPageListener(mPlayEndPageListener);
        rewardContext.actionBarControl.removeActionBarShowListener(this);
    }

    @Override
    public void onActionBarShown(RewardActionBarControl.ShowActionBarResult showResult, View actionBar) {
        // Keeps the bar view so later show() calls and the height fallback in updateBottomMargin
        // can read it.
        actionBarView = new WeakReference<>(actionBar);
        ViewGroup.LayoutParams params = actionBar.getLayoutParams();
        LogManager.debug(StringDecoder.decode(new byte[]{}, 107), Decryptor.decrypt(new byte[]{}, 158) + showResult + StringDecoder.decode(new byte[]{}, 162) + params.height + StringDecoder.decode(new byte[]{}, 208) + params.width);
        updateBottomMargin(params);
    }

    /**
     * Sets the overlay's bottom margin from the action bar params, and only when the overlay uses
     * MarginLayoutParams. A MATCH_PARENT bar height means no action bar, so the fixed
     * without-actionbar margin is used. Otherwise the margin is bar height + bar bottom margin +
     * default margin. For example, with WRAP_CONTENT params, a measured bar height of 120 px, a
     * bar margin of 10 px and a default of 16 px, the result is 146 px.
     */
    private void updateBottomMargin(ViewGroup.LayoutParams params) {
        if (params == null) return;        // 根据实际参数调节
        ViewGroup.LayoutParams layoutParams = tipsContainer.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams container = (ViewGroup.MarginLayoutParams) layoutParams;
            if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                // 没有actionbar，直接赋值默认值
                container.bottomMargin = tipsContainer.getResources().getDimensionPixelSize(R.dimen.ksad_reward_playable_pre_tips_margin_bottom_without_actionbar);
            } else {
                int defaultMargin = tipsContainer.getResources().getDimensionPixelSize(R.dimen.ksad_reward_playable_pre_tips_margin_bottom);
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    // 高度、底部边距与默认边距累加
                    ViewGroup.MarginLayoutParams btnContainer = (ViewGroup.MarginLayoutParams)params;
                    View actionBarContainer = this.actionBarView != null ? this.actionBarView.get() : null;
                    // A height of 0 or less (for example WRAP_CONTENT) is not a pixel size, so the
                    // bar's measured height is used when the view is still reachable.
                    int height = btnContainer.height <= 0 && actionBarContainer != null ? actionBarContainer.getHeight() : btnContainer.height;
                    container.bottomMargin = height
                            + btnContainer.bottomMargin
                            + defaultMargin;
                } else {
                    container.bottomMargin = params.height + defaultMargin;
                }
            }
            // Setting the params again is what makes the new margin take effect in layout.
            tipsContainer.setLayoutParams(container);
        }
    }
}
