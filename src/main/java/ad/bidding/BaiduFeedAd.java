/*
 * Loads one native feed ad through the Baidu SDK for an AdSlot2 and turns the first returned
 * NativeResponse into a NativeAdData that is either shown at once or entered into bidding by
 * reporting its eCPM. Between load and display the response is kept in responseCache under the
 * slot id. It leaves the cache when registerAd runs on display, when updateCache drops it, or when
 * a lost bid passes the cache to reportBiddingFailure. Media is chosen in a fixed order: single
 * image, then a multi-image list that replaces it, then a video view, and finally a shake
 * container that wraps whichever of these createAdView yields. SDK exposure and click callbacks
 * are posted through the root view before they reach the slot's reports.
 */
package ad.bidding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.adapter.BaiduAdAdapter;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.INativeVideoListener;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XNativeView;
import com.baidu.mobads.sdk.internal.Inspent;
import com.support.text.StringDecoder;
import com.xxz.sjzhfd.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ad.bidding.ResourceIds;
import ad.base.AdManager;
import ad.base.AdSlot2;
import app.milaria.util.AdConfigManager;
import app.ad.nativead.view.AdInfo3;
import app.ad.nativead.view.NativeAdData;
import app.ad.nativead.view.ViewBinder;
import app.util2.LogUtils;
import app.ads.manager.AdSdkManager;
import ad.strings.codec.base.impl.TextDecoder;

public class BaiduFeedAd extends BiddingReporter {
    /**
     * Keyed by AdSlot2.getSlotId(). A SparseArray holds one value per int key, so a second load
     * for the same slot id overwrites the earlier response.
     */
    public SparseArray<NativeResponse> responseCache = new SparseArray<>();

    /**
     * Used only when building the shake container. It returns the video view if one was already
     * set, otherwise a newly built image view.
     */
    public static View createAdView(NativeAdData nativeAdData) {
        return createImageView(nativeAdData);
    }

    /**
     * Static accessor that lets the anonymous listeners below reach the cache of the enclosing
     * instance.
     */
    public static SparseArray getResponseCache(BaiduFeedAd today) {
        return today.responseCache;
    }

