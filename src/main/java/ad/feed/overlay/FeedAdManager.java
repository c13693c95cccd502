/*
 * Loads ads through TTAdSdk for a slot described by an AdSlot2 and reports each outcome back
 * through that slot's callbacks. Per-slot results are kept in SparseArrays keyed by
 * config.getId(). loadFeedAd3 stores a feed ad and its first image bitmap, and showFeedAd later
 * takes that pair out and hands it to ActionItem. loadNativeAd2 wraps a native ad in NativeAdData
 * and, while renderEnabled is true, builds a full-width 50dp banner at the bottom of the screen
 * and keeps its FrameLayout in layouts so releaseAd can detach it. renderFeedView consumes an
 * entry from feedViews and draws it in a NativeAdContainer2.
 */
package ad.feed.overlay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.velraria.info.HeadlineAdapter;
import com.s.j.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import ad.base.AdManager;
import ad.base.ActivityBridge;
import ad.base.AdSlot2;
import app.ad.nativead.view.AdInfo3;
import app.ad.nativead.view.LegacyNativeAdView;
import app.ad.nativead.view.NativeAdContainer2;
import app.ad.nativead.view.NativeAdData;
import app.crypto2.Decryptor;
import app.image.ImageLoader2;
import app.ads.manager.AdSdkManager;
import app.toast.DensityUtil;
import app.toast.ViewUtils;
import app.util2.LogUtils;

public class FeedAdManager {
    /**
     * Ad data per slot id; renderFeedView reads each entry once and removes it.
     */
    public SparseArray<NativeAdData> feedViews = new SparseArray<>();
    /**
     * Base width for renderFeedView, which uses 80% of it; it stays 0 until assigned.
     */
    public int width;
    /**
     * Height passed to renderFeedView's container; the default -1 has the same value as
     * ViewGroup.LayoutParams.MATCH_PARENT.
     */
    public int height = -1;
    /**
     * Feed ads stored by loadFeedAd3 under the slot id; showFeedAd shows one only when bitmaps
     * also holds an entry for the same id.
     */
    public SparseArray<TTNativeAd> nativeAds = new SparseArray<>();
    public SparseArray<Bitmap> bitmaps = new SparseArray<>();
    /**
     * One flag shared by every slot, not one per slot: releaseAd clears it and loadNativeAd2 sets
     * it again. If releaseAd runs before a native load returns, no banner is built for that load.
     */
    public boolean renderEnabled = true;
    /**
     * Banner containers added by loadNativeAd2, kept so that releaseAd can detach and forget them.
     */
    public SparseArray<FrameLayout> layouts = new SparseArray<>();

    /**
     * The ad counts as loaded only after both the ad request and the download of its first image
     * succeed. A failure at any stage reaches config.reportLoadError instead.
     */
    public void loadFeedAd3(final AdSlot2 config) {

        // The requested image size follows the screen orientation: 1080x1920 in portrait,
        // 1920x1080 in landscape.
        boolean isPortrait =ViewUtils.isPortrait(AdManager.getSharedInstance().getApplication());
        AdSlot adSlot;
        if (isPortrait){
            adSlot = new AdSlot.Builder()
                    .setCodeId(config.getCodeId())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(config.getCodeId())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1920, 1080)
                    .build();
        }

