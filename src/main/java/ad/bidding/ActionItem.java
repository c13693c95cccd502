/*
 * Loads, caches and shows Baidu splash ads for ad slots, and feeds each ad's lifecycle events back
 * into the slots. loadAd builds a SplashAd for a slot, stores it in adCache under the slot's index
 * and starts loading. The listener from interactionListener then either marks the slot ready or,
 * for bidding slots, reports the ad's eCPM and waits for a win or a loss. showSplash takes the
 * cached ad out of adCache, inflates a layout and shows the ad there; the close, skip and
 * landing-page-closed callbacks all end in destroyAd. currentSlot is shared state: showSplash sets
 * it and the show-time callbacks read it, so those callbacks report to the slot most recently
 * shown rather than to the slot that requested the ad.
 */
package ad.bidding;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.adapter.BaiduAdAdapter;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.s.j.StringDecoder;
import com.xxz.sjzhfd.R;

import java.lang.ref.SoftReference;

import ad.base.ActivityBridge;
import ad.base.AdManager;
import ad.base.AdSlot2;
import app.milaria.util.AdConfigManager;
import app.crypto2.Decryptor;
import app.toast.ViewUtils;
import app.util2.LogUtils;
import app.util2.MainHandler;

/**
 * Extends BiddingReporter, whose reportBiddingFailure and buildBiddingParams carry the bidding
 * outcomes back for the cached ads.
 */
public class ActionItem extends BiddingReporter {

    private AdSlot2 currentSlot;
    private SplashAd splashAd;
    /**
     * Ads keyed by slot index. loadAd adds an entry, while showSplash and a display failure remove
     * it, so a later loadAd with the same index replaces the earlier ad.
     */
    private SparseArray<SplashAd> adCache = new SparseArray<>();
    private ViewGroup container;

    // Container the splash ad is shown in; removed again when the ad is closed
    private ViewGroup adView = new SoftReference<>(container).get();

    /**
     * Posted to the main handler so the view teardown runs on the UI thread even when an SDK
     * callback calls it. It does nothing while adView is null. It destroys the SplashAd before
     * detaching the view and clears the field so a second call does not destroy the ad again.
     */
    public void destroyAd() {
        MainHandler.post2(new Runnable() {
            @Override
            public void run() {
                if (adView != null) {
                    if (splashAd != null) {
                        splashAd.destroy();
                        splashAd = null;
                    }
                    ViewUtils.removeFromParent(adView);
                }
            }
        });
    }

