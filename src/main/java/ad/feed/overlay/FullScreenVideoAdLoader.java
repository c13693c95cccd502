/*
 * Loads one full-screen video ad per slot through the ad SDK, keeps it in adCache under the slot
 * ID once the SDK reports it cached, and later shows it, reports a bidding loss for it or drops
 * it. loadAd builds the request from the slot's code ID and the window size, and may add prime-rit
 * and load-sequence settings taken from a JSON extra on the slot. The SDK callbacks then fill the
 * cache and notify the slot. showAd, reportLoss and closeAd all look up or remove the entry for
 * the same slot ID, so showAd has something to show only after the cached callback has run.
 * retryCount and primeRit persist across loadAd calls on the same instance.
 */
package ad.feed.overlay;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.velraria.info.HeadlineAdapter;
import com.strings.codec.StringDecoder;

import app.milaria.util.AdConfigManager;
import app.crypto2.Decryptor;
import app.util2.DeviceUtils;
import app.util2.IntPair;
import app.util2.LogUtils;
import ad.base.AdManager;
import ad.base.AdSlot2;
import ad.base.ActivityBridge;
import app.ads.manager.AdSdkManager;

import org.json.JSONException;
import org.json.JSONObject;

public  class FullScreenVideoAdLoader extends ExpressAdPlaceholder{

