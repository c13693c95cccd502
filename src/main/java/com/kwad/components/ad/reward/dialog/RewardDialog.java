/*
 * Builds and shows a reward-page dialog on top of the Tachikoma dialog base. It supplies a
 * RewardPageAdapter as the dialog params and a RewardJsBridge as the presenter. A static weak
 * reference tracks the dialog on screen, so both show and showDialog refuse to open a second one
 * until onDestroy clears it. The elapsed time is kept on the dialog and copied into the controller
 * at once if the controller exists, or later in syncParams.
 */
package com.kwad.components.ad.reward.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialog;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogParams;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogPresenter;
import com.kwad.components.core.webview.tachikoma.listener.WebViewLifecycleListener;
import com.kwad.sdk.core.response.helper.AdTemplateIdHelper;
import com.strings.codec.StringDecoder;

import java.lang.ref.WeakReference;

import app.crypto2.Decryptor;

public final class RewardDialog extends TachikomaDialog {

  private long mElapsedTime;
  private RewardPresenterContext mRewardPage;

  // Dialog currently on screen; only one may be shown at a time
  private static WeakReference<RewardDialog> sShowingDialog;

  /**
   * Copies the flags from args onto the new fragment and also stores the template id in its
   * arguments Bundle under a decoded key.
   */
  public static RewardDialog newInstance(RewardPresenterContext rewardPage, DialogArgs args) {
    RewardDialog fragment = new RewardDialog();
    fragment.mRewardPage = rewardPage;
    fragment.mAdResultData = args.getAdResultData();
    fragment.templateId = args.getTemplateId();
    fragment.closeButtonVisible = args.isCloseButtonVisible();
    fragment.backDisabled = args.isBackDisabled();
    Bundle args2 = new Bundle();
    args2.putString(
        StringDecoder.decode(new byte[]{}, 177),
        args.getTemplateId());
    fragment.setArguments(args2);
    return fragment;
  }

  /**
   * A dialog counts as showing only while the reference is set and its dialog has not been garbage
   * collected.
   */
  private static boolean isShowing() {
    return sShowingDialog != null && sShowingDialog.get() != null;
  }

  /**
   * The controller may not exist yet, so the value is also kept in mElapsedTime; syncParams copies
   * it over later and nothing is lost.
   */
  private void setElapsedTime(long duration) {
    mElapsedTime = duration;
    if (controller != null) {
      controller.elapsedTime = mElapsedTime;
    }
  }

  @Override
  public final TachikomaDialogParams createParams() {
    return new RewardPageAdapter(mRewardPage);
  }

  @Override
  public final TachikomaDialogPresenter createDefaultPresenter() {
    return new RewardJsBridge();
  }

  @Override
  public final void syncParams() {
    super.syncParams();
    // Runs after the base sync so that a setElapsedTime call made before the controller existed
    // still reaches it.
    controller.elapsedTime = mElapsedTime;
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    mRewardPage = null;
    // Clearing the static reference lets the next show or showDialog call succeed.
    sShowingDialog = null;
  }

  /**
   * Shows an already built dialog and returns null if the activity is missing or finishing, or if
   * another dialog is on screen.
   */
  @Nullable
  public static RewardDialog show(RewardDialog dialog, Activity activity, long ec,
                                  WebViewLifecycleListener webViewLifecycle,
                                  BackPressListener backPressListener) {
    if (activity == null || activity.isFinishing()) {
      return null;
    }
    if (isShowing()) {
      return null;
    }
    dialog.setPageLifecycle(webViewLifecycle);
    dialog.backPressListener = backPressListener;
    dialog.show(activity.getFragmentManager(), Decryptor.decrypt2(new byte[]{}, 76));
    // Only a positive ec is applied. With ec 0 the dialog keeps whatever mElapsedTime it already
    // had.
    if (ec > 0) {
      dialog.setElapsedTime(ec);
    }
    // The dialog is recorded only after show, so a failed early check never blocks later dialogs.
    sShowingDialog = new WeakReference<>(dialog);
    return dialog;
  }

  @Nullable
  public static RewardDialog showDialog(RewardPresenterContext rewardPage, Activity activity, long ec,
                                        DialogInterface.OnDismissListener backHandler,
                                        WebViewLifecycleListener webViewLifecycle) {
    if (activity == null || activity.isFinishing()) {
      return null;
    }
    if (isShowing()) {
      return null;
    }

    // Only the ad data and template id come from the reward page; the close-button and back flags
    // keep DialogArgs defaults.
    DialogArgs arguments = new DialogArgs();
    arguments.setAdResultData(rewardPage.mAdResultData);
    arguments.setTemplateId(AdTemplateIdHelper.getTemplateId(rewardPage.mAdTemplate));

    RewardDialog dialog = newInstance(rewardPage, arguments);
    dialog.setPageLifecycle(webViewLifecycle);
    dialog.addOnDismissListener(backHandler);

    // Unlike show, ec is applied here whatever its value, including zero or a negative number.
    dialog.setElapsedTime(ec);
    dialog.show(activity.getFragmentManager(), StringDecoder.decode(new byte[]{}, 43));
    sShowingDialog = new WeakReference<>(dialog);
    return dialog;
  }
}