    /**
     * Does not store the view it builds back into nativeAdData, so each call without a media view
     * creates a fresh RemoteImageView and may pick a different image.
     */
    public static View createImageView(NativeAdData nativeAdData) {
        View view = nativeAdData.getMediaView();
        if (view == null) {
            String url;
            List<String> imageList = nativeAdData.getImageList();
            // A null or empty image list falls back to the single image URL. With three images,
            // nextInt(3) yields an index from 0 to 2.
            if (imageList != null && !imageList.isEmpty()) {
                // pick one of the images at random
                int nextInt = new Random().nextInt(imageList.size());
                LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 158) + imageList.size() + TextDecoder.decode(new byte[]{}, 205) + nextInt);
                url = imageList.get(nextInt);
            } else {
                url = nativeAdData.getImageUrl();
            }
            // Built on the application context rather than an activity. FIT_XY stretches the image
            // to the view's bounds without keeping its aspect ratio.
            RemoteImageView remoteImageView = new RemoteImageView(AdSdkManager.getInstance().getApplication());
            view = remoteImageView;
            remoteImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            remoteImageView.setImageUrl(url);
        }
        return view;
    }

    /**
     * Creates a new BaiduNativeManager on each call, and the outcome arrives asynchronously
     * through the listener. onNativeFail and onNoAd both report failure, with the numeric SDK code
     * turned into a string.
     */
    public void loadFeedAd2(final AdSlot2 adSlot2) {
        BaiduNativeManager baiduNativeManager = new BaiduNativeManager(AdManager.getSharedInstance().getApplication(), adSlot2.getPlacementId());
        baiduNativeManager.loadFeedAd(new RequestParameters.Builder().downloadAppConfirmPolicy(3).build(), new BaiduNativeManager.FeedAdListener() {
            public void onLpClosed() {
                LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 168));
            }

            public void onNativeFail(int i, String str, NativeResponse nativeResponse) {
                // String concatenation turns the int code into text, for example 40400 becomes
                // "40400".
                adSlot2.reportFailure("" + i, str);
                LogUtils.debug(BaiduAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 210) + str);
            }

            public void onNativeLoad(List<NativeResponse> list) {
                List<String> multiPicUrls;
                // Runs before the list is checked, so a null or empty list, or a null first
                // element, marks the slot loaded and then reports nothing further.
                adSlot2.markLoaded();
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    // Only the first response is used; any further ones in the list are ignored.
                    final NativeResponse nativeResponse = list.get(0);
                    if (adSlot2.isBidding()) {
                        // In bidding mode an empty eCPM is only logged and loading carries on.
                        // Without bidding the slot's default price is sent instead, so a default
                        // of 500 is sent as "500".
                        if (TextUtils.isEmpty(nativeResponse.getECPMLevel())) {
                            LogUtils.debugMessage(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 140));
                        } else {
                            Inspent.tjEvent(adSlot2, nativeResponse.getECPMLevel());
                        }
                    } else {
                        Inspent.tjEvent(adSlot2, "" + adSlot2.getDefaultPrice());
                    }
                    // Cached before the view is assembled. The failure path at the end of this
                    // method does not remove the entry.
                    BaiduFeedAd.this.responseCache.put(adSlot2.getSlotId(), nativeResponse);
                    final NativeAdData nativeAdData = new NativeAdData(AdManager.getSharedInstance().getApplication(), adSlot2);
                    nativeAdData.setDesc(nativeResponse.getDesc());
                    nativeAdData.setTitle(nativeResponse.getTitle());
                    nativeAdData.setIconUrl(nativeResponse.getIconUrl());
                    // The null check on the result further down decides whether the shake
                    // container is built.
                    View renderShakeView = nativeResponse.renderShakeView(80, 80, new NativeResponse.AdShakeViewListener() {
                        public void onDismiss() {
                            LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 235));
                        }
                    });
                    LogUtils.debug(BaiduAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 50) + (renderShakeView == null));
                    // The bidding logo is decoded from a resource and scaled to 30 by 30 before it
                    // is attached.
                    Bitmap decodeResource = BitmapFactory.decodeResource(AdManager.getSharedInstance().getApplication().getResources(), ResourceIds.bidResId);
                    nativeAdData.setLogoBitmap(app.util2.ResourceIds.scale(decodeResource, 30, 30));
                    ArrayList arrayList = new ArrayList();
                    // A URL is accepted only if it is longer than five characters, so "" or "http"
                    // (four characters) leaves the list empty and the render type unset here.
                    if (nativeResponse.getImageUrl() != null && nativeResponse.getImageUrl().length() > 5) {
                        LogUtils.debug(BaiduAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 130));
                        arrayList.add(nativeResponse.getImageUrl());
                        nativeAdData.setRenderType(StringDecoder.decode(new byte[]{}, 174));
                    }
                    // The multi-picture list takes the place of any single image because the list
                    // is cleared first. Its render type depends on whether it holds one URL or
                    // several.
                    if (!(nativeResponse.getMultiPicUrls() == null || nativeResponse.getMultiPicUrls().size() <= 0 || (multiPicUrls = nativeResponse.getMultiPicUrls()) == null)) {
                        arrayList.clear();
                        for (String str : multiPicUrls) {
                            arrayList.add(str);
                        }
                        LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 100));
                        nativeAdData.setRenderType(nativeResponse.getMultiPicUrls().size() == 1 ? TextDecoder.decode(new byte[]{}, 207) : TextDecoder.decode(new byte[]{}, 66));
                    }
                    // May hand over an empty list when neither image source qualified.
                    nativeAdData.addImageList(arrayList);
                    // A video URL makes the video view the media view and overrides the render
                    // type chosen for images.
                    if (!TextUtils.isEmpty(nativeResponse.getVideoUrl())) {
                        LogUtils.debug(BaiduAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 216) + adSlot2.getMuteMode());
                        XNativeView simpleVideoView = new XNativeView(AdManager.getSharedInstance().getApplication());
                        simpleVideoView.setNativeItem(nativeResponse);
                        simpleVideoView.render();
                        // Sound stays on only when the slot's mute mode, turned into a string,
                        // equals the decoded constant; any other value mutes the video.
                        if (String.valueOf(adSlot2.getMuteMode()).equals(StringDecoder.decode(new byte[]{}, 34)))
                            simpleVideoView.setVideoMute(false);
                        else simpleVideoView.setVideoMute(true);
                        simpleVideoView.setShowProgress(true);
                        simpleVideoView.setProgressBarColor(-7829368);
                        simpleVideoView.setProgressBackgroundColor(-16777216);
                        simpleVideoView.setProgressHeightInDp(1);
                        nativeAdData.setMediaView(simpleVideoView);
                        nativeAdData.setRenderType(StringDecoder.decode(new byte[]{}, 45));
                        // Ties playback to window attachment: the video renders again each time it
                        // is attached and pauses when it is detached.
                        simpleVideoView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                            public void onViewAttachedToWindow(View view) {
                                simpleVideoView.render();
                            }

                            public void onViewDetachedFromWindow(View view) {
                                simpleVideoView.pause();
                            }
                        });
                        simpleVideoView.setNativeVideoListener(new INativeVideoListener() {
                            public void onCompletion() {
                                LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 225));
                            }

                            public void onError() {
                                LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 3));
                            }

                            public void onPause() {
                                LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 117));
                            }

                            public void onRenderingStart() {
                                LogUtils.debug(BaiduAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 140));
                            }

                            public void onResume() {
                                LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 9));
                            }
                        });
                    }
                    // This must run after the video step, because createAdView returns the video
                    // view if one was set. The whole container then replaces the media view.
                    if (renderShakeView != null) {
                        // wrap the ad image and the shake view in one container
                        View inflate = LayoutInflater.from(AdManager.getSharedInstance().getCurrentActivity()).inflate(R.layout.shake_ad_container, null);
                        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.ad_media_container);
                        RelativeLayout relativeLayout3 = (RelativeLayout) inflate.findViewById(R.id.shake_view_container);
                        // RelativeLayout.LayoutParams sizes are in pixels, so the shake view gets
                        // a fixed 240 by 240 box whatever the screen density.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(240, 240);
                        layoutParams.addRule(13);
                        relativeLayout.addView(createAdView(nativeAdData));
                        relativeLayout3.addView(renderShakeView, layoutParams);
                        nativeAdData.setMediaView(inflate);
                    }
                    // The button label depends on whether the ad needs an app download.
                    nativeAdData.setButtonText(nativeResponse.isNeedDownloadApp() ? TextDecoder.decode(new byte[]{}, 63) : StringDecoder.decode(new byte[]{}, 143));
                    nativeAdData.setRegisterViewListener(new AdInfo3.AdRegisterCallback() {
                        // Runs when the ad is bound to a view. It removes the cache entry first,
                        // so a later updateCache for this slot no longer finds it, then records
                        // the show event.
                        public void registerAd(ViewBinder viewBinder, List<View> list, FrameLayout.LayoutParams layoutParams) {
                            View rootView = viewBinder.getRootView();
                            BaiduFeedAd.getResponseCache(BaiduFeedAd.this).remove(adSlot2.getSlotId());
                            LogUtils.debug(BaiduAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 187) + adSlot2.getSlotId());
                            Inspent.tjShowEvent(adSlot2);
                            if (adSlot2.isBidding()) {
                                NativeResponse biddingResponse = nativeResponse;
                                if (biddingResponse != null && !TextUtils.isEmpty(biddingResponse.getECPMLevel())) {
                                    // Integer.parseInt throws NumberFormatException if the eCPM
                                    // text is not a plain integer. The parsed value passes through
                                    // AdConfigManager.randomScaleDown before it goes into the
                                    // bidding parameters.
                                    biddingResponse.biddingSuccess(BiddingReporter.buildBiddingParams(TextDecoder.decode(new byte[]{}, 6), true, AdConfigManager.randomScaleDown(Integer.parseInt(biddingResponse.getECPMLevel()))), null);
                                }
                            }
                            // The same view list is passed as both the clickable views and the
                            // creative views.
                            nativeResponse.registerViewForInteraction(rootView, list, list, new NativeResponse.AdInteractionListener() {
                                public void onADExposed() {
                                    LogUtils.debug(BaiduAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 30));
                                    // Posting onto the root view's message queue makes the
                                    // exposure report run on the thread that owns the view, not
                                    // inside the SDK callback.
                                    rootView.post(new Runnable() {
                                        public void run() {
                                            adSlot2.reportExposure();
                                        }
                                    });
                                }

                                // An exposure failure is neither logged nor reported.
                                public void onADExposureFailed(int i) {
                                }

                                public void onADStatusChanged() {
                                    LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 238));
                                }

                                public void onAdClick() {
                                    rootView.post(new Runnable() {
                                        public void run() {
                                            adSlot2.reportClick();
                                        }
                                    });
                                    LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 128));
                                }

                                // A union click goes through the same posted click report as a
                                // normal click.
                                public void onAdUnionClick() {
                                    rootView.post(new Runnable() {
                                        public void run() {
                                            adSlot2.reportClick();
                                        }
                                    });
                                    LogUtils.debug(BaiduAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 207));
                                }
                            });
                            adSlot2.setCloseListener(new AdSlot2.AdCloseListener() {
                                public void nativeClose() {
                                    LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 255));
                                }
                            });
                        }
                    });
                    // No ad view means there is nothing to display, so the code after this block
                    // reports failure.
                    if (nativeAdData.getAdView() != null) {
                        if (adSlot2.isBidding()) {
                            // The listener is set before the eCPM is reported, so onWin or onFail
                            // can be handled as soon as the outcome arrives. onWin shows the ad;
                            // onFail passes the cache to reportBiddingFailure.
                            adSlot2.setBiddingListener(new AdSlot2.AdRequestListener() {
                                public void onFail() {
                                    BaiduFeedAd.this.reportBiddingFailure(getResponseCache(BaiduFeedAd.this), adSlot2);
                                }

                                public void onWin() {
                                    adSlot2.showAd(nativeAdData);
                                }
                            });
                            // An empty eCPM ends the bid as a failure with an empty code.
                            // Otherwise, for example, "1200" is reported as 1200.
                            if (nativeResponse == null || TextUtils.isEmpty(nativeResponse.getECPMLevel())) {
                                adSlot2.reportFailure("", StringDecoder.decode(new byte[]{}, 157));
                            } else {
                                int parseInt = Integer.parseInt(nativeResponse.getECPMLevel());
                                adSlot2.reportEcpm(parseInt);
                            }
                        } else {
                            adSlot2.showAd(nativeAdData);
                        }
                        LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 86));
                        // Returning here skips the failure report that follows for a missing ad
                        // view.
                        return;
                    }
                    adSlot2.reportFailure("", StringDecoder.decode(new byte[]{}, 228));
                    LogUtils.debug(BaiduAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 155));
                }
            }

            public void onNoAd(int i, String str, NativeResponse nativeResponse) {
                adSlot2.reportFailure("" + i, str);
                LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 206) + str);
            }

            public void onVideoDownloadFailed() {
                LogUtils.debug(BaiduAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 62));
            }

            public void onVideoDownloadSuccess() {
                LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 180));
            }
        });
    }

    /**
     * In bidding mode the whole cache goes to reportBiddingFailure along with the slot. Otherwise
     * only this slot's entry is dropped.
     */
    public void updateCache(AdSlot2 adSlot2) {
        if (adSlot2.isBidding()) {
            reportBiddingFailure(this.responseCache, adSlot2);
        } else {
            this.responseCache.remove(adSlot2.getSlotId());
        }
    }

    /**
     * Logs, then tells the slot it has closed; the cache is left as it is.
     */
    public void onAdDismissed(AdSlot2 adSlot2) {
        LogUtils.debug(BaiduAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 71));
        adSlot2.notifyClosed();
    }
}
