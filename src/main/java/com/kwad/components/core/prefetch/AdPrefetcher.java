/*
 * Sends ad prefetch requests on a cloned scene: style 17 with one ad for single loads, or style 15
 * with four for aggregated loads. Results reach PrefetchCallback through tasks posted with
 * ThreadUtils.runOnUiThread. requestAds sets the style and count, then doRequest runs an
 * AdRequestTask whose BaseRequest has request type 1. Its RequestListener turns an empty result
 * into an EMPTY_RESULT error and otherwise forwards the data to the AdLoadListener. On success the
 * callback first gets the template count, then the wrapped templates, after which the request
 * duration is reported. On error the code and message are logged and forwarded.
 */
package com.kwad.components.core.prefetch;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.network.AdRequestTask;
import com.kwad.components.core.report.AdReporter;
import com.kwad.components.core.request.AdLoadListener;
import com.kwad.components.core.request.BaseRequest;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.network.NetError;
import com.kwad.sdk.core.network.NetRequest;
import com.kwad.sdk.core.network.RequestListener;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.BaseResultData;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ThreadUtils;
import com.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto2.Decryptor;

/**
 * 广告预加载请求工具
 */
public final class AdPrefetcher {

    // 聚合预加载广告数量
    private static int aggregationAdNum = 4;

    // 单独预加载广告数量
    private static int singleAdNum = 1;

    private static int defaultAdCount = 12;

    /**
     * 单独预加载广告
     *
     * @param sceneImpl 广告场景
     * @param callback  加载结果回调
     */
    public static void prefetchSingle(@NonNull SceneImpl sceneImpl, PrefetchCallback callback) {
        requestAds(17, singleAdNum, sceneImpl, LoadType.SINGLE, callback);
    }

    /**
     * 聚合预加载广告
     *
     * @param sceneImpl 广告场景
     * @param callback  加载结果回调
     */
    public static void prefetchAggregation(@NonNull SceneImpl sceneImpl, PrefetchCallback callback) {
        requestAds(15, aggregationAdNum, sceneImpl, LoadType.AGGREGATION, callback);
    }

    /**
     * 构建模板包装类
     */
    private static List<PrefetchItem> buildTemplateWrappers(List<AdTemplate> templates, int type) {
        // Each template is wrapped with the load type in list order; an empty list yields an empty
        // result.
        List<PrefetchItem> result = new ArrayList<>();
        for (AdTemplate adTemplate : templates) {
            result.add(new PrefetchItem(adTemplate, type));
        }
        return result;
    }

    /**
     * 执行广告加载
     *
     * @param adStyle   广告样式
     * @param adNum     返回广告数量
     * @param sceneImpl 广告场景
     * @param type      加载类型
     * @param callback  加载结果回调
     */
    private static void requestAds(int adStyle, int adNum, @NonNull SceneImpl sceneImpl, int type, PrefetchCallback callback) {
        // The clone keeps the style and count changes below off the caller's scene.
        SceneImpl scene = sceneImpl.clone();
        // elapsedRealtime is monotonic, so the duration computed in reportRequestElapsed is
        // unaffected by wall-clock changes.
        final long requestTimeC2S = SystemClock.elapsedRealtime();
        scene.setAdStyle(adStyle);
        scene.setAdNum(adNum);
        doRequest(new ImpInfo(scene), null, false, true, new AdLoadListener() {
            @Override
            public final void onSuccess(@NonNull AdResultData adResultData, boolean fromCache) {
                // The count and the templates are posted as two separate tasks, the count first.
                // Only the count task catches and logs its own exceptions.
                ThreadUtils.runOnUiThread(new BackgroundTask() {
                    @Override
                    public void doTask() {
                        try {
                            callback.onRequestResult(adResultData.getAdTemplateList().size());
                        } catch (Throwable th) {
                            LogManager.printStackTraceOnly(th);
                        }
                    }
                });

                ThreadUtils.runOnUiThread(new BackgroundTask() {
                    @Override
                    public void doTask() {
                        // An exception thrown by onTemplatesReady here also skips the duration
                        // report on the next line.
                        callback.onTemplatesReady(buildTemplateWrappers(adResultData.getAdTemplateList(), type));
                        reportRequestElapsed(adResultData, requestTimeC2S);
                    }
                });
            }

            @Override
            public final void onError(final int errorCode, final String errorMsg) {
                ThreadUtils.runOnUiThread(new BackgroundTask() {
                    @Override
                    public void doTask() {
                        // The error is logged with its code and message before it is passed on
                        // unchanged.
                        LogManager.warn(StringDecoder.decode(new byte[]{}, 158), Decryptor.decrypt(new byte[]{}, 100) + String.format(StringDecoder.decode(new byte[]{}, 56), Integer.valueOf(errorCode), errorMsg));
                        callback.onError(errorCode, errorMsg);
                    }
                });
            }
        }, false);
    }

    /**
     * 上报广告请求耗时
     */
    private static void reportRequestElapsed(AdResultData adResultData, long requestTimeC2S) {
        // This end time is read inside the posted task, so the reported duration includes time
        // spent waiting in the queue before the task ran.
        long requestTimeS2C = SystemClock.elapsedRealtime();
        if (adResultData.getAdTemplateList().size() > 0) {
            // Only the first template is reported. For example, a start at 1000 ms and an end at
            // 1450 ms report 450 ms.
            AdTemplate adTemplate = adResultData.getAdTemplateList().get(0);
            if (adTemplate != null) {
                AdReporter.getInstance().reportAdDuration(adTemplate, requestTimeS2C - requestTimeC2S);
            }
        }
    }

    private static void doRequest(ImpInfo impInfo, List<String> requestDataList, boolean isClick, boolean isCache, @NonNull AdLoadListener callback, boolean isOpenLiveEndActivity) {
        new AdRequestTask(impInfo) {
            @Override
            @NonNull
            public final NetRequest createRequest() {
                // The network request is the BaseRequest built by createAdRequest from impInfo
                // alone.
                return createAdRequest();
            }

            @Override
            @NonNull
            public BaseRequest createAdRequest() {
                BaseRequest baseRequest = new BaseRequest(impInfo, (List) null, false, null);
                baseRequest.setRequestType(1);
                return baseRequest;
            }
        }.request(new RequestListener() {
            private void handleResult(@NonNull AdResultData resultData) {
                if (resultData.isAdResultDataEmpty()) {
                    // An empty result becomes an error. The server's testErrorMsg is used when it
                    // is non-empty, and the standard empty-result message otherwise.
                    handleError(NetError.EMPTY_RESULT.errorCode, TextUtils.isEmpty(resultData.testErrorMsg) ? NetError.EMPTY_RESULT.msg : resultData.testErrorMsg);
                } else {
                    callback.onSuccess(resultData, false);
                }
            }

            private void handleError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }

            @Override
            public void onError(@NonNull NetRequest netRequest, int errorCode, String errorMsg) {
                handleError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(@NonNull NetRequest netRequest, @NonNull BaseResultData resultData) {
                // The result is cast to AdResultData, which handleResult needs to check emptiness.
                handleResult((AdResultData) resultData);
            }
        });
    }

    /**
     * On success onRequestResult and then onTemplatesReady are called; on failure only onError is
     * called.
     */
    public interface PrefetchCallback {
        // 请求结果回调
        void onRequestResult(int templateCount);

        // 分模板加载结果回调
        void onTemplatesReady(@Nullable List<PrefetchItem> templateWrappers);

        void onError(int errorCode, String errorMsg);
    }
}
