// Stand-in for the Kuaishou ad SDK's reward play-card dialog (outside code): it would render the card's TK template
// over the video; the template engine is not rebuilt, so showing it reports a failed render to the card's callback.
// Releasing it ends the card and tells its dismiss listener.
package com.kwad.components.ad.reward.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.core.webview.tachikoma.TKContainerCallback;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.core.response.model.AdResultData;

public class PlayCardDialog {
    private final DialogInterface.OnDismissListener dismissListener;
    private boolean showing;

    public PlayCardDialog(RewardPresenterContext rewardContext, long showDelayMs, Context context,
                          DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void show(Activity activity, AdResultData adResultData, TKContainerCallback callback) {
        showing = true;
        callback.onRenderFailed(TKRenderFailReason.TK_FILE_LOAD_ERROR);
    }

    public void release() {
        if (showing) {
            showing = false;
            dismissListener.onDismiss(null);
        }
    }
}
