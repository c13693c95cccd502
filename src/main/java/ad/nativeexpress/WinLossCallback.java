/*
 * Settles a bidding slot once the outcome is known. On a loss it sends the SDK a loss notification
 * priced from the view's eCPM. On a win it marks the slot ready with the prepared ad data.
 */
package ad.nativeexpress;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.s.j.StringDecoder;

import ad.base.AdSlot2;
import app.milaria.util.AdConfigManager;
import app.util2.LogUtils;
import app.crypto2.Decryptor;

/**
 * description: 竞价结果回调
 */
public class WinLossCallback implements AdSlot2.AdRequestListener {

    public final NativeExpressAdListener listener;

    public final NativeExpressADView adView;

    public WinLossCallback(NativeExpressAdListener listener, NativeExpressADView adView) {
        this.listener = listener;
        this.adView = adView;
    }

    @Override
    public void onFail() {
        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 92), StringDecoder.decode(new byte[]{}, 18));
        // The price sent is AdConfigManager.randomScaleUp of the view's eCPM, with reason code 1.
        adView.sendLossNotification(AdConfigManager.randomScaleUp(adView.getECPM()),
                1, Decryptor.decrypt(new byte[]{}, 32));
    }

    @Override
    public void onWin() {
        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 52), StringDecoder.decode(new byte[]{}, 60));
        // For bidding slots, readiness is held back until now; the win notification is sent later
        // by RegisterAdCallback.
        listener.slot.onAdReady(listener.adData);
    }
}
