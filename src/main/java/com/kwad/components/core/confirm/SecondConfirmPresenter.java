/*
 * Fills in the confirm view and handles its two buttons. onCreate must run first, because it looks
 * up the content text and the confirm and cancel buttons that onBindData later fills in and wires
 * to this listener. Either button marks the click parameters as handled and dismisses the dialog.
 * Confirm then launches the ad action and reports 230, and cancel reports 231.
 */
package com.kwad.components.core.confirm;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.layout.ViewLayoutUtils;

import app.crypto2.Decryptor;

public final class SecondConfirmPresenter extends SecondConfirmBasePresenter implements View.OnClickListener {
  private TextView contentView;
  private TextView ensureButton;
  private TextView cancelButton;

  @Override
  @SuppressLint("")
  public final void onBindData() {
    super.onBindData();
    // Type 1 shows the app name after the prefix text, type 2 shows a fixed text
    if (callerContext.clickParams.getSecondConfirmType() == 1) {
      contentView.setText(
          new StringBuilder(Decryptor.decrypt(new byte[]{}, 197))
              .append(AdInfoUtils.getRealAppNameOrDefault(mAdInfo))
              .toString());
    } else if (callerContext.clickParams.getSecondConfirmType() == 2) {
      contentView.setText(Decryptor.decrypt(new byte[]{}, 150));
    }
    // One listener serves both buttons; onClick tells them apart by comparing the clicked view.
    ViewLayoutUtils.setOnClickListeners(this, ensureButton, cancelButton);
  }

  @Override
  public final void onClick(View view) {
    // Set before the launch below, so the parameters already carry the handled flag when they are
    // launched.
    callerContext.clickParams.setSecondConfirmHandled(true);
    // The dialog is dismissed for either button before any launch or report happens.
    callerContext.dialog.dismiss();
    if (view == ensureButton) {
      com.kwad.components.core.ad.launch.AdActionLauncher.launch(callerContext.clickParams);
      AdLogReporter.reportAction(callerContext.clickParams.getAdTemplate(), 230);
    } else if (view == cancelButton) {
      AdLogReporter.reportAction(callerContext.clickParams.getAdTemplate(), 231);
    }
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    contentView =
        (TextView) findViewById(R.id.ksad_second_confirm_content_view);
    ensureButton = (TextView) findViewById(R.id.ksad_second_confirm_ensure);
    cancelButton = (TextView) findViewById(R.id.ksad_second_confirm_cancle);
  }
}
