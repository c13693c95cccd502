/*
 * Loads and shows rewarded video ads for AdSlot2 slots, keeping one RewardVideoAD per slot id in
 * loadedAds and parking slots in pendingAds while an ad for the same position is already loaded.
 * enqueueAd chooses between queueing and loadAd, and loadAd builds the SDK ad with a listener that
 * reports load, bidding, exposure, reward and close events back to slots. showAd must follow a
 * load: it sets currentAd and the rewarded flag, which the display callbacks of every ad share,
 * and removes the ad from loadedAds. A close, or a load error, pulls the first pending slot back
 * through enqueueAd, so queued slots load one after another.
 */
package ad.nativeexpress;

import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.velraria.info.DeviceInfo;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.strings.codec.StringDecoder;

import java.lang.reflect.Field;
import java.util.Map;

import ad.base.ActivityBridge;
import ad.base.AdManager;
import ad.base.AdSlot2;
import app.crypto2.Decryptor;
import app.util2.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoLoader extends BiddingNotifier {
    /**
     * Holds each ad by slot id from the time loadAd creates it until showAd plays it or a load
     * error drops it; enqueueAd scans it to detect positions already in use.
     */
    private final SparseArray<RewardVideoAD> loadedAds = new SparseArray<>();
    /**
     * Slots waiting for a position to free up, keyed by slot id, so queueing the same slot twice
     * stores it once.
     */
    private final SparseArray<AdSlot2> pendingAds = new SparseArray<>();
    /**
     * Slot being shown, set by showAd; the exposure, reward, click, complete and close callbacks
     * of every ad this loader creates act on it, not on the slot they were loaded for.
     */
    public AdSlot2 currentAd;

    /**
     * Cleared by showAd and set by onReward, onVideoComplete or a matching show-time error;
     * onADClose reads it to choose between reward success and a show error.
     */
    private boolean rewarded = false;

    // Returns the first String field of the ad, compared against the slot's position id
    private String readAdToken(RewardVideoAD rewardVideoAD) {
        try {
            Class reflectClass = rewardVideoAD.getClass();
            Field[] fields = reflectClass.getDeclaredFields();
            // Fields are read in the order getDeclaredFields returns them, and the first one
            // holding a String wins; null comes back when none does or when reflection throws,
            // after logging.
            for (Field field : fields) {
                Field object = reflectClass.getDeclaredField(field.getName());
                // Needed to read private fields of the SDK class.
                object.setAccessible(true);
                Object obj = object.get(rewardVideoAD);
                if (obj instanceof String) {
                    return (String) obj;
                }
            }
        } catch (NoSuchFieldException e) {
            LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 39), Decryptor.decrypt2(new byte[]{}, 243) + e.getMessage());
        } catch (IllegalAccessException e) {
            LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 119), StringDecoder.decode(new byte[]{}, 114) + e.getMessage());
        }
        return null;
    }

    /**
     * Marks the slot as loading, creates the SDK ad with a listener bound to this slot, attaches
     * server-side verification data, registers the ad in loadedAds and only then starts the
     * request.
     */
    private void loadAd(final AdSlot2 d) {
        if (d != null) {
            d.onLoadStart();
        }

        RewardVideoAD rewardVideoAD = new RewardVideoAD(AdManager.getSharedInstance().getApplication(), d.getPosId(), new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 199), StringDecoder.decode(new byte[]{}, 81) + d.getSlotId());

                // The ad is looked up rather than captured, because it is registered in loadedAds
                // only after construction; a missing entry is treated as a load failure below.
                RewardVideoAD ad = loadedAds.get(d.getSlotId());

                // When the extra info carries a non-empty value under one key, a value from the
                // extra info is copied into the slot extras before onAdLoaded, so slot listeners
                // can see it.
                if (ad != null && ad.getExtraInfo() != null && !TextUtils.isEmpty((String) ad.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 248)))) {
                    String ctrVerController = (String) ad.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 168));
                    d.putExtra(Decryptor.decrypt2(new byte[]{}, 198), ctrVerController);
                }
                d.onAdLoaded();

                if (ad != null) {
                    String apkInfoUrl = ad.getApkInfoUrl();
                    LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 136), StringDecoder.decode(new byte[]{}, 239) + apkInfoUrl);

                    // Bidding slots record the SDK's eCPM as the price, fixed-price slots their
                    // configured price, both as strings.
                    if (d.isBidding()) {
                        StatsReporter.addRecord(d, apkInfoUrl, ad.getECPM() + "");
                    } else {
                        StatsReporter.addRecord(d, apkInfoUrl, d.getPrice() + "");
                    }
                } else {
                    d.onLoadFailed("", StringDecoder.decode(new byte[]{}, 217));
                }
            }

            @Override
            public void onVideoCached() {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 56), StringDecoder.decode(new byte[]{}, 62) + d.getSlotId());

                RewardVideoAD ad = loadedAds.get(d.getSlotId());

                // Load success is reported only once the video is cached, not on onADLoad.
                if (d.isBidding()) {
                    // bidding: submit the ad's eCPM
                    if (ad == null) {
                        d.onLoadFailed("", Decryptor.decrypt2(new byte[]{}, 181));
                    } else {
                        // The win/loss listener is installed before submitBid, so the auction
                        // result always finds it.
                        d.setBiddingListener(new AdSlot2.AdRequestListener() {
                            @Override
                            public void onFail() {
                                LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 215), StringDecoder.decode(new byte[]{}, 193));
                                // A lost auction reports loss for this slot's ad through the
                                // BiddingNotifier base.
                                reportLoss(loadedAds, d);
                            }

                            @Override
                            public void onWin() {
                                LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 226), Decryptor.decrypt2(new byte[]{}, 110));
                                d.onLoadSuccess();
                            }
                        });

                        // An eCPM of -1 counts as no usable bid, so the slot fails instead of
                        // bidding.
                        if (ad.getECPM() == -1) {
                            d.onLoadFailed("", StringDecoder.decode(new byte[]{}, 24));
                        } else {
                            d.submitBid(ad.getECPM());
                        }
                    }
                } else {
                    // no bidding: report success directly
                    d.onLoadSuccess();
                }
            }

            @Override
            public void onADShow() {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 14), StringDecoder.decode(new byte[]{}, 40) + d.getSlotId());
            }

            @Override
            public void onADExpose() {
                LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 253), StringDecoder.decode(new byte[]{}, 86) + currentAd.getSlotId());

                // Exposure is counted on the slot being shown, and its stats are scheduled for
                // flushing.
                if (currentAd != null) {
                    currentAd.onAdExpose();
                    StatsReporter.scheduleFlush(currentAd);
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                rewarded = true;
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 89), Decryptor.decrypt2(new byte[]{}, 165) + map.toString() + Decryptor.decrypt2(new byte[]{}, 242) + currentAd.getSlotId());
                if (currentAd != null) {
                    currentAd.onReward();
                }
            }

            @Override
            public void onADClick() {
                LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 25));
                if (currentAd != null) {
                    currentAd.onAdClick();
                }
            }

            @Override
            public void onVideoComplete() {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 156), Decryptor.decrypt2(new byte[]{}, 122) + currentAd.getSlotId());
                rewarded = true;
            }

            @Override
            public void onADClose() {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 203), StringDecoder.decode(new byte[]{}, 90) + currentAd.getSlotId() + StringDecoder.decode(new byte[]{}, 47) + rewarded);
                // Either onReward or onVideoComplete sets the flag, so finishing the video is
                // enough; otherwise the slot gets a show error and a short toast appears.
                if (rewarded) {
                    if (currentAd != null) {
                        currentAd.onRewardSuccess();
                    }
                } else {
                    if (currentAd != null) {
                        currentAd.onShowError("", Decryptor.decrypt2(new byte[]{}, 168));
                    }
                    Toast.makeText(AdManager.getSharedInstance().getApplication(), StringDecoder.decode(new byte[]{}, 41), Toast.LENGTH_SHORT).show();
                }

                if (currentAd != null) {
                    currentAd.onAdClose();
                }

                // Closing frees the position: the first pending slot is removed and sent through
                // enqueueAd. Because showAd already removed this ad from loadedAds, that slot
                // loads unless another loaded ad still matches its position id.
                if (pendingAds.size() > 0) {
                    AdSlot2 d = pendingAds.valueAt(0);
                    pendingAds.remove(d.getSlotId());
                    enqueueAd(d);
                }
            }

            @Override
            public void onError(AdError adError) {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 69), StringDecoder.decode(new byte[]{}, 217) + adError.getErrorMsg());

                // Codes 4015 or 4014, or any error while the slot is showing or shown, are treated
                // as show-time errors; a message containing one text counts as a reward, any other
                // is passed to currentAd.
                if (adError.getErrorCode() == 4015 || adError.getErrorCode() == 4014
                        || d.getStatus() == AdSlot2.STATUS_SHOWING || d.getStatus() == AdSlot2.STATUS_SHOWN) {


                    if (adError.getErrorMsg().contains(Decryptor.decrypt2(new byte[]{}, 74))) {
                        rewarded = true;
                    } else {
                        if (currentAd != null) {
                            currentAd.onShowError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                        }
                    }
                } else {
                    // Any other error is a load failure: the ad leaves loadedAds and the next
                    // pending slot starts, as in onADClose.
                    d.onLoadFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                    loadedAds.remove(d.getSlotId());

                    if (pendingAds.size() > 0) {
                        AdSlot2 d = pendingAds.valueAt(0);
                        pendingAds.remove(d.getSlotId());
                        enqueueAd(d);
                    }
                }
            }
        });

        // Two slot values go into the custom data; a JSONException only prints a stack trace and
        // keeps whatever was already added.
        JSONObject customData = new JSONObject();
        try {
            customData.put(Decryptor.decrypt2(new byte[]{}, 92), d.getCustomValue());
            customData.put(StringDecoder.decode(new byte[]{}, 80), d.getCustomExtra());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Any Throwable from building or setting the verification options is caught and logged, so
        // the load still goes ahead without them.
        try {
            rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                    .setUserId(DeviceInfo.getUserId())
                    .setCustomData(customData.toString())
                    .build());
        } catch (Throwable e) {
            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 77), StringDecoder.decode(new byte[]{}, 221));
        }

        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 141), StringDecoder.decode(new byte[]{}, 211) + d.getSlotId());
        // Registered before loadAD so every callback can find the ad by slot id.
        loadedAds.put(d.getSlotId(), rewardVideoAD);
        rewardVideoAD.loadAD();
    }

    /**
     * Shows nothing; it only reports this slot's ad as a bid loss through the base class.
     */
    public void show2(AdSlot2 d) {
        reportLoss(loadedAds, d);
    }

    public void showAd(final AdSlot2 d, ActivityBridge activityBridge) {
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 125), StringDecoder.decode(new byte[]{}, 140) + d.getSlotId());
        // Reset before playing so a reward from an earlier show cannot carry over to this one.
        rewarded = false;
        currentAd = d;

        RewardVideoAD rewardVideoAD = loadedAds.get(d.getSlotId());

        // Needs a loaded, unshown ad and a live Activity. The win is reported and the ad removed
        // before showAD, so a second showAd for the same slot takes the error branch instead of
        // replaying.
        if (rewardVideoAD != null && !rewardVideoAD.hasShown() && activityBridge != null && activityBridge.getActivity() != null) {
            reportWin(loadedAds, d);
            loadedAds.remove(currentAd.getSlotId());
            rewardVideoAD.showAD(activityBridge.getActivity());
        } else {
            // The message names the first failing condition, checked in order: no ad, already
            // shown, no bridge, no activity.
            d.onShowError("", rewardVideoAD == null ?
                    StringDecoder.decode(new byte[]{}, 194)
                    : rewardVideoAD.hasShown() ?
                    StringDecoder.decode(new byte[]{}, 90)
                    : activityBridge == null ?
                    StringDecoder.decode(new byte[]{}, 246)
                    : activityBridge.getActivity() == null ?
                    StringDecoder.decode(new byte[]{}, 132)
                    : StringDecoder.decode(new byte[]{}, 17));
        }
    }

    /**
     * Entry point for loading: defers the slot while a loaded ad already uses its position id,
     * otherwise loads at once.
     */
    public void enqueueAd(AdSlot2 d) {
        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 216), Decryptor.decrypt2(new byte[]{}, 235) + d.getSlotId());

        // Example: if loadedAds holds one ad whose first String field equals d's position id, d
        // goes into pendingAds, count becomes 1 and the method returns; with no match, or with
        // loadedAds empty, loadAd runs.
        if (loadedAds.size() >= 1) {
            // queue the slot while an ad for the same position is already loaded
            RewardVideoAD rewardVideoAD;
            int count = 0;
            for (int i = 0; i < loadedAds.size(); i++) {
                rewardVideoAD = loadedAds.valueAt(i);
                if (d.getPosId().equals(readAdToken(rewardVideoAD))) {
                    LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 174), StringDecoder.decode(new byte[]{}, 20));
                    // One match is enough to defer; further matches re-put the same key, so d is
                    // still queued once.
                    count++;
                    pendingAds.put(d.getSlotId(), d);
                }
            }

            if (count != 0) {
                return;
            }

            LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 132), Decryptor.decrypt2(new byte[]{}, 157));
        }


        loadAd(d);
    }
}
