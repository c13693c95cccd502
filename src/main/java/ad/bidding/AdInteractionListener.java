/*
 * Handles the lifecycle events of one rendered express ad. ExpressLoadListener creates it for the
 * first response of a load and attaches it before rendering. A click marks the slot as clicked. A
 * render success fills the NativeAdData with its size extras, media view, register callback and
 * dislike callback. It then either passes the price into the slot's bidding flow or delivers the
 * ad at once. A render failure goes to the slot with the error code as text.
 */
package ad.bidding;

import android.view.View;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.strings.decode.StringDecoder;

import java.util.HashMap;

import app.util2.LogUtils;
import app.ad.nativead.view.NativeAdData;
import app.crypto2.Decryptor;

public class AdInteractionListener implements ExpressResponse.ExpressInteractionListener {
    public final ExpressLoadListener loadListener;
    public final NativeAdData nativeAd;
    public final ExpressResponse response;

    public AdInteractionListener(ExpressLoadListener loadListener, NativeAdData nativeAd, ExpressResponse response) {
        this.loadListener = loadListener;
        this.nativeAd = nativeAd;
        this.response = response;
    }

    @Override
    public void onAdClick() {
        this.loadListener.slot.markClicked();
        LogUtils.debug(ExpressAdLoader.getLogTag(this.loadListener.loader), StringDecoder.decode(new byte[]{}, 116));
    }

    @Override
    public void onAdExposed() {
        LogUtils.debug(ExpressAdLoader.getLogTag(this.loadListener.loader), StringDecoder.decode(new byte[]{}, 217));
    }

    @Override
    public void onAdUnionClick() {
        LogUtils.debug(ExpressAdLoader.getLogTag(this.loadListener.loader), StringDecoder.decode(new byte[]{}, 204));
    }

    @Override
    public void onAdRenderSuccess(View adView, float width, float height) {
        LogUtils.debug(ExpressAdLoader.getLogTag(this.loadListener.loader), StringDecoder.decode(new byte[]{}, 6) + width + StringDecoder.decode(new byte[]{}, 57) + height);
        // Width and height are stored as strings, for example 600.0 and 300.0, under two fixed
        // keys in the ad info's extras.
        HashMap<String, String> extras = this.nativeAd.getAdInfo().getExtras();
        extras.put(Decryptor.decrypt2(new byte[]{}, 109), String.valueOf(width));
        extras.put(Decryptor.decrypt2(new byte[]{}, 126), String.valueOf(height));
        this.nativeAd.setMediaView(adView);
        this.nativeAd.setRegisterViewListener(new AdRegisterCallback(this));
        this.response.setAdDislikeListener(new DislikeCallback(this));
        // With bidding on, notifyLoaded is not called here: BiddingResultCallback.onWin delivers
        // the ad once the slot reports a win. Integer.valueOf throws NumberFormatException if the
        // eCPM level is blank or not numeric.
        if (this.loadListener.slot.isBiddingEnabled()) {
            this.loadListener.slot.setRequestListener(new BiddingResultCallback(this));
            this.loadListener.slot.setPrice(Integer.valueOf(this.response.getECPMLevel()));
            return;
        }
        this.loadListener.slot.notifyLoaded(this.nativeAd);
    }

    @Override
    public void onAdRenderFail(View adView, String message, int errCode) {
        LogUtils.debug(ExpressAdLoader.getLogTag(this.loadListener.loader), Decryptor.decrypt2(new byte[]{}, 149) + message + errCode);
        // The int code becomes text by concatenation, so 5 is passed as "5", matching how load
        // failures are reported.
        this.loadListener.slot.onRenderFail(errCode + "", message);
    }
}
