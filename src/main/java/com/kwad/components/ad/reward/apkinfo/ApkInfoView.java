/*
 * Drives the app-info card of a rewarded ad. It caches the card's child views from a root view and
 * fills them from an ad template through the nested AppInfo snapshot. As an ApkDownloadHelper
 * listener it keeps the start button's label in step with download state. Clicks on the install
 * button, start button or container, from bound views or area touches, set a shared clicked flag
 * and are forwarded to an ActionListener. After each bind, a delayed runnable starts the install
 * animation only if that flag is still false. release detaches the listener and drops the pending
 * runnable.
 */
package com.kwad.components.ad.reward.apkinfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.installcard.ApkInstallAnimator;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.widget.KsAppTagsView;
import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.core.config.HostKeywordProvider;
import com.kwad.sdk.core.download.deeplink.SimpleDownloadListener;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.widget.CardBindHelper;
import com.kwad.sdk.widget.KSRatingBar;
import com.kwad.sdk.widget.ViewClickListener;
import com.strings.decode.StringDecoder;

import java.util.List;

import app.crypto2.Decryptor;

public final class ApkInfoView extends SimpleDownloadListener implements ViewClickListener {

	private TextView appNameView;
	private ImageView iconView;
	private Button installActionButton;
	private Button installStartButton;
	private TextView descView;
	private KSRatingBar ratingBar;
	private KsAppTagsView tagsView;
	private TextView descView2;
	private View rootView;
	private View installContainer;
	private ApkDownloadHelper mApkDownloadHelper;
	/**
	 * Set by handleInstallClick and read by the delayed runnable, which can run after a click, to
	 * skip the animation; nothing in this class resets it to false.
	 */
	private volatile boolean clicked = false;
	private ApkInstallAnimator impressionHelper;
	/**
	 * Created on the first bindData and reused; release removes it from the container's queue and
	 * nulls it, so the next bind builds a fresh one.
	 */
	private Runnable pendingRunnable;
	private ActionListener actionListener;
	private AdTemplate mAdTemplate;

	/**
	 * initView runs first because every later method dereferences the cached views; the root must
	 * hold the ksad_reward_apk_info ids, or the fields stay null and later calls on them throw.
	 */
	public ApkInfoView(View view) {
		this.rootView = view;
		initView();
		impressionHelper = new ApkInstallAnimator(view);
	}

	/**
	 * Static accessors that let the delayed runnable in bindData read this instance's container,
	 * click flag and animation helper.
	 */
	public static View getInstallContainer(ApkInfoView apkInfoView) {
		return apkInfoView.installContainer;
	}

	public static boolean isClicked(ApkInfoView apkInfoView) {
		return apkInfoView.clicked;
	}

	public static ApkInstallAnimator getImpressionHelper(ApkInfoView apkInfoView) {
		return apkInfoView.impressionHelper;
	}

	/**
	 * Only the three install-related ids count; any other id is ignored and leaves clicked
	 * unchanged. isClick is true from onViewClick and false from onTouchClick, and is passed on
	 * with a fixed 1.
	 */
	private void handleInstallClick(View view, boolean isClick) {
		int id = view.getId();
		if ((id == R.id.ksad_reward_apk_info_install_container)
		    || (id == R.id.ksad_reward_apk_info_install_action)
		    || (id == R.id.ksad_reward_apk_info_install_start)) {
			LogManager.debug(Decryptor.decrypt(new byte[]{}, 154),
					Decryptor.decrypt(new byte[]{}, 190));
			// Set before notifying, so the delayed animation is suppressed even when no listener
			// is attached.
			clicked = true;
			if (this.actionListener != null) {
				this.actionListener.onActionTriggered(isClick, 1);
			}
		}
	}

