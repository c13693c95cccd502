/*
 * Loads, caches and shows full-screen video ads per slot and reports their bidding results. loadAd
 * builds an ad with a listener, stores it in adCache under the slot id and starts loading. When
 * the ad loads, the listener reads it back from the cache to report its eCPM for bidding slots, or
 * reports success at the fallback price otherwise. showCachedAd later takes the cached ad, marks
 * the bidding win and shows it. adCache, pendingTasks and currentTask are shared between these
 * methods and the listener callbacks, and closing an ad starts the oldest pending load.
 */
package ad.bidding;

import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.baidu.adapter.BaiduAdAdapter;
import com.shield.text.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.util2.LogUtils;
import ad.base.AdManager;
import ad.base.AdSlot2;
import app.milaria.util.AdConfigManager;
import app.crypto2.Decryptor;

public class FullScreenAdManager extends BiddingReporter {
    
    /**
     * Keyed by slot id; an entry lives from loadAd until the slot is shown or its load fails.
     */
    public SparseArray<FullScreenVideoAd> adCache = new SparseArray<>();      //需要缓存的FullScreenVideoAd
    public List<AdSlot2> pendingTasks = new ArrayList<>();                       //等待加载的任务，一个广告关闭之后自动加载等待列表中的任务
    /**
     * Set only by showCachedAd and read by loadAd to decide whether a new load must wait.
     */
    public AdSlot2 currentTask;

    public void cacheAd(final AdSlot2 slot) {
        // Only hands the cache and slot to the inherited reportBiddingFailure.
        reportBiddingFailure(adCache, slot);
    }

    public void showCachedAd(AdSlot2 slot){
        currentTask = slot;
        FullScreenVideoAd ad = adCache.get(slot.getSlotId());
        if (ad == null){
            // No ad is cached under this id, so a failure is reported and nothing is shown.
            slot.reportFailure(Decryptor.decrypt(new byte[]{},110), Decryptor.decrypt(new byte[]{},204));
        }else{
            // The win is reported only for bidding slots with a non-empty eCPM level; parseInt
            // throws NumberFormatException if the level is not a number.
            if (slot.isBidding() && !TextUtils.isEmpty(ad.getECPMLevel())){
                int biddingPrice = AdConfigManager.randomScaleDown(Integer.parseInt(ad.getECPMLevel()));
                ad.biddingSuccess(BiddingReporter.buildBiddingParams(StringDecoder.decode(new byte[]{},40), true, biddingPrice), null);
            }
            ad.show();
        }
        // Runs in both branches, so a cached ad is shown at most once.
        adCache.remove(slot.getSlotId());
    }

    public void loadAd(final AdSlot2 slot) {
        // 当前任务状态为5时，非竞价任务进入等待列表
        if (currentTask != null && (currentTask == null || currentTask.getStatus() == 5)) {
            if (!slot.isBidding()) {
                pendingTasks.add(slot);
            }
            return;
        }

        FullScreenVideoAd ad = new FullScreenVideoAd(AdManager.getSharedInstance().getApplication(), slot.getCodeId(), new FullScreenVideoAd.FullScreenVideoAdListener(){
            @Override
            public void playCompletion() {
                LogUtils.debug(BaiduAdAdapter.TAG, Decryptor.decrypt(new byte[]{},154));
            }

            @Override
            public void onAdSkip(float percent) {
                LogUtils.debug(BaiduAdAdapter.TAG, Decryptor.decrypt(new byte[]{},19));
            }

            @Override
            public void onAdShow() {
                slot.notifyShown();
                LogUtils.debug(BaiduAdAdapter.TAG, Decryptor.decrypt(new byte[]{},28));
                Inspent.tjShowEvent(slot);
            }

            @Override
            public void onAdClick() {
                LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{},250));
                slot.onClick();
            }

            @Override
            public void onAdClose(float playScale) {
                LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{},22));
                slot.notifyClosed();
                slot.release();
                if (pendingTasks.size() > 0) {
                    // The head is loaded before it is removed. If loadAd queues it again, it is
                    // appended first: [A] becomes [A, A], and remove(0) leaves [A].
                    loadAd(pendingTasks.get(0));
                    pendingTasks.remove(0);
                }
            }

            @Override
            public void onAdFailed(String reason) {
                LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{},129) + reason);
                // Dropping the entry makes a later showCachedAd report failure instead of showing
                // a failed ad.
                adCache.remove(slot.getSlotId());
                slot.reportError("", reason);
            }
            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.debug(BaiduAdAdapter.TAG, Decryptor.decrypt(new byte[]{},107));
            }
            @Override
            public void onVideoDownloadFailed() {
                LogUtils.debug(BaiduAdAdapter.TAG, Decryptor.decrypt(new byte[]{},103));
            }
            @Override
            public void onAdLoaded() {
                LogUtils.debug(BaiduAdAdapter.TAG, Decryptor.decrypt(new byte[]{},245));
                slot.markLoaded();
                if (slot.isBidding()){
                    // The ad is read from the cache, not captured; it is null if the entry was
                    // already removed, and that null leads to reportError below.
                    FullScreenVideoAd ad = adCache.get(slot.getSlotId());
                    slot.setRequestListener(new AdSlot2.AdRequestListener() {
                        @Override
                        public void onWin() {
                            slot.notifySuccess();
                        }

                        @Override
                        public void onFail() {
                            reportBiddingFailure(adCache, slot);
                        }
                    });
                    if (ad != null && !TextUtils.isEmpty(ad.getECPMLevel())){
                        int winnerPrice = Integer.parseInt(ad.getECPMLevel());
                        Inspent.tjEvent(slot, winnerPrice+"");
                        slot.reportEcpm(winnerPrice);
                    }else{
                        slot.reportError("", Decryptor.decrypt(new byte[]{},123));
                    }
                }else {
                    Inspent.tjEvent(slot, slot.getFallbackPrice()+"");
                    slot.notifySuccess();
                }
            }

        },false);
        // Cached before load() so that onAdLoaded can find the ad under the slot id.
        adCache.put(slot.getSlotId(), ad);
        ad.load();
    }

}
