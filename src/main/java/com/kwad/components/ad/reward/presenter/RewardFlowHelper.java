/*
 * Decides what happens when a rewarded ad page is asked to close or skip, using the ad info and
 * the playback state kept in the shared RewardPresenterContext. It chooses between showing a
 * confirmation dialog, granting the reward, jumping to the end card, moving to the next ad or
 * finishing the page. handleRewardFlow and handleRewardCheck are the entry points, and each
 * handles a page that is not ready before anything else. closeRewardAfterDelay and skipToEndPlayer
 * pass onSkipToEnd to the page callbacks and move the player to its end. handleAdClick tries a
 * deeplink, then a market link, then a landing page, throttled by one static timestamp.
 */
package com.kwad.components.ad.reward.presenter;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.reward.RewardDialogManager;
import com.kwad.components.ad.reward.RewardDialogManager.RewardDialogListener;
import com.kwad.components.ad.reward.RewardNavigator;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.app.RewardAppHelper;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.reward.listener.RewardPageListener;
import com.kwad.components.ad.reward.tracker.RewardTracker;
import com.kwad.components.ad.reward.video.VideoPlayController;
import com.kwad.sdk.callback.AdTrackCallback;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.download.deeplink.DeeplinkLauncher;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.AppLauncher;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ThreadUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class RewardFlowHelper {
	/**
	 * Elapsed-realtime value of the last handleAdClick call that got past the 300 ms throttle; it
	 * is static, so the window is shared by calls from every context in the process.
	 */
	private static long lastInvokeTime;

	/**
	 * True when the template counts as playable under the reward config built from its ad info;
	 * playable templates, like interactive ones, take their own branch in handleRewardFlow and
	 * handleRewardCheck.
	 */
	private static boolean isPlayableTemplate(AdTemplate template) {
		return AdTemplateHelper2.isPlayable(template, RewardConfig.getConfig(AdTemplateHelper2.getAdInfo(template)));
	}

	private static boolean isInteractiveTemplate(AdTemplate template) {
		return AdTemplateHelper2.isInteractive(template);
	}

	/**
	 * Reports only whether the ad info enables the reward-skip confirmation; callers combine it
	 * with isPlayableOpened to decide whether a dialog is needed.
	 */
	private static boolean isVideoTemplate(AdTemplate template) {
		return AdInfoUtils.isRewardSkipConfirmEnabled(AdTemplateHelper2.getAdInfo(template));
	}

	/**
	 * Handles a close or skip request, and the order of steps matters. A page that is not ready
	 * goes to closeAndReport. Otherwise play progress is reported first. Playable or interactive
	 * templates then go to a dialog, the end card or the next ad. Other templates grant the reward
	 * only once playedTime reaches the ad's reward time.
	 */
	public static void handleRewardFlow(final RewardPresenterContext rewardContext, final boolean shouldFinish) {
		AdTemplate mAdTemplate = rewardContext.mAdTemplate;
		final AdInfo info = AdTemplateHelper2.getAdInfo(mAdTemplate);
		// A page that is not ready skips the progress report and all dialog and reward logic
		// below.
		if (!rewardContext.pageReady) {
			closeAndReport(rewardContext);
			return;
		}
		reportPlayProgress(rewardContext);
		// Computed once and used by both the playable branch and the plain-video branch: a dialog
		// is needed only when the playable part has not been opened and skip confirmation is
		// enabled.
		final boolean needDialog = !rewardContext.isPlayableOpened() && isVideoTemplate(rewardContext.mAdTemplate);

		if (isPlayableTemplate(mAdTemplate) || isInteractiveTemplate(mAdTemplate)) {
			if (needDialog) {
				// What happens next is left to the dialog's close callback; the method returns
				// right after showing the dialog, so nothing below runs for this request.
				showWithListener(rewardContext, new RewardDialogListener() {
					@Override
					public final void onDialogClose(boolean success) {
						super.onDialogClose(success);
						// When the reward config from the ad info says so, the page is finished
						// outright instead of going to the end card or the next ad.
						if (RewardConfig.getConfig(info)) {
							rewardContext.finishPage();
							return;
						}
						if (AdInfoUtils.isRewardVideoEndCardEnabled(info)) {
							RewardFlowHelper.onSkipToEnd(rewardContext);
						} else {
							RewardFlowHelper.closeRewardAfterDelay(rewardContext);
							RewardNavigator.navigateToNext(rewardContext);
						}
					}
				});
				return;
			}
			if (AdInfoUtils.isRewardVideoEndCardEnabled(info)) {
				skipToEndOnUiThread(rewardContext);
				return;
			} else {
				closeRewardAfterDelay(rewardContext);
				RewardNavigator.navigateToNext(rewardContext);
				return;
			}
		}

		// Reward time reached. For example, with a reward time of 15000 ms and 16000 ms played,
		// this branch notifies the reward; at 9000 ms played the code falls through to the dialog
		// or skip path below with no reward notification.
		if (rewardContext.playedTime >= AdInfoUtils.getRewardTimeMs(info)) {
			// If playback is already marked finished, the page just closes with no further reward
			// notification.
			if (rewardContext.isPlayFinished) {
				rewardContext.finishPage();
				return;
			}
			if (!rewardContext.isPlayEnded && rewardContext.playedTime < AdInfoUtils.getRewardTimeMs(info)) {
				if (shouldFinish) {
					rewardContext.finishPage();
					return;
				}
				return;
			}
			// The reward state is 2 when isPlayEnded is set and 1 otherwise, and it is set before
			// the reward view is notified.
			if (rewardContext.isPlayEnded) {
				rewardContext.setRewardState(2);
			} else {
				rewardContext.setRewardState(1);
			}
			notifyRewardVerify(rewardContext);
			if (AdInfoUtils.isRewardVideoEndCardEnabled(info)) {
				skipToEndOnUiThread(rewardContext);
			} else {
				closeRewardAfterDelay(rewardContext);
				RewardNavigator.navigateToNext(rewardContext);
			}
			return;
		}

		// Reward time not reached: the same dialog, end-card or next-ad choice as for playable
		// templates, but with no reward notification.
		if (needDialog) {
			showWithListener(rewardContext, new RewardDialogListener() {
				@Override
				public final void onDialogClose(boolean success) {
					super.onDialogClose(success);
					if (RewardConfig.getConfig(info)) {
						rewardContext.finishPage();
						return;
					}
					if (AdInfoUtils.isRewardVideoEndCardEnabled(info)) {
						RewardFlowHelper.onSkipToEnd(rewardContext);
					} else {
						RewardFlowHelper.closeRewardAfterDelay(rewardContext);
						RewardNavigator.navigateToNext(rewardContext);
					}
				}
			});
			return;
		}
		if (AdInfoUtils.isRewardVideoEndCardEnabled(info)) {
			skipToEndOnUiThread(rewardContext);
			return;
		} else {
			closeRewardAfterDelay(rewardContext);
			RewardNavigator.navigateToNext(rewardContext);
		}
	}

	public static void onSkipToEnd(RewardPresenterContext context) {
		skipToEndOnUiThread(context);
	}

	/**
	 * Also reached from the runnable that closeRewardAfterDelay posts 200 ms after the close.
	 */
	public static void onPlayerClosed(RewardPresenterContext context) {
		skipToEndPlayer(context);
	}

	public static void onPageDisabled(RewardPresenterContext context) {
		setPageSkippable(context);
	}

	/**
	 * Closing path for a page that is not ready. A full-screen end card takes priority, then a
	 * pending close goes to closeRewardAfterDelay. Otherwise the page is marked closed, the
	 * callbacks hear of the skip, the player is released, state is reset, and an app open is
	 * attempted last.
	 */
	private static void closeAndReport(final RewardPresenterContext rewardContext) {
		if (AdInfoUtils.isFullScreenEndCardEnabled(AdTemplateHelper2.getAdInfo(rewardContext.mAdTemplate))) {
			skipToEndOnUiThread(rewardContext);
			return;
		}
		if (rewardContext.isClosePending) {
			closeRewardAfterDelay(rewardContext);
			return;
		}
		rewardContext.isClosed = true;
		RewardPresenterContext.registerCallback(rewardContext.pageCallbacks, new AdTrackCallback() {
			private void dispatchSkip(RewardPageListener listener) {
				listener.onSkipToEnd();
			}

			@Override
			public final void accept(Object value) {
				dispatchSkip((RewardPageListener) value);
			}
		});
		// Passes 0 as the skip position, whereas skipToEndOnUiThread passes the current played
		// time.
		rewardContext.rewardView.onVideoSkipToEnd(0L);
		AdLogReporter.reportSkipToEnd(rewardContext.mAdTemplate, rewardContext.mReportExtData);
		VideoPlayController videoPlayController = rewardContext.videoPlayController;
		if (videoPlayController != null) {
			videoPlayController.release();
		}
		rewardContext.resetState();
		// Runs after release and reset, and is still subject to the 300 ms throttle and to the
		// request checks inside handleAdClick.
		handleAdClick(rewardContext);
	}

	/**
	 * Posted to the UI thread. The timer stops before the view gets the played time, and the
	 * context is released before the page finishes.
	 */
	private static void skipToEndOnUiThread(final RewardPresenterContext rewardContext) {
		ThreadUtils.runOnUiThread(new BackgroundTask() {
			@Override
			public final void doTask() {
				rewardContext.stopTimer();
				RewardPresenterContext context = rewardContext;
				context.rewardView.onVideoSkipToEnd(context.playedTime);
				rewardContext.release();
				rewardContext.finishPage();
			}
		});
	}

	/**
	 * Converts start and played time from milliseconds to whole seconds by integer division, so
	 * 12500 becomes 12 and 0 stays 0. The two values go into the launch-type and landing-type
	 * fields of the log builder.
	 */
	private static void reportPlayProgress(RewardPresenterContext context) {
		int startSeconds;
		long startPlayTime = context.startPlayTime;
		if (startPlayTime != 0) {
			startSeconds = (int) (startPlayTime / 1000);
		} else {
			startSeconds = 0;
		}
		int endSeconds;
		long playedTime = context.playedTime;
		if (playedTime != 0) {
			endSeconds = (int) (playedTime / 1000);
		} else {
			endSeconds = 0;
		}
		AdLogBuilder builder = new AdLogBuilder()
				.setRetryLimit(69)
				.setLaunchType(startSeconds)
				.setLandingType(endSeconds);
		AdLogReporter.reportPlay(context.mAdTemplate, context.mReportExtData, builder);
	}

	/**
	 * Marks the context closed and stops the timer before the skip. When
	 * RewardFlowHelper2.needsDelay is true, the skip runs on the UI thread 200 ms later through
	 * onPlayerClosed. Otherwise it runs at once on the calling thread.
	 */
	public static void closeRewardAfterDelay(final RewardPresenterContext rewardContext) {
		rewardContext.isClosed = true;
		rewardContext.stopTimer();
		if (RewardFlowHelper2.needsDelay(rewardContext)) {
			ThreadUtils.runOnUiThreadDelay(new Runnable() {
				@Override
				public final void run() {
					RewardFlowHelper.onPlayerClosed(rewardContext);
				}
			}, 200);
		} else {
			skipToEndPlayer(rewardContext);
		}
	}

	/**
	 * Registers a callback that casts the value it gets to RewardPageListener and calls
	 * onSkipToEnd, then moves the player to its end; with no player only the callback part takes
	 * effect.
	 */
	private static void skipToEndPlayer(RewardPresenterContext rewardContext) {
		RewardPresenterContext.registerCallback(rewardContext.pageCallbacks, new AdTrackCallback() {
			private void dispatchSkip(RewardPageListener listener) {
				listener.onSkipToEnd();
			}

			@Override
			public final void accept(Object value) {
				dispatchSkip((RewardPageListener) value);
			}
		});
		VideoPlayController videoPlayController = rewardContext.videoPlayController;
		if (videoPlayController != null) {
			videoPlayController.skipToEnd();
		}
	}

	/**
	 * Calls setSkippable(false) on the reward view, then finishes the page.
	 */
	public static void closeAndFinish(RewardPresenterContext context) {
		setPageSkippable(context);
		context.finishPage();
	}

	/**
	 * Tries, in order, a deeplink, the app market and a landing page. It stops at the first that
	 * succeeds, tracks it and finishes through RewardAppHelper.finishAfterOpen. Calls within 300
	 * ms of the last accepted call are dropped, and a true result from checkCanRequest or
	 * checkPreconditions ends the attempt.
	 */
	public static void handleAdClick(final RewardPresenterContext rewardContext) {
		String tag = Decryptor.decrypt2(new byte[]{}, 252);
		LogManager.debug(tag, StringDecoder.decode(new byte[]{}, 178));
		long elapsedRealtime = SystemClock.elapsedRealtime();
		// Ignore calls repeated within 300 ms
		if (elapsedRealtime - lastInvokeTime < 300) {
			LogManager.debug(tag, Decryptor.decrypt2(new byte[]{}, 211));
			return;
		}
		// The timestamp is stored before the checks, so a call those checks reject still restarts
		// the 300 ms window.
		lastInvokeTime = elapsedRealtime;
		AdTemplate mAdTemplate = rewardContext.mAdTemplate;
		AdInfo info = AdTemplateHelper2.getAdInfo(mAdTemplate);
		if (checkCanRequest(info, tag)) {
			return;
		}
		Context mContext = rewardContext.mContext;
		if (checkPreconditions(tag, mAdTemplate, info)) {
			return;
		}
		AdLogBuilder builder = new AdLogBuilder()
				.setSceneType(182)
				.setPageIndex(8);
		// Only a return value of 1 from openDeeplink counts as opened; any other value falls
		// through to the market link.
		boolean opened = DeeplinkLauncher.openDeeplink(mContext, AdInfoUtils.getDeeplinkUrl(info)) == 1;

		LogManager.info(tag, new StringBuilder(Decryptor.decrypt2(new byte[]{}, 142)).append(opened).toString());
		if (opened) {
			RewardTracker.track(mAdTemplate, Decryptor.decrypt2(new byte[]{}, 41), StringDecoder.decode(new byte[]{}, 179), builder, null);
			RewardAppHelper.finishAfterOpen(mContext);
			return;
		}
		String marketUrl = AdInfoUtils.getMarketUrl(info);

		LogManager.info(tag, new StringBuilder(StringDecoder.decode(new byte[]{}, 154)).append(marketUrl).toString());
		if (AppLauncher.openMarket(mContext, marketUrl, mAdTemplate)) {
			RewardTracker.track(mAdTemplate, StringDecoder.decode(new byte[]{}, 20), StringDecoder.decode(new byte[]{}, 232), builder, null);
			AdLogReporter.reportStatus(mAdTemplate, 1, 8);
			RewardAppHelper.finishAfterOpen(mContext);
			return;
		}
		if (AppLauncher.openLanding(mContext, mAdTemplate)) {
			RewardTracker.track(mAdTemplate, Decryptor.decrypt2(new byte[]{}, 28), Decryptor.decrypt2(new byte[]{}, 146), builder, null);
			AdLogReporter.reportStatus(mAdTemplate, 0, 8);
			RewardAppHelper.finishAfterOpen(mContext);
			return;
		}
		// Reached only when all three opens fail: nothing is tracked and the page is not finished
		// here.
		LogManager.info(tag, StringDecoder.decode(new byte[]{}, 67));
	}

	/**
	 * Settles the reward when the page is being left. A page that is not ready just finishes.
	 * Playable or interactive templates either finish or show the reward dialog. Other templates
	 * notify the reward when playback ended or the reward time was reached, then finish.
	 */
	public static void handleRewardCheck(RewardPresenterContext rewardContext) {
		AdTemplate mAdTemplate = rewardContext.mAdTemplate;
		AdInfo info = AdTemplateHelper2.getAdInfo(mAdTemplate);

		if (!rewardContext.pageReady) {
			setPageSkippable(rewardContext);
			rewardContext.finishPage();
			return;
		}
		if (isPlayableTemplate(mAdTemplate) || isInteractiveTemplate(mAdTemplate)) {
			reportPlayProgress(rewardContext);
			// Unlike handleRewardFlow, a context already marked closed never gets the dialog here.
			boolean needDialog = !rewardContext.isPlayableOpened() && isVideoTemplate(rewardContext.mAdTemplate) && !rewardContext.isClosed ? true : false;
			if (!needDialog) {
				setPageSkippable(rewardContext);
				rewardContext.finishPage();
			} else {
				// Finishing is left to the dialog's close callback on this path.
				showRewardDialog(rewardContext);
			}
			return;
		}
		long rewardTimeMs = AdInfoUtils.getRewardTimeMs(info);
		// Either condition grants the reward: with a reward time of 15000 ms, 16000 ms played
		// qualifies even if playback has not ended.
		if (rewardContext.isPlayEnded || rewardContext.playedTime >= rewardTimeMs) {
			notifyRewardVerify(rewardContext);
		}
		setPageSkippable(rewardContext);
		rewardContext.finishPage();
	}

	/**
	 * Shows a dialog with no custom content. Its callbacks keep the context's dialog-showing flag
	 * in step and report events. On close it calls setSkippable(false) and finishes the page,
	 * whether or not the close succeeded.
	 */
	private static void showRewardDialog(final RewardPresenterContext rewardContext) {
		final AdTemplate template = rewardContext.mAdTemplate;
		RewardDialogManager.RewardDialog dialogRef = RewardDialogManager.createDialog(rewardContext, null);
		RewardPresenterContext.showDialog(rewardContext, dialogRef, new RewardDialogManager.RewardDialogListener() {
			@Override
			public final void onDialogClose(boolean success) {
				rewardContext.setDialogShowing(false);
				if (!success) {
					AdLogReporter.reportEvent(template, 151);
				}
				RewardFlowHelper.onPageDisabled(rewardContext);
				rewardContext.finishPage();
			}

			@Override
			public final void onDialogStart() {
				rewardContext.setDialogShowing(true);
				AdLogReporter.reportEventWithExt(template, 149, rewardContext.mReportExtData);
			}

			@Override
			public final void onDialogResume() {
				rewardContext.setDialogShowing(false);
				AdLogReporter.reportEvent(template, 150);
			}
		});
	}

	private static void setPageSkippable(RewardPresenterContext context) {
		context.rewardView.setSkippable(false);
	}

	private static void notifyRewardVerify(RewardPresenterContext context) {
		context.rewardView.onRewardVerify();
	}

	/**
	 * Returns true, which ends handleAdClick, in four cases: playable is enabled, the ad is not an
	 * app ad, the template is playable under the reward config, or the ad is invalid. Each case is
	 * logged.
	 */
	private static boolean checkPreconditions(String tag, AdTemplate template, AdInfo info) {
		if (AdInfoUtils.isPlayableEnabled(info)) {
			LogManager.info(tag, Decryptor.decrypt2(new byte[]{}, 6));
			return true;
		}
		if (!AdInfoUtils.isAppAd(info)) {
			LogManager.info(tag, StringDecoder.decode(new byte[]{}, 255));
			return true;
		}
		if (AdTemplateHelper2.isPlayable(template, RewardConfig.getConfig(info))) {
			LogManager.info(tag, StringDecoder.decode(new byte[]{}, 237));
			return true;
		}
		if (RewardPresenterContext.isInvalidAd(info)) {
			LogManager.info(tag, StringDecoder.decode(new byte[]{}, 1));
			return true;
		}
		return false;
	}

	/**
	 * Returns true, which ends handleAdClick, when the config is disabled, the market URL is
	 * empty, or the limit is zero or negative. It also does so once the open count reaches the
	 * limit: with a limit of 3, requests are refused once getOpenCount returns 3.
	 */
	private static boolean checkCanRequest(AdInfo info, String tag) {
		if (!RewardConfig.isConfigEnabled()) {
			LogManager.error(tag, Decryptor.decrypt2(new byte[]{}, 19));
			return true;
		}
		if (TextUtils.isEmpty(AdInfoUtils.getMarketUrl(info))) {
			return true;
		}
		int limit = RewardConfig.getMaxCount();
		LogManager.debug(tag, new StringBuilder(Decryptor.decrypt2(new byte[]{}, 160)).append(limit).toString());
		if (limit <= 0) {
			return true;
		}
		return RewardAppHelper.getOpenCount() >= limit;
	}

	/**
	 * Shows the skip confirmation dialog and passes its close on to listener, which decides what
	 * comes next. The player is paused when the dialog starts and resumed when it resumes. Both
	 * the action callback and the failure callback perform an ad click.
	 */
	private static void showWithListener(final RewardPresenterContext rewardContext,
			@NonNull final RewardDialogListener listener) {
		final AdTemplate template = rewardContext.mAdTemplate;
		AdInfo info = AdTemplateHelper2.getAdInfo(template);
		final JSONObject reportExtData = rewardContext.mReportExtData;
		String tag = Decryptor.decrypt2(new byte[]{}, 202);

		String dialogContent = tag;
		final long rewardTime = AdInfoUtils.getRewardTime(info);
		// Uses the default text unless the reward time is positive and shorter than the video
		// duration, in which case the reward time is built into the text.
		if (rewardTime > 0 && AdInfoUtils.getVideoDuration(info) > rewardTime) {
			dialogContent = new StringBuilder(Decryptor.decrypt2(new byte[]{}, 198)).append(rewardTime).append(StringDecoder.decode(new byte[]{}, 150)).toString();
		}
		final RewardDialogManager.RewardDialog dialog = RewardDialogManager.createDialog(rewardContext, dialogContent);
		RewardPresenterContext.showDialog(rewardContext, dialog, new RewardDialogManager.RewardDialogListener() {
			@Override
			public final void onDialogAction(int position, int percentage) {
				super.onDialogAction(position, percentage);
				rewardContext.performAdClick(1, rewardContext.mContext, position, percentage);
			}

			@Override
			public final void onDialogStart() {
				VideoPlayController vpc = rewardContext.videoPlayController;
				if (vpc != null) {
					vpc.pause();
				}
				rewardContext.setDialogShowing(true);
				// Style 0 reports a page click; every other style reports event 149 with the extra
				// report data.
				if (dialog.getStyle() == 0) {
					AdLogReporter.reportPageClick(template, reportExtData);
				} else {
					AdLogReporter.reportEventWithExt(template, 149, reportExtData);
				}
			}

			@Override
			public final void onDialogClose(boolean success) {
				rewardContext.setDialogShowing(false);
				if (!success) {
					AdLogReporter.reportEvent(template, 151);
				}
				if (listener != null) {
					listener.onDialogClose(success);
				}
			}

			@Override
			public final void onDialogFailed() {
				super.onDialogFailed();
				AdLogReporter.reportEvent(template, 150);
				// A failed dialog still performs an ad click, with fixed arguments instead of a
				// position and percentage from the dialog.
				rewardContext.performAdClick(1, rewardContext.mContext, 156, 1);
			}

			@Override
			public final void onDialogHidden() {
				super.onDialogHidden();
				rewardContext.setDialogShowing(false);
			}

			@Override
			public final void onDialogResume() {
				rewardContext.setDialogShowing(false);
				VideoPlayController vpc = rewardContext.videoPlayController;
				if (vpc != null) {
					vpc.resume();
				}
				// Styles 1, 2, 5 and 8 report event 150 on resume; all other styles report a page
				// dismiss.
				if (dialog.getStyle() == 1
						|| dialog.getStyle() == 2
						|| dialog.getStyle() == 5
						|| dialog.getStyle() == 8) {
					AdLogReporter.reportEvent(template, 150);
				} else {
					AdLogReporter.reportPageDismiss(template, reportExtData);
				}
			}
		});
	}
}
