/*
 * Loads banner ads. loadBannerAd checks SDK readiness, records and reports the scene, and requests
 * ads through KsAdLoadManager with ad style 5. On success the templates are filtered, a
 * BannerAdImpl is built from the result data, and the listener receives it on the UI thread: at
 * once for image ads, or after video pre-caching ends for the rest. Failures reach the listener's
 * onError on the UI thread; these include a not-ready SDK and an empty filtered list.
 */
package com.kwad.components.ad.view;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.ad.view.precache.PreCacheListener;
import com.kwad.components.ad.view.precache.VideoPreCacher;
import com.kwad.components.core.request.AdLoadListener;
import com.kwad.components.core.request.RequestStartListener;
import com.kwad.components.core.request.model.AdLoadParams;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.scene.SceneFeatureManager;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.detailevent.SceneReporter;
import com.kwad.sdk.core.config.HostKeywordProvider;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.network.NetError;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.SdkStatusManager;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.utils.AdTraceUtils;
import com.secure.text.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto2.Decryptor;

public final class BannerAdLoader {
    /**
     * Overwritten by every load that passes the readiness check, and shared by all loads, so it
     * holds the scene of the latest one.
     */
    public static KsScene scene;

    public static void onBannerAdLoaded(final AdTemplate adTemplate, final KsLoadManager.BannerAdListener bannerAdListener, KsBannerAd bannerAd) {
        postBannerAdLoad(bannerAdListener, bannerAd);
    }

    public static List filterTemplates(SceneImpl sceneImpl, List list) {
        return filterAdTemplates(sceneImpl, list);
    }

