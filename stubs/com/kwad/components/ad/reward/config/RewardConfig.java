// Stand-in for the Kuaishou ad SDK's reward-video config accessor (outside code): the reward task's value, an item of
// the remote config with its default (the ad server that would override it is not rebuilt).
package com.kwad.components.ad.reward.config;

import com.kwad.sdk.core.config.item.IntConfigItem;

public final class RewardConfig {
    private static final IntConfigItem TASK_VALUE = new IntConfigItem("rewardTaskValue", 10);

    public static int getTaskValue() {
        return TASK_VALUE.getValue();
    }
}