    /**
     * Each listener captures requestSlot, the slot that issued the load, for load-time events,
     * while click, show, exposure and close events go to currentSlot.
     */
    private SplashInteractionListener interactionListener(final AdSlot2 requestSlot) {
        return new SplashInteractionListener() {

        /**
         * 广告点击
         */
        @Override
        public void onAdClick() {
            LogUtils.debug(BaiduAdAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 143));
            if (currentSlot != null) {
                currentSlot.notifyClick();
            }
        }

        /**
         * 广告页面消失
         */
        @Override
        public void onAdDismissed() {
            LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 86));
            if (currentSlot != null) {
                currentSlot.notifyClose();
            }
            destroyAd();
        }

        /**
         * 广告展示时异常回调
         */
        @Override
        public void onAdFailed(String arg0) {
            LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 87) + arg0);
            if (requestSlot != null) {
                // Dropping the cached ad means a later showSplash for this index finds nothing and
                // reports a show failure instead.
                adCache.remove(requestSlot.getIndex());
                requestSlot.reportLoadError(Decryptor.decrypt2(new byte[]{}, 175), Decryptor.decrypt2(new byte[]{}, 45), Decryptor.decrypt2(new byte[]{}, 215), arg0);
            }
        }

        /**
         * 广告成功展示
         */
        @Override
        public void onAdPresent() {
            LogUtils.debug(BaiduAdAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 243));
            currentSlot.notifyShow();
            Inspent.tjShowEvent(currentSlot);
        }

        @Override
        public void onAdSkip() {
            LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 215));
            if (currentSlot != null) {
                currentSlot.notifyClose();
            }
            destroyAd();
        }

        /**
         * 推广详情页关闭
         */
        @Override
        public void onLpClosed() {
            LogUtils.debug(BaiduAdAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 171));
            if (currentSlot != null) {
                currentSlot.notifyClose();
            }
            destroyAd();
        }

        /**
         * 广告物料加载成功
         */
        @Override
        public void onADLoaded() {
            if (requestSlot != null) {
                LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 13));
                requestSlot.onLoaded();
                // Bidding slots are not ready on load. The listener registered here makes a win
                // mark the slot ready and hands a loss to reportBiddingFailure along with the
                // cache; only then is the eCPM reported to take part in the auction.
                if (requestSlot.isBidding()) {
                    SplashAd ad = adCache.get(requestSlot.getIndex());
                    requestSlot.setBiddingListener(new AdSlot2.AdRequestListener() {
                        @Override
                        public void onWin() {
                            requestSlot.notifyReady();
                        }

                        @Override
                        public void onFail() {
                            reportBiddingFailure(adCache, requestSlot);
                        }
                    });
                    // getECPMLevel is a numeric string: for example "350" is parsed to 350 and
                    // sent both as the event text "350" and as the bid. An ad without a level is
                    // reported as a bid error instead of a bid.
                    if (ad != null && !TextUtils.isEmpty(ad.getECPMLevel())) {
                        int ecpm = Integer.parseInt(ad.getECPMLevel());
                        Inspent.tjEvent(requestSlot, ecpm + "");
                        requestSlot.reportEcpm(ecpm);
                    } else {
                        requestSlot.reportBidError("", StringDecoder.decode(new byte[]{}, 60));
                    }
                } else {
                    // Non-bidding slots use their configured price and become ready at once.
                    Inspent.tjEvent(requestSlot, requestSlot.getPrice() + "");
                    requestSlot.notifyReady();
                }
            }
        }

        @Override
        public void onAdExposed() {
            if (currentSlot != null) {
                currentSlot.notifyExposure();
            }
        }

        @Override
        public void onAdCacheSuccess() {
            LogUtils.debug(BaiduAdAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 29));
        }

        @Override
        public void onAdCacheFailed() {
            LogUtils.debug(BaiduAdAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 239));
        }
        };
    }

    /**
     * currentSlot is set before anything else so that callbacks from the ad shown here report to
     * this slot. The ad is removed from the cache whether or not it is found, so each loaded ad is
     * shown by this method at most once.
     */
    public void showSplash(AdSlot2 slot, ActivityBridge activity) {
        this.currentSlot = slot;
        if (activity != null && activity.getActivity() != null) {
            splashAd = adCache.get(slot.getIndex());
            adCache.remove(slot.getIndex());
            if (splashAd != null) {
                // report bidding success
                if (slot.isBidding() && !TextUtils.isEmpty(splashAd.getECPMLevel())) {
                    SplashAd adObj = splashAd;
                    int ecpmScaled = AdConfigManager.randomScaleDown(Integer.parseInt(adObj.getECPMLevel()));
                    adObj.biddingSuccess(buildBiddingParams(StringDecoder.decode(new byte[]{}, 148), true, ecpmScaled), null);
                }
                LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 174));
                // adView is replaced by a freshly inflated layout from the current activity so
                // that destroyAd later removes this exact view; notifyView hands it to the bridge
                // before show() fills it.
                adView = (RelativeLayout) View.inflate(AdManager.getSharedInstance().getCurrentActivity(), R.layout.t3, null);
                activity.notifyView(adView, StringDecoder.decode(new byte[]{}, 188));
                splashAd.show(adView);
            } else {
                LogUtils.debug(BaiduAdAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 236));
                slot.notifyShowFailed("", StringDecoder.decode(new byte[]{}, 60));
            }
        } else {
            // Without a live activity there is nothing to attach the ad to, so the slot is told
            // that the show failed.
            LogUtils.debug(BaiduAdAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 42));
            slot.notifyShowFailed("", Decryptor.decrypt2(new byte[]{}, 252));
        }
    }

    public void loadAd(AdSlot2 slot) {
        // Requests a 720 by 1280 ad with four extra parameters.
        RequestParameters params = new RequestParameters.Builder().setHeight(1280).setWidth(720)
                .addExtra(StringDecoder.decode(new byte[]{}, 119), StringDecoder.decode(new byte[]{}, 125))
                .addExtra(Decryptor.decrypt2(new byte[]{}, 163), Decryptor.decrypt2(new byte[]{}, 71))
                .addExtra(Decryptor.decrypt2(new byte[]{}, 204), StringDecoder.decode(new byte[]{}, 156))
                .addExtra(Decryptor.decrypt2(new byte[]{}, 188), StringDecoder.decode(new byte[]{}, 195))
                .build();
        LogUtils.debug(BaiduAdAdapter.TAG, slot.getPlacementId() + Decryptor.decrypt2(new byte[]{}, 0) + (AdManager.getSharedInstance().getCurrentActivity() == null));
        SplashAd ad = new SplashAd(AdManager.getSharedInstance().getCurrentActivity(), slot.getPlacementId(), params, interactionListener(slot));
        // The ad is cached before load() so that onADLoaded can find it by the slot index.
        adCache.put(slot.getIndex(), ad);
        ad.load();
    }

    public void handleFailure(AdSlot2 slot) {
        // Lets callers report a bidding loss for a slot from outside the listener, using the same
        // cache.
        reportBiddingFailure(adCache, slot);
    }
}
