/*
 * Builds and animates the floating install or launch card. An install card at the bottom slides in
 * from the right; every other card slides down from above the top edge. The constructor inflates
 * the layout and binds icon, text and button. attachTo adds the card to a container, plays the
 * entry animation and schedules a dismiss after 10 s. Any click dismisses first, then installs the
 * APK, launches the app or logs the close. dismiss animates the card out, removes it when the
 * animation ends, and clears the manager's current-card reference at once.
 */
package com.kwad.sdk.install;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.sdk.R;
import com.kwad.sdk.commercial.appevent.AppEventReporter;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.PackageUtils;
import com.kwad.sdk.utils.ScreenUtils2;
import com.strings.decoder.StringDecoder;

import app.log.Logger2;

public final class InstallTipsView implements View.OnClickListener {

	@NonNull
	private final AdTemplate mAdTemplate;
	private final AdInfo mAdInfo;
	private final boolean isInstall;
	private final boolean isBottom;
	@NonNull
	private final Context mContext;
	private View closeView;
	private ImageView iconView;
	private TextView contentView;
	private Button installButton;
	@NonNull
	private View mRootView;
	/**
	 * Slide distances. addTopView or addBottomView sets them before the entry animation runs, and
	 * the exit animator reuses them.
	 */
	private int offsetY;
	private int offsetX;
	/**
	 * Selects the action-event logging format in onClick instead of the install-tips event codes.
	 */
	private boolean isEndCard;

	public InstallTipsView(@NonNull Context context, @NonNull AdTemplate adTemplate, boolean isInstallNotification, boolean shouldBottomTips, boolean isEndCard) {
		this.mContext = context;
		this.mAdTemplate = adTemplate;
		this.mAdInfo = AdTemplateHelper2.getAdInfo(adTemplate);
		this.isInstall = isInstallNotification;
		this.isBottom = shouldBottomTips;
		// isInstall and isBottom must be set before this call because inflateView uses them to
		// choose the layout.
		this.mRootView = inflateView();
		this.isEndCard = isEndCard;
		// Needs the child views found by inflateView, so it must run after inflation.
		bindData();
	}

	@SuppressLint("InflateParams")
	private View inflateView() {
		if (isInstall && isBottom) {
			mRootView = ContextHelper.inflate(mContext, R.layout.ksad_install_tips_bottom, null);
		} else {
			mRootView = ContextHelper.inflate(mContext, R.layout.ksad_install_tips, null);
		}
		float elevation = mContext.getResources().getDimension(R.dimen.ksad_install_tips_card_elevation);
		ViewCompat.setElevation(mRootView, elevation);
		closeView = mRootView.findViewById(R.id.ksad_install_tips_close);
		iconView = mRootView.findViewById(R.id.ksad_install_tips_icon);
		contentView = mRootView.findViewById(R.id.ksad_install_tips_content);
		installButton = mRootView.findViewById(R.id.ksad_install_tips_install);
		return mRootView;
	}