        // A new TTAdNative is created for each request, bound to the application context rather
        // than to an activity.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(
                AdManager.getSharedInstance().getApplication());
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.debugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 110) + msg);
                // The SDK's numeric error code is passed on as a string.
                config.reportLoadError(String.valueOf(code), msg);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // The response is recorded before the list is checked, so an empty reply still
                // counts as a response.
                config.onAdResponse();
                // No usable ad is reported as a load error with an empty code.
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    LogUtils.debugMessage(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 223));
                    config.reportLoadError("", StringDecoder.decode(new byte[]{}, 224));
                    return;
                }

                LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 131));
                // Only the first ad of the list is used; any others are ignored.
                final TTNativeAd ad = list.get(0);
                // A feed ad with no images, or with no URL on its first image, is rejected with
                // the same error at both branches below.
                if (ad.getImageList() != null && ad.getImageList().size() > 0) {

                    if (ad.getImageList().get(0).getImageUrl() != null) {

                        // The bitmap arrives asynchronously, so the ad is stored only inside
                        // onLoadSuccess. A showFeedAd call before that finds nothing for this id.
                        ImageLoader2.shared().loadBitmap(AdManager.getSharedInstance().getApplication(),
                                ad.getImageList().get(0).getImageUrl(),
                                new ImageLoader2.ImageLoadCallback() {
                                    @Override
                                    public void onLoadFail(String imgUrl, String msg) {
                                        LogUtils.debugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 107));
                                        config.reportLoadError("", Decryptor.decrypt2(new byte[]{}, 76));
                                    }

                                    @Override
                                    public void onLoadSuccess(String imgUrl, Bitmap cardBitmap) {

                                        // The media extra value is copied into the config's extras
                                        // only when it is a non-empty string.
                                        if (ad != null && ad.getMediaExtraInfo() != null &&
                                                !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 103)))) {
                                            config.putExtra(StringDecoder.decode(new byte[]{}, 52),
                                                    (String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 122)));
                                        }
                                        // The value reported to Inspent.tjEvent comes either from
                                        // the ad's media extra info or from
                                        // config.getReportValue(). Concatenating with "" turns a
                                        // null into the text "null".
                                        if (config.useExtraInfoForReport()) {
                                            Inspent.tjEvent(config, ad.getMediaExtraInfo().get(Decryptor.decrypt2(new byte[]{}, 178)) + "");
                                        } else {
                                            Inspent.tjEvent(config, config.getReportValue() + "");
                                        }
                                        config.onAdLoaded();
                                        // Results are stored under the slot id, so a second load
                                        // for the same id replaces the earlier ad and bitmap.
                                        nativeAds.put(config.getId(), ad);
                                        bitmaps.put(config.getId(), cardBitmap);
                                    }
                                });
                    } else {
                        config.reportLoadError("", StringDecoder.decode(new byte[]{}, 232));
                    }

                } else {
                    config.reportLoadError("", StringDecoder.decode(new byte[]{}, 232));
                }
            }
        });
    }

    /**
     * Shows a stored feed ad through ActionItem. After an activity is found, both stored entries
     * are removed whether or not anything was shown, so each loaded ad can be shown at most once.
     * If either entry is missing, nothing is shown and no error is reported.
     */
    public  void showFeedAd(AdSlot2 config, ActivityBridge webClient){
        Activity parantActivity = webClient != null?webClient.getActivity():null;
        // With no bridge or no activity, the call returns before anything is removed, so the
        // stored ad stays available for a later call.
        if(parantActivity == null){
            LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 37));
            config.gameSystemReport("", StringDecoder.decode(new byte[]{}, 225));
            return;
        }

        if (nativeAds.get(config.getId()) != null && bitmaps.get(config.getId()) != null) {
            ActionItem.getInstance().showAd(webClient, nativeAds.get(config.getId()), config,
                    bitmaps.get(config.getId()));
        }
        nativeAds.remove(config.getId());
        bitmaps.remove(config.getId());
    }

    /**
     * Only repeats the loaded signal to the slot; no ad state changes.
     */
    public void updateAd(AdSlot2 config){
        config.onAdLoaded();
    }

    /**
     * Reports success and then close straight away, without showing anything.
     */
    public void resumeAd(AdSlot2 config) {
        config.notifySuccess();
        config.notifyClose();
    }

    /**
     * Success is reported only when ActionItem says its ad was ready. Its state is reset before
     * close is sent either way.
     */
    public void pauseAd(AdSlot2 config){
        if (ActionItem.getInstance().adReady){
            config.notifySuccess();
        }
        ActionItem.getInstance().resetState();
        config.notifyClose();
    }

    /**
     * Also called when the user picks a reason in the dislike dialog built in loadNativeAd2.
     * Detaching the layout removes the banner from whatever parent received it.
     */
    public void releaseAd(AdSlot2 config){
        config.notifyClose();
        FrameLayout layout = layouts.get(config.getId());
        if (layout != null) {
            layout.removeAllViews();
            ViewUtils.removeFromParent(layout);
        }
        layouts.remove(config.getId());
        // This turns off banner rendering for all slots until loadNativeAd2 runs again.
        renderEnabled = false;
    }

    /**
     * The entry is removed from feedViews before any check, so it is used up even when rendering
     * fails for lack of a bridge or an activity.
     */
    public void renderFeedView(final AdSlot2 config, final ActivityBridge webClient){
        NativeAdData nad = feedViews.get(config.getId());
        feedViews.remove(config.getId());
        if (nad != null) {
            if (webClient !=null && AdSdkManager.getInstance().getActivity() != null) {
                // For example, width 1000 gives w 800; with the default width 0 the container gets
                // width 0.
                int w = (int) (width * 0.8);
                NativeAdContainer2 adView1 = new NativeAdContainer2(AdSdkManager.getInstance().getActivity());
                adView1.renderView(nad, w, height);
                // Closing the container reports success and then close, in the same order as
                // resumeAd.
                adView1.setClickCloseListener(new NativeAdContainer2.ContainerCloseListener() {
                    @Override
                    public void onClose() {
                        config.notifySuccess();
                        config.notifyClose();
                    }
                });
                List<View> clickViews = new ArrayList<>();
                // The container itself is the only clickable view registered.
                clickViews.add(adView1);
                FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(w, height);
                layoutParams1.gravity = Gravity.CENTER;
                nad.registerViews(adView1, clickViews, null);
            } else {
                // The data exists but there is no bridge or no current activity, so this error is
                // reported.
                config.gameSystemReport("", StringDecoder.decode(new byte[]{}, 149));
            }
        } else {
            // No data is stored for this slot id.
            config.gameSystemReport("", StringDecoder.decode(new byte[]{}, 21));
        }
    }

    /**
     * Sets renderEnabled back to true so that this load can build a banner even after an earlier
     * releaseAd. It requests one ad with a 690x690 image.
     */
    public void loadNativeAd2(final AdSlot2 config, final ActivityBridge webClient) {
        renderEnabled = true;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(config.getCodeId())
                .setAdCount(1)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(690, 690)
                .build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(
                AdManager.getSharedInstance().getApplication());
        mTTAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Load errors go to gameSystemReport here, unlike the feed path, which uses
                // reportLoadError.
                config.gameSystemReport(String.valueOf(code), msg);
                LogUtils.debugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 51) + code + Decryptor.decrypt2(new byte[]{}, 159) + msg);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                // As in the feed path, the response is recorded before the list is validated.
                config.onAdResponse();
                if (list != null && list.size() > 0 && list.get(0) != null) {

                    TTNativeAd ad = list.get(0);

                    // The non-empty media extra value is copied into the config's extras and
                    // logged.
                    if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(Decryptor.decrypt2(new byte[]{}, 68)))) {
                        config.putExtra(Decryptor.decrypt2(new byte[]{}, 4), (String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 59)));
                        LogUtils.debugTagged(HeadlineAdapter.TAG,Decryptor.decrypt2(new byte[]{}, 243) +
                                (String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 200)));
                    }

                    NativeAdData nativeAdData = new NativeAdData(AdManager.getSharedInstance().getApplication(), config);
                    nativeAdData.setData(ad);
                    nativeAdData.setLogoBitmap(ad.getAdLogo());
                    nativeAdData.setTitle(ad.getTitle());
                    nativeAdData.setDesc(ad.getDescription());
                    nativeAdData.setButtonText(ad.getButtonText());
                    // The icon URL comes from the ad's icon when present, else from its first
                    // image. With neither, the method reports an error and returns before any
                    // banner is built.
                    if (ad.getIcon() != null && ad.getIcon().getImageUrl() != null) {
                        nativeAdData.setIconUrl(ad.getIcon().getImageUrl());
                    } else if (ad.getImageList() != null && ad.getImageList().size() > 0 && ad.getImageList().get(0) != null) {
                        nativeAdData.setIconUrl(ad.getImageList().get(0).getImageUrl());
                    } else {
                        config.gameSystemReport("", StringDecoder.decode(new byte[]{}, 243));
                        LogUtils.debugMessage(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 7));
                        return;
                    }
                    // Binding happens when NativeAdData calls registerAd with the rendered view.
                    // Any click, on the ad or on its creative, reaches notifyClick. An impression
                    // reports both success and show.
                    nativeAdData.setRegisterListener(new AdInfo3.RegisterListener() {
                        @Override
                        public void registerAd(ViewGroup adView, List<View> clickViews, FrameLayout.LayoutParams btnLayoutParam) {
                            // The same list is passed as both the click views and the creative
                            // views, so either click callback can fire for the same views.
                            ad.registerViewForInteraction(adView, clickViews, clickViews, new TTNativeAd.AdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, TTNativeAd ad) {
                                    LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 223));
                                    config.notifyClick();
                                }

                                @Override
                                public void onAdCreativeClick(View view, TTNativeAd ad) {
                                    LogUtils.debug(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 144));
                                    config.notifyClick();
                                }

                                @Override
                                public void onAdShow(TTNativeAd ad) {
                                    LogUtils.debug(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 46));
                                    config.notifySuccess();
                                    config.notifyShow();
                                }
                            });
                        }
                    });
                    // The flag is read when the ad arrives, not when it was requested, so a
                    // releaseAd in between suppresses the banner.
                    if (isRenderEnabled()) {
                        LegacyNativeAdView adView = new LegacyNativeAdView(AdManager.getSharedInstance().getApplication());
                        adView.renderView(nativeAdData, false, false);
                        // The dislike dialog belongs to the current activity. Choosing a reason
                        // releases the slot, cancelling does nothing, and showing the dialog
                        // reports a show.
                        TTAdDislike ttAdDislike = ad.getDislikeDialog(AdSdkManager.getInstance().getActivity());
                        ttAdDislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onSelected(int position, String value, boolean enforce) {

                                releaseAd(config);
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onShow() {
                                config.notifyShow();
                            }
                        });
                        // The close button does not remove the banner itself. It only opens the
                        // dislike dialog, so removal waits until a reason is chosen.
                        adView.setClickCloseListener(new LegacyNativeAdView.LegacyCloseListener() {
                            @Override
                            public void onClose() {

                                ttAdDislike.showDislikeDialog();
                            }
                        });
                        // The banner fills the width, is 50dp tall, and sits at the bottom centre
                        // of its wrapper layout.
                        FrameLayout layout = new FrameLayout(AdManager.getSharedInstance().getApplication());
                        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                DensityUtil.dp2px(AdManager.getSharedInstance().getApplication(), 50.0F));
                        params1.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                        layout.addView(adView, params1);
                        // With a bridge, the wrapper goes to notifyView. Without one, it is added
                        // straight onto the current activity's content.
                        if (webClient != null) {
                            webClient.notifyView(layout, StringDecoder.decode(new byte[]{}, 2));
                        } else {
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                            // The wrapper is added using params1, the same 50dp bottom-centred
                            // parameters used for the banner.
                            AdSdkManager.getInstance().getActivity().addContentView(layout, params1);
                            LogUtils.debugMessage(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 48));
                        }
                        // The wrapper is recorded so that releaseAd can find it. A later load for
                        // the same id replaces this reference.
                        layouts.put(config.getId(), layout);
                        // Success is reported as soon as the banner is attached; onAdShow reports
                        // success again when the SDK records the impression.
                        config.notifySuccess();
                    }
                } else {
                    // An empty or null ad list is reported as an error with an empty code.
                    config.gameSystemReport("", Decryptor.decrypt2(new byte[]{}, 163));
                    LogUtils.debugMessage(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 29));
                }
            }
        });
    }

    private boolean isRenderEnabled() {
        return renderEnabled;
    }
}
