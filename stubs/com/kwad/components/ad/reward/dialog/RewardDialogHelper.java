// Stand-in for the Kuaishou ad SDK's reward dialog helper (outside code): keeps whether the reward dialog's page has
// its ad data.
package com.kwad.components.ad.reward.dialog;

public class RewardDialogHelper {
    public boolean pageDataReady;

    public void onPageDataReady() {
        pageDataReady = true;
    }
}
