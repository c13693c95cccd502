/*
 * Settles a bid for a rendered express ad. On a loss, it reports the loss to the stored ad, if
 * there is one, and removes it from the controller's map. On a win, it reports the win to the ad
 * and then shows it through the slot.
 */
package ad.feed.overlay;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velraria.info.HeadlineAdapter;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;
import ad.base.AdSlot2;
import app.milaria.util.AdConfigManager;
import app.util2.LogUtils;

public class WinLossListener implements AdSlot2.AdRequestListener {
    public final InteractionListener interaction;

    public WinLossListener(InteractionListener interaction) {
        this.interaction = interaction;
    }

    @Override
    public void onFail() {
        LogUtils.debugTagged(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 7));
        // The loss price is randomScaleUp of an Integer from the ad's media extra info, the same
        // form releaseAd uses. The entry is removed afterwards even when none was found.
        if (ExpressAdController.getAds(interaction.loadListener.controller).get(interaction.loadListener.slot.getAdId()) != null) {
            ((TTNativeExpressAd) ExpressAdController.getAds(interaction.loadListener.controller).get(interaction.loadListener.slot.getAdId())).loss((double) AdConfigManager.randomScaleUp((Integer) ((TTNativeExpressAd) ExpressAdController.getAds(interaction.loadListener.controller).get(interaction.loadListener.slot.getAdId())).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 10))), Decryptor.decrypt2(new byte[]{}, 76), null);
        }
        ExpressAdController.getAds(interaction.loadListener.controller).remove(interaction.loadListener.slot.getAdId());
    }

    @Override
    public void onWin() {
        LogUtils.debugTagged(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 123));
        // The win price comes from randomScaleDown, as in AdViewRegistrar, and the ad is shown
        // only after the win has been reported.
        interaction.ad.win((double) AdConfigManager.randomScaleDown((Integer) interaction.ad.getMediaExtraInfo().get(Decryptor.decrypt2(new byte[]{}, 252))));
        interaction.loadListener.slot.showNativeAd(interaction.data);
    }
}
