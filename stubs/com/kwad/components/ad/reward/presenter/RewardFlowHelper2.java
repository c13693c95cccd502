// Stand-in for the Kuaishou ad SDK's second reward-flow helper (outside code): closing the video waits a moment while
// the screen's dialog is still showing.
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardPresenterContext;

public final class RewardFlowHelper2 {
    private RewardFlowHelper2() {
    }

    public static boolean needsDelay(RewardPresenterContext context) {
        return context.isDialogShowing();
    }
}