	/**
	 * descView2 is not looked up here; bindData fetches it only on the two-description path.
	 */
	private void initView() {
		this.installActionButton =
				(Button) this.rootView
						.findViewById(R.id.ksad_reward_apk_info_install_action);
		this.installStartButton =
				(Button) this.rootView
						.findViewById(R.id.ksad_reward_apk_info_install_start);
		this.installContainer =
				this.rootView
						.findViewById(R.id.ksad_reward_apk_info_install_container);
		this.iconView =
				(ImageView) this.rootView.findViewById(R.id.ksad_reward_apk_info_icon);
		this.appNameView =
				(TextView) this.rootView.findViewById(R.id.ksad_reward_apk_info_name);
		this.descView =
				(TextView) this.rootView.findViewById(R.id.ksad_reward_apk_info_desc);
		this.ratingBar =
				(KSRatingBar) this.rootView.findViewById(R.id.ksad_reward_apk_info_score);
		this.tagsView = (KsAppTagsView) this.rootView
				.findViewById(R.id.ksad_reward_apk_info_tags);
	}

	/**
	 * arg acts only as a filter: the label changes when arg is non-zero and text non-null, so
	 * setText on ("Go", 0) does nothing.
	 */
	public final void setButtonText(String text, int arg) {
		if (!(this.installStartButton == null) && text != null && arg != 0) {
			this.installStartButton.setText(text);
		}
	}

	/**
	 * Every step is null-guarded, so release can run before setApkDownloadHelper or bindData have
	 * set anything.
	 */
	public final void release() {
		ApkDownloadHelper downloadHelper = this.mApkDownloadHelper;
		if (downloadHelper != null) {
			downloadHelper.removeListener(this);
		}
		if (this.impressionHelper != null) {
			this.impressionHelper.stop();
		}
		if ((this.installContainer != null) && this.pendingRunnable != null) {
			this.installContainer.removeCallbacks(this.pendingRunnable);
			this.pendingRunnable = null;
		}
	}

	public final void resume() {
		impressionHelper.markCancelled();
	}

	@Override
	public final void onDownloadFailed() {
		String adActionDescription;
		String fallbackText = StringDecoder.decode(new byte[]{}, 159);
		if (this.mAdTemplate != null)
			adActionDescription =
					AdInfoUtils.getAdActionDescription(AdTemplateHelper2.getAdInfo(this.mAdTemplate));
		else
			adActionDescription = fallbackText;
		this.installStartButton.setText(adActionDescription);
	}

	@Override
	public final void onDownloadStarted() {
	}

	@Override
	public final void onDownloadFinished() {
		String label;
		if (this.mAdTemplate != null)
			label = AdInfoUtils.getInstallAppLabel(this.mAdTemplate);
		else
			label = "";
		this.installStartButton.setText(label);
	}

	@Override
	public final void onIdle() {
		String fallbackText = StringDecoder.decode(new byte[]{}, 75);
		String adActionDescription;
		if (this.mAdTemplate != null) {
			adActionDescription =
					AdInfoUtils.getAdActionDescription(AdTemplateHelper2.getAdInfo(this.mAdTemplate));
			fallbackText = adActionDescription;
		}
		this.installStartButton.setText(fallbackText);
	}

	@Override
	public final void onInstalled() {
		String openAppLabel;
		String fallbackText = Decryptor.decrypt(new byte[]{}, 80);
		if (this.mAdTemplate != null)
			openAppLabel =
					AdInfoUtils.getOpenAppLabel(AdTemplateHelper2.getAdInfo(this.mAdTemplate));
		else
			openAppLabel = fallbackText;
		this.installStartButton.setText(openAppLabel);
	}

	@Override
	public final void onPaused(int n) {
		super.onPaused(n);
		if (n != 0) {
			this.impressionHelper.markCancelled();
			this.installStartButton.setText(AdInfoUtils.formatIntSuffix(n));
		}
	}

	@Override
	public final void onProgressUpdate(int n) {
		if (n != 0) {
			this.impressionHelper.markCancelled();
			this.installStartButton.setText(AdInfoUtils.formatIntWithDefault(n));
		}
	}

