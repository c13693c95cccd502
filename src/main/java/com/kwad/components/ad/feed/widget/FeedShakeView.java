/*
 * Plays a one-shot shake prompt on a background view and an icon view. Both views first scale from
 * a size set in dp to their laid-out size, the icon then wobbles three times, and finally both
 * fade out and are removed from layout. startShake cancels any earlier run and defers building to
 * the icon's message queue, because the scales need measured sizes. When the views have no size,
 * the caller's listener receives onAnimationEnd(null) instead.
 */
package com.kwad.components.ad.feed.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.core.animation.ViewAnimations;
import com.kwad.sdk.R;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.layout.ViewLayoutUtils;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.widget.CardBindHelper;
import com.kwad.sdk.widget.ViewClickListener;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

public final class FeedShakeView extends FrameLayout {
	private View shakeBgView;
	private ImageView shakeIconView;

	@Nullable
	private Animator runningAnimator;

	private ViewClickListener viewEventListener;

	@MainThread
	public final void startShake(AnimatorListenerAdapter animatorListener) {
		// Cancelling here lets the earlier run's listeners receive its cancel and end before the
		// new run starts.
		if (runningAnimator != null) {
			runningAnimator.cancel();
			runningAnimator = null;
		}
		// posted so that the views have been measured before the animation is built
		shakeIconView.post(new BackgroundTask() {
			@Override
			public final void doTask() {
				runningAnimator = buildShakeAnimation();
				if (runningAnimator != null) {
					runningAnimator.addListener(animatorListener);
					runningAnimator.start();
				} else {
					// Reports completion with a null animator, so a caller waiting for the end
					// still continues when nothing could play.
					animatorListener.onAnimationEnd(null);
				}
			}
		});
	}

	/**
	 * Over 500 ms, scales the background from 128dp and the icon from 71.11dp, each measured
	 * against its own smaller side.
	 */
	private Animator buildExpandAnimator() {
		Animator scaleShakeBgAnimator = createScaleAnimator(shakeBgView, ViewLayoutUtils.dip2px(getContext(), 128.0f));
		Animator scaleShakeIconAnimator =
				createScaleAnimator(shakeIconView, ViewLayoutUtils.dip2px(getContext(), 71.11f));
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.setDuration(500L);
		animatorSet.playTogether(
				scaleShakeBgAnimator,
				scaleShakeIconAnimator
		);
		return animatorSet;
	}

	private Animator buildShakeAnimation() {
		// A width plus height of 0 means the view has not been laid out, and the start scale would
		// then divide by a zero size.
		if (shakeBgView == null || shakeIconView == null || shakeBgView.getWidth() +
				shakeBgView.getHeight() == 0 || shakeIconView.getWidth() + shakeIconView.getHeight() == 0) {
			return null;
		}
		Animator buildExpandAnimator = buildExpandAnimator();
		Animator createWobbleAnimator = createWobbleAnimator(shakeIconView, 100L, 16f);
		Animator buildFadeOutAnimator = buildFadeOutAnimator();
		AnimatorSet animatorSet = new AnimatorSet();
		// Runs the expand step (500 ms), then three wobbles of 100 ms each, then the fade-out (500
		// ms).
		animatorSet.playSequentially(
				buildExpandAnimator,
				createWobbleAnimator,
				buildFadeOutAnimator
		);
		return animatorSet;
	}

