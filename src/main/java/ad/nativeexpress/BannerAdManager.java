/*
 * Shows banner ads for ad slots and forwards the banner SDK's callbacks to each slot. loadBanner
 * creates a UnifiedBannerView, caches it in banners under the slot id and relays no-fill, receive,
 * exposure, click and close events to the slot. For bidding slots, resumeAd starts the load,
 * onADReceive reports the ECPM as the bid and installs win/loss handlers, and a later showAd
 * reports the win and displays the cached view. For non-bidding slots, showAd loads and displays
 * in one step. showAd moves the view from banners into a white container held in containers, and
 * destroyAd removes that container and releases the slot.
 */
package ad.nativeexpress;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.s.j.StringDecoder;
import com.xxz.sjzhfd.R;

import ad.base.ActivityBridge;
import ad.base.AdManager;
import ad.base.AdSlot2;
import app.crypto2.Decryptor;
import app.config.remote.PromoManager;
import app.toast.DensityUtil;
import app.toast.ViewUtils;
import app.util2.LogUtils;

public class BannerAdManager extends BiddingNotifier {
    /**
     * Reassigned on every loadBanner; the receive callback reads this field rather than a local,
     * so it sees whichever banner was created last.
     */
    private UnifiedBannerView bannerView;
    //广告容器
    private final SparseArray<FrameLayout> containers = new SparseArray<>();
    //广告缓存 以广告位id为key
    private final SparseArray<UnifiedBannerView> banners = new SparseArray<>();

    /**
     * Sizes the banner at a 6.4:1 width-to-height ratio from the screen width, at half size when
     * the promo variant is 0. For a 1080 px wide screen, variant 0 gives 540 x round(84.375) = 84,
     * and other variants give 1080 x round(168.75) = 169.
     */
    private FrameLayout.LayoutParams createLayoutParams(Activity activity) {
        Point point = new Point();
        WindowManager wm = activity.getWindowManager();
        wm.getDefaultDisplay().getSize(point);


        FrameLayout.LayoutParams layoutParams = null;
        if (PromoManager.getInstance().getVariant() == 0) {
            layoutParams = new FrameLayout.LayoutParams(point.x / 2, Math.round(point.x / 6.4f / 2));
        } else {
            layoutParams = new FrameLayout.LayoutParams(point.x, Math.round(point.x / 6.4f));
        }
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }


    /**
     * Builds the banner for the current activity and starts its load; results arrive only through
     * the listener below.
     */
    private void loadBanner(final AdSlot2 slot) {
        bannerView = new UnifiedBannerView(AdManager.getSharedInstance().getCurrentActivity(), slot.getPosId(), new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                // Non-bidding failures go to reportFail, while bidding failures go to
                // reportBidFail so the auction can drop this bidder.
                if (!slot.isBidding()) {
                    String message = StringDecoder.decode(new byte[]{}, 133) + adError.getErrorCode() + Decryptor.decrypt(new byte[]{}, 235) + adError.getErrorMsg();
                    LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 94), message);
                    slot.reportFail(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                } else {
                    String message = Decryptor.decrypt(new byte[]{}, 249) + slot.getAdType() + adError.getErrorCode() + Decryptor.decrypt(new byte[]{}, 238) + adError.getErrorMsg();
                    LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 67), message);
                    slot.reportBidFail(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }

            @Override
            public void onADReceive() {
                LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 196), Decryptor.decrypt(new byte[]{}, 89));
                String realPrice = bannerView.getApkInfoUrl();
                // Only when the extra info has a non-empty value under that key is it copied into
                // the slot's extras. In that case, non-bidding slots record stats against their
                // fixed slot price here, while bidding slots record stats further down.
                if (bannerView != null && bannerView.getExtraInfo() != null && !TextUtils.isEmpty((String) bannerView.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 149)))) {
                    slot.putExtra(Decryptor.decrypt(new byte[]{}, 217), (String) bannerView.getExtraInfo().get(Decryptor.decrypt(new byte[]{}, 118)));
                    String info = StringDecoder.decode(new byte[]{}, 151) + realPrice;
                    LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 162), info);
                    if (!slot.isBidding()) {
                        StatsReporter.addRecord(slot, realPrice, "" + slot.getPrice());
                    }
                }
                if (slot.isBidding()) {
                    // The cached view is looked up by slot id; without it no price can be read, so
                    // the bid fails.
                    UnifiedBannerView item = banners.get(slot.getSlotId());
                    if (item == null) {
                        slot.reportBidFail("", StringDecoder.decode(new byte[]{}, 219));
                        return;
                    } else {
                        StatsReporter.addRecord(slot, realPrice, item.getECPM() + "");
                        // The auction result arrives through this listener: a win notifies the
                        // slot, and a loss goes through reportLoss with the banner cache.
                        slot.setRequestListener(new AdSlot2.AdRequestListener() {
                            @Override
                            public void onWin() {
                                LogUtils.debugTagged(Decryptor.decrypt(new byte[]{}, 159), StringDecoder.decode(new byte[]{}, 196));
                                slot.notifyWin();
                            }

                            @Override
                            public void onFail() {
                                LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 84), StringDecoder.decode(new byte[]{}, 201));
                                reportLoss(banners, slot);
                            }
                        });

                        //如果出价为-1,说明获取价格失败
                        if (item.getECPM() != -1) {
                            // The ECPM becomes this bidder's price in the auction.
                            slot.reportPrice(item.getECPM());
                        } else {
                            slot.reportBidFail("", Decryptor.decrypt(new byte[]{}, 167));
                        }
                    }
                }
            }

            @Override
            public void onADExposure() {
                String info = StringDecoder.decode(new byte[]{}, 166) + slot.getSlotId();
                LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 203), info);
                // Order matters: the slot is marked exposed before stats are scheduled to flush
                // and before its post-exposure step runs.
                slot.markExposed();
                StatsReporter.scheduleFlush(slot);
                slot.afterExposure();
            }

            @Override
            public void onADClicked() {
                LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 241), Decryptor.decrypt(new byte[]{}, 72));
                /**
                 * 广告被点击
                 */
                slot.reportClick();
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                LogUtils.debugTagged(Decryptor.decrypt(new byte[]{}, 202), Decryptor.decrypt(new byte[]{}, 241));
                // Closing tears down the container and any still-cached view and releases the
                // slot.
                destroyAd(slot);
            }
        });

        // Cached before loadAD so that onADReceive and showAd can find the view by slot id.
        banners.put(slot.getSlotId(), bannerView);
        // 设置广告轮播时间，0表示不自动轮播
        bannerView.setRefresh(0);
        bannerView.loadAD();
    }

    /**
     * Only calls the inherited reportLoss with the banner cache; it does not load a banner.
     */
    public void loadAd(final AdSlot2 slot) {
        reportLoss(banners, slot);
    }

    public void showAd(final AdSlot2 slot, ActivityBridge bridge) {
        // Without an activity no container can be built, so the slot fails before any view is
        // created or cached.
        if (bridge == null || bridge.getActivity() == null) {
            slot.reportFail("", StringDecoder.decode(new byte[]{}, 102));
            LogUtils.debug(Decryptor.decrypt(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 137));
            return;
        }
        // Bidding slots are expected to have been loaded already through resumeAd and are marked
        // as won. Non-bidding slots load here, so their view is created and cached just before the
        // lookup below.
        if (!slot.isBidding()) {
            loadBanner(slot);
        } else {
            reportWin(banners, slot);
        }
        FrameLayout container = new FrameLayout(bridge.getActivity());
        container.setBackgroundColor(Color.WHITE);
        container.setId(R.id.e21);
        UnifiedBannerView bannerView = banners.get(slot.getSlotId());
        container.addView(bannerView, createLayoutParams(bridge.getActivity()));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(AdManager.getSharedInstance().getApplication(), 50));
        lp.gravity = Gravity.CENTER| Gravity.BOTTOM;
        // The bridge receives the white container that wraps the banner.
        bridge.notifyView(container, StringDecoder.decode(new byte[]{}, 34));
        //移除
        banners.remove(slot.getSlotId());
        //缓存
        containers.put(slot.getSlotId(), container);
    }


    public void destroyAd(AdSlot2 slot) {
        // Removes the shown container. The banner itself is destroyed here only if it is still
        // cached, that is, before showAd moved it out of banners.
        ViewUtils.removeView(containers.get(slot.getSlotId()));
        containers.remove(slot.getSlotId());
        if (banners.get(slot.getSlotId()) != null) {
            banners.get(slot.getSlotId()).destroy();
        }
        slot.release();
    }


    /**
     * Bidding slots start loading here, and their price is reported from onADReceive; non-bidding
     * slots are marked as won at once.
     */
    public void resumeAd(AdSlot2 slot) {
        if (slot.isBidding()) {
            loadBanner(slot);
        } else {
            slot.notifyWin();
        }
    }
}
