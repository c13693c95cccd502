// Stand-in for the Kuaishou ad SDK's registry of the app's reward-video listeners (outside code), keyed by the
// ad's unique id.
package com.kwad.components.ad.reward.listener;

import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RewardListenerHolder {
    private static final Map<String, KsRewardVideoAd.RewardAdInteractionListener> LISTENERS = new ConcurrentHashMap<>();

    public static void setListener(String uniqueId, KsRewardVideoAd.RewardAdInteractionListener listener) {
        if (listener == null) {
            LISTENERS.remove(uniqueId);
        } else {
            LISTENERS.put(uniqueId, listener);
        }
    }

    public static KsRewardVideoAd.RewardAdInteractionListener getListener(String uniqueId) {
        return uniqueId == null ? null : LISTENERS.get(uniqueId);
    }
}
