/*
 * Manages interstitial ads from the Baidu SDK for a set of slots. loadAd creates an
 * ExpressInterstitialAd per slot, caches it under slot.reportPayResult() and starts loading, while
 * its listener relays load, exposure, click, close and failure events back to that slot. showAd
 * later fetches the cached ad by the same key, reports a bidding win with a scaled price when the
 * slot's isAdbClicked() is true, shows it and evicts it. currentTask and pendingTasks are shared
 * between the two: while the last shown slot reports state 5, other load requests queue up and are
 * replayed one per closed ad.
 */
package ad.bidding;

import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.baidu.adapter.BaiduAdAdapter;
import com.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import ad.base.ActivityBridge;
import ad.base.AdManager;
import ad.base.AdSlot2;
import app.milaria.util.AdConfigManager;
import app.crypto2.Decryptor;
import app.util2.LogUtils;

public class InterstitialAdManager extends BiddingReporter {

    /**
     * Deferred slots, replayed first-in first-out, one per onAdClose.
     */
    public List<AdSlot2> pendingTasks = new ArrayList<>();
    /**
     * An entry lives from loadAd until showAd, onAdFailed or onNoAd removes it; loading a second
     * slot with the same key replaces the first ad.
     */
    public SparseArray<ExpressInterstitialAd> adCache = new SparseArray<>();
    /**
     * Written only by showAd; loadAd checks its state to decide whether to defer.
     */
    public AdSlot2 currentTask;

    /**
     * Hands the whole cache and this slot to the inherited reportBiddingFailure.
     */
    public void prepareAd(AdSlot2 task) {
        this.reportBiddingFailure(this.adCache, task);
    }

    public void showAd(final AdSlot2 slot, ActivityBridge container) {
        currentTask = slot;
        // Null here means the load failed, was never started or the ad was already shown.
        ExpressInterstitialAd ad = adCache.get(slot.reportPayResult());
        if (ad != null) {
            if (slot.isAdbClicked() && !TextUtils.isEmpty(ad.getECPMLevel())) {
                // The ECPM level string is parsed as an integer and passed through
                // AdConfigManager.randomScaleDown before being reported as the win price.
                int me = AdConfigManager.randomScaleDown(Integer.valueOf(ad.getECPMLevel()));
                ad.biddingSuccess(BiddingReporter.buildBiddingParams(StringDecoder.decode(new byte[]{}, 229), true, me), null);
            }
            ad.show(container.getActivity());
        } else {
            slot.notifyShowFailed(StringDecoder.decode(new byte[]{}, 61), Decryptor.decrypt2(new byte[]{}, 105));
        }
        // Runs on both branches, so showAd can show each cached ad at most once.
        adCache.remove(slot.reportPayResult());
    }

    public void loadAd(final AdSlot2 slot) {
        // While the current ad is in state 5, non-bidding slots wait until it closes.
        if (null == currentTask || currentTask.getState() != 5) {
            // Binds the ad to the activity current at load time, not the one later passed to
            // showAd.
            ExpressInterstitialAd ad = new ExpressInterstitialAd(AdManager.getSharedInstance().getCurrentActivity(), slot.getAdUnitId());
            ad.setLoadListener(new ExpressInterstitialListener() {

                @Override
                public void onADExposed() {
                    slot.gameSystemLoginWithBind();
                    Inspent.tjShowEvent(slot);
                }

                @Override
                public void onADExposureFailed() {
                    LogUtils.debug(BaiduAdAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 247));
                }

                @Override
                public void onADLoaded() {
                    slot.gameSystemLoginSimple();
                    // Bidding slots report the ad's ECPM level; other slots report their own
                    // configured eCPM.
                    if (slot.isAdbClicked()) {
                        if (TextUtils.isEmpty(adCache.get(slot.reportPayResult()).getECPMLevel())) {
                            LogUtils.debugMessage(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 83));
                        } else {
                            Inspent.tjEvent(slot, Integer.parseInt(adCache.get(slot.reportPayResult()).getECPMLevel()) + "");
                        }
                    } else {
                        Inspent.tjEvent(slot, slot.getEcpm() + "");
                    }
                    LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 101));
                }

                @Override
                public void onAdCacheFailed() {
                    LogUtils.debug(BaiduAdAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 178));
                    slot.notifyLoadFailed("", Decryptor.decrypt2(new byte[]{}, 193));
                }

                @Override
                public void onAdCacheSuccess() {
                    LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 128) + slot.reportPayResult());
                    if (slot.isAdbClicked()) {
                        ExpressInterstitialAd ad = adCache.get(slot.reportPayResult());
                        // On loss the bidding failure is reported against the cache; on win the
                        // slot takes the same getDefaultPayType path as a non-bidding slot.
                        slot.getAppId(new AdSlot2.AdRequestListener() {
                            @Override
                            public void onFail() {
                                InterstitialAdManager.this.reportBiddingFailure(adCache, slot);
                            }

                            @Override
                            public void onWin() {
                                slot.getDefaultPayType();
                            }
                        });
                        // A missing ad or an empty ECPM level is reported as a load failure
                        // instead of a price.
                        if (ad != null && !TextUtils.isEmpty(ad.getECPMLevel()))
                            slot.handleNetResultEvent(Integer.parseInt(ad.getECPMLevel()));
                        else
                            slot.notifyLoadFailed("", Decryptor.decrypt2(new byte[]{}, 228));
                    } else {
                        slot.getDefaultPayType();
                    }
                }

                @Override
                public void onAdClick() {
                    LogUtils.debug(BaiduAdAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 116));
                    slot.gameSystemLoginWithMap();
                }

                @Override
                public void onAdClose() {
                    LogUtils.debug(BaiduAdAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 207));
                    slot.getAccountInfo();
                    slot.getDefaultFeeInfo();
                    // Closing an ad is what releases the next queued slot.
                    if (pendingTasks.size() > 0) {
                        // Calling loadAd before remove(0) is harmless: if it queues the slot
                        // again, the slot is appended at the end, so index 0 is still the original
                        // entry. For example, with queue [A, B], A is re-queued to give [A, B, A],
                        // and remove(0) leaves [B, A].
                        loadAd(pendingTasks.get(0));
                        pendingTasks.remove(0);
                    }
                }

                @Override
                public void onAdFailed(int code, String e) {
                    LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 135) + e);
                    // Evicting the ad makes a later showAd for this key report a show failure.
                    adCache.remove(slot.reportPayResult());
                    slot.notifyLoadFailed(code + "", e);
                }

                @Override
                public void onLpClosed() {
                    LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 88));
                }

                @Override
                public void onNoAd(int errCode, String errMsg) {
                    LogUtils.debug(BaiduAdAdapter.TAG, errCode + StringDecoder.decode(new byte[]{}, 195) + errMsg);
                    adCache.remove(slot.reportPayResult());
                    slot.notifyLoadFailed(errCode + "", errMsg);
                }
            });
            // Cached before load() so that the listener and showAd can find the ad by the slot's
            // key.
            adCache.put(slot.reportPayResult(), ad);
            ad.load();
            LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 214) + slot.reportPayResult());
        } else {
            // While loading is blocked, bidding slots are dropped rather than queued.
            if (!slot.isAdbClicked()) {
                pendingTasks.add(slot);
            }
        }
    }
}
