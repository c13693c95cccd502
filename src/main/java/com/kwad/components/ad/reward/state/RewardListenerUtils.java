/*
 * Static helpers around the reward ad interaction listener. They forward an extra-reward type,
 * build a default status, and check by reflection whether the listener class has a method with a
 * given name.
 */
package com.kwad.components.ad.reward.state;

import com.kwad.sdk.api.KsRewardVideoAd;

import java.lang.reflect.Method;

import app.crypto2.Decryptor;

public final class RewardListenerUtils {
    public static void notifyExtraReward(RewardStatus rewardStatus, KsRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener) {
        // Does nothing when either argument is null; any exception thrown by the listener is
        // swallowed so it cannot break the caller.
        if (rewardAdInteractionListener != null && rewardStatus != null) {
            try {
                rewardAdInteractionListener.onExtraRewardVerify(rewardStatus.getType());
            } catch (Throwable e) {
            }
        }
    }

    public static RewardStatus createDefaultStatus() {
        // Builds a status with argument 1; RewardStateManager.getStatus overwrites its code with 0
        // when it uses this default.
        return new RewardStatus(1);
    }

    // Looks up, by reflection, whether the listener exposes the expected callback method.
    public static boolean hasNamedMethod(KsRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener) {
        if (rewardAdInteractionListener == null) {
            return false;
        }
        try {
            // getMethods covers public methods, inherited ones included, so a match declared in a
            // superclass also counts.
            for (Method method : rewardAdInteractionListener.getClass().getMethods()) {
                if (Decryptor.decrypt(new byte[]{}, 13).equals(method.getName())) {
                    return true;
                }
            }
            return false;
        } catch (Throwable e) {
            return false;
        }
    }
}
