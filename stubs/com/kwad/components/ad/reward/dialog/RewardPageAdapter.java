// Stand-in for the Kuaishou ad SDK's reward dialog parameters (outside code): the TK dialog's parameters with the
// reward screen it shows over; a reward status its page reports becomes the reward state of the screen's ad.
package com.kwad.components.ad.reward.dialog;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.state.RewardStateManager;
import com.kwad.components.ad.reward.state.RewardStatus;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogParams;

public class RewardPageAdapter extends TachikomaDialogParams {
    private RewardPresenterContext rewardPage;

    public RewardPageAdapter(RewardPresenterContext rewardPage) {
        this.rewardPage = rewardPage;
    }

    public RewardPresenterContext getRewardPage() {
        return rewardPage;
    }

    public void handleRewardStatus(RewardStatus status) {
        if (rewardPage != null) {
            RewardStateManager.getInstance().updateStatus(rewardPage.mAdTemplate, status);
        }
    }

    @Override
    public void release() {
        super.release();
        rewardPage = null;
    }
}
