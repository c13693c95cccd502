/*
 * Shows a modal install prompt for a downloaded ad app and tracks at most one prompt in a static
 * field. show replaces any prompt already showing, builds a new one and records it only once
 * display succeeds; showLatest first asks InstallTipsManager for a template. initView fills in the
 * texts and wires both buttons: cancel closes the prompt and reports BUTTON_NEGATIVE, while
 * install reports BUTTON_POSITIVE and then verifies the downloaded APK, sending install or error
 * events. The dismiss override runs the dismiss listener and clears the static field.
 */
package com.kwad.sdk.install;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.proxy.ProxyDialog;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.appevent.AppEventReporter;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.download.DownloadUtils;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.PackageUtils;

import app.log.Logger2;

public final class InstallDialog extends ProxyDialog {
	@Nullable
	private final OnDismissListener mDismissListener;
	@Nullable
	private final OnClickListener mOnClickListener;
	private final AdTemplate mAdTemplate;
	@SuppressLint("StaticFieldLeak")
	private static InstallDialog sCurrentDialog = null;

	private InstallDialog(@NonNull Activity activity, @NonNull AdTemplate adTemplate, @Nullable OnDismissListener onDismissListener, @Nullable OnClickListener onClickListener) {
		super(activity);
		mAdTemplate = adTemplate;
		mDismissListener = onDismissListener;
		mOnClickListener = onClickListener;
	}

	public static boolean show(Activity activity, AdTemplate adTemplate, @Nullable OnDismissListener onDismissListener, @Nullable OnClickListener onClickListener) {
		if (activity != null && !activity.isFinishing() && adTemplate != null) {
			// Dismissing the old prompt first runs its dismiss listener and nulls sCurrentDialog,
			// so a failed show below leaves no stale reference.
			if (sCurrentDialog != null && sCurrentDialog.isShowing()) {
				sCurrentDialog.dismiss();
			}

			// Any Throwable from building or showing the dialog gives false instead of
			// propagating.
			try {
				InstallDialog installDialog = new InstallDialog(activity, adTemplate, onDismissListener, onClickListener);
				installDialog.show();
				sCurrentDialog = installDialog;
				return true;
			} catch (Throwable e) {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Returns false when the activity is null or finishing, or when InstallTipsManager has no
	 * template to offer; otherwise returns the result of show().
	 */
	public static boolean showLatest(Activity activity, OnDismissListener onDismissListener, OnClickListener onClickListener) {
		if (activity != null && !activity.isFinishing()) {
			AdTemplate latestCanInstallDialogTemplate = InstallTipsManager.getInstance().findValidTemplate();
			if (latestCanInstallDialogTemplate == null) {
				return false;
			} else {
				return show(activity, latestCanInstallDialogTemplate, onDismissListener, onClickListener);
			}
		} else {
			return false;
		}
	}

	public static boolean isCurrentShowing() {
		return sCurrentDialog != null && sCurrentDialog.isShowing();
	}

	public static boolean dismissCurrent() {
		// Returns true only if a visible dialog was dismissed; that dismiss() call also clears
		// sCurrentDialog.
		if (sCurrentDialog != null && sCurrentDialog.isShowing()) {
			sCurrentDialog.dismiss();
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final int getLayoutId() {
		return R.layout.ksad_install_dialog;
	}

	@Override
	public final void initView(View rootView) {
		final TextView ksadInstallTipsContent = (TextView) rootView.findViewById(R.id.ksad_install_tips_content);
		TextView ksadInstallCancel = (TextView) rootView.findViewById(R.id.ksad_install_cancel);
		TextView ksadInstallTv = (TextView) rootView.findViewById(R.id.ksad_install_tv);
		final AdInfo info = AdTemplateHelper2.getAdInfo(mAdTemplate);
		String tipsText = InstallTipsText.formatTipsText(AdTemplateHelper2.getAdInfo(mAdTemplate));
		// When the formatted tips text is empty, the resource string is used instead, with the app
		// name filled in.
		ksadInstallTipsContent.setText(tipsText.equals("") ? mContext.getString(R.string.ksad_install_tips, AdInfoUtils.getAppName(info)) : tipsText);
		ksadInstallTv.setText(InstallTipsText.getTipsTitle());
		ksadInstallCancel.setText(InstallTipsText.getTipsButtonText());
		ksadInstallCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel closes the prompt before notifying, so the click listener runs after the
				// dismiss listener has already fired.
				InstallDialog.this.dismiss();
				if (InstallDialog.getClickListener(InstallDialog.this) != null) {
					InstallDialog.getClickListener(InstallDialog.this).onClick(InstallDialog.this, DialogInterface.BUTTON_NEGATIVE);
				}

			}
		});
		ksadInstallTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The install button does not dismiss the dialog; it reports BUTTON_POSITIVE first
				// and then verifies the APK found at the ad's download path.
				if (InstallDialog.getClickListener(InstallDialog.this) != null) {
					InstallDialog.getClickListener(InstallDialog.this).onClick(InstallDialog.this, DialogInterface.BUTTON_POSITIVE);
				}

				PackageUtils.verifyApk(DownloadUtils.getDownloadFilePath(info), new PackageUtils.VerifyCallback() {
					@Override
					public final void onSuccess() {
						AdLogReporter.reportInstall(InstallDialog.getAdTemplate(InstallDialog.this), 1);
						AppEventReporter.reportInstallClick(InstallDialog.getAdTemplate(InstallDialog.this));
					}

					@Override
					public final void onError(Throwable e) {
						AppEventReporter.reportInstallError(InstallDialog.getAdTemplate(InstallDialog.this), 100003, Logger2.getStackTraceString(e));
					}
				});
			}
		});
	}

	@Override
	public final void dismiss() {
		// Any Throwable here is reported and swallowed; if the dismiss listener throws,
		// sCurrentDialog is not reset.
		try {
			super.dismiss();
			if (mDismissListener != null) {
				mDismissListener.onDismiss(this);
			}

			sCurrentDialog = null;
		} catch (Throwable e) {
			ServiceProvider.reportSdkCaughtException(e);
		}

	}

	/**
	 * These static accessors let the anonymous listeners in initView reach the instance's click
	 * listener and template.
	 */
	public static OnClickListener getClickListener(InstallDialog installDialog) {
		return installDialog.mOnClickListener;
	}

	public static AdTemplate getAdTemplate(InstallDialog installDialog) {
		return installDialog.mAdTemplate;
	}
}
