/*
 * Connects the reward dialog's web card to reward state. createTachikomaManager takes the dialog
 * params as a RewardPageAdapter and keeps them, so the event and page-data callbacks do nothing
 * until it has run. One registered handler forwards reward status changes from the page to the
 * adapter. The other, for a matching listener key, sends the current status from the
 * RewardStateManager singleton and subscribes the handler for later changes.
 */
package com.kwad.components.ad.reward.dialog;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.state.RewardCallback;
import com.kwad.components.ad.reward.state.RewardDataJsHandler;
import com.kwad.components.ad.reward.state.RewardStateManager;
import com.kwad.components.ad.reward.state.RewardStatus;
import com.kwad.components.core.webview.jshandler.ListenerRegisterHandler;
import com.kwad.components.core.webview.jshandler.OnListenerRegisterCallback;
import com.kwad.components.core.webview.tachikoma.TachikomaManager;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogPresenter;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.webview.WebCardPresenter;
import com.kwad.sdk.core.webview.handler.card.PageAdData;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

public final class RewardJsBridge
    extends TachikomaDialogPresenter
    implements RewardEventListener {

  /**
   * Set only in createTachikomaManager and null before then.
   */
  private RewardPageAdapter mTaskGroup;

  /**
   * A status that arrives before createTachikomaManager has run is dropped without notice.
   */
  public final void dispatchRewardEvent(RewardStatus status) {
    if (mTaskGroup != null) {
      mTaskGroup.handleRewardStatus(status);
    }
  }

  @Override
  public final TachikomaManager createTachikomaManager() {
    // This cast throws ClassCastException unless dialogParams is a RewardPageAdapter;
    // RewardDialog.createParams provides one.
    mTaskGroup = (RewardPageAdapter) dialogParams;
    return new PlayCardDialog(mTaskGroup.getRewardPage(), mTaskGroup.elapsedTime, getContext());
  }

  @Override
  public final void onPageAdData(@Nullable PageAdData data) {
    super.onPageAdData(data);
    // If the adapter is not set up or has no reward page, only the base handling runs.
    if (mTaskGroup != null && mTaskGroup.getRewardPage() != null) {
      mTaskGroup.getRewardPage().mDialogHelper.onPageDataReady();
    }
  }

  @Override
  public final void registerJsHandlers(ComponentRegistry registry, WebCardPresenter presenter) {
    super.registerJsHandlers(registry, presenter);
    registry.registerJsHandler(new RewardDataJsHandler(new RewardCallback() {
      @Override
      public final void onRewardStatusChanged(RewardStatus status) {
        LogManager.d(StringDecoder.decode(new byte[]{}, 76), new StringBuilder(Decryptor.decrypt2(new byte[]{}, 18)).append(status.getState()).toString());
        dispatchRewardEvent(status);
      }
    }));
    registry.registerJsHandler(new ListenerRegisterHandler(new OnListenerRegisterCallback() {
      @Override
      public final void onRegister(ListenerRegisterHandler jsHandler, String pvShowUrl) {
        // Only registrations whose key equals the decoded constant are served. notifyStatus runs
        // first so the page gets the current state at once, then addListener delivers later
        // changes.
        if (TextUtils.equals(pvShowUrl, Decryptor.decrypt2(new byte[]{}, 152))) {
          jsHandler.notifyStatus(RewardStateManager.getInstance().getStatus());
          RewardStateManager.getInstance().addListener(jsHandler);
        }
      }
    }));
  }

}
