package ad.feed.overlay;

import ad.base.ActivityBridge;
import ad.base.AdSlot2;

/**
 * Base of the Pangle (headline) ad loaders: the steps the adapter asks of a loader for a slot. A loader
 * overrides the steps of its ad kind; a step it does not have leaves the slot as it is.
 */
public abstract class ExpressAdPlaceholder {

    /** Loads the slot's ad. */
    public void loadAd(AdSlot2 slot) {
    }

    /** Marks a cached ad of the slot as not wanted this time. */
    public void skipLoad(AdSlot2 slot) {
    }

    /** The slot's bid is settled: a bidding slot loads, a fixed-price one reports its win. */
    public void showAd(AdSlot2 slot) {
    }

    /** Shows the loaded ad in the host. */
    public void renderAd(AdSlot2 slot, ActivityBridge bridge) {
    }

    /** Drops the slot's ad (a bidding ad reports its loss). */
    public void releaseAd(AdSlot2 slot) {
    }

    public void loadRewardVideo(AdSlot2 slot) {
    }

    public void showRewardVideo(AdSlot2 slot, ActivityBridge bridge) {
    }

    public void reportLoss(AdSlot2 slot) {
    }

    public void discardAd(AdSlot2 slot) {
    }
}
