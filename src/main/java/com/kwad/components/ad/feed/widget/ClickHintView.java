/*
 * Plays a repeating tap hint: a hand image is animated away from its rest values, then two circle
 * images fade while growing as the hand returns, and the cycle repeats until five cycles have
 * played. startAnimations builds fresh animators and starts the hand motion. The hand animator's
 * end listener starts both circle animations together with the return motion, and the return
 * animator's end listener counts the cycle and restarts the hand. The count is never reset, so
 * once five cycles have run, each later start plays one cycle.
 */
package com.kwad.components.ad.feed.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.R;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.layout.ViewLayoutUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

public final class ClickHintView extends FrameLayout {
	private Animation insideCircleAnimation;
	private Animation outsideCircleAnimation;
	private ImageView insideCircle;
	private int count = 0;
	private ImageView outsideCircle;
	private ImageView handView;
	private Animator handAnimator;
	private Animator handRevertAnimator;

	/**
	 * Chains the animators through end listeners, so a single start keeps the loop going with
	 * nothing outside driving it.
	 */
	private void initAnimations() {
		handAnimator = createShakeAnimator(handView);
		handRevertAnimator = createReturnAnimator(handView);

		// The inside circle starts at 0.45 alpha and grows to about 34dp / 10dp = 3.4 times its
		// size; the outer circle below starts at 0.5 and grows to about 5 times.
		insideCircleAnimation = createFadeScaleAnimation(insideCircle, 0.45f, ViewLayoutUtils.dip2px(getContext(), 34f));

		outsideCircleAnimation =
				createFadeScaleAnimation(outsideCircle, 0.5f, ViewLayoutUtils.dip2px(getContext(), 50f));

		handAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public final void onAnimationEnd(Animator animator) {
				// The circles and the return motion start in the same callback that ends the hand
				// motion, so the flash overlaps the hand's return.
				insideCircle.startAnimation(insideCircleAnimation);
				outsideCircle.startAnimation(outsideCircleAnimation);
				handRevertAnimator.start();
			}
		});
		handRevertAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public final void onAnimationEnd(Animator animator) {
				// Example: after the fifth return, count becomes 5 and the hand is not restarted.
				count++;

				// the tap hint is repeated at most five times
				if (count >= 5) {
					return;
				}

				handAnimator.start();
			}
		});
	}

	public ClickHintView(@NonNull Context context) {
		this(context, (AttributeSet) null);
	}

	private ClickHintView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
		this(context, (AttributeSet) null, 0);
	}

	/**
	 * All constructors end here, so the layout and its views exist before any animation can be
	 * built.
	 */
	private ClickHintView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
		super(context, attributeSet, 0);
		initView(context);
	}

	/**
	 * Returns a 200 ms set whose alpha and scale children share one interpolator; it fades the
	 * view from fl to 0 while scaling it from 1 to dp over the pixel size of 10dp.
	 */
	private Animation createFadeScaleAnimation(View view, float fl, int dp) {
		float ft = (float) (ViewLayoutUtils.dip2px(getContext(), 10.0f));

		AlphaAnimation alphaAnimation = new AlphaAnimation(fl, 0.0f);

		float vt = (float) (dp);

		// A ratio of two pixel sizes, so screen density roughly cancels out: 34dp over 10dp gives
		// an end scale of about 3.4 on any screen.
		float ys = vt / ft;

		// Pivot type 1 is RELATIVE_TO_SELF, so 0.5 puts the pivot at the view's centre.
		ScaleAnimation scaleAnimation = new ScaleAnimation(
				1.0f,
				ys,
				1.0f,
				ys,
				1,
				0.5f,
				1,
				0.5f
		);

		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(alphaAnimation);
		animationSet.addAnimation(scaleAnimation);

		animationSet.setDuration(200L);
		// The circle is VISIBLE (0) only while the animation runs and INVISIBLE (4) afterwards, so
		// it is hidden between cycles but keeps its layout space.
		animationSet.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public final void onAnimationEnd(Animation animation) {
				view.setVisibility(4);
			}

			@Override
			public final void onAnimationRepeat(Animation animation) {
			}

			@Override
			public final void onAnimationStart(Animation animation) {
				view.setVisibility(0);
			}
		});
		return animationSet;
	}

	private void initView(Context context) {
		ContextHelper.inflate(context, R.layout.ksad_promote_ad_click, this);
		insideCircle = (ImageView) findViewById(R.id.ksad_inside_circle);
		outsideCircle = (ImageView) findViewById(R.id.ksad_outside_circle);
		handView = (ImageView) findViewById(R.id.ksad_hand);
	}

	/**
	 * Runs three animators together for 250 ms, the first from 0 to -10 and the others from 0 to
	 * minus 9.5dp in pixels; the set's duration overrides each child's.
	 */
	private Animator createShakeAnimator(View view) {
		ObjectAnimator ObjectAnimator = android.animation.ObjectAnimator.ofFloat(
				view,
				Decryptor.decrypt2(new byte[]{}, 78),
				0.0f,
				-10.0f
		);
		ObjectAnimator ObjectAnimator2 = android.animation.ObjectAnimator.ofFloat(
				view,
				StringDecoder.decode(new byte[]{}, 48),
				0.0f,
				0.0f - (float) ViewLayoutUtils.dip2px(getContext(), 9.5f)
		);
		ObjectAnimator ObjectAnimator3 = android.animation.ObjectAnimator.ofFloat(
				view,
				Decryptor.decrypt2(new byte[]{}, 16),
				0.0f,
				0.0f - (float) ViewLayoutUtils.dip2px(getContext(), 9.5f)
		);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.setDuration(250L);
		animatorSet.playTogether(
				ObjectAnimator,
				ObjectAnimator2,
				ObjectAnimator3
		);
		return animatorSet;
	}

	/**
	 * Runs three animators together for 250 ms from -10 and minus 9.5dp back to 0, the reverse of
	 * the values used in createShakeAnimator.
	 */
	private Animator createReturnAnimator(View view) {
		ObjectAnimator ObjectAnimator = android.animation.ObjectAnimator.ofFloat(
				view,
				StringDecoder.decode(new byte[]{}, 249),
				-10.0f,
				0.0f
		);
		ObjectAnimator ObjectAnimator2 = android.animation.ObjectAnimator.ofFloat(
				view,
				Decryptor.decrypt2(new byte[]{}, 42),
				0.0f - (float) ViewLayoutUtils.dip2px(getContext(), 9.5f),
				0.0f
		);
		ObjectAnimator ObjectAnimator3 = android.animation.ObjectAnimator.ofFloat(
				view,
				StringDecoder.decode(new byte[]{}, 94),
				0.0f - (float) ViewLayoutUtils.dip2px(getContext(), 9.5f),
				0.0f
		);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.setDuration(250L);
		animatorSet.playTogether(
				ObjectAnimator,
				ObjectAnimator2,
				ObjectAnimator3
		);
		return animatorSet;
	}

	public final void startAnimations() {
		initAnimations();
		handAnimator.start();
	}

	/**
	 * These fields stay null until startAnimations has run, so only animations that were actually
	 * built are cancelled.
	 */
	public final void cancelAnimations() {
		if (handAnimator != null) {
			handAnimator.cancel();
		}
		if (handRevertAnimator != null) {
			handRevertAnimator.cancel();
		}
		if (insideCircleAnimation != null) {
			insideCircleAnimation.cancel();
		}
		if (outsideCircleAnimation != null) {
			outsideCircleAnimation.cancel();
		}
	}
}
