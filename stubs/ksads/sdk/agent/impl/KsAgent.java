/*
 * Stand-in for the Kuaishou (KS) ad SDK's agents that the app's Kuaishou adapter drives; the SDK's ad service
 * can't be had, so every load answers "no ad" and there is nothing to open, close or time out.
 */
package ksads.sdk.agent.impl;

import ad.base.ActivityBridge;
import ad.base.AdSlot2;

public class KsAgent {

    public static final String NO_AD = "no ad";

    public void load(AdSlot2 slot) {
        slot.fail("", NO_AD);
    }

    public void open(AdSlot2 slot, ActivityBridge bridge) {
    }

    public void close(AdSlot2 slot) {
    }

    public void clearTimeout(AdSlot2 slot) {
    }
}
