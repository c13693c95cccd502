/*
 * Starts Baidu express ad loads for slots and keeps the latest response for each slot id. loadAd
 * builds a new BaiduNativeManager on every call, and the ExpressLoadListener it passes fills
 * responseCache once a load succeeds.
 */
package ad.bidding;

import android.util.SparseArray;

import com.baidu.adapter.BaiduAdAdapter;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;

import ad.base.AdManager;
import ad.base.AdSlot2;

public class ExpressAdLoader extends BiddingReporter {
    public String logTag = BaiduAdAdapter.TAG;
    /**
     * Keyed by slot id. A later load for the same slot overwrites the earlier response.
     */
    public SparseArray<ExpressResponse> responseCache = new SparseArray<>();

    public static SparseArray getResponseCache(ExpressAdLoader loader) {
        return loader.responseCache;
    }

    public static String getLogTag(ExpressAdLoader loader) {
        return loader.logTag;
    }

    public void updateCache(AdSlot2 slot) {
        // Bidding slots go through the inherited failure report with the whole cache; other slots
        // simply drop their entry.
        if (slot.isBiddingEnabled()) {
            reportBiddingFailure(this.responseCache, slot);
        } else {
            this.responseCache.remove(slot.getSlotId());
        }
    }

    public void loadAd(AdSlot2 slot) {
        new BaiduNativeManager(AdManager.getSharedInstance().getApplication(), slot.getPlacementId()).loadExpressAd(new RequestParameters.Builder().downloadAppConfirmPolicy(3).build(), new ExpressLoadListener(this, slot));
    }
}