    /**
     * Written only in onFullScreenVideoCached. Entries are removed on close, on a reported loss,
     * by closeAd, and when a bidding slot fails. A second cached ad for the same slot ID replaces
     * the first.
     */
    public SparseArray<TTFullScreenVideoAd> adCache = new SparseArray<>();
    /**
     * Counts bidding loads with retry enabled that skipped the prime settings, and is reset to 0
     * when they are applied. For example, with maxRetry 3 the counter goes 0 to 1, then 1 to 2,
     * and on the third call 2+1>=3 applies the settings and resets it.
     */
    public int retryCount;
    public int imageWidth;
    public int imageHeight;
    /**
     * Set from the first code ID seen with retry enabled, then reused for every later prime load
     * on this instance.
     */
    public String primeRit;
    public void showAd(final AdSlot2 slot, ActivityBridge activityBridge) {
        TTFullScreenVideoAd ad = adCache.get(slot.getSlotId());
        // For a bidding slot, the ad's integer price from its media extra info is passed through
        // AdConfigManager.randomScaleDown and sent as the win price. This happens before the
        // activity check, so it is reported even if the ad is not shown.
        if (slot.isBidding() && ad !=null){
            int ecpm = AdConfigManager.randomScaleDown((Integer) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 207)));
            ad.win((double)ecpm);
        }
        if (ad != null){
            // Returning here leaves the ad in adCache, so a later call can still show it.
            if ( activityBridge == null || activityBridge.getActivity() == null) {
                LogUtils.debugTagged(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 129));
               return;
            }
            ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    slot.notifyShow();
                    Inspent.tjShowEvent(slot);
                }

                @Override
                public void onAdVideoBarClick() {
                    Toast.makeText(AdManager.getSharedInstance().getApplication(), Decryptor.decrypt2(new byte[]{}, 250), Toast.LENGTH_SHORT).show();
                   slot.notifyClick();
                }

                @Override
                public void onAdClose() {
                    LogUtils.debugMessage(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 190));
                     slot.notifyClose();
                    // The entry is removed before notifyFinished, so the same cached ad is not
                    // shown again for this slot.
                    adCache.remove(slot.getSlotId());
                    slot.notifyFinished();
                }

                @Override
                public void onVideoComplete() {
                    LogUtils.debugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 68));
                }

                @Override
                public void onSkippedVideo() {
                    LogUtils.debugMessage(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 120));
                }
            });
            // The ad is shown on the activity held by AdSdkManager; activityBridge is only checked
            // for being non-null.
            Activity activity = AdSdkManager.getInstance().getActivity();
            ad.showFullScreenVideoAd(activity);
        }else {
            LogUtils.debugTagged(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 76));
        }
    }

    /**
     * Drops the cached ad and finishes the activity held by AdSdkManager, whether or not an ad was
     * cached.
     */
    public void closeAd(AdSlot2 slot) {
        adCache.remove(slot.getSlotId());
        AdSdkManager.getInstance().getActivity().finish();
    }
    /**
     * Size comes from the application's window; the activity argument is not read.
     */
    public void initSize(Activity mainActivity) {
        IntPair wind = DeviceUtils.getWindowSize(AdManager.getSharedInstance().getApplication());
        imageWidth = wind.getFirst();
        imageHeight = wind.getSecond();
    }

    public void reportLoss(AdSlot2 slot) {
        // The loss price is the ad's reported integer passed through
        // AdConfigManager.randomScaleUp. The entry is removed afterwards in every case, bidding or
        // not.
        if (slot.isBidding() && adCache.get(slot.getSlotId())!=null){
            adCache.get(slot.getSlotId()).loss((double)AdConfigManager.randomScaleUp((Integer) adCache.get(slot.getSlotId()).getMediaExtraInfo().get(Decryptor.decrypt2(new byte[]{}, 92))),  StringDecoder.decode(new byte[]{}, 240), null);
        }
        adCache.remove(slot.getSlotId());

    }

    public void loadAd(final AdSlot2 slot) {
        AdSlot adSlot2;
        Activity mainActivity = AdSdkManager.getInstance().getActivity();
        initSize(mainActivity);
        LogUtils.logMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 33) + slot.getSlotId());
        // Fixed request settings: one ad, a 500x500 express size, preload type and orientation 2;
        // image size comes from initSize.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(slot.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setExpressViewAcceptedSize(500,500)
                .setUserID(StringDecoder.decode(new byte[]{}, 204))
                .setMediaExtra(StringDecoder.decode(new byte[]{}, 67))
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setOrientation(2);
        String adExtra = slot.getExtra(Decryptor.decrypt2(new byte[]{}, 248));
        // A null or empty extra skips all prime handling, leaving the plain builder.
        if (!TextUtils.isEmpty(adExtra)){
            try {
                JSONObject jsonObject = new JSONObject(adExtra);
                // A missing retry key throws JSONException, which the outer catch swallows, so the
                // request is built without prime settings. A missing max-retry key only leaves
                // maxRetry at 0.
                int retry = jsonObject.getInt(Decryptor.decrypt2(new byte[]{}, 69));
                int maxRetry = 0;
                try{
                    maxRetry = jsonObject.getInt(StringDecoder.decode(new byte[]{}, 165));
                }catch (JSONException e){
                    e.printStackTrace();
                }
                if (retry ==1){
                    if (primeRit ==null)
                        primeRit = slot.getCodeId();
                    // Prime settings are applied when no maximum is given, when the slot is not
                    // bidding, or when this bidding load reaches the maximum; otherwise only the
                    // counter grows.
                    if (maxRetry == 0 || !slot.isBidding() || retryCount + 1 >= maxRetry){
                        if (slot.isBidding()){
                            LogUtils.logMessage(HeadlineAdapter.TAG ,slot.getAdName() + Decryptor.decrypt2(new byte[]{}, 197) + maxRetry);
                        }
                        builder.setPrimeRit(primeRit);
                        // Integer.valueOf throws NumberFormatException on a missing or non-numeric
                        // value, and the JSONException catches here do not handle it.
                        builder.setAdloadSeq(Integer.valueOf(slot.getExtra(StringDecoder.decode(new byte[]{}, 244))));
                        LogUtils.logMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 204) +primeRit + StringDecoder.decode(new byte[]{}, 188) + slot.getExtra(Decryptor.decrypt2(new byte[]{}, 156)));
                        retryCount = 0;
                    }else{
                        retryCount++;
                    }
                }
            }catch (JSONException e1){
                e1.printStackTrace();
            }
        }
        adSlot2 = builder.build();
        // A new native loader is created for each load from the application context.
        TTAdNative mTTAdNativeFull = TTAdSdk.getAdManager().createAdNative(AdManager.getSharedInstance().getApplication());
        mTTAdNativeFull.loadFullScreenVideoAd(adSlot2, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
              LogUtils.debugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 191)+code + Decryptor.decrypt2(new byte[]{}, 137) + message);
                // The numeric SDK error code is forwarded to the slot as a string.
                slot.reportError(String.valueOf(code), message);
            }
            @Override
            public void onFullScreenVideoCached() {

            }
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Copies a non-empty string from the ad's media extra info into the slot's extras.
                if (ad !=null && ad.getMediaExtraInfo()!=null && !TextUtils.isEmpty((String)ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 86)))){
                    slot.putExtra(StringDecoder.decode(new byte[]{}, 165), (String)ad.getMediaExtraInfo().get(Decryptor.decrypt2(new byte[]{}, 116)));
                }
                slot.notifyLoaded();
                String price;
                // The tracking price for a bidding slot is the ad's own reported value; otherwise
                // it is the slot's ecpm. String concatenation turns a null into the text "null".
                if (slot.isBidding()){
                    price = ""+ad.getMediaExtraInfo().get(Decryptor.decrypt2(new byte[]{}, 182));
                }else{
                    price = slot.getEcpm() +"";
                }
                Inspent.tjEvent(slot, price);
            }
            @Override
            public void onFullScreenVideoCached(final TTFullScreenVideoAd ad) {
                LogUtils.debugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 186) + (Integer) ad.getMediaExtraInfo().get(Decryptor.decrypt2(new byte[]{}, 95)));
                // The ad is cached first for both bidding and non-bidding slots.
                adCache.put(slot.getSlotId(), ad);
                if (slot.isBidding()){
                    if (ad == null){
                        slot.reportError("", StringDecoder.decode(new byte[]{}, 129));
                        return;
                    }
                    // A bidding slot waits for the auction result. A win marks the slot cached,
                    // and a failure reports a loss price and drops the cache entry.
                    slot.setListener(new AdSlot2.AdRequestListener() {
                        @Override
                        public void onWin() {
                            LogUtils.debugTagged(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 27));
                            slot.notifyCached();
                        }

                        @Override
                        public void onFail() {
                            LogUtils.debugTagged(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 245));
                            if (adCache.get(slot.getSlotId()) != null){
                                adCache.get(slot.getSlotId()).loss((double)AdConfigManager.randomScaleUp((Integer) adCache.get(slot.getSlotId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 113))), StringDecoder.decode(new byte[]{}, 139), null);
                            }
                            adCache.remove(slot.getSlotId());
                        }
                    });

                    // The ad's reported price becomes the slot's ecpm for the auction; without
                    // one, the slot gets an error instead.
                    if (ad.getMediaExtraInfo().get(Decryptor.decrypt2(new byte[]{}, 10)) != null) {
                        Integer ecpm = (Integer) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 44));
                        slot.setEcpm(ecpm);
                    } else {
                        slot.reportError("", StringDecoder.decode(new byte[]{}, 27));
                    }

                }else{
                    // A non-bidding slot is marked cached at once, with no auction step.
                    slot.notifyCached();
                }
            }
        });
    }
}
