/*
 * Handles the slot's native close event for a rendered express ad by dropping the ad from the
 * controller's map, destroying it and logging.
 */
package ad.feed.overlay;

import com.velraria.info.HeadlineAdapter;

import app.crypto2.Decryptor;
import ad.base.AdSlot2;
import app.util2.LogUtils;

public class CloseListener implements AdSlot2.AdCloseListener {
    public final InteractionListener interaction;

    public CloseListener(InteractionListener interaction) {
        this.interaction = interaction;
    }

    @Override
    public void nativeClose() {
        if (interaction.ad != null) {
            // The entry is keyed by the slot's ad id, the same key LoadListener stored it under;
            // nothing happens when the listener holds no ad.
            ExpressAdController.getAds(interaction.loadListener.controller).remove(interaction.loadListener.slot.getAdId());
            interaction.ad.destroy();
            LogUtils.debug(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 84));
        }
    }
}
