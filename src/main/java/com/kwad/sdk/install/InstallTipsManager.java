/*
 * Decides when to show in-app prompts for an ad's app: an install prompt when its APK file is
 * downloaded, or a launch prompt. A prompt is either a floating card on the current activity's
 * content frame or a confirmation dialog. Delayed checks from scheduleBySceneCheck,
 * scheduleByCreativeCheck, registerListener and onResume move to the UI thread. From there they
 * run either postShow, showIfNoView and showTipsView, or showIfReady, showConfirmDialog and
 * showInstallDialog. The single instance holds per-creative show counters, the current card and
 * the suspended, shown and pendingShow flags, which background tasks read. Counters only grow in
 * reportAndCount, after a prompt has actually appeared.
 */
package com.kwad.sdk.install;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.kwad.components.core.downloadtips.AdDialog;
import com.kwad.components.core.report.ExceptionReporter;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.lifecycle.ActivityMonitor;
import com.kwad.sdk.core.config.HostKeywordProvider;
import com.kwad.sdk.core.download.DownloadUtils;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.install.tips.record.TipsShowRecorder;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.SdkSwitchConfig;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ContextUtils2;
import com.kwad.sdk.utils.PackageUtils;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.ThreadUtils;
import com.strings.decoder.StringDecoder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import app.crypto2.Decryptor;

public final class InstallTipsManager {

	/**
	 * key = String.valueOf(AdTemplateHelper2.getCreativeId(adTemplate))
	 */
	private final Map<String, Integer> sceneShowCounts = new HashMap<>();
	/**
	 * key = creativeId
	 */
	private final Map<String, Integer> creativeShowCounts = new HashMap<>();
	/**
	 * Holds only templates that passed isApkDownloaded when added. findValidTemplate drains it
	 * down to at most one entry.
	 */
	private final Stack<AdTemplate> pendingTemplates = new Stack<>();
	/**
	 * The floating card currently attached, or null. While it is non-null, showIfNoView refuses to
	 * create another card.
	 */
	private InstallTipsView tipsView;
	/**
	 * While true, the cache-complete path sets pendingShow instead of showing, and onResume clears
	 * it.
	 */
	private volatile boolean suspended = false;
	/**
	 * Set once showIfReady commits to the confirmation dialog; nothing in this class sets it back
	 * to false, so later showIfReady and onResume retries do nothing.
	 */
	public volatile boolean shown = false;
	public volatile boolean pendingShow = false;
	private InstallTipsManager() {
	}

	/**
	 * Lets SingletonHolder build the one instance while the no-argument constructor stays private.
	 */
	public InstallTipsManager(byte unused) {
		this();
	}

	public static InstallTipsManager getInstance() {
		return SingletonHolder.instance;
	}

	/**
	 * Pops every entry, top first, and keeps the last one popped that still passes
	 * isApkDownloaded, which is the oldest qualifying entry. For example, with stack [A, B, C] (C
	 * on top) where A and C qualify: C is kept, then B is popped, then A replaces C, and A is
	 * returned.
	 */
	@Nullable
	public final AdTemplate findValidTemplate() {
		AdTemplate result = null;
		while (!pendingTemplates.isEmpty()) {
			final AdTemplate t = pendingTemplates.pop();
			if (isApkDownloaded(t)) {
				result = t;
			}
		}
		if (result != null) {
			// Putting the winner back at the bottom leaves the stack holding exactly that one
			// template, so the next call finds it again if it still qualifies.
			pendingTemplates.add(0, result);
		}
		// 不保留任何不匹配的模板
		return result;
	}

	@SuppressLint("WrongConstant")
	public final void registerListener() {
		// Loads the template cache. On completion it waits the host-configured delay on the UI
		// thread, then shows or defers.
		TemplateCache.getInstance().loadCache(new TemplateCache.Callback2() {
			@Override
			public void onError() {
				LogManager.debug(Decryptor.decrypt2(new byte[] {},113), StringDecoder.decode(new byte[] {},84));
			}

			@Override
			public void onComplete() {
				ThreadUtils.runOnUiThreadDelay(new BackgroundTask() {
					@Override
					public void doTask() {
						if (suspended) {
							// Records that a show was skipped, so that onResume can retry it
							// later.
							pendingShow = true;
						} else {
							tryShow(InstallTipsManager.this);
						}
					}
				}, HostKeywordProvider.getTipsShowDelay());
			}
		});
	}

	/**
	 * Clears suspension. If an earlier show was deferred and none has happened yet, it retries
	 * after 5000 ms. pendingShow is not reset here; the shown flag is what stops repeats.
	 */
	public final void onResume() {
		setSuspended(false);
		if (!shown && pendingShow) {
			ThreadUtils.runOnUiThreadDelay(new BackgroundTask() {
				@Override public void doTask() {
					tryShow(InstallTipsManager.this);
				}
			}, 5000);
		}
	}

