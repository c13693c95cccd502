/*
 * Receives show, error and click callbacks for one registered native ad and passes them through
 * the AdRegisterBinder to the slot and WebClient held by its AdLoadHandler. On show it reports the
 * impression and, when the ad has a media view, gives that view to WebClient, prepares it and
 * turns its sound off. On click it reports the click and may open the like dialog.
 */
package ad.nativeexpress;

import ad.sdk.AdDownloadManager;
import app.crypto2.Decryptor;
import app.log.Logger2;
import com.text.codec.StringDecoder;

public class AdInteractionListener implements AdDownloadManager.InteractionListener {
    public final AdRegisterBinder binder;

    public AdInteractionListener(AdRegisterBinder adRegisterBinder) {
        this.binder = adRegisterBinder;
    }

    @Override
    public void onShow() {
        Logger2.debug(Decryptor.decrypt2(new byte[]{}, 81), Decryptor.decrypt2(new byte[]{}, 218));
        binder.handler.slot.onAdShown();
        if (binder.ad.getMediaView() != null) {
            WebClient.setMediaView(binder.handler.controller, binder.ad.getMediaView());
            binder.ad.getMediaView().prepare();
            binder.ad.getMediaView().setVoiceOpen(false);
        }
    }

    @Override
    public void onError() {
        Logger2.debug(Decryptor.decrypt2(new byte[]{}, 69), StringDecoder.decode(new byte[]{}, 193));
    }

    @Override
    public void onClick() {
        Logger2.debug(StringDecoder.decode(new byte[]{}, 2), Decryptor.decrypt2(new byte[]{}, 19));
        binder.handler.slot.onAdClicked();
        // The dialog opens only when the slot's ad type equals the decrypted constant and the ad
        // reports type 1; every other click ends after the click report.
        if (binder.handler.slot.getAdType().equals(Decryptor.decrypt2(new byte[]{}, 164)) && binder.ad.getType() == 1) {
            binder.handler.controller.showLikeDialog(binder.ad, binder.handler.request);
        }
    }
}
