/*
 * Loads one feed ad per request through the feed ad SDK and turns it into a NativeAdData that
 * holds the title, description, button text, icon, images, logo and, for video modes, a media
 * view. The SDK's video, download, click and show events are passed on to that wrapper's listeners
 * and to the request. The ads array, keyed by slot id, is the state shared by the load callback,
 * the view registration, the close callback and releaseAd; each of them reads it or removes from
 * it. For a repeatable request the loaded ad is priced and is bound only when onWin arrives;
 * otherwise it is bound as soon as it loads.
 */
package ad.feed.overlay;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.velraria.info.HeadlineAdapter;
import com.velraria.info.DeviceInfo;
import com.s.j.StringDecoder;
import com.xxz.sjzhfd.R;

import ad.base.AdManager;
import ad.base.AdSlot2;
import app.ad.nativead.view.AdInfo3;
import app.ad.nativead.view.NativeAdData;
import app.ad.nativead.view.ViewBinder;
import app.milaria.util.AdConfigManager;
import app.crypto2.Decryptor;
import app.messaging.ConfigStore;
import app.ui.ad.AdViewFactory;
import app.util2.DeviceUtils;
import app.util2.IntPair;
import app.util2.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdLoader extends ExpressAdPlaceholder {

    /**
     * Holds the live SDK ad for each slot id. An entry is added on a successful load and replaces
     * any earlier ad for the same slot; it is removed by the close callback, by onFail or by
     * releaseAd.
     */
    public SparseArray<TTFeedAd> ads = new SparseArray<>();
    /**
     * Set by updateMaxLoadCount to the smaller of the two window dimensions.
     */
    public int maxLoadCount;
    /**
     * Counts repeatable requests since the prime settings were last applied; it only grows when
     * min_load_count is non-zero, and it goes back to zero each time the settings are applied.
     */
    public int loadCount;
    /**
     * Fixed by the first request whose params enable the prime setting, and reused for every later
     * request to this loader instance.
     */
    public String primeRit;

    /**
     * Answers the request with an empty result without calling the SDK.
     */
    @Override
    public void skipLoad( final AdSlot2 request) {
        LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 0));
        request.notifyEmpty();
    }

    /**
     * Builds a preload slot for one ad, may add prime settings taken from the request's JSON
     * extra, and then starts an asynchronous feed load; all later work happens in the listener.
     */
    @Override
    public void loadAd(final AdSlot2 request) {
        // Recomputed on every load, so a change in window size is picked up.
        updateMaxLoadCount();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(request.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.PRELOAD);

        //处理参数
        String params = request.getExtra(StringDecoder.decode(new byte[]{}, 77));
        // If the extra is missing or empty, the slot is built with only the base settings.
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject json = new JSONObject(params);
                // If this key is absent, getInt throws, the outer catch skips the whole prime
                // block, and the load still goes ahead.
                int adloadRes = json.getInt(StringDecoder.decode(new byte[]{}, 106));
                int min_load_count = 0;
                // A missing minimum count is logged and treated as 0, which means the prime
                // settings apply on every request.
                try {
                    min_load_count = json.getInt(StringDecoder.decode(new byte[]{}, 114));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Only the value 1 turns the prime settings on; any other value leaves the slot
                // unchanged.
                if (adloadRes == 1) {
                    if (primeRit == null) {
                        primeRit = request.getCodeId();
                    }
                    // Because of short-circuiting, loadCount only grows when min_load_count is
                    // non-zero and the request is repeatable. With min_load_count 3, the first two
                    // repeatable calls raise it to 1 and 2 and are skipped, and the third reaches
                    // 3 and applies the settings.
                    if (min_load_count == 0 || !request.isRepeatable() || ++loadCount >= min_load_count) {
                        if (request.isRepeatable()) {
                            LogUtils.debug(HeadlineAdapter.TAG, request.getSlotName() + StringDecoder.decode(new byte[]{}, 123) + min_load_count);
                        }
                        builder.setPrimeRit(primeRit);
                        // The sequence extra must be a decimal integer string, since
                        // Integer.valueOf throws NumberFormatException and only JSONException is
                        // caught here.
                        builder.setAdloadSeq(Integer.valueOf(request.getExtra(StringDecoder.decode(new byte[]{}, 196))));
                        LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 73) + primeRit + Decryptor.decrypt2(new byte[]{}, 249) + request.getExtra(Decryptor.decrypt2(new byte[]{}, 12)));
                        // Resetting here starts the next cycle of min_load_count requests from
                        // zero.
                        loadCount = 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        final AdSlot adSlot = builder.build();
        // A new native loader is made from the application context on each call, so none is kept
        // between loads.
        final TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AdManager.getSharedInstance().getApplication());
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {

            // SDK failures go to the request as the numeric code turned into text, together with
            // the SDK message.
            @Override
            public void onError(int code, String message) {
                LogUtils.debugMessage(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 183) + request.getType() + Decryptor.decrypt2(new byte[]{}, 42) + code  + StringDecoder.decode(new byte[]{}, 36) + message);
                request.reportError(String.valueOf(code), message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ad) {
                // A null list, an empty list or a null first element is all reported as one error,
                // and nothing is stored.
                if (ad == null || ad.size() <= 0 || ad.get(0) == null) {
                    LogUtils.debug(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 154)+request.getSlotId());
                    request.reportError("",StringDecoder.decode(new byte[]{}, 183));
                    return;
                }

                LogUtils.debug(HeadlineAdapter.TAG,Decryptor.decrypt2(new byte[]{}, 250)+request.getType()+Decryptor.decrypt2(new byte[]{}, 236));
                // Only the first ad is used, even if the SDK returns more than one.
                final TTFeedAd mTTFeedAd = ad.get(0);
                ads.put(request.getSlotId(),mTTFeedAd);
                // The request is told about the load before the wrapper is built, so the slot is
                // marked as loaded even if an unknown image mode later reports an error.
                request.notifyLoaded();
                // The param is copied only when the checked media-extra value is a non-empty
                // string.
                if (mTTFeedAd != null && mTTFeedAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) mTTFeedAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 19)))) {
                    request.putParam(Decryptor.decrypt2(new byte[]{}, 79),(String )mTTFeedAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 73)));
                }
                // Repeatable requests report a value from the ad's media extra info and others
                // report the request's own value; concatenating with "" turns a null into the text
                // "null".
                Inspent.tjEvent(request,(request.isRepeatable() ? mTTFeedAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 4)) : request.getReportValue()) + "");

                // The wrapper is what the request gets in the end, through bindNativeAd.
                final NativeAdData nativeAd = new NativeAdData(AdManager.getSharedInstance().getApplication(), request);
                nativeAd.setData(mTTFeedAd);
                Bitmap bitmap = mTTFeedAd.getAdLogo();
                // When the SDK gives no logo bitmap, the bundled default drawable is decoded
                // instead.
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(AdManager.getSharedInstance().getApplication().getResources(), R.drawable.defaultLogo);
                }
                nativeAd.setLogoBitmap(bitmap);
                nativeAd.setTitle(mTTFeedAd.getTitle());
                nativeAd.setDesc(mTTFeedAd.getDescription());
                nativeAd.setButtonText(mTTFeedAd.getButtonText());
                nativeAd.setIconUrl(mTTFeedAd.getIcon().getImageUrl());
                List<String> imgs = new ArrayList<>();
                // Null image entries are skipped, so the URL list can be shorter than the SDK's
                // image list.
                for (TTImage mTTImage : mTTFeedAd.getImageList()) {
                    if (mTTImage != null) {
                        imgs.add(mTTImage.getImageUrl());
                    }
                }
                nativeAd.addImageList(imgs);
                LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 177) + mTTFeedAd.getImageMode());
                // The image mode chooses the render type. Modes 16, 2 and 3 share one type, mode 4
                // has its own type, and modes 15 and 5 are video modes with a media view; any
                // other mode ends processing with an error.
                switch (mTTFeedAd.getImageMode()) {
                    case 16:
                    case 2:
                    case 3:
                        nativeAd.setRenderType(StringDecoder.decode(new byte[]{}, 0));
                        break;
                    case 4:
                        nativeAd.setRenderType(Decryptor.decrypt2(new byte[]{}, 194));
                        break;
                    case 15:
                    case 5:
                        nativeAd.setRenderType(Decryptor.decrypt2(new byte[]{}, 129));
                        // The SDK's own ad view becomes the media view, and its playback events
                        // are sent on through the listener below.
                        View video = mTTFeedAd.getAdView();

                        // Each callback checks the wrapper's media listener first, because it may
                        // be set after the ad loads or never set at all; events that arrive while
                        // it is null are dropped.
                        mTTFeedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {

                            @Override
                            public void onVideoLoad(TTFeedAd ad) {
                                if (nativeAd.getMediaListener() != null) {
                                    nativeAd.getMediaListener().onVideoLoad();
                                }
                            }

                            @Override
                            public void onVideoError(int errorCode, int extraCode) {
                                if (nativeAd.getMediaListener() != null) {
                                    nativeAd.getMediaListener().onVideoError(errorCode, Decryptor.decrypt2(new byte[]{}, 75) + extraCode);
                                }
                            }

                            @Override
                            public void onVideoAdStartPlay(TTFeedAd ad) {
                                if (nativeAd.getMediaListener() != null) {
                                    nativeAd.getMediaListener().onVideoAdStartPlay();
                                }
                            }

                            @Override
                            public void onVideoAdPaused(TTFeedAd ad) {
                                if (nativeAd.getMediaListener() != null) {
                                    nativeAd.getMediaListener().onVideoAdPaused();
                                }
                            }

                            @Override
                            public void onVideoAdContinuePlay(TTFeedAd ad) {
                                if (nativeAd.getMediaListener() != null) {
                                    nativeAd.getMediaListener().onVideoAdContinuePlay();
                                }
                            }

                            @Override
                            public void onVideoAdComplete(TTFeedAd ad) {
                                if (nativeAd.getMediaListener() != null) {
                                    nativeAd.getMediaListener().onVideoAdComplete();
                                }
                            }

                            @Override
                            public void onProgressUpdate(long current, long duration) {
                                if (nativeAd.getMediaListener() != null) {
                                    nativeAd.getMediaListener().onProgressUpdate(current, duration);
                                }
                            }
                        });
                        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 73), Decryptor.decrypt2(new byte[]{}, 44) + video.getHeight());
                        nativeAd.setMediaView(video);
                        break;
                    // Returning here means unknown modes never get download or click handling, a
                    // close callback or binding.
                    default:
                        request.reportError("",StringDecoder.decode(new byte[]{}, 203));
                        return;
                }

                // Only active, failed, finished and installed download states are passed on; idle
                // and paused are ignored.
                mTTFeedAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // The progress is a percentage worked out in long arithmetic: 250 of 1000
                        // bytes gives 25. The zero check on totalBytes avoids a division by zero.
                        if (nativeAd.getDownloadListener() != null && totalBytes != 0) {
                            nativeAd.getDownloadListener().onProgress((int) (currBytes * 100 / totalBytes));
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        if (nativeAd.getDownloadListener() != null) {
                            // The failure code is always 0; the file name and app name are joined
                            // into the message.
                            nativeAd.getDownloadListener().onFailed(0, fileName + StringDecoder.decode(new byte[]{}, 195) + appName);
                        }
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        if (nativeAd.getDownloadListener() != null) {
                            nativeAd.getDownloadListener().onFinished();
                        }
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        if (nativeAd.getDownloadListener() != null) {
                            nativeAd.getDownloadListener().onInstalled();
                        }
                    }
                });

                // Runs when the view binder asks to register views, which connects the SDK ad to
                // the container and its clickable views.
                nativeAd.setRegisterViewListener(new AdInfo3.AdRegisterCallback() {
                    @Override
                    public void registerAd(final ViewBinder mViewBinder, final List<View> registerViews, final FrameLayout.LayoutParams params) {
                        View container = mViewBinder.getRootView();
                        // For a repeatable request that still has its ad stored, a win is reported
                        // with a randomly scaled-down value of the stored price.
                        if (request.isRepeatable() && ads.get(request.getSlotId()) != null) {
                            ads.get(request.getSlotId()).win((double) AdConfigManager.randomScaleDown((Integer) ads.get(request.getSlotId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 112))));
                        }
                        // The same list is passed as both the click views and the creative views,
                        // so clicks on any registered view reach these callbacks.
                        mTTFeedAd.registerViewForInteraction((ViewGroup) container, registerViews, registerViews, new TTNativeAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, TTNativeAd ad) {
                                LogUtils.debug(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 65) + request.getAdType() + StringDecoder.decode(new byte[]{}, 47));
                                // The first registered view gets a tag that marks which kind of
                                // click happened.
                                if (registerViews.size() != 0) {
                                    View clickView = registerViews.get(0);
                                    if (clickView != null) {
                                        clickView.setTag(Decryptor.decrypt2(new byte[]{}, 112));
                                    }
                                }
                                // The event reported depends on whether the ad params describe a
                                // landing page; after either event the params are closed.
                                if (nativeAd.getAdParams() != null) {
                                    if (nativeAd.getAdParams().isLandingPage()) {
                                        nativeAd.getAdParams().reportEvent(Decryptor.decrypt2(new byte[]{}, 240), StringDecoder.decode(new byte[]{}, 186));
                                        LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 216));
                                    } else {
                                        nativeAd.getAdParams().reportEvent(StringDecoder.decode(new byte[]{}, 131), StringDecoder.decode(new byte[]{}, 185));
                                        LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 194));
                                    }
                                    nativeAd.getAdParams().close();
                                } else {
                                    LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 85));
                                }

                            }

                            /**
                             * @param view 触发点击的view
                             * @param ad   广告
                             */
                            @Override
                            public void onAdCreativeClick(View view, TTNativeAd ad) {
                                // Handled in the same way as onAdClicked, but with its own tag,
                                // event names and log text.
                                LogUtils.debug(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 212) + request.getAdType() + Decryptor.decrypt2(new byte[]{}, 84));
                                if (registerViews.size() != 0) {
                                    View clickView = registerViews.get(0);
                                    if (clickView != null) {
                                        clickView.setTag(StringDecoder.decode(new byte[]{}, 189));
                                    }
                                }
                                if (nativeAd.getAdParams() != null) {
                                    if (nativeAd.getAdParams().isLandingPage()) {
                                        nativeAd.getAdParams().reportEvent(StringDecoder.decode(new byte[]{}, 188), StringDecoder.decode(new byte[]{}, 103));
                                        LogUtils.debug(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 246));
                                    } else {
                                        nativeAd.getAdParams().reportEvent(StringDecoder.decode(new byte[]{}, 52), StringDecoder.decode(new byte[]{}, 158));
                                        LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 91));
                                    }
                                    nativeAd.getAdParams().close();
                                } else {
                                    LogUtils.debug(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 253));
                                }
                            }

                            // On each show the impression is sent and the show event is counted,
                            // and the view may then be bound to the activity config.
                            @Override
                            public void onAdShow(TTNativeAd ad) {
                                LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 151) + request.getAdType() + Decryptor.decrypt2(new byte[]{}, 20));
                                // The extra show tracking happens only when the lower-cased ad
                                // type contains the decoded marker.
                                if (request.getType() != null) {
                                    if (request.getAdType().toLowerCase().contains(Decryptor.decrypt2(new byte[]{}, 236))) {
                                        request.trackShow();
                                    }
                                }
                                request.sendImpression();
                                Inspent.tjShowEvent(request);
                                if (registerViews != null && registerViews.size() > 0) {
                                    LogUtils.debug(HeadlineAdapter.TAG, registerViews.get(0) + StringDecoder.decode(new byte[]{}, 102) + (ConfigStore.ActivityConfig.instance != null));
                                }
                                // The first registered view is bound only when the config instance
                                // exists and allows this unit and type. When canLoad returns
                                // false, the shown flag is left as it was.
                                if (ConfigStore.ActivityConfig.instance != null) {
                                    if (ConfigStore.ActivityConfig.instance.canLoad(request.getUnitId(), request.getAdType(), false, false, false)) {
                                        LogUtils.debug(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 192));
                                        if (registerViews.size() > 0) {
                                            ConfigStore.ActivityConfig.instance.bindView(registerViews.get(0), String.valueOf(request.getSlotId()), request.getUnitId(), request.getAdType());
                                        }
                                        request.setShown(true);
                                    }
                                }else {
                                    // With no config instance the request is marked as not shown,
                                    // even though the SDK reported a show.
                                    request.setShown(false);
                                }
                            }

                        });
                    }
                });
                LogUtils.debug(HeadlineAdapter.TAG, request.getSlotName() + StringDecoder.decode(new byte[]{}, 186) + DeviceInfo.getChannelType());
                // Slots whose name contains the decoded marker have their view attached right away
                // by the factory.
                if (request.getSlotName().contains(StringDecoder.decode(new byte[]{}, 171))) {
                    AdViewFactory.attachAdView(nativeAd, 0);
                }
                // On close the ad is removed from the array before the SDK object is destroyed, so
                // later lookups for this slot find nothing.
                request.setCloseCallback(new AdSlot2.AdCloseListener() {
                    @Override
                    public void nativeClose() {
                        if (mTTFeedAd != null) {
                            ads.remove(request.getSlotId());
                            mTTFeedAd.destroy();
                        }
                    }
                });
                // Logs a media-extra value for debugging.
                LogUtils.debugTagged(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 145)+mTTFeedAd.getMediaExtraInfo().get(Decryptor.decrypt2(new byte[]{}, 40)));
                // Non-repeatable requests are bound at once. Repeatable ones set a price and wait
                // for a win or fail decision.
                if (!request.isRepeatable()) {
                    request.bindNativeAd(nativeAd);
                }else{
                    if (mTTFeedAd == null) {
                        request.reportError("",Decryptor.decrypt2(new byte[]{}, 183));
                    } else {
                        // onWin binds the wrapper, and onFail reports a loss with a scaled-up
                        // price and drops the stored ad.
                        request.setAdCallback(new AdSlot2.AdRequestListener() {
                            @Override
                            public void onWin() {
                                LogUtils.debugTagged(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 221));
                                // 中标
                                request.bindNativeAd(nativeAd);
                            }

                            @Override
                            public void onFail() {
                                LogUtils.debugTagged(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 222));
                                // The loss is reported only while the ad is still stored, because
                                // close or releaseAd may have removed it already.
                                if (ads.get(request.getSlotId()) != null) {
                                    ads.get(request.getSlotId()).loss((double) AdConfigManager.randomScaleUp((Integer) ads.get(request.getSlotId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 87))),Decryptor.decrypt2(new byte[]{}, 91),null);
                                }
                                ads.remove(request.getSlotId());
                            }
                        });
                        // Without a price entry in the media extra info the request gets an error,
                        // so no price is set for it.
                        if (mTTFeedAd.getMediaExtraInfo().get(Decryptor.decrypt2(new byte[]{}, 185)) == null) {
                            request.reportError("", Decryptor.decrypt2(new byte[]{}, 147));
                        } else {
                            request.setPrice((Integer) mTTFeedAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 40)));
                        }
                    }
                }
            }
        });
    }

    /**
     * Stores the smaller of the two window size values. For a size of 1080 and 2340, maxLoadCount
     * becomes 1080.
     */
    public void updateMaxLoadCount() {
        IntPair size = DeviceUtils.getWindowSize(AdManager.getSharedInstance().getApplication());
        maxLoadCount = size.getFirst();
        final int maxHeight = size.getSecond();
        if (maxLoadCount > maxHeight) {
            maxLoadCount = maxHeight;
        }
    }

    /**
     * Drops the stored ad for the request's slot; a repeatable request with a stored ad first
     * reports a loss with a randomly scaled-up price.
     */
    public void releaseAd(AdSlot2 request) {
        if (request.isRepeatable() && ads.get(request.getSlotId()) != null) {
            ads.get(request.getSlotId()).loss((double) AdConfigManager.randomScaleUp((Integer) ads.get(request.getSlotId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 231))),Decryptor.decrypt2(new byte[]{}, 136),null);
        }
        // The removal happens whether or not a loss was reported, and it does nothing if the slot
        // has no entry.
        ads.remove(request.getSlotId());
    }
}
