/*
 * Loads, shows and settles Baidu rewarded-video ads for ad slots, keeping each loaded ad in
 * adCache under the slot id until show takes it out. load either queues a slot or builds an ad
 * whose listener moves the slot through loaded, shown, clicked, rewarded and closed callbacks.
 * Bidding slots report their eCPM and then wait for a win or fail verdict, while non-bidding slots
 * show as soon as they load. Closing an ad starts the oldest queued slot, and the shared
 * isRewarded flag decides whether that close grants the reward.
 */
package ad.bidding;

import android.text.TextUtils;
import android.util.SparseArray;

import app.util2.LogUtils;
import app.milaria.util.AdConfigManager;
import ad.base.AdManager;
import ad.base.AdSlot2;
import app.crypto2.Decryptor;
import com.baidu.adapter.BaiduAdAdapter;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.s.j.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度激励视频广告
 */

public class RewardVideoManager extends BiddingReporter {
    //激励视频广告对象
    public SparseArray<RewardVideoAd> adCache = new SparseArray<>();
    //当前任务信息
    public AdSlot2 currentTask;
    //等待中的广告
    public List<AdSlot2> pendingTasks = new ArrayList<>();
    /**
     * Set by onRewardVerify and cleared on each onAdShow, then read by onAdClose to choose between
     * granting the reward and reporting a result. One flag serves every ad this manager creates.
     */
    public boolean isRewarded = false;

    /**
     * Queues only when a current slot exists and its status is 5. Otherwise, including before
     * anything has been shown, it builds a new ad and caches it before loading. A bidding slot
     * that arrives during status 5 is neither queued nor loaded.
     */
    public void load(final AdSlot2 task) {
        LogUtils.debug(BaiduAdAdapter.TAG, Decryptor.decrypt(new byte[]{}, 176) + task.getId());
        // 当前任务处于状态 5 时，非竞价任务进入等待队列，在广告关闭后再加载
        if (null != currentTask && (null == currentTask || currentTask.getStatus() == 5)) {
            if (!task.isBidding()) {
                pendingTasks.add(task);
            }
        } else {
            // Every callback closes over this task, so events from this ad always update the slot
            // that requested it.
            final RewardVideoAd ad = new RewardVideoAd(AdManager.getSharedInstance().getCurrentActivity(), task.getPlacementId(), new RewardVideoAd.RewardVideoAdListener() {
                @Override
                public void onVideoDownloadSuccess() {
                    LogUtils.debug(BaiduAdAdapter.TAG, Decryptor.decrypt(new byte[]{}, 198));
                }

                @Override
                public void onVideoDownloadFailed() {
                    LogUtils.debug(BaiduAdAdapter.TAG, Decryptor.decrypt(new byte[]{}, 81));
                }

                @Override
                public void playCompletion() {
                    LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{},235));
                }

                @Override
                public void onAdShow() {
                    LogUtils.debug(BaiduAdAdapter.TAG, Decryptor.decrypt(new byte[]{}, 218));
                    task.onShown();
                    // Reset on show so that a reward verified for an earlier ad does not carry
                    // over to this one.
                    isRewarded = false;
                    Inspent.tjShowEvent(task);
                }

                @Override
                public void onAdClick() {
                    LogUtils.debug(BaiduAdAdapter.TAG, Decryptor.decrypt(new byte[]{}, 76));
                    task.onClicked();
                }

                @Override
                public void onAdFailed(String msg) {
                    LogUtils.debug(BaiduAdAdapter.TAG, Decryptor.decrypt(new byte[]{}, 226) + msg);
                    // Dropping the failed ad means a later show finds nothing and reports a result
                    // instead of showing.
                    adCache.remove(task.getId());
                    task.reportError("", msg);
                }

                @Override
                public void onAdClose(float v) {
                    LogUtils.debug(BaiduAdAdapter.TAG, Decryptor.decrypt(new byte[]{}, 157));
                    if(isRewarded){
                        task.onRewardGranted();
                    }else{
                        task.reportResult("", StringDecoder.decode(new byte[]{}, 17));
                    }
                    task.onClosed();
                    // The queue is first-in first-out: the oldest waiting slot is loaded, then
                    // removed, and only one waiting slot starts per close.
                    if (pendingTasks.size() > 0) {
                        load(pendingTasks.get(0));
                        pendingTasks.remove(0);
                    }
                }

                @Override
                public void onAdSkip(float v) {

                }

                @Override
                public void onAdLoaded() {
                    LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{},113));
                    task.onLoaded();
                    if (task.isBidding()) {
                        // 竞价任务：上报价格并等待竞价结果
                        final RewardVideoAd rewardVideoAd = adCache.get(task.getId());
                        task.setBidListener(new AdSlot2.AdRequestListener() {
                            @Override
                            public void onWin() {
                                task.showAd();
                            }

                            @Override
                            public void onFail() {
                                reportBiddingFailure(adCache, task);
                            }
                        });
                        // getECPMLevel returns a string. For example, "350" parses to 350, which
                        // is sent as the event value and set as the slot's eCPM for the auction.
                        if (rewardVideoAd != null && !TextUtils.isEmpty(rewardVideoAd.getECPMLevel())) {
                            int price = Integer.parseInt(rewardVideoAd.getECPMLevel());
                            Inspent.tjEvent(task,price+"");
                            task.setEcpm(price);
                        }else{
                            task.reportError("", Decryptor.decrypt(new byte[]{},15));
                        }
                    } else {
                        // Non-bidding slots use their preset price and show at once, without
                        // waiting for a verdict.
                        Inspent.tjEvent(task,task.getPrice()+"");
                        task.showAd();
                    }

                }

                @Override
                public void onRewardVerify(boolean rewardVerify) {
                    LogUtils.debug(BaiduAdAdapter.TAG, Decryptor.decrypt(new byte[]{}, 172) + rewardVerify);
                    // Only a positive verification marks the reward. A false result leaves
                    // isRewarded unchanged.
                    if(rewardVerify){
                        isRewarded = true;
                        task.onRewarded();
                    }
                }
            }, false);
            adCache.put(task.getId(), ad);
            ad.load();
        }

    }

    /**
     * Records the slot as current, which load checks for status 5. The ad is then removed from the
     * cache whether or not it was found, so each loaded ad is shown at most once.
     */
    public void show(AdSlot2 task) {
        currentTask = task;
        RewardVideoAd ad = adCache.get(task.getId());
        if (ad != null) {
            if (task.isBidding() && !TextUtils.isEmpty(ad.getECPMLevel())) {
                // 竞价成功,上报
                int eCpm = AdConfigManager.randomScaleDown(Integer.valueOf(ad.getECPMLevel()));
                java.util.LinkedHashMap<String, Object> bidParams = BiddingReporter.buildBiddingParams(Decryptor.decrypt(new byte[] {}, 29), true, eCpm);
                ad.biddingSuccess(bidParams, null);
            }
            ad.show();
        } else {
            // Reached when the ad failed to load or was already shown and removed.
            task.reportResult(StringDecoder.decode(new byte[]{},30), Decryptor.decrypt(new byte[]{}, 231));
        }
        adCache.remove(task.getId());
    }

    /**
     * Passes the shared cache to the inherited reporter so it can deal with the losing ad.
     */
    public void onBiddingFailed(AdSlot2 task) {
        reportBiddingFailure(adCache,task);
    }
}
