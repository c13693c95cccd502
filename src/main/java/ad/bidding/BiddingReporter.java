/*
 * Builds parameter maps for Baidu ad bidding-loss reports and sends them to cached ad objects.
 * reportBiddingFailure looks up the ad object cached under the slot's key in the shared
 * SparseArray and checks its Baidu ad class. It then calls that object's biddingFail with a map
 * from buildBiddingParams, whose type string selects one numeric value and whose price input comes
 * from the ad's own ECPM level. The cache entry is removed afterwards, so a cached object is
 * reported at most once.
 */
package ad.bidding;

import android.util.SparseArray;

import com.sylefen.GdtAdapter;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.s.j.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Random;

import ad.base.AdSlot2;
import app.milaria.util.AdConfigManager;
import app.util2.LogUtils;
import app.crypto2.Decryptor;

/**
 * 百度竞价上报器
 * 
 * 负责百度广告的竞价参数构建、竞价失败上报
 * 
 */
public class BiddingReporter {

    /**
     * Entries keep their insertion order because LinkedHashMap preserves it; the boolean z decides
     * whether three extra entries are appended at the end.
     */
    public static LinkedHashMap<String, Object> buildBiddingParams(String str, boolean z, int i) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Epoch time in whole seconds, so for example 5500 ms becomes 5.
        Long valueOf = Long.valueOf(System.currentTimeMillis() / 1000);
        linkedHashMap.put(Decryptor.decrypt2(new byte[0], 233), valueOf);
        linkedHashMap.put(Decryptor.decrypt2(new byte[0], 84), 3);
        // nextInt(3) yields 0 to 2, so the stored value is 1, 2 or 3.
        linkedHashMap.put(Decryptor.decrypt2(new byte[0], 192), Integer.valueOf(new Random().nextInt(3) + 1));
        // 按广告类型选择参数值
        char c = 65535;
        // The hash switch only narrows the candidates; each case re-checks with equals, so a
        // string that merely collides on hash leaves c at 65535.
        switch (str.hashCode()) {
            case 433879839:
                if (str.equals(StringDecoder.decode(new byte[0], 39))) {
                    c = 2;
                    break;
                }
                break;
            case 112202875:
                if (str.equals(Decryptor.decrypt2(new byte[0], 110))) {
                    c = 1;
                    break;
                }
                break;
            case -1396342996:
                if (str.equals(Decryptor.decrypt2(new byte[0], 219))) {
                    c = 0;
                    break;
                }
                break;
        }
        // A c of 0 gives 6, a c of 1 or 2 gives 4, and an unmatched type (c still 65535) gives 2.
        int i2 = c != 0 ? (c == 1 || c == 2) ? 4 : 2 : 6;
        linkedHashMap.put(StringDecoder.decode(new byte[0], 63), Integer.valueOf(i2));
        // Uses the same decode call as the timestamp entry, so this put replaces that value with i
        // while the entry keeps its original position.
        linkedHashMap.put(Decryptor.decrypt2(new byte[0], 233), Integer.valueOf(i));
        // Every caller in this class passes false, so failure reports always carry these three
        // entries.
        if (!z) {
            linkedHashMap.put(StringDecoder.decode(new byte[0], 237), StringDecoder.decode(new byte[0], 218));
            linkedHashMap.put(StringDecoder.decode(new byte[0], 159), 1);
            linkedHashMap.put(StringDecoder.decode(new byte[0], 248), 2);
        }
        return linkedHashMap;
    }

    /**
     * Does nothing when the slot is null; a null sparseArray throws NullPointerException on the
     * lookup.
     */
    public void reportBiddingFailure(SparseArray sparseArray, AdSlot2 o) {
        if (o != null) {
            Object obj = sparseArray.get(o.getCacheKey());
            LogUtils.debug(GdtAdapter.TAG, o.getAdName() + Decryptor.decrypt2(new byte[0], 76) + (obj != null ? obj.getClass().getSimpleName() : null));
            // Non-bidding slots and missing cache entries skip the report but still reach the
            // removal below.
            if (o.isBidding() && obj != null) {
                if (obj instanceof SplashAd) {
                    SplashAd splashAd = (SplashAd) obj;
                    // Integer.parseInt throws NumberFormatException on a null or non-numeric
                    // level, which aborts before biddingFail and before the cache entry is
                    // removed.
                    splashAd.biddingFail(buildBiddingParams(StringDecoder.decode(new byte[0], 242), false, AdConfigManager.randomScaleUp(Integer.parseInt(splashAd.getECPMLevel()))), null);
                } else if (obj instanceof RewardVideoAd) {
                    RewardVideoAd rewardVideoAd = (RewardVideoAd) obj;
                    rewardVideoAd.biddingFail(buildBiddingParams(StringDecoder.decode(new byte[0], 111), false, AdConfigManager.randomScaleUp(Integer.parseInt(rewardVideoAd.getECPMLevel()))), null);
                } else if (obj instanceof NativeResponse) {
                    NativeResponse nativeResponse = (NativeResponse) obj;
                    nativeResponse.biddingFail(buildBiddingParams(Decryptor.decrypt2(new byte[0], 32), false, AdConfigManager.randomScaleUp(Integer.parseInt(nativeResponse.getECPMLevel()))), null);
                } else if (obj instanceof ExpressInterstitialAd) {
                    ExpressInterstitialAd expressInterstitialAd = (ExpressInterstitialAd) obj;
                    expressInterstitialAd.biddingFail(buildBiddingParams(StringDecoder.decode(new byte[0], 141), false, AdConfigManager.randomScaleUp(Integer.parseInt(expressInterstitialAd.getECPMLevel()))), null);
                } else if (obj instanceof FullScreenVideoAd) {
                    FullScreenVideoAd fullScreenVideoAd = (FullScreenVideoAd) obj;
                    fullScreenVideoAd.biddingFail(buildBiddingParams(Decryptor.decrypt2(new byte[0], 63), false, AdConfigManager.randomScaleUp(Integer.parseInt(fullScreenVideoAd.getECPMLevel()))), null);
                } else if (obj instanceof ExpressResponse) {
                    ExpressResponse expressResponse = (ExpressResponse) obj;
                    expressResponse.biddingFail(buildBiddingParams(Decryptor.decrypt2(new byte[0], 4), false, AdConfigManager.randomScaleUp(Integer.parseInt(expressResponse.getECPMLevel()))), null);
                } else {
                    // Unrecognised ad classes are only logged by simple name, and no failure
                    // report is sent.
                    LogUtils.debugMessage(GdtAdapter.TAG, Decryptor.decrypt2(new byte[0], 60) + obj.getClass().getSimpleName());
                }
            }
            // Clears the slot whether or not a report was sent, so a repeat call finds nothing.
            sparseArray.remove(o.getCacheKey());
        }
    }
}