	public final void clearView() {
		tipsView = null;
	}

	public final void addTemplate(AdTemplate template) {
		// Null templates and templates whose app is installed or whose APK is missing are dropped.
		if (!isApkDownloaded(template)) {
			return;
		}
		pendingTemplates.add(template);
	}

	public final void removeTemplate(final AdTemplate template) {
		if (template == null) {
			return;
		}
		pendingTemplates.remove(template);
	}

	/**
	 * Install-prompt path. It returns early for a null template, a delay of zero or less, ad style
	 * 0, or a creative that has already had an install prompt. Otherwise it rechecks conditions
	 * after the delay, because the download or status may have changed meanwhile.
	 */
	public final void scheduleBySceneCheck(final AdTemplate template) {
		int delay = HostKeywordProvider.getInstallTipsDelaySeconds();
		if (template == null || delay <= 0) {
			return;
		}
		final AdInfo info = AdTemplateHelper2.getAdInfo(template);
		if (template.mAdScene.getAdStyle() == 0) {
			return;
		}
		String key = String.valueOf(AdTemplateHelper2.getCreativeId(template));
		int showCount = 0;
		// The put writes back the same value, so this lookup does not change the count; increments
		// happen only in reportAndCount.
		if (sceneShowCounts.containsKey(key)) {
			showCount = sceneShowCounts.get(key);
			sceneShowCounts.put(key, showCount);
		}
		if (showCount > 0) {
			return;
		}
		TaskExecutor.schedule(new BackgroundTask() {
			@Override
			public void doTask() {
				// Status is read when the task runs, not when it is scheduled. Status 12 or 10, or
				// a missing download file, cancels the prompt.
				int installedState = info.status;
				if (installedState == 12 ||
						installedState == 10 ||
						!ContextUtils2.isFileExists(DownloadUtils.getDownloadFilePath(AdTemplateHelper2.getAdInfo(template)))) {
					return;
				}
				postShowWith(InstallTipsManager.this, template, true);
			}
		}, delay, TimeUnit.SECONDS);
	}

	/**
	 * Launch-prompt path. Unlike the scene check, a zero delay still schedules here; only a
	 * negative delay cancels.
	 */
	public final void scheduleByCreativeCheck(final AdTemplate template) {
		int delay = HostKeywordProvider.getLaunchTipsDelaySeconds();
		if (delay < 0) {
			return;
		}
		final AdInfo info = AdTemplateHelper2.getAdInfo(template);
		String key = String.valueOf(info.adBaseInfo.creativeId);
		int showCount = 0;
		if (creativeShowCounts.containsKey(key)) {
			showCount = creativeShowCounts.get(key);
			creativeShowCounts.put(key, showCount);
		}
		if (showCount > 0) {
			return;
		}
		TaskExecutor.schedule(new Runnable() {
			@Override
			public void run() {
				// After the delay, the non-install prompt is posted only when getAppState returns
				// something other than 1.
				boolean isInstalled = PackageUtils.getAppState(ServiceProvider.getContext(),
						AdInfoUtils.getAppPackageName(info)) == 1;
				if (!isInstalled) {
					postShowWith(InstallTipsManager.this, template, false);
				}
			}
		}, delay, TimeUnit.SECONDS);
	}

	public final void setSuspended(boolean suspended) {
		this.suspended = suspended;
	}

	/**
	 * Closes both kinds of prompt: any open install dialog and the floating card.
	 */
	public final void dismiss() {
		InstallDialog.dismissCurrent();
		if (tipsView != null) {
			tipsView.dismiss();
			tipsView = null;
		}
	}

	/**
	 * The instance is created when this holder class is first used. The JVM initializes a class
	 * once, so concurrent getInstance calls get the same object.
	 */
	public static final class SingletonHolder {
		public static final InstallTipsManager instance = new InstallTipsManager((byte) 0);
	}

	/**
	 * Returns true only for a non-null template whose app is not installed, whose download path is
	 * non-empty, and whose file exists on disk.
	 */
	private static boolean isApkDownloaded(AdTemplate t) {
		if (t == null) {
			return false;
		}
		AdInfo info = AdTemplateHelper2.getAdInfo(t);
		if (PackageUtils.isAppInstalled(ServiceProvider.getContext(),AdInfoUtils.getAppPackageName(info))) {
			return false;
		}
		final String path = DownloadUtils.getDownloadFilePath(info);
		if (path == null || TextUtils.isEmpty(path)) {
			return false;
		}
		File file = new File(path);
		return file.exists();
	}

