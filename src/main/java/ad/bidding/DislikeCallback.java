/*
 * Handles the dislike menu of an express ad; AdInteractionListener attaches it to the response on
 * a render success. Opening and closing the window only log. Choosing a reason tears the ad down:
 * some slots are told they were disliked, then the ad id is cancelled in the shared AdManager and
 * the slot is closed.
 */
package ad.bidding;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.strings.decode.StringDecoder;

import app.util2.LogUtils;
import ad.base.AdManager;
import app.crypto2.Decryptor;

public class DislikeCallback implements ExpressResponse.ExpressDislikeListener {
    public final AdInteractionListener interactionListener;

    public DislikeCallback(AdInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void onDislikeWindowShow() {
        LogUtils.debug(ExpressAdLoader.getLogTag(this.interactionListener.loadListener.loader), StringDecoder.decode(new byte[]{}, 133));
    }

    @Override
    public void onDislikeItemClick(String dislikeReason) {
        LogUtils.debug(ExpressAdLoader.getLogTag(this.interactionListener.loadListener.loader), Decryptor.decrypt2(new byte[]{}, 228) + dislikeReason);
        // Only slots whose type equals one fixed string get onDisliked. Every slot, whatever its
        // type, is still cancelled and closed below. A null type would throw here.
        if (this.interactionListener.loadListener.slot.getType().equals(StringDecoder.decode(new byte[]{}, 105))) {
            this.interactionListener.loadListener.slot.onDisliked();
        }
        AdManager.getSharedInstance().cancelAd(this.interactionListener.loadListener.slot.getAdId());
        this.interactionListener.loadListener.slot.close();
    }

    @Override
    public void onDislikeWindowClose() {
        LogUtils.debug(ExpressAdLoader.getLogTag(this.interactionListener.loadListener.loader), Decryptor.decrypt2(new byte[]{}, 198));
    }
}
