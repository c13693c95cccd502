/*
 * Receives the outcome of the slot's bidding round for one rendered express ad;
 * AdInteractionListener installs it after a render success. On a win it reports success to the
 * response and only then delivers the ad to the slot. On a loss it hands the loader's response
 * cache and the slot to the loader's bidding-failure report.
 */
package ad.bidding;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.strings.decode.StringDecoder;

import app.util2.LogUtils;
import ad.base.AdSlot2;
import app.milaria.util.AdConfigManager;

public class BiddingResultCallback implements AdSlot2.AdRequestListener {
    public final AdInteractionListener interactionListener;

    public BiddingResultCallback(AdInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void onWin() {
        LogUtils.debugTagged(ExpressAdLoader.getLogTag(this.interactionListener.loadListener.loader), StringDecoder.decode(new byte[]{}, 110));
        ExpressResponse response = this.interactionListener.response;
        // Integer.parseInt throws on a blank or non-numeric eCPM level. The parsed value is passed
        // through AdConfigManager.randomScaleDown before it is sent with biddingSuccess.
        int realPrice = AdConfigManager.randomScaleDown(Integer.parseInt(response.getECPMLevel()));
        response.biddingSuccess(BiddingReporter.buildBiddingParams(StringDecoder.decode(new byte[]{}, 245), true, realPrice), null);
        // Delivery comes after the success report, so the slot only receives the ad once the win
        // has been acknowledged to the response.
        this.interactionListener.loadListener.slot.notifyLoaded(this.interactionListener.nativeAd);
    }

    @Override
    public void onFail() {
        LogUtils.debugTagged(ExpressAdLoader.getLogTag(this.interactionListener.loadListener.loader), StringDecoder.decode(new byte[]{}, 41));
        ExpressAdLoader expressAdLoader = this.interactionListener.loadListener.loader;
        expressAdLoader.reportBiddingFailure(ExpressAdLoader.getResponseCache(expressAdLoader), this.interactionListener.loadListener.slot);
    }
}
