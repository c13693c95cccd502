/*
 * Loads one GDT native unified ad per slot and turns it into NativeAdData, which the slot receives
 * through onNativeAdLoaded. The loaded data is kept in a SparseArray keyed by slot id. From there
 * resumeAd destroys it, and removeLossAd reports the loss through BiddingNotifier before dropping
 * it. A failed or empty load reaches the slot as onLoadFailed.
 */
package ad.nativeexpress;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import ad.base.AdManager;
import ad.base.AdSlot2;
import app.ad.nativead.view.NativeAdData;

/** GDT native (self-rendered) ads of the message slots: loads one per slot and hands its data to the slot. */
public class NativeAdManager extends BiddingNotifier {

    private final SparseArray<NativeUnifiedADData> ads = new SparseArray<>();

    public void loadAd(final AdSlot2 slot) {
        NativeUnifiedAD ad = new NativeUnifiedAD(AdManager.getSharedInstance().getApplication(), slot.getPosId(), new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty list counts as a failure, with empty code and message strings.
                if (list == null || list.isEmpty()) {
                    slot.onLoadFailed("", "");
                    return;
                }
                // Only the first ad is used, matching the single ad asked for in loadData(1).
                NativeUnifiedADData data = list.get(0);
                ads.put(slot.getSlotId(), data);
                NativeAdData nativeAd = new NativeAdData(AdManager.getSharedInstance().getApplication(), slot);
                nativeAd.setData(data);
                nativeAd.setTitle(data.getTitle());
                nativeAd.setDesc(data.getDesc());
                nativeAd.setIconUrl(data.getIconUrl());
                nativeAd.addImage(data.getImgUrl());
                slot.onNativeAdLoaded(nativeAd);
            }

            @Override
            public void onNoAD(AdError error) {
                // The GDT error code is passed on as its decimal string.
                slot.onLoadFailed(String.valueOf(error.getErrorCode()), error.getErrorMsg());
            }
        });
        ad.loadData(1);
    }

    /** Closes the slot's ad: its data is let go. */
    public void resumeAd(AdSlot2 slot) {
        // The entry is taken out before destroy, so a second close finds null and only calls
        // onAdClosed again.
        NativeUnifiedADData data = ads.get(slot.getSlotId());
        ads.remove(slot.getSlotId());
        if (data != null) {
            data.destroy();
        }
        slot.onAdClosed();
    }

    /** The slot's bid timed out: the network is told it lost. */
    public void removeLossAd(AdSlot2 slot) {
        // reportLoss reads the entry from the array, so the entry is removed only after the
        // report.
        reportLoss(ads, slot);
        ads.remove(slot.getSlotId());
    }
}
