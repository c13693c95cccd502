/*
 * Inflates and animates the coupon dialog content. bindData() fills the texts from the first
 * coupon of the ad's product, then posts an entry animation that scales the card in. When that
 * ends, a log event is reported and the background image fades over the configured show duration.
 * After that same duration, the exit animation shrinks and fades the card, moving it towards the
 * given position when there is one, and then calls the listener's onDialogDismiss(). Clicks on the
 * action button go to onCouponClick() on the same listener.
 */
package com.kwad.components.ad.reward.coupon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.reward.apkinfo.BaseRewardView;
import com.kwad.components.ad.reward.apkinfo.RewardViewData;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.layout.ViewLayoutUtils;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ThreadUtils;
import com.strings.decoder.StringDecoder;

import java.util.List;

import app.crypto2.Decryptor;

public final class CouponDialogView extends BaseRewardView
		implements View.OnClickListener {
	public interface Listener {
		void onCouponClick();

		void onDialogDismiss();
	}

	/**
	 * Text holder built from a CouponInfo; every value is fixed at construction.
	 */
	public static final class CouponData {
		private CharSequence title;
		private CharSequence displayBase;
		private CharSequence actionWords;
		private CharSequence displayValue;

		// Only the first coupon of the product is shown
		@Nullable
		public static CouponData fromTemplate(AdTemplate adTemplate) {
			// Returns null when there is no product info or when its coupon list is null or empty.
			AdProductInfo adProductInfo = AdInfoUtils.getAdProductInfo(AdTemplateHelper2.getAdInfo(adTemplate));
			if (adProductInfo != null) {
				List<CouponInfo> list = adProductInfo.couponList;
				if (list != null && list.size() > 0) {
					return fromCouponInfo(adProductInfo.couponList.get(0));
				}
			}
			return null;
		}

		@Nullable
		private static CouponData fromCouponInfo(CouponInfo couponInfo) {
			if (couponInfo == null) {
				return null;
			}
			return new CouponData(couponInfo);
		}

		/**
		 * TextUtils.isEmpty treats null as empty, so a missing displayBase becomes an empty string
		 * instead of being formatted. Otherwise it is inserted into a decoded format pattern.
		 */
		private CouponData(@NonNull CouponInfo couponInfo) {
			this.title = couponInfo.displayTitle;
			this.displayValue = couponInfo.displayValue;
			if (!TextUtils.isEmpty(couponInfo.displayBase)) {
				this.displayBase = String.format(StringDecoder.decode(new byte[] {}, 171), couponInfo.displayBase);
			} else {
				this.displayBase = "";
			}

			this.actionWords = couponInfo.displayActionWords;
		}

		public final CharSequence getTitle() {
			return this.title;
		}

		public final CharSequence getDisplayBase() {
			return this.displayBase;
		}

		public final CharSequence getActionWords() {
			return this.actionWords;
		}

		// Prefixes the value and shrinks the prefix character
		public final CharSequence buildValueText(Context context) {
			// The span covers index 0 only, the first character of the decoded prefix, and its
			// pixel size comes from a dimension resource; the value keeps the TextView's own size.
			// A null displayValue is appended by StringBuilder as the text null.
			int prefixSize = context.getResources().getDimensionPixelSize(R.dimen.ksad_coupon_dialog_value_prefix_text_size);
			CharacterStyle prefixSizeSpan = new AbsoluteSizeSpan(prefixSize);
			SpannableString spannablestring = new SpannableString(new StringBuilder(Decryptor.decrypt2(new byte[] {}, 2)).append(this.displayValue).toString());
			spannablestring.setSpan(prefixSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			return spannablestring;
		}
	}

	private ViewGroup rootView;
	private View cardView;
	private ImageView bgImageView;
	private TextView titleText;
	private TextView contentText;
	private TextView descText;
	private Button actionButton;
	private int[] position;
	@Nullable
	private Listener listener;

	/**
	 * Inflates without attaching to the parent. A null or short position array later turns off the
	 * movement in the exit animation.
	 */
	public CouponDialogView(Context context, @Nullable ViewGroup viewGroup, @Nullable int[] position) {
		this.position = position;
		this.rootView = (ViewGroup) ContextHelper.inflateView(context, R.layout.ksad_reward_coupon_dialog, viewGroup, false);
		bindViews(this.rootView);
	}

	/**
	 * The action button is used here without a null check, while bindCouponData checks every view,
	 * so the layout has to provide the button.
	 */
	private void bindViews(ViewGroup rootView) {
		this.cardView = rootView.findViewById(R.id.ksad_coupon_dialog_card);
		this.bgImageView = (ImageView) rootView.findViewById(R.id.ksad_coupon_dialog_bg);
		this.titleText = (TextView) rootView.findViewById(R.id.ksad_coupon_dialog_title);
		this.contentText = (TextView) rootView.findViewById(R.id.ksad_coupon_dialog_content);
		this.descText = (TextView) rootView.findViewById(R.id.ksad_coupon_dialog_desc);
		this.actionButton = (Button) rootView.findViewById(R.id.ksad_coupon_dialog_btn_action);
		this.actionButton.setOnClickListener(this);
	}

	public final void setListener(@Nullable Listener listener) {
		this.listener = listener;
	}

	@Override
	public final ViewGroup getRootView() {
		return this.rootView;
	}

	/**
	 * Posting to the root view queues the animation on its message queue, so it runs after the
	 * current pass rather than inside binding.
	 */
	@Override
	public final void bindData(RewardViewData resultResult) {
		super.bindData(resultResult);
		bindCouponData(CouponData.fromTemplate(resultResult.getAdTemplate()));
		// Used twice, as the background fade length and as the delay before the exit animation. A
		// value of 2000, for example, gives a 2000 ms fade and an exit that ThreadUtils schedules
		// after a delay of 2000.
		long duration = RewardConfig.getCouponShowDuration();
		this.rootView.post(new BackgroundTask() {
			@Override
			public final void doTask() {
				Animator card = CouponDialogView.buildEnterAnimator(CouponDialogView.this, CouponDialogView.getCard(CouponDialogView.this));
				card.addListener(new AnimatorListenerAdapter() {
					@Override
					public final void onAnimationEnd(Animator animator) {
						super.onAnimationEnd(animator);
						// Removing the listener first keeps this chain from running again if the
						// animator is restarted.
						card.removeListener(this);
						// Reports log code 169 for the template with no extra payload.
						AdLogReporter.report(resultResult.getAdTemplate(), 169, null);
						createFadeOutAnimator(CouponDialogView.this, CouponDialogView.getBgImageView(CouponDialogView.this), duration).start();
						// Start the exit animation once the background has faded out
						ThreadUtils.postDelayed(new Runnable() {
							@Override
							public final void run() {
								runExitAnimation(CouponDialogView.this);
							}
						}, null, duration);
					}
				});
				card.start();
			}
		});
	}

	private void bindCouponData(CouponData couponData) {
		// A null coupon leaves the layout's own texts in place.
		if (couponData == null) {
			return;
		}
		if (this.titleText != null) {
			this.titleText.setText(couponData.getTitle());
		}

		if (this.contentText != null) {
			this.contentText.setText((couponData.buildValueText(this.rootView.getContext())));
		}

		if (this.descText != null) {
			this.descText.setText(couponData.getDisplayBase());
		}

		if (this.actionButton != null) {
			this.actionButton.setText(couponData.getActionWords());
		}
	}

	/**
	 * These static accessors let the anonymous listeners in bindData reach private state and
	 * methods.
	 */
	public static View getCard(CouponDialogView couponDialogView) {
		return couponDialogView.cardView;
	}

	public static Animator buildEnterAnimator(CouponDialogView couponDialogView, View cardView) {
		return buildFadeScaleAnimator(cardView);
	}

	public static ImageView getBgImageView(CouponDialogView couponDialogView) {
		return couponDialogView.bgImageView;
	}

	public static void runExitAnimation(CouponDialogView couponDialogView) {
		couponDialogView.createExitSequence();
	}

	public static Listener getListener(CouponDialogView couponDialogView) {
		return couponDialogView.listener;
	}

	/**
	 * The listener is read again after the animation ends, so a change or clear made in the
	 * meantime takes effect. The fragment dismisses itself from this callback.
	 */
	private void createExitSequence() {
		Animator exitAnimator = createExitAnimator(this.cardView);
		exitAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public final void onAnimationEnd(Animator animator) {
				super.onAnimationEnd(animator);
				exitAnimator.removeListener(this);
				if (CouponDialogView.getListener(CouponDialogView.this) != null) {
					CouponDialogView.getListener(CouponDialogView.this).onDialogDismiss();
				}
			}
		});
		exitAnimator.start();
	}

	/**
	 * Both animators run together from 0 to 1 over 300 ms, on properties named by decoded strings,
	 * and this forms the card's entry.
	 */
	private static Animator buildFadeScaleAnimator(View view) {
		ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, Decryptor.decrypt2(new byte[] {}, 72), new float[] {
				0F, 1F});
		ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[] {}, 242), new float[] {
				0F, 1F});
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.setDuration(300L);
		animatorSet.playTogether(new Animator[] {scaleXAnim, scaleYAnim});
		return animatorSet;
	}

	public static Animator createFadeOutAnimator(CouponDialogView couponDialogView, ImageView view, long duration) {
		return createFadeOut(view, duration);
	}

	// Shrinks and fades the card, moving it towards the target position when one is given
	private Animator createExitAnimator(View view) {
		// Cubic curve with control points (0.89, 0.02) and (0.72, 1). Applied to the first two
		// animators, it changes little at first and most near the end.
		Interpolator pathInterpolator = PathInterpolatorCompat.create(0.89F, 0.02F, 0.72F, 1);
		ObjectAnimator alphaObjectAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[] {}, 3), new float[] {1F, 0F});
		ObjectAnimator scaleXObjectAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[] {}, 18), new float[] {1F, 0F});
		alphaObjectAnimator.setInterpolator(pathInterpolator);
		scaleXObjectAnimator.setInterpolator(pathInterpolator);
		ObjectAnimator translationXObjectAnimator = null;
		ObjectAnimator translationYObjectAnimator = null;
		// The move needs at least two coordinates and a known view center. The offset is target
		// minus center, so the card's center lands on the point: position (500, 1200) with center
		// (540, 960) gives offsets -40 and 240.
		if (this.position != null && this.position.length >= 2) {
			int[] center = ViewLayoutUtils.getViewCenter(view);
			if (center != null) {
				Interpolator interpolator2 = PathInterpolatorCompat.create(0.33F, 0, 0.83F, 1);
				translationXObjectAnimator = ObjectAnimator.ofFloat(view, Decryptor.decrypt2(new byte[] {}, 32), new float[] {(float) (this.position[0] - center[0] )});
				translationYObjectAnimator = ObjectAnimator.ofFloat(view, Decryptor.decrypt2(new byte[] {}, 203), new float[] {(float) (this.position[1] - center[1] )});
				translationXObjectAnimator.setInterpolator(interpolator2);
				translationYObjectAnimator.setInterpolator(interpolator2);
			}
		}

		// Two steps played in sequence: the first holds the value at 1, and the second takes it
		// from 1 to 0.
		ObjectAnimator card = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[] {}, 28), new float[] {1.0F, 1.0F});
		card.setDuration(200L);
		ObjectAnimator card2 = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[] {}, 236), new float[] {
				1F, 0F});
		card2.setDuration(200L);
		AnimatorSet distanceAnimatorSet = new AnimatorSet();
		distanceAnimatorSet.playSequentially(new Animator[] {card, card2});
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.setDuration(500L);
		// The outer set plays everything together, with or without the two translation animators.
		if (translationXObjectAnimator != null) {
			animatorSet.playTogether(new Animator[] {alphaObjectAnimator, scaleXObjectAnimator, distanceAnimatorSet, translationXObjectAnimator, translationYObjectAnimator});
		} else {
			animatorSet.playTogether(new Animator[] {alphaObjectAnimator, scaleXObjectAnimator, distanceAnimatorSet});
		}

		return animatorSet;
	}

	@Override
	public final void onClick(View view) {
		// Only the action button reaches the listener; any other view is ignored.
		if (view.equals(this.actionButton) && this.listener != null) {
			this.listener.onCouponClick();
		}

	}

	private static Animator createFadeOut(ImageView view, long duration) {
		// Starting from getAlpha() means an image that is already partly faded does not jump back
		// to full opacity.
		float alpha = view.getAlpha();
		ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[] {}, 216), new float[] {alpha, 0.0F});
		ofFloat.setDuration(duration);
		return ofFloat;
	}
}