    public static void loadBannerAd(KsScene ksScene, @NonNull final KsLoadManager.BannerAdListener bannerAdListener) {
        // When the SDK is not ready the call fails fast: the listener gets DATA_EMPTY's code and
        // its message plus a decoded suffix on the UI thread, and no request is sent.
        if (!SdkStatusManager.getInstance().isReady()) {
            LogManager.error(StringDecoder.decode(new byte[0], 87), StringDecoder.decode(new byte[0], 155));
            ThreadUtils.runOnUiThread(new BackgroundTask() {
                @Override
                public final void doTask() {
                    bannerAdListener.onError(NetError.DATA_EMPTY.errorCode, NetError.DATA_EMPTY.msg + Decryptor.decrypt(new byte[0], 165));
                }
            });
            return;
        }
        // The ad count comes from host configuration and replaces any count the caller set on the
        // scene.
        ksScene.setAdNum(HostKeywordProvider.getBannerAdNum());
        scene = ksScene;
        // covert, the SceneImpl form of the scene, is used for reporting, for the feature check
        // and for the request, and later it fills in templates that have no scene.
        final SceneImpl covert = SceneImpl.covert(ksScene);
        SceneReporter.reportScene(covert);
        boolean featureEnabled = SceneFeatureManager.getInstance().isFeatureEnabled(covert, StringDecoder.decode(new byte[0], 166));
        covert.setAdStyle(5);
        KsAdLoadManager.getInstance().loadAd(new AdLoadParams.Builder()
                .setImpInfo(new ImpInfo(covert))
                .setFeatureEnabled(featureEnabled)
                .setRequestStartListener(new RequestStartListener() {
                    @Override
                    @WorkerThread
                    public final void onStartRequest() {
                    }
                })
                .setLoadListener(new AdLoadListener() {
                    @Override
                    public final void onSuccess(@NonNull AdResultData adResultData, boolean fromCache) {
                        List<AdTemplate> adTemplateList = adResultData.getAdTemplateList();
                        List filterTemplates = BannerAdLoader.filterTemplates(covert, adTemplateList);
                        // An empty filtered list counts as an error. The result's testErrorMsg
                        // replaces the default DATA_EMPTY message when it is non-empty, and the
                        // error goes through this listener's own onError, so it reaches the caller
                        // on the UI thread.
                        if (filterTemplates.isEmpty()) {
                            onError(NetError.DATA_EMPTY.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg) ? NetError.DATA_EMPTY.msg : adResultData.testErrorMsg);
                            AdTraceUtils.trace(Decryptor.decrypt(new byte[0], 181), StringDecoder.decode(new byte[0], 48));
                            return;
                        }
                        final AdVideoPreCacheConfig obtainVideoPreCacheConfig = AdResultData.obtainVideoPreCacheConfig(adResultData, HostKeywordProvider.getVideoPreCacheDefault());
                        final AdTemplate adTemplate = (AdTemplate) filterTemplates.get(0);
                        new BannerAdImpl(adResultData);
                        SceneReporter.reportSceneCount(covert, filterTemplates.size());
                        // The filtered list only decides success and the reported count; the
                        // delivered ad is built from the whole adResultData.
                        final BannerAdImpl loadedAd = new BannerAdImpl(adResultData);
                        final KsBannerAd bannerAd = loadedAd;
                        HostKeywordProvider.getBannerConfig();
                        final AdTemplate adTemplate2 = loadedAd.getAdTemplate();
                        // The image check uses loadedAd's own template rather than the first
                        // filtered entry. An image ad is delivered right away, and anything else
                        // waits for pre-caching.
                        if (AdInfoUtils.isImageFeature(AdTemplateHelper2.getAdInfo(adTemplate2))) {
                            BannerAdLoader.onBannerAdLoaded(adTemplate, bannerAdListener, loadedAd);
                        } else {
                            // Video ads are delivered once pre-caching finishes, whether or not it succeeded.
                            VideoPreCacher.preCache(adTemplate2, obtainVideoPreCacheConfig, new PreCacheListener() {
                                @Override
                                public final void onCacheSuccess() {
                                    LogManager.debug(StringDecoder.decode(new byte[0], 243), Decryptor.decrypt(new byte[0], 17));
                                    BannerAdLoader.onBannerAdLoaded(adTemplate, bannerAdListener, bannerAd);
                                }

                                @Override
                                public final void onCacheFailed() {
                                    BannerAdLoader.onBannerAdLoaded(adTemplate, bannerAdListener, bannerAd);
                                }
                            });
                        }
                        LogManager.debug(StringDecoder.decode(new byte[0], 116), Decryptor.decrypt(new byte[0], 81));
                    }

                    @Override
                    public final void onError(final int code, final String msg) {
                        if (code != NetError.DATA_EMPTY.errorCode) {
                            NetError netError = NetError.REQUEST_FAILED;
                        }
                        // Errors are moved to the UI thread before they reach the caller's
                        // listener, on whatever thread the load manager reports them.
                        ThreadUtils.runOnUiThread(new BackgroundTask() {
                            @Override
                            public final void doTask() {
                                LogManager.debug(Decryptor.decrypt(new byte[0], 226), new StringBuilder(Decryptor.decrypt(new byte[0], 160))
                                        .append(String.format(Decryptor.decrypt(new byte[0], 65), Integer.valueOf(code), msg))
                                        .toString());
                                bannerAdListener.onError(code, msg);
                            }
                        });
                    }
                }).build());
    }

    /**
     * Keeps non-null templates whose ad info has material type 1 or passes isImageFeature, in
     * input order, and gives sceneImpl to every non-null template that lacks a scene, including
     * the ones it drops. Example: [null, a type-1 template, a template of another type that is not
     * an image feature] yields only the type-1 template. An empty input returns a new empty list.
     */
    @NonNull
    private static List<AdTemplate> filterAdTemplates(SceneImpl sceneImpl, List<AdTemplate> list) {
        List<AdTemplate> arrayList = new ArrayList<>();
        if (list.isEmpty()) {
            return arrayList;
        }
        for (AdTemplate adTemplate : list) {
            if (adTemplate != null) {
                if (adTemplate.mAdScene == null) {
                    adTemplate.mAdScene = sceneImpl;
                }
                AdInfo adInfo = AdTemplateHelper2.getAdInfo(adTemplate);
                if (1 == AdInfoUtils.getMaterialType(adInfo)) {
                    arrayList.add(adTemplate);
                } else if (AdInfoUtils.isImageFeature(adInfo)) {
                    arrayList.add(adTemplate);
                }
            }
        }
        return arrayList;
    }

    /**
     * Delivery is posted to the UI thread, where a trace call runs before the listener's
     * onBannerAdLoad.
     */
    private static void postBannerAdLoad(final KsLoadManager.BannerAdListener bannerAdListener, final KsBannerAd ksBannerAd) {
        ThreadUtils.postOnUiThread(new BackgroundTask() {
            @Override
            public final void doTask() {
                AdTraceUtils.trace(Decryptor.decrypt(new byte[0], 250), StringDecoder.decode(new byte[0], 124));
                bannerAdListener.onBannerAdLoad(ksBannerAd);
            }
        });
    }
}
