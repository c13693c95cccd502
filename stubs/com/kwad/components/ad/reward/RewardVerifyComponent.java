// Stand-in for the Kuaishou ad SDK's reward-verify component type (outside code): the component the landing page
// tells when its reward task is done. The reward screen that would register one is not in the build.
package com.kwad.components.ad.reward;

public interface RewardVerifyComponent {
    void notifyRewardVerify();
}
