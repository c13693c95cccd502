// Stand-in for the Kuaishou ad SDK's reward-verify manager (outside code): the listeners that wait for the reward
// video's reward to be verified. The SDK's server-side verification is not rebuilt; the app card tells them when its install task is done.
package com.kwad.components.ad.reward;

import com.kwad.components.ad.reward.listener.RewardVerifyListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RewardVerifyManager {
    private static final RewardVerifyManager INSTANCE = new RewardVerifyManager();
    private final List<RewardVerifyListener> listeners = new CopyOnWriteArrayList<>();

    public static RewardVerifyManager getInstance() {
        return INSTANCE;
    }

    public void addRewardVerifyListener(RewardVerifyListener listener) {
        listeners.add(listener);
    }

    public void removeRewardVerifyListener(RewardVerifyListener listener) {
        listeners.remove(listener);
    }

    // The reward is verified: every waiting listener is told.
    public void notifyRewardVerify() {
        for (RewardVerifyListener listener : listeners) {
            listener.onRewardVerify();
        }
    }
}