	/**
	 * Only the helper stored last is remembered, so release detaches this view from that helper
	 * alone.
	 */
	public final void setApkDownloadHelper(ApkDownloadHelper apkDownloadHelper) {
		mApkDownloadHelper = apkDownloadHelper;
		if (apkDownloadHelper != null) {
			mApkDownloadHelper.addListener(this);
		}
	}

	/**
	 * Area touches count only when the template enables area clicks, and reach handleInstallClick
	 * with isClick false.
	 */
	public final void onTouchClick(View view) {
		if (AdTemplateHelper.isAreaClickEnabled(mAdTemplate)) {
			this.handleInstallClick(view, false);
		}
	}

	/**
	 * mAdTemplate is stored before the null check so download callbacks can use it; a null
	 * template returns early with no views filled and no animation scheduled.
	 */
	public final void bindData(AdTemplate adTemplate, boolean showTwoDescription) {
		this.mAdTemplate = adTemplate;
		ApkInfoView.AppInfo appInfo = AppInfo.fromTemplate(adTemplate);
		if (appInfo == null) {
			return;
		}
		KSImageLoader.loadAppIcon(this.iconView, AppInfo.getIconUrl(appInfo), adTemplate, 12);
		this.appNameView.setText(AppInfo.getAppName(appInfo));
		this.descView.setText(AppInfo.getDescription(appInfo));
		this.ratingBar.setStar(AppInfo.getScore(appInfo));
		// With the task config enabled, the start button shows the action description and the
		// rating is visible; otherwise a fixed label is shown and the rating bar is removed from
		// layout.
		if (AdTemplateHelper2.isTaskEnabled(adTemplate,
				RewardConfig.getTaskConfig(AdTemplateHelper2.getAdInfo(adTemplate)))) {
			this.installStartButton.setText(AdInfoUtils
					.getAdActionDescription(AdTemplateHelper2.getAdInfo(adTemplate)));
			this.ratingBar.setVisibility(View.VISIBLE);
		} else {
			this.installStartButton.setText(Decryptor.decrypt(new byte[]{}, 124));
			this.ratingBar.setVisibility(View.GONE);
		}
		this.installActionButton.setText(appInfo.getButtonText());
		this.installActionButton.setClickable(true);
		this.installStartButton.setClickable(true);
		this.installContainer.setClickable(true);
		// Binds each clickable view to this ViewClickListener; the helper objects are not kept.
		new CardBindHelper(this.installActionButton, this);
		new CardBindHelper(this.installStartButton, this);
		new CardBindHelper(this.installContainer, this);
		// Used without a null check, so getAppTags must return a list, possibly empty.
		List<String> appTags = AppInfo.getTags(appInfo);
		// With showTwoDescription and no tags, the description moves from descView to the lazily
		// fetched second view; with tags present descView stays as is.
		if (showTwoDescription) {
			if (appTags.size() == 0) {
				this.descView.setVisibility(View.GONE);
				descView2 = (TextView) this.rootView
						.findViewById(R.id.ksad_reward_apk_info_desc_2);
				descView2.setVisibility(View.VISIBLE);
				descView2.setText(AppInfo.getDescription(appInfo));
			}
		}
		// The tags view is hidden when empty, yet setAppTags still receives the empty list.
		if (appTags.size() == 0) {
			this.tagsView.setVisibility(View.GONE);
		}
		tagsView.setAppTags(appTags);
		// After a delay, start the install animation unless the user has already clicked.
		if (this.pendingRunnable == null) {
			this.pendingRunnable = new Runnable() {
				@Override
				public final void run() {
					// Height is read only for the debug log; whether to animate rests solely on
					// the clicked flag.
					int height =
							ApkInfoView.getInstallContainer(ApkInfoView.this).getHeight();
					LogManager.debug(Decryptor.decrypt(new byte[]{}, 155),
							hashCode() + Decryptor.decrypt(new byte[]{}, 54) + height);
					if (!ApkInfoView.isClicked(ApkInfoView.this)) {
						ApkInfoView.getImpressionHelper(ApkInfoView.this).startAnimation();
					}
				}
			};
		}
		// Posted on every bindData call, so two binds within 1600 ms queue the same runnable
		// twice; removeCallbacks in release clears every pending post of it.
		installContainer.postDelayed(this.pendingRunnable, 1600L);
	}

