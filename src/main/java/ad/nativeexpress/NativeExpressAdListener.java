/*
 * Receives the SDK's express ad callbacks for one request and passes each event on to the AdSlot2
 * that asked for it. On load it stores the first returned view in the loader's map under the slot
 * id and records stats. It also sets up video preloading when needed and starts rendering. On
 * render success it hands the view to the NativeAdData. A non-bidding slot is then marked ready at
 * once; a bidding slot reports its eCPM and waits for WinLossCallback. An empty list, a load
 * error, a render error or a price of -1 each end in slot.onAdFailed.
 */
package ad.nativeexpress;

import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.s.j.StringDecoder;

import java.util.List;

import ad.base.AdManager;
import ad.base.AdSlot2;
import app.ad.nativead.view.NativeAdData;
import app.util2.LogUtils;
import app.crypto2.Decryptor;
import app.ads.nativead.AdViewHelper;

/**
 * description: 模板广告回调事件
 */
public class NativeExpressAdListener implements NativeExpressAD.NativeExpressADListener {

    /**
     * RegisterAdCallback and LayoutReadyListener reach the loader's view map and width through
     * this field.
     */
    public final NativeExpressAdLoader loader;
    public final AdSlot2 slot;
    /**
     * Created by loadAd for this request only. onRenderSuccess fills in the rendered view and the
     * register listener.
     */
    public final NativeAdData adData;

    public NativeExpressAdListener(NativeExpressAdLoader loader, AdSlot2 adSlot, NativeAdData adData) {
        this.loader = loader;
        this.slot = adSlot;
        this.adData = adData;
    }

    // 广告被点击时调用。
    @Override
    public void onADClicked(NativeExpressADView adView) {
        LogUtils.debug(Decryptor.decrypt(new byte[]{}, 234), StringDecoder.decode(new byte[]{}, 69));
        slot.notifyClicked();
    }

    // 广告关闭时调用。
    @Override
    public void onADClosed(NativeExpressADView adView) {
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 161), Decryptor.decrypt(new byte[]{}, 39));
        // Only for the ad type that matches this constant, closing starts a reload before the slot
        // is cancelled and notified.
        if (slot.getAdType().equals(Decryptor.decrypt(new byte[]{}, 110))) {
            slot.reloadAd();
        }
        AdManager.getSharedInstance().cancelAd(slot.getAdKey());
        slot.notifyClosed();
    }

    // 当广告曝光时调用。
    @Override
    public void onADExposure(NativeExpressADView adView) {
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 25), StringDecoder.decode(new byte[]{}, 66));
        slot.notifyExposed();
        // Stats are flushed only after an exposure, so records added in onADLoaded are sent once
        // the ad has been seen.
        StatsReporter.scheduleFlush(slot);
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        LogUtils.debug(Decryptor.decrypt(new byte[]{}, 55), Decryptor.decrypt(new byte[]{}, 58));
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        String msg = Decryptor.decrypt(new byte[]{}, 248) + slot.getSlotId();
        LogUtils.debug(Decryptor.decrypt(new byte[]{}, 245), msg);
        slot.notifyLoaded();
        // loadAD asks for a single ad, so only the first view is used.
        if (adList.size() > 0) {
            NativeExpressADView adView = adList.get(0);
            // The extra value is copied into the slot only when the view, its extra map and that
            // entry's string are all present and non-empty.
            if (null != adView && adView.getExtraInfo() != null &&
                    !TextUtils.isEmpty((String) adView.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 54)))) {
                slot.setExtra(Decryptor.decrypt(new byte[]{}, 140),
                        (String) adView.getExtraInfo().get(Decryptor.decrypt(new byte[]{}, 163)));
            }
            // Kept under the slot id so that removeAdView and registerAd can find this view later.
            NativeExpressAdLoader.getAdViews(loader).put(slot.getSlotId(), adView);
            if (adView != null) {
                String apkurl = adView.getApkInfoUrl();
                LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 135), Decryptor.decrypt(new byte[]{}, 221) + apkurl);
                // A bidding slot records the view's own eCPM; any other slot records its
                // configured eCPM. Either value is turned into a string.
                StatsReporter.addRecord(slot, apkurl, (slot.isBidding() ? adView.getECPM() : slot.getEcpm()) + "");
            }
            assert adView != null;
            int patternType = adView.getBoundData().getAdPatternType();
            // 视频类广告
            if (patternType == 2) {
                String msg1 = Decryptor.decrypt(new byte[]{}, 131) + slot.getSlotId();
                LogUtils.debug(Decryptor.decrypt(new byte[]{}, 216), msg1);
                // Video preloading starts and the media listener is attached before render, so
                // playback events from the first frame are logged.
                adView.preloadVideo();
                adView.setMediaListener(new VideoStateListener(this));
            }
            // The result of rendering arrives later in onRenderSuccess or onRenderFail.
            adView.render();
        } else {
            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 89), Decryptor.decrypt(new byte[]{}, 6));
            // An empty ad list counts as a failure with an empty error code.
            slot.onAdFailed("", Decryptor.decrypt(new byte[]{}, 190));
        }
    }

    // 当广告加载失败时调用。
    @Override
    public void onNoAD(AdError adError) {
        LogUtils.debug(Decryptor.decrypt(new byte[]{}, 251), Decryptor.decrypt(new byte[]{}, 21));
        // The SDK's numeric error code is passed on as a string.
        slot.onAdFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        LogUtils.debug(Decryptor.decrypt(new byte[]{}, 22), StringDecoder.decode(new byte[]{}, 38));
        slot.onAdFailed("", Decryptor.decrypt(new byte[]{}, 99));
    }

    @Override
    public void onRenderSuccess(final NativeExpressADView adView) {
        String msg = StringDecoder.decode(new byte[]{}, 249) + adView.getHeight();
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 177), msg);
        AdViewHelper.reportExpressSize(adData, adView);
        adData.setMediaView(adView);
        // The register callback is what later sends the win notification and measures the
        // container.
        adData.setRegisterListener(new RegisterAdCallback(this, adView));
        // When the slot is closed by the host, this view is destroyed.
        slot.setCloseListener(new AdSlot2.AdCloseListener() {
            @Override
            public void nativeClose() {
                adView.destroy();
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 124), StringDecoder.decode(new byte[]{}, 50));
            }
        });

        if (slot.isBidding()) {
            // The win/loss callback is set before the price check, so the slot holds it even when
            // the request fails here.
            slot.setWinLossCallback(new WinLossCallback(this, adView));
            int price = adView.getECPM();
            // An eCPM of -1 fails the slot and skips reporting a price.
            if (price == -1) {
                slot.onAdFailed("", Decryptor.decrypt(new byte[]{}, 25));
                return;
            }
            slot.reportEcpm(adView.getECPM());
        } else {
            // Without bidding, the slot is ready as soon as rendering succeeds.
            slot.onAdReady(adData);
        }
    }
}