	/**
	 * Reverses the entry animation along the same axis. It lasts 260 ms, against 300 ms for the
	 * entry.
	 */
	private Animator createHideAnimator(View target) {
		final ObjectAnimator ret;
		if (isInstall && isBottom) {
			ret = ObjectAnimator.ofFloat(target, View.TRANSLATION_X, 0, offsetX);
		} else {
			ret = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, 0, -offsetY);
		}
		ret.setInterpolator(PathInterpolatorCompat.create(0, 0.42f, 0.85f, 0.64f));
		ret.setDuration(260L);
		return ret;
	}

	/**
	 * offsetY is the card height plus margin, so the card starts fully above the top. For example,
	 * height 80 and margin 16 give a start translation of -96. Existing FrameLayout params are
	 * reused; otherwise full-width params with the card height are made.
	 */
	private void addTopView(FrameLayout container) {
		final int backgroundHeight = mContext.getResources().getDimensionPixelSize(R.dimen.ksad_install_tips_card_height);
		final int margin = mContext.getResources().getDimensionPixelSize(R.dimen.ksad_install_tips_card_margin);
		offsetY = backgroundHeight + margin;
		final ViewGroup.LayoutParams oldParams = mRootView.getLayoutParams();
		final FrameLayout.LayoutParams params;
		if (oldParams instanceof FrameLayout.LayoutParams) {
			params = (FrameLayout.LayoutParams) oldParams;
		} else {
			params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, backgroundHeight);
		}
		params.gravity = Gravity.TOP;
		params.leftMargin = margin;
		params.rightMargin = margin;
		params.topMargin = margin;

		// This local shadows the field and holds the negated start position.
		int offsetY = -this.offsetY;
		mRootView.setTranslationY(offsetY);

		container.addView(mRootView, params);

		show();
	}

	/**
	 * Starts shifted right by screenWidth - margin. For example, width 1080 and margin 40 give
	 * 1040, so the card's left edge begins at 1080, the screen's right edge.
	 */
	private void addBottomView(FrameLayout container) {
		final int screenWidth = ScreenUtils2.getScreenWidth(mContext);
		final int margin = mContext.getResources().getDimensionPixelSize(R.dimen.ksad_install_tips_bottom_margin_left);
		final int marginBottom = mContext.getResources().getDimensionPixelSize(R.dimen.ksad_install_tips_bottom_margin_bottom);
		final int backgroundHeight = mContext.getResources().getDimensionPixelOffset(R.dimen.ksad_install_tips_bottom_height);
		offsetX = screenWidth - margin;
		final ViewGroup.LayoutParams oldParams = mRootView.getLayoutParams();
		final FrameLayout.LayoutParams params;
		if (oldParams instanceof FrameLayout.LayoutParams) {
			params = (FrameLayout.LayoutParams) oldParams;
		} else {
			params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, backgroundHeight);
		}
		params.gravity = Gravity.BOTTOM;
		params.leftMargin = margin;
		params.rightMargin = 0;
		params.bottomMargin = marginBottom;
		mRootView.setTranslationX(offsetX);
		container.addView(mRootView, params);
		show();
	}

	@Override
	public void onClick(View view) {
		dismiss();
		if (view.getId() == R.id.ksad_install_tips_install) {
			if (isInstall) {

				if (isEndCard) {
					AdLogBuilder logBuilder = new AdLogBuilder();
					logBuilder.setActionType(29);
					logBuilder.setSourceType(23);
					AdLogReporter.reportActionEvent(mAdTemplate, null, logBuilder);
				} else {
					AdLogReporter.reportInstallTipsEvent(mAdTemplate, 45);
				}

				PackageUtils.installApk(AdInfoUtils.getDownloadFilePath(mAdInfo), new PackageUtils.Callback() {
					@Override
					public void onError(Throwable throwable) {
						AppEventReporter.reportInstallError(mAdTemplate, 100003, Logger2.getStackTraceString(throwable));
					}

					@Override
					public void onSuccess() {
						AdLogReporter.reportInstallStatus(mAdTemplate, 1);
						AppEventReporter.reportInstallClick(mAdTemplate);
					}
				});
			} else {
				final boolean isInstalled = PackageUtils.launchApp(mContext,
						AdInfoUtils.getAppPackageName(mAdInfo));
				if (isInstalled) {
					AdLogReporter.reportAppLaunched(mAdTemplate);
				}
				AdLogReporter.reportLaunchTipsEvent(mAdTemplate, 47);
			}
		} else if (view.getId() == R.id.ksad_install_tips_close) {
			if (isInstall) {
				// The end-card close uses action 69 with close type 1, the same format as the
				// manager's logEvent.
				if (isEndCard) {
					AdLogBuilder logBuilder = new AdLogBuilder();
					logBuilder.setActionType(69);
					logBuilder.setSourceType(23);
					logBuilder.setCloseType(1);
					AdLogReporter.reportActionEvent(mAdTemplate, null, logBuilder);
				} else {
					AdLogReporter.reportInstallTipsEvent(mAdTemplate, 46);
				}
			} else {
				AdLogReporter.reportLaunchTipsEvent(mAdTemplate, 48);
			}
		}
	}

	/**
	 * Does nothing if the card already has a parent, so repeated calls neither add it twice nor
	 * start a second 10 s timer. The timer's dismiss does nothing if the card is already gone.
	 */
	public void attachTo(FrameLayout container) {
		if (mRootView.getParent() != null) {
			return;
		}
		if (isInstall && isBottom) {
			addBottomView(container);
		} else {
			addTopView(container);
		}
		mRootView.postDelayed(new BackgroundTask() {
			@Override
			public void doTask() {
				dismiss();
			}
		}, 10 * 1000);
	}

	public static View getRootView(InstallTipsView tipsView) {
		return tipsView.mRootView;
	}

	public static AdTemplate getAdTemplate(InstallTipsView tipsView) {
		return tipsView.mAdTemplate;
	}

	private void bindData() {
		installButton.setText(isInstall ? StringDecoder.decode(new byte[] {},53) : StringDecoder.decode(new byte[] {},125));
		closeView.setOnClickListener(this);
		installButton.setOnClickListener(this);

		String icon = AdInfoUtils.getAppIconOrPortraitUrl(AdTemplateHelper2.getAdInfo(mAdTemplate));
		KSImageLoader.loadAppIcon(iconView, icon, mAdTemplate, 8);
		String name = AdInfoUtils.getAppName(AdTemplateHelper2.getAdInfo(mAdTemplate));
		// Names of 8 or more characters are cut to their first 7 characters plus a suffix; for
		// example, a 10-character name keeps 7.
		if (name.length() >= 8) {
			name = name.substring(0, 7) + StringDecoder.decode(new byte[] {},153);
		}
		String text = mContext.getString(isInstall ? R.string.ksad_install_tips : R.string.ksad_launch_tips, name);
		contentView.setText(text);
	}

	private void show() {
		final ObjectAnimator animator;
		if (isInstall &&  isBottom) {
			animator = ObjectAnimator.ofFloat(mRootView, View.TRANSLATION_X, offsetX, 0);
		} else {
			animator = ObjectAnimator.ofFloat(mRootView, View.TRANSLATION_Y, -offsetY, 0);
		}
		animator.setInterpolator(PathInterpolatorCompat.create(0.25f, 0.1f, 0.27f, 0.87f));
		animator.setDuration(300L);
		animator.start();
	}

	/**
	 * Returns early when the card has no parent, so repeated calls are harmless. The parent is
	 * captured now because removal happens only in onAnimationEnd.
	 */
	public final void dismiss() {
		if (mRootView.getParent() == null) {
			return;
		}
		final ViewGroup parent = (ViewGroup) mRootView.getParent();
		Animator animator = createHideAnimator(mRootView);
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				parent.removeView(getRootView(InstallTipsView.this));
			}
		});
		animator.start();

		// Runs immediately, not after the animation, so the manager may attach a new card while
		// this one is still sliding out. clearView clears whatever card reference the manager
		// holds.
		InstallTipsManager.getInstance().clearView();
	}
}