	/**
	 * May be null, in which case handleInstallClick only sets clicked.
	 */
	public final void setActionListener(ActionListener actionListener) {
		this.actionListener = actionListener;
	}

	@Override
	public final void onViewClick(View view) {
		handleInstallClick(view, true);
	}

	/**
	 * From this class jsAction carries the isClick flag and funcArg is always 1.
	 */
	public interface ActionListener {
		void onActionTriggered(boolean jsAction, int funcArg);
	}

	/**
	 * Display values read once from an ad template; fromTemplate is the only code that fills them.
	 */
	public static final class AppInfo {
		private String appName;
		private String iconUrl;
		private String description;
		private float score;
		private List<String> tags;
		private String buttonTextFormat;
		private int buttonTextLimit;

		public AppInfo() {
			// 15 holds only for an AppInfo built directly; fromTemplate overwrites it on both
			// branches.
			this.buttonTextLimit = 15;
		}

		/**
		 * Returns null only for a null template. Product ads take name and icon from the product
		 * and advertiser fields; others use the app name and app icon or portrait URL.
		 */
		public static ApkInfoView.AppInfo fromTemplate(AdTemplate adTemplate) {
			if (adTemplate == null) {
				return null;
			}
			AdInfo adInfo = AdTemplateHelper2.getAdInfo(adTemplate);
			ApkInfoView.AppInfo appInfo = new ApkInfoView.AppInfo();
			if (AdTemplateHelper2.isProductAd(adTemplate)) {
				appInfo.appName = AdInfoUtils.getProductName(adInfo);
			} else {
				appInfo.appName = AdInfoUtils.getAppName(adInfo);
			}
			appInfo.score = AdInfoUtils.getAppScoreLevel(adInfo);
			appInfo.description = AdInfoUtils.getAdDescription(adInfo);
			if (AdTemplateHelper2.isProductAd(adTemplate)) {
				appInfo.iconUrl = AdInfoUtils.getAdvertiserPortraitUrl(adInfo);
			} else {
				appInfo.iconUrl = AdInfoUtils.getAppIconOrPortraitUrl(adInfo);
			}
			// Repeats the task check in bindData, so the install button's number and pattern
			// follow the same branch as the start button's label.
			if (AdTemplateHelper2.isTaskEnabled(adTemplate,
					RewardConfig.getTaskConfig(AdTemplateHelper2.getAdInfo(adTemplate)))) {
				appInfo.buttonTextLimit = RewardConfig.getTaskValue();
				appInfo.buttonTextFormat = Decryptor.decrypt(new byte[]{}, 224);
			} else {
				appInfo.buttonTextLimit = HostKeywordProvider.getDefaultTaskValue();
				appInfo.buttonTextFormat = Decryptor.decrypt(new byte[]{}, 173);
			}
			appInfo.tags = AdTemplateHelper.getAppTags(adTemplate);
			return appInfo;
		}

		public static String getIconUrl(ApkInfoView.AppInfo appInfo) {
			return appInfo.iconUrl;
		}

		public static String getAppName(ApkInfoView.AppInfo appInfo) {
			return appInfo.appName;
		}

		public static String getDescription(ApkInfoView.AppInfo appInfo) {
			return appInfo.description;
		}

		public static float getScore(ApkInfoView.AppInfo appInfo) {
			return appInfo.score;
		}

		public static List getTags(ApkInfoView.AppInfo appInfo) {
			return appInfo.tags;
		}

		/**
		 * Formats buttonTextLimit into the chosen pattern; with a %d pattern and a limit of 15,
		 * the result contains 15.
		 */
		public final String getButtonText() {
			return String.format(this.buttonTextFormat, Integer.valueOf(this.buttonTextLimit));
		}
	}
}
