/*
 * Receives the result of one Baidu express ad request for one slot. Failures and no-fill results
 * reach the slot as load failures, with the reason as text. On success only the first response is
 * used. It is cached by slot id, the slot is told it loaded, and a tracking event sends either the
 * response's eCPM or the slot's preset price. A NativeAdData is then built, and the response is
 * rendered with an AdInteractionListener attached, whose callbacks complete delivery.
 */
package ad.bidding;

import android.text.TextUtils;

import com.baidu.adapter.BaiduAdAdapter;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.internal.Inspent;
import com.strings.decode.StringDecoder;

import java.util.List;

import app.util2.LogUtils;
import ad.base.AdManager;
import ad.base.AdSlot2;
import app.ad.nativead.view.NativeAdData;
import app.crypto2.Decryptor;

public class ExpressLoadListener implements BaiduNativeManager.ExpressAdListener {
    public final ExpressAdLoader loader;
    public final AdSlot2 slot;

    public ExpressLoadListener(ExpressAdLoader loader, AdSlot2 slot) {
        this.loader = loader;
        this.slot = slot;
    }

    @Override
    public void onNativeFail(int reason, String message, ExpressResponse response) {
        LogUtils.warn(ExpressAdLoader.getLogTag(this.loader), Decryptor.decrypt2(new byte[]{}, 117) + message + StringDecoder.decode(new byte[]{}, 77) + reason);
        this.slot.onLoadFail(reason + "", message);
    }

    @Override
    public void onNativeLoad(List<ExpressResponse> ads) {
        // The count is null for a null list, so the log line prints null instead of throwing.
        LogUtils.debug(ExpressAdLoader.getLogTag(this.loader), Decryptor.decrypt2(new byte[]{}, 38) + (ads != null ? Integer.valueOf(ads.size()) : null));
        // A null or empty list ends here, and the slot gets neither onLoaded nor a failure.
        if (ads != null && ads.size() > 0) {
            ExpressResponse response = ads.get(0);
            // The response is cached before rendering, so getResponseCache can find it while
            // rendering or bidding is still pending.
            ExpressAdLoader.getResponseCache(this.loader).put(this.slot.getSlotId(), response);
            this.slot.onLoaded();
            if (this.slot.isBiddingEnabled()) {
                // An empty eCPM level is only logged and no event is sent. Rendering still goes
                // ahead, and the bidding branch in AdInteractionListener then parses that level.
                if (TextUtils.isEmpty(response.getECPMLevel())) {
                    LogUtils.debugMessage(BaiduAdAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 29));
                } else {
                    Inspent.tjEvent(this.slot, response.getECPMLevel());
                }
            } else {
                Inspent.tjEvent(this.slot, this.slot.getPrice() + "");
            }
            NativeAdData data = new NativeAdData(AdManager.getSharedInstance().getApplication(), this.slot);
            data.setRenderType(Decryptor.decrypt2(new byte[]{}, 9));
            data.setMediaView(response.getExpressAdView());
            // The listener is set before render() because the render success and failure callbacks
            // arrive on it.
            response.setInteractionListener(new AdInteractionListener(this, data, response));
            response.render();
        }
    }

    @Override
    public void onNoAd(int reason, String message, ExpressResponse response) {
        LogUtils.debug(ExpressAdLoader.getLogTag(this.loader), Decryptor.decrypt2(new byte[]{}, 107) + message);
        this.slot.onLoadFail(reason + "", message);
    }

    @Override
    public void onVideoDownloadSuccess() {
    }

    @Override
    public void onVideoDownloadFailed() {
    }

    @Override
    public void onLpClosed() {
        LogUtils.debug(ExpressAdLoader.getLogTag(this.loader), Decryptor.decrypt2(new byte[]{}, 247));
    }
}
