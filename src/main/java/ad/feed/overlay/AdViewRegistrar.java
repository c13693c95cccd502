/*
 * Hooks into view registration for a rendered express feed ad. When the host binds the ad's views,
 * a bidding slot reports a win to the stored ad, and the bound root view gets a dislike handler.
 * The controller, slot and ad are all reached through the InteractionListener this registrar was
 * built with.
 */
package ad.feed.overlay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.crypto2.Decryptor;
import app.ad.nativead.view.AdInfo3;
import app.ad.nativead.view.ViewBinder;
import app.milaria.util.AdConfigManager;

import java.util.List;

public class AdViewRegistrar implements AdInfo3.AdRegisterCallback {
    public final InteractionListener interaction;

    public AdViewRegistrar(InteractionListener interaction) {
        this.interaction = interaction;
    }

    @Override
    public void registerAd(ViewBinder binder, List<View> list, FrameLayout.LayoutParams params) {
        View rootView = binder.getRootView();
        // For a bidding slot, the ad stored under the slot's ad id in the controller's map is told
        // it won. The price is AdConfigManager.randomScaleDown of an Integer read from that ad's
        // media extra info, which relies on LoadListener having stored the ad first.
        if (interaction.loadListener.slot.isBidding()) {
            ((TTNativeExpressAd) ExpressAdController.getAds(interaction.loadListener.controller).get(interaction.loadListener.slot.getAdId())).win((double) AdConfigManager.randomScaleDown((Integer) ((TTNativeExpressAd) ExpressAdController.getAds(interaction.loadListener.controller).get(interaction.loadListener.slot.getAdId())).getMediaExtraInfo().get(Decryptor.decrypt2(new byte[]{}, 151))));
        }
        // The dislike handler needs a ViewGroup to attach to, so it is skipped when the binder has
        // no root view; the cast assumes the root is a ViewGroup.
        if (rootView != null) {
            ExpressAdController.attachDislike(interaction.loadListener.controller, interaction.ad, (ViewGroup) rootView, interaction.loadListener.slot);
        }
    }
}
