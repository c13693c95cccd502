/*
 * Ensures an ad's video material is cached before it is shown, picking a strategy from the
 * configured pre-cache size. Each branch records a download size and type on the AdTemplate, and
 * the shared tail then sets the download status. On failure, the shared tail reports to both the
 * regular and the real-time reporter. An empty material URL is reported as a failure before any
 * start event, so that case produces a failure without a matching start.
 */
package com.kwad.components.ad.interstitial.cache;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.interstitial.report.InterstitialReporter;
import com.kwad.components.ad.interstitial.report.realtime.InterstitialRealTimeReporter;
import com.kwad.sdk.core.config.HostKeywordProvider;
import com.kwad.sdk.core.diskcache.store.DiskCache;
import com.kwad.sdk.core.network.http.ProxyDownloader.Outcome;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.videocache.CacheProxy;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileUtils;

import java.io.File;

import app.crypto2.Decryptor;

/**
 * 插屏视频缓存策略，由缓存配置决定：
 * - 小于 0：完整缓存到磁盘
 * - 大于 0：通过视频代理预缓存指定大小（KB）
 * - 等于 0：不预缓存
 */
public final class InterstitialVideoCacher {

    /**
     * 缓存视频
     *
     * @param adTemplate 广告数据
     * @return 是否缓存成功
     */
    public static boolean cacheVideo(@NonNull AdTemplate adTemplate) {
        // The URL comes from the ad info inside the template; an empty result ends the attempt
        // with false before the start event is sent.
        String videoUrl = AdInfoUtils.getMaterialUrl(AdTemplateHelper2.getAdInfo(adTemplate));

        if (TextUtils.isEmpty(videoUrl)) {
            InterstitialReporter.getInstance().reportCacheFailed(adTemplate, Decryptor.decrypt2(new byte[]{}, 245));
            return false;
        }

        InterstitialReporter.getInstance().reportCacheStart(adTemplate);

        boolean isSuccess;
        String errorMsg = "";
        // Read once so every branch below sees the same value; its sign selects the branch, and a
        // positive value is a size in KB.
        int cacheConfig = HostKeywordProvider.getVideoPreCacheSize();

        if (cacheConfig < 0) {
            File videoFile = DiskCache.getInstance().getCachedFile(videoUrl);
            // A file already marked complete counts as success without a new download, and
            // errorMsg stays empty.
            if (FileUtils.isVideoCacheDone(videoFile)) {
                isSuccess = true;
            } else {
                Outcome outcome = new Outcome();
                isSuccess = DiskCache.getInstance().cacheResponse(videoUrl, outcome);
                errorMsg = outcome.msg;
            }
            // The size comes from the file object fetched before caching, and a null file records
            // 0; type 2 marks the full disk-cache path.
            adTemplate.setDownloadSize(videoFile != null ? videoFile.length() : 0);
            adTemplate.setDownloadType(2);
        } else if (cacheConfig > 0) {
            Outcome proxyCacheOutcome = new Outcome();
            CacheProxy proxy;
            // Proxy types 1 and 2 call createProxy with a last argument of 0 or 1; any other value
            // falls back to the default proxy.
            if (HostKeywordProvider.getVideoCacheProxyType() == 1) {
                proxy = com.kwad.sdk.core.videocache.proxy.ProxyFactory.createProxy(ServiceProvider.getContext(), 1, 0);
            } else if (HostKeywordProvider.getVideoCacheProxyType() == 2) {
                proxy = com.kwad.sdk.core.videocache.proxy.ProxyFactory.createProxy(ServiceProvider.getContext(), 1, 1);
            } else {
                proxy = com.kwad.sdk.core.videocache.proxy.ProxyFactory.getDefaultProxy(ServiceProvider.getContext());
            }
            // Short-circuits: an already cached URL skips preCache, so errorMsg takes whatever msg
            // a fresh Outcome holds. The KB value is turned into bytes, e.g. 800 becomes 819200.
            isSuccess = proxy.isCached(videoUrl)
                    || proxy.preCache(videoUrl, cacheConfig * 1024, proxyCacheOutcome, null);
            errorMsg = proxyCacheOutcome.msg;
            // The recorded size is the requested byte count, computed as a long, not the number of
            // bytes actually fetched.
            adTemplate.setDownloadSize(cacheConfig * 1024L);
            adTemplate.setDownloadType(3);
        } else {
            // Zero means no pre-cache, which counts as success with type 1 and size 0.
            adTemplate.setDownloadSize(0);
            adTemplate.setDownloadType(1);
            isSuccess = true;
        }

        // Status 2 marks failure and 1 marks success, and the same errorMsg goes to both
        // reporters.
        if (!isSuccess) {
            adTemplate.setDownloadStatus(2);
            InterstitialReporter.getInstance().reportCacheFailed(adTemplate, errorMsg);
            InterstitialRealTimeReporter.getInstance()
                    .reportErrorWithMaterialUrl(errorMsg, adTemplate);
        } else {
            adTemplate.setDownloadStatus(1);
        }

        return isSuccess;
    }
}
