/*
 * Turns a load result into a stored, rendering ad. The first ad in the list goes into the
 * controller's map under the slot's ad id, is wrapped in NativeAdData, gets an InteractionListener
 * and is told to render. Load errors and empty results go to the slot's failure report instead.
 */
package ad.feed.overlay;

import android.text.TextUtils;

import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velraria.info.HeadlineAdapter;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;
import app.ad.nativead.view.NativeAdData;
import app.ads.manager.AdSdkManager;
import ad.base.AdSlot2;
import app.util2.LogUtils;

import java.util.List;

/**
 * Express feed load callback: on success it starts rendering the ad and forwards
 * click, show and failure events to the slot.
 */
public class LoadListener implements TTAdNative.NativeExpressAdListener {
    public final ExpressAdController controller;
    public final AdSlot2 slot;

    public LoadListener(ExpressAdController adPlaceholder, AdSlot2 adSlot) {
        controller = adPlaceholder;
        slot = adSlot;
    }

    @Override
    public void onError(int i, String errorMsg) {
        LogUtils.debugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 4) + i + StringDecoder.decode(new byte[]{}, 199) + errorMsg);
        slot.reportFailure(String.valueOf(i), errorMsg);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // A null or empty list, or a null first element, counts as a failure with an empty code.
        // Only the first ad is used, so with a list of two ads the second is never stored or
        // rendered.
        if (list == null || list.size() <= 0 || list.get(0) == null) {
            slot.reportFailure("", StringDecoder.decode(new byte[]{}, 48));
            return;
        }
        TTNativeExpressAd ttNativeExpressAd = list.get(0);
        slot.markLoaded();

        if (ttNativeExpressAd != null && ttNativeExpressAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ttNativeExpressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 11)))) {
            slot.putExtra(Decryptor.decrypt2(new byte[]{}, 164), (String) ttNativeExpressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 22)));
        }

        // The event value comes from the ad's media extra info for bidding slots and from the
        // slot's event info otherwise. Concatenating with an empty string makes it a String, and a
        // missing value becomes "null".
        Inspent.tjEvent(slot, (this.slot.isBidding() ? ttNativeExpressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 124)) : this.slot.getEventInfo()) + "");
        // Storing the ad before rendering lets the later handlers find it by ad id.
        ExpressAdController.getAds(controller).put(slot.getAdId(), ttNativeExpressAd);

        NativeAdData nativeAdData = new NativeAdData(AdSdkManager.getInstance().getApplication(), slot);
        nativeAdData.setRenderType(Decryptor.decrypt2(new byte[]{}, 168));

        LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 5));
        // The listener is set before render so that the render success or failure callback reaches
        // it.
        ttNativeExpressAd.setExpressInteractionListener(new InteractionListener(this, nativeAdData, ttNativeExpressAd));
        ttNativeExpressAd.render();
    }
}
