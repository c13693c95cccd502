/*
 * Requests one template ad per slot and keeps the returned views, keyed by slot id, until they are
 * registered or removed. The request width comes from the slot's extras first, then from the
 * stored width, and otherwise from a default. The callback classes in this package read and update
 * adViews and adWidth through the static accessors.
 */
package ad.nativeexpress;

import android.text.TextUtils;
import android.util.SparseArray;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.s.j.StringDecoder;

import ad.base.AdManager;
import ad.base.AdSlot2;
import app.milaria.util.AdConfigManager;
import app.ad.nativead.view.NativeAdData;
import app.util2.LogUtils;
import app.util2.PrefsStore;
import app.crypto2.Decryptor;

/**
 * description: 优量汇模板广告加载器
 */
public class NativeExpressAdLoader {
    /**
     * 模板广告view集合
     */
    private final SparseArray<NativeExpressADView> adViews = new SparseArray<>();

    /**
     * 广告宽度(dp)
     */
    private int adWidth;

    /**
     * The listener classes call these static accessors to reach the loader's private state.
     * setAdWidth returns the value it stored.
     */
    public static int setAdWidth(NativeExpressAdLoader loader, int width) {
        loader.adWidth = width;
        return width;
    }

    public static SparseArray<NativeExpressADView> getAdViews(NativeExpressAdLoader loader) {
        return loader.adViews;
    }

    public static int getAdWidth(NativeExpressAdLoader loader) {
        return loader.adWidth;
    }

    /**
     * 移除广告
     *
     * @param adSlot adSlot
     */
    public void removeAdView(AdSlot2 adSlot) {
        if (adSlot != null) {
            // A bidding slot whose view is still stored gets a loss notification. The price is
            // AdConfigManager.randomScaleUp of that view's eCPM, and the reason code is 1.
            if (adSlot.isBidding() && adViews.get(adSlot.getSlotId()) != null) {
                adViews.get(adSlot.getSlotId()).sendLossNotification(
                        AdConfigManager.randomScaleUp(adViews.get(adSlot.getSlotId()).getECPM()), 1,
                        Decryptor.decrypt(new byte[]{}, 31));
            }
            // The entry is removed for bidding and non-bidding slots alike; a null slot is
            // ignored.
            adViews.remove(adSlot.getSlotId());
        }
    }

    /**
     * 获取模板广告
     *
     * @param adSlot adSlot
     */
    public void loadAd(AdSlot2 adSlot) {
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 209), StringDecoder.decode(new byte[]{}, 82));
        // A missing or empty value leaves the code at 0. A value that is not a number makes
        // parseInt throw NumberFormatException.
        String adWidthStr = (String) adSlot.getExtras().get(Decryptor.decrypt(new byte[]{}, 16));
        int adWidthCode = 0;
        if (!TextUtils.isEmpty(adWidthStr)) {
            adWidthCode = Integer.parseInt(adWidthStr);
        }
        ADSize adSize = null;
        // Each load reloads adWidth from PrefsStore, with 0 when nothing is stored.
        adWidth = PrefsStore.getInt(Decryptor.decrypt(new byte[]{}, 25), StringDecoder.decode(new byte[]{}, 137), 0);
        // Order of choice: an extra of "300" gives width 300. With no extra and a stored 360, the
        // width is 360 - 30 = 330. With neither, it is 320. Height is always AUTO_HEIGHT.
        if (adWidthCode != 0) {
            adSize = new ADSize(adWidthCode, ADSize.AUTO_HEIGHT);
        } else if (adWidth != 0) {
            adSize = new ADSize(adWidth - 30, ADSize.AUTO_HEIGHT);
        } else {
            adSize = new ADSize(320, ADSize.AUTO_HEIGHT);
        }
        LogUtils.debug(Decryptor.decrypt(new byte[]{}, 44), Decryptor.decrypt(new byte[]{}, 240) + adSize.getWidth());
        // Each request gets its own NativeAdData and listener, so callbacks stay tied to this
        // slot.
        NativeAdData nativeAdData = new NativeAdData(AdManager.getSharedInstance().getApplication(), adSlot);
        nativeAdData.setRenderType(Decryptor.decrypt(new byte[]{}, 46));
        NativeExpressAD nativeExpressAD = new NativeExpressAD(AdManager.getSharedInstance().getApplication(),
                adSize, adSlot.getPosId(), new NativeExpressAdListener(this, adSlot, nativeAdData));
        VideoOption videoOption = buildVideoOption();
        nativeExpressAD.setVideoOption(videoOption);
        // 设置广告可播放的最小时长（单位：s）
        nativeExpressAD.setMinVideoDuration(5);
        // 设置广告可播放的最大时长（单位：s）
        nativeExpressAD.setMaxVideoDuration(60);
        // Only one ad is requested; the listener uses the first.
        nativeExpressAD.loadAD(1);

    }

    /**
     * create video option
     *
     * @return VideoOption
     */
    private VideoOption buildVideoOption() {
        // Autoplay and the detail page are both muted, the detail page is turned off, and a cover
        // image and progress bar are requested.
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayMuted(true) //自动播放时为静音
                .setDetailPageMuted(true) //详情页静音
                .setAutoPlayPolicy(1) //自动播放策略
                .setEnableDetailPage(false) //不启用详情页
                .setNeedCoverImage(true) //加载封面
                .setNeedProgressBar(true);//需要进度条
        return builder.build();
    }

}
