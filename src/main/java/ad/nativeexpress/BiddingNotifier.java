/*
 * Looks up the ad object stored for a slot and, when the slot is marked as bidding, sends the ad
 * SDK a win or loss notification for it. Both methods take a SparseArray keyed by slot id plus an
 * AdSlot2, log the slot tag with the object's class name, then dispatch on the runtime simple
 * class name to one of five SDK ad types. A win reports the ad's own eCPM, while a loss reports
 * the value AdConfigManager.randomScaleUp returns for that eCPM. An object whose simple name
 * matches none of the compared strings is only logged.
 */
package ad.nativeexpress;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.strings.codec.StringDecoder;

import app.milaria.util.AdConfigManager;
import app.crypto2.Decryptor;
import ad.base.AdSlot2;
import app.util2.LogUtils;

/**
 * Holds no state, so each call depends only on its arguments and one instance can serve any number
 * of slots.
 */
public class BiddingNotifier {
    /**
     * Does nothing for a null slot or when no object is stored under its slot id; for a stored
     * object the two debug logs run even when the slot is not bidding.
     */
    public void reportWin(SparseArray sparseArray, AdSlot2 adSlot2) {
        if (adSlot2 != null) {
            // The caller must have stored the loaded ad under the same getSlotId value, or this
            // returns null and the method exits.
            Object obj = sparseArray.get(adSlot2.getSlotId());
            if (obj == null) {
                return;
            }
            LogUtils.debug(Decryptor.decrypt2(new byte[0], 222), adSlot2.getAdTag() + Decryptor.decrypt2(new byte[0], 207) + obj.getClass().getSimpleName());
            LogUtils.debug(StringDecoder.decode(new byte[0], 183), adSlot2.getAdTag() + Decryptor.decrypt2(new byte[0], 197) + obj.getClass().getName());
            if (adSlot2.isBidding() && obj != null) {
                // Dispatch uses getSimpleName, so each cast below relies on the matched string
                // being that type's simple name; any other class would make the cast throw
                // ClassCastException.
                String simpleName = obj.getClass().getSimpleName();
                simpleName.hashCode();
                // The tests are negated and nested: failing this first comparison leads on to the
                // inner chain, while matching it skips the block and reaches the SplashAD cast at
                // the end.
                if (!simpleName.equals(StringDecoder.decode(new byte[0], 250))) {
                    // Matching this second string skips the inner chain and reaches the
                    // UnifiedInterstitialAD cast just after it.
                    if (!simpleName.equals(Decryptor.decrypt2(new byte[0], 12))) {
                        if (simpleName.equals(Decryptor.decrypt2(new byte[0], 217))) {
                            UnifiedBannerView unifiedBannerView = (UnifiedBannerView) obj;
                            // The price sent is the getECPM value read from the same ad object.
                            unifiedBannerView.sendWinNotification(unifiedBannerView.getECPM());
                            return;
                        } else if (simpleName.equals(Decryptor.decrypt2(new byte[0], 186))) {
                            NativeExpressADView nativeExpressADView = (NativeExpressADView) obj;
                            nativeExpressADView.sendWinNotification(nativeExpressADView.getECPM());
                            return;
                        } else if (!simpleName.equals(Decryptor.decrypt2(new byte[0], 194))) {
                            LogUtils.debugMessage(Decryptor.decrypt2(new byte[0], 77), StringDecoder.decode(new byte[0], 71) + obj.getClass().getSimpleName());
                            return;
                        } else {
                            RewardVideoAD rewardVideoAD = (RewardVideoAD) obj;
                            rewardVideoAD.sendWinNotification(rewardVideoAD.getECPM());
                            return;
                        }
                    }
                    UnifiedInterstitialAD unifiedInterstitialAD = (UnifiedInterstitialAD) obj;
                    unifiedInterstitialAD.sendWinNotification(unifiedInterstitialAD.getECPM());
                    return;
                }
                SplashAD splashAD = (SplashAD) obj;
                splashAD.sendWinNotification(splashAD.getECPM());
            }
        }
    }
    /**
     * Same lookup, guards and name dispatch as reportWin, but with its own set of decoded
     * comparison strings.
     */
    public void reportLoss(SparseArray sparseArray, AdSlot2 adSlot2) {
        if (adSlot2 != null) {
            Object obj = sparseArray.get(adSlot2.getSlotId());
            if (obj == null) {
                return;
            }
            LogUtils.debug(Decryptor.decrypt2(new byte[0], 240), adSlot2.getAdTag() + StringDecoder.decode(new byte[0], 173) + obj.getClass().getSimpleName());
            LogUtils.debug(StringDecoder.decode(new byte[0], 22), adSlot2.getAdTag() + Decryptor.decrypt2(new byte[0], 102) + obj.getClass().getName());
            if (adSlot2.isBidding() && obj != null) {
                String simpleName = obj.getClass().getSimpleName();
                simpleName.hashCode();
                if (!simpleName.equals(Decryptor.decrypt2(new byte[0], 197))) {
                    if (!simpleName.equals(Decryptor.decrypt2(new byte[0], 103))) {
                        if (simpleName.equals(Decryptor.decrypt2(new byte[0], 67))) {
                            UnifiedBannerView unifiedBannerView = (UnifiedBannerView) obj;
                            // Sends the randomScaleUp result for this ad's eCPM, the constant 1
                            // and a decoded reason string; every loss branch uses this call shape.
                            unifiedBannerView.sendLossNotification(AdConfigManager.randomScaleUp(unifiedBannerView.getECPM()), 1, Decryptor.decrypt2(new byte[0], 124));
                            LogUtils.debugMessage(StringDecoder.decode(new byte[0], 119), Decryptor.decrypt2(new byte[0], 140));
                            return;
                        } else if (simpleName.equals(StringDecoder.decode(new byte[0], 223))) {
                            NativeExpressADView nativeExpressADView = (NativeExpressADView) obj;
                            nativeExpressADView.sendLossNotification(AdConfigManager.randomScaleUp(nativeExpressADView.getECPM()), 1, StringDecoder.decode(new byte[0], 72));
                            LogUtils.debugMessage(StringDecoder.decode(new byte[0], 23), StringDecoder.decode(new byte[0], 78));
                            return;
                        } else if (!simpleName.equals(StringDecoder.decode(new byte[0], 33))) {
                            // Unmatched class names are logged and no loss notification is sent.
                            LogUtils.debugMessage(StringDecoder.decode(new byte[0], 223), Decryptor.decrypt2(new byte[0], 61) + obj.getClass().getSimpleName());
                            return;
                        } else {
                            LogUtils.debugMessage(StringDecoder.decode(new byte[0], 6), StringDecoder.decode(new byte[0], 55));
                            RewardVideoAD rewardVideoAD = (RewardVideoAD) obj;
                            int randomScaleUp = AdConfigManager.randomScaleUp(rewardVideoAD.getECPM());
                            String reason = StringDecoder.decode(new byte[0], 140);
                            rewardVideoAD.sendLossNotification(randomScaleUp, 1, reason);
                            return;
                        }
                    }
                    // The log line runs before the cast, so it is written even if the cast fails.
                    LogUtils.debugMessage(Decryptor.decrypt2(new byte[0], 148), StringDecoder.decode(new byte[0], 130));
                    UnifiedInterstitialAD unifiedInterstitialAD = (UnifiedInterstitialAD) obj;
                    int randomScaleUp2 = AdConfigManager.randomScaleUp(unifiedInterstitialAD.getECPM());
                    String reason2 = StringDecoder.decode(new byte[0], 92);
                    unifiedInterstitialAD.sendLossNotification(randomScaleUp2, 1, reason2);
                    return;
                }
                LogUtils.debugMessage(StringDecoder.decode(new byte[0], 108), Decryptor.decrypt2(new byte[0], 90));
                // Reached only when the first comparison matched, so SplashAD is handled last in
                // source order but tested first.
                SplashAD splashAD = (SplashAD) obj;
                int randomScaleUp3 = AdConfigManager.randomScaleUp(splashAD.getECPM());
                String reason3 = StringDecoder.decode(new byte[0], 185);
                splashAD.sendLossNotification(randomScaleUp3, 1, reason3);
            }
        }
    }
}
