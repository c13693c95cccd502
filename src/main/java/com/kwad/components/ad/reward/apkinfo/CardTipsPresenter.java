/*
 * Shows a tips card in a reward ad, fills its title from the ad template, and turns a tap on the
 * card into an ad click through the shared reward context. initView supplies rootView and the
 * title view; bindData only sets the title once that view exists. playAnimation builds a
 * three-step animator on rootView, starts it after a short delay, and tells the caller when it
 * ends or is cancelled.
 */
package com.kwad.components.ad.reward.apkinfo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.helper.AdTemplateIdHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.BackgroundTask;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

public final class CardTipsPresenter extends BaseCardPresenter implements View.OnClickListener {
    private TextView tipsTitleView;
    /**
     * Shared reward context, set once in the constructor and used only to report clicks.
     */
    private RewardPresenterContext rewardPresenter;

    public CardTipsPresenter(RewardPresenterContext rewardPresenter) {
        this.rewardPresenter = rewardPresenter;
    }

    /**
     * Lets the caller learn when the tips animation has stopped, whether it ran to the end or was
     * cancelled.
     */
    public interface AnimationFinishCallback {
        void onAnimationFinished();
    }

    /**
     * Returns null for a null view so the caller can skip animating. Otherwise it plays three
     * steps in order: 500 ms to the negative dimension offset, a 2500 ms hold whose start and end
     * are both 1.0, and 500 ms back to 0, for 3500 ms in all.
     */
    private static Animator createCardTipsAnimator(View view) {

        if (view == null) {
            return null;
        }

        int ksad_live_card_tips_animation_y = view.getContext().getResources().getDimensionPixelSize(R.dimen.ksad_live_card_tips_animation_y);
        // Cubic Bezier with control points (0,0) and (0.58,1), so motion slows toward the end of
        // each move.
        Interpolator create = PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator downAnimator = ObjectAnimator.ofFloat(view,
                StringDecoder.decode(new byte[]{}, 221), -ksad_live_card_tips_animation_y).setDuration(500);
        downAnimator.setInterpolator(create);

        ObjectAnimator remainAnimator = ObjectAnimator.ofFloat(view, Decryptor.decrypt2(new byte[]{}, 179),
                1.0f, 1.0f).setDuration(2500);

        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(view,
                StringDecoder.decode(new byte[]{}, 246), 0.0f).setDuration(500);
        hideAnimator.setInterpolator(create);

        animatorSet.playSequentially(downAnimator, remainAnimator, hideAnimator);
        return animatorSet;
    }

    public void playAnimation(AnimationFinishCallback callback, long delay) {
        final Animator createCardTipsAnimator = createCardTipsAnimator(rootView);
        // With no root view there is nothing to animate, so the caller is told at once and is not
        // left waiting.
        if (createCardTipsAnimator == null) {
            callback.onAnimationFinished();
            return;
        }
        createCardTipsAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animator) {
                super.onAnimationCancel(animator);
                if (callback != null) {
                    callback.onAnimationFinished();
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                if (callback != null) {
                    callback.onAnimationFinished();
                }
            }
        });
        // The start is posted to the view's queue with a fixed 500 ms delay, so the card appears
        // half a second after this call.
        rootView.postDelayed(new BackgroundTask() {
            @Override
            public void doTask() {
                createCardTipsAnimator.start();
            }
        }, 500);
    }

    public void initView(ViewGroup viewGroup) {
        super.inflateView(viewGroup, R.id.ksad_card_tips_view, R.id.ksad_card_tips_root);
        // The title view is looked up only once, so later initView calls keep the first one found.
        if (this.tipsTitleView == null) {
            this.tipsTitleView = (TextView) this.rootView.findViewById(R.id.ksad_card_tips_title);
        }
        rootView.setOnClickListener(this);
    }

    @Override
    public ViewGroup getRootView() {
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Only taps on the card's root view report an ad click, with fixed values for the other
        // arguments.
        if (v.equals(this.rootView)) {
            this.rewardPresenter.performAdClick(1, this.rewardPresenter.mContext, 1, 1);
        }
    }

    @Override
    public void bindData(CardModel model) {
        super.bindData(model);

        AdTemplate adTemplate = model.getAdTemplate();

        // Without a template the title keeps whatever text it already had.
        if (adTemplate == null) {
            return;
        }

        String title = AdTemplateIdHelper.getTitleInfo(adTemplate).title;
        // A null title, or a title view not yet found by initView, leaves the text unchanged.
        if (title != null && this.tipsTitleView != null) {
            this.tipsTitleView.setText(title);
        }
    }

}