	/**
	 * Showing must happen on the UI thread. Any throwable is reported there instead of propagating
	 * from the posted runnable. The host's tips style is passed as showType.
	 */
	private void postShow(final AdTemplate template, final boolean isInstall) {
		ThreadUtils.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					showFromCheck(InstallTipsManager.this,template, isInstall, HostKeywordProvider.getInstallTipsStyle(), false);
				} catch (Throwable e1) {
					ExceptionReporter.reportSdkCaughtException(e1);
				}
			}
		});
	}


	public static void tryShow(final InstallTipsManager im) {
		im.showIfReady();
	}

	/**
	 * Gives up if a dialog was already shown or TipsShowRecorder has an active record. The
	 * template comes from TemplateCache on the UI thread, not from this class's stack.
	 */
	private void showIfReady() {
		if (this.shown) {
			return;
		}
		if (TipsShowRecorder.getActiveCount() > 0) {
			return;
		}
		ThreadUtils.runOnUiThread(new Runnable() {
			@Override
			@SuppressLint("WrongConstant")
			public void run() {
				try {
					AdTemplate temp = TemplateCache.getInstance().findValidTemplate();
					if (temp == null) {
						return;
					}
					// 样式为 0 时不展示
					if (HostKeywordProvider.getInstallTipsStyle() == 0) {
						return;
					}
					// Set before the dialog opens, so the delayed retries from registerListener
					// and onResume stop after this point.
					InstallTipsManager.this.shown = true;
					TipsShowRecorder.record(ActivityMonitor.getInstance().getCurrentActivity());
					showDialog(InstallTipsManager.this,temp);
				} catch (Throwable e1) {
					ExceptionReporter.reportSdkCaughtException(e1);
				}
			}
		});
	}

	/**
	 * 确认弹窗，5s无操作自动关闭
	 */
	private void showConfirmDialog(final AdTemplate template) {
		// The positive button logs action 29 with source 23 and closes the dialog. The negative
		// button logs close type 1.
		showInstallDialog(template, null, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					if (which == DialogInterface.BUTTON_POSITIVE) {
						AdLogBuilder logBuilder = new AdLogBuilder();
						logBuilder.setActionType(29);
						logBuilder.setSourceType(23);
						AdLogReporter.reportActionEvent(template, null, logBuilder);
						InstallDialog.dismissCurrent();
					} else if (which == DialogInterface.BUTTON_NEGATIVE) {
						logEventFor(InstallTipsManager.this, template, 1);
					}
				} catch (Throwable e1) {
					ServiceProvider.reportSdkCaughtException(e1);
				}
			}
		});
		// Auto-close after 5 s. dismissCurrent returns true only if a dialog was still open, so
		// close type 2 is logged only for a real timeout, not after a button press.
		ThreadUtils.runOnUiThreadDelay(new BackgroundTask() {
			@Override
			public void doTask() {
				if (InstallDialog.dismissCurrent()) {
					logEventFor(InstallTipsManager.this,template, 2);
				}
			}
		}, 5 * 1000);

	}

	public static void showDialog(InstallTipsManager im, AdTemplate temp) {
		im.showConfirmDialog(temp);
	}

	/**
	 * 浮动窗口 5s无操作自动关闭
	 * @param isInstallNotification 是否安装提示
	 * @param isBottom 是否底部
	 * @param isEndcard 是否展示tips
	 */
	@UiThread
	private void showTipsView(final AdTemplate template, final boolean isInstallNotification, final boolean isBottom, final boolean isEndcard) {
		// Needs both a current activity and a wrapped SDK context. The card is attached only when
		// the content view is a FrameLayout; otherwise tipsView stays null and nothing is counted.
		final Activity activity = ActivityMonitor.getInstance().getCurrentActivity();
		if (activity == null) {
			return;
		}
		Context context = ServiceProvider.get(SdkSwitchConfig.class).getContext();
		if (context == null) {
			return;
		}
		final Context contextWrapper = ContextHelper.wrapContextIfNeed(context);
		if (contextWrapper == null) {
			return;
		}
		final InstallTipsView view = new InstallTipsView(contextWrapper, template, isInstallNotification, isBottom, isEndcard);
		final View parent = activity.getWindow().getDecorView().findViewById(android.R.id.content);
		if (parent instanceof FrameLayout) {
			view.attachTo((FrameLayout) parent);
			tipsView = view;
			reportAndCount(template, isInstallNotification, isEndcard);
		}
		// The end-card variant also records the activity and runs its own 5 s dismiss, which logs
		// close type 2. This is separate from the card's 10 s timer in attachTo.
		if (isEndcard) {
			final Activity on = ActivityMonitor.getInstance().getCurrentActivity();
			TipsShowRecorder.record(on);
			ThreadUtils.runOnUiThreadDelay(new BackgroundTask() {
				@Override public void doTask() {
					if (getTipsView(InstallTipsManager.this) != null) {
						getTipsView(InstallTipsManager.this).dismiss();
						detachView(InstallTipsManager.this,null);
						logEventFor(InstallTipsManager.this,template, 2);
					}
				}
			}, 5 * 1000);
		}
	}

	/**
	 * Logs a close with action 69 and source 23; viewType is passed as the close type (1 for user
	 * close, 2 for timeout in the callers).
	 */
	private static void logEvent(AdTemplate template, int viewType) {
		AdLogBuilder logBuilder = new AdLogBuilder();
		logBuilder.setActionType(69);
		logBuilder.setSourceType(23);
		logBuilder.setCloseType(viewType);
		AdLogReporter.reportActionEvent(template, null, logBuilder);
	}
	///////////////////////////////////////////////////////////////////////////
	// 展示 tips
	///////////////////////////////////////////////////////////////////////////

	public static void showAdDialog(InstallTipsManager manager, AdTemplate temp, @Nullable DialogInterface.OnDismissListener dismissListener, DialogInterface.OnClickListener clickListener) {
		manager.showInstallDialog(temp, null, clickListener);
	}

	public static void logEventFor(InstallTipsManager manager, AdTemplate template, int viewType) {
		manager.logEvent(template, viewType);
	}

	public static void postShowWith(InstallTipsManager manager, AdTemplate template, boolean isInstallNotification) {
		manager.postShow(template, isInstallNotification);
	}

	/**
	 * Passes false as the last argument, and showTipsView receives it as isEndcard.
	 */
	public static void showFromCheck(InstallTipsManager manager, AdTemplate template, boolean isInstallNotification, int showType, boolean isForceShow) {
		manager.showIfNoView(template, isInstallNotification, showType, false);
	}

	public static boolean isSuspended(InstallTipsManager manager) {
		return manager.suspended;
	}

	public static InstallTipsView getTipsView(InstallTipsManager manager) {
		return manager.tipsView;
	}

	/**
	 * Clears the current card reference and returns null whatever view is passed.
	 */
	public static InstallTipsView detachView(InstallTipsManager manager, InstallTipsView view) {
		manager.tipsView = null;
		return null;
	}

	/**
	 * Only one install dialog can be open at a time. A successful show counts as an install prompt
	 * with isShow true.
	 */
	@MainThread
	private void showInstallDialog(AdTemplate template, @Nullable DialogInterface.OnDismissListener dismissListener, DialogInterface.OnClickListener clickListener) {
		if (InstallDialog.isCurrentShowing()) {
			return;
		}
		final Activity activity = ActivityMonitor.getInstance().getCurrentActivity();
		if (activity == null) {
			return;
		}
		if (InstallDialog.show(activity, template, dismissListener, clickListener)) {
			reportAndCount(template, true, true);
		}
	}
	/**
	 * @param isInstallNotification 是否安装提示
	 * @param isEndcard 提示样式，为 1 时在底部展示
	 * @param isForceShow 强制展示
	 */
	@MainThread
	private void showIfNoView(AdTemplate template, boolean isInstallNotification, int isEndcard, boolean isForceShow) {
		if (tipsView != null || AdDialog.isCurrentShowing()) {
			return;
		}
		// Only install prompts with style 1 go to the bottom. For example, a launch prompt with
		// style 1 still uses the top card.
		boolean bottomTips = isInstallNotification && isEndcard == 1 ;
		showTipsView(template, isInstallNotification, bottomTips, isForceShow);
	}

	/**
	 * Both maps use the creative id as a string key. Install prompts report a show event with
	 * action 191 and source 23 when isShow is true, otherwise action 92. Launch prompts report
	 * event 93 and count in creativeShowCounts.
	 */
	private void reportAndCount(AdTemplate template, boolean isInstallNotification, boolean isShow) {
		String key = String.valueOf(AdTemplateHelper2.getCreativeId(template));
		if (isInstallNotification) {
			increaseCount(sceneShowCounts, key);
			AdLogBuilder logBuilder = new AdLogBuilder();
			if (isShow) {
				logBuilder.setSourceType(23);
				logBuilder.setActionType(191);
			} else {
				logBuilder.setActionType(92);
			}
			AdLogReporter.reportShowEvent(template, null, logBuilder);
		} else {
			AdLogReporter.reportEvent(template, 93, null);
			increaseCount(creativeShowCounts, key);
		}
	}

	/**
	 * A missing key starts at 1; an existing count goes up by one.
	 */
	private static void increaseCount(Map<String, Integer> counts, String key) {
		if (counts.containsKey(key)) {
			int showCount = counts.get(key);
			counts.put(key, showCount + 1);
		} else {
			counts.put(key, 1);
		}
	}

}
