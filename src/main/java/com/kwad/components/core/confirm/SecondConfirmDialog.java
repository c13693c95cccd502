/*
 * Shows a confirmation dialog for an ad action before the action runs. The static show method
 * creates the fragment, gives it the activity and click parameters, and shows it through the
 * activity's fragment manager. onCreateDialog marks the shared SecondConfirmManager as showing and
 * reports action 229, and onDismiss marks it dismissed again. onCreateView makes the window
 * transparent, blocks outside touches and the back key, and returns a SecondConfirmView built from
 * the same parameters.
 */
package com.kwad.components.core.confirm;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.ad.launch.AdActionLauncher;
import com.kwad.components.core.proxy.BaseDialogFragment;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.strings.decoder.StringDecoder;

public final class SecondConfirmDialog extends BaseDialogFragment {
  private Activity mActivity;
  private AdActionLauncher.Builder adResultData;

  /**
   * Does nothing when either argument is null. Both fields are set before show is called, so
   * onCreateDialog and onCreateView can read them once the fragment manager runs them.
   */
  public static void show(Activity activity, AdActionLauncher.Builder clickParams) {
    if ((activity != null) && (clickParams != null)) {
      SecondConfirmDialog dialog = new SecondConfirmDialog();
      dialog.adResultData = clickParams;
      dialog.mActivity = activity;
      dialog.show(activity.getFragmentManager(), StringDecoder.decode(new byte[]{}, 249));
    }
  }

  @Override
  @NonNull
  public final Dialog onCreateDialog(Bundle bundle) {
    if (this.adResultData == null) {
      // Restored by the system without its click parameters: there is nothing to confirm
      dismissAllowingStateLoss();
      return super.onCreateDialog(bundle);
    }
    // Marked as showing only when there are parameters to confirm, so the null branch above leaves
    // the manager untouched.
    SecondConfirmManager.getInstance().markShowing();
    AdLogReporter.reportActionWithExtra(this.adResultData.getAdTemplate(), 229, null);
    return super.onCreateDialog(bundle);
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    super.onDismiss(dialogInterface);
    // Called after the superclass dismissal, so the manager is released however the dialog was
    // closed.
    SecondConfirmManager.getInstance().markDismissed();
  }

  @Override
  public final void onResume() {
    super.onResume();
  }

  @Override
  public final void onStart() {
    super.onStart();
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
    // Returns no content in the same case where onCreateDialog has already dismissed the dialog.
    if (this.adResultData == null) {
      return null;
    }
    // Colour 0 is fully transparent, so only the confirm view itself is visible.
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    getDialog().setCanceledOnTouchOutside(false);
    // Other keys return false and keep their normal handling; only the back key is swallowed.
    getDialog().setOnKeyListener(
        new DialogInterface.OnKeyListener() {
          @Override
          public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
            // Consume the back key so the dialog cannot be closed with it
            return keyCode == 4;
          }
        });
    // The dialog passes itself in along with the activity and parameters.
    return new SecondConfirmView(this.mActivity, this, this.adResultData);
  }
}