	private Animator createScaleAnimator(View view, int i) {
		if (view == null) {
			return null;
		}
		view.setPivotX(((float) view.getWidth()) / 2.0f);
		view.setPivotY(((float) view.getHeight()) / 2.0f);
		// The start scale is the target pixel size over the smaller side: a 100x200 px view with i
		// = 256 starts at 2.56 and shrinks to 1, while a larger view starts below 1 and grows.
		float min = Math.min(view.getHeight(), view.getWidth());
		ObjectAnimator ObjectAnimator = android.animation.ObjectAnimator.ofFloat(
				view,
				Decryptor.decrypt2(new byte[]{}, 214),
				((float) i) / min,
				1.0f
		);
		ObjectAnimator ObjectAnimator2 = android.animation.ObjectAnimator.ofFloat(
				view,
				StringDecoder.decode(new byte[]{}, 247),
				((float) i) / min,
				1.0f
		);
		ObjectAnimator ObjectAnimator3 = android.animation.ObjectAnimator.ofFloat(
				view,
				Decryptor.decrypt2(new byte[]{}, 167),
				0.0f,
				1.0f
		);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(
				ObjectAnimator,
				ObjectAnimator2,
				ObjectAnimator3
		);
		animatorSet.setDuration(500L);
		// The click binding reads the listener field when this step starts, so
		// setOnViewEventListener must be called before the expand step begins for the binding to
		// use that listener.
		animatorSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public final void onAnimationStart(Animator animator) {
				super.onAnimationStart(animator);
				view.setVisibility(View.VISIBLE);
				view.setClickable(true);
				new CardBindHelper(
						view,
						com.kwad.components.ad.feed.widget.FeedShakeView.this.viewEventListener
				);
			}
		});
		return animatorSet;
	}

	private Animator buildFadeOutAnimator() {
		Animator createFadeOut = createFadeOut(shakeBgView);
		Animator createFadeOut2 = createFadeOut(shakeIconView);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.setDuration(500L);
		animatorSet.playTogether(
				createFadeOut,
				createFadeOut2
		);
		return animatorSet;
	}

	private Animator createWobbleAnimator(View view, long duration, float shakeAmount) {
		if (view == null) {
			return null;
		}
		// Uses cubic Bezier easing with control points (0.22, 0.59) and (0.36, 1.0), shared by all
		// three wobbles.
		Interpolator create = PathInterpolatorCompat.create(0.22f, 0.59f, 0.36f, 1.0f);
		// Places the pivot at the icon's bottom-right corner, so the wobble is anchored there.
		shakeIconView.setPivotX((float) view.getWidth());
		shakeIconView.setPivotY((float) view.getHeight());
		Animator createShakeAnimator = ViewAnimations.createShakeAnimator(view, create, 100L, 16.0f);
		Animator createShakeAnimator2 = ViewAnimations.createShakeAnimator(view, create, 100L, 16.0f);
		Animator createShakeAnimator3 = ViewAnimations.createShakeAnimator(view, create, 100L, 16.0f);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playSequentially(
				createShakeAnimator,
				createShakeAnimator2,
				createShakeAnimator3
		);
		return animatorSet;
	}

	/**
	 * Fades from 1 to 0 over 500 ms, then sets GONE so the view stops taking layout space; the
	 * next expand step makes it VISIBLE again.
	 */
	private Animator createFadeOut(View view) {
		if (view == null) {
			return null;
		}
		ObjectAnimator ObjectAnimator = android.animation.ObjectAnimator.ofFloat(
				view,
				Decryptor.decrypt2(new byte[]{}, 154),
				1.0f,
				0.0f
		);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(ObjectAnimator);
		animatorSet.setDuration(500L);
		animatorSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public final void onAnimationEnd(Animator animator) {
				super.onAnimationEnd(animator);
				view.setVisibility(View.GONE);
			}
		});
		return animatorSet;
	}

	public FeedShakeView(@NonNull Context context) {
		this(context, (AttributeSet) null);
	}

	private FeedShakeView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
		this(context, (AttributeSet) null, 0);
	}

	private FeedShakeView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
		super(context, attributeSet, 0);
		init(context);
	}

	private void init(Context context) {
		ContextHelper.inflate(context, R.layout.ksad_feed_shake, this);
		// The container takes no clicks itself; only the two inner views become clickable, when
		// the expand step starts.
		setClickable(false);
		shakeBgView = findViewById(R.id.ksad_feed_shake_bg);
		shakeIconView = (ImageView) findViewById(R.id.ksad_feed_shake_icon);
	}

	public final void setOnViewEventListener(ViewClickListener viewClickListener) {
		viewEventListener = viewClickListener;
	}
}
