// Stand-in for the Kuaishou ad SDK's video pre-cacher (outside code): on a background thread, caches the start of an
// ad's video (the configured size in KB) through the SDK's video-cache proxy, or the whole video to the disk cache
// when no size is set, then tells the listener.
package com.kwad.components.ad.view.precache;

import android.text.TextUtils;

import com.kwad.sdk.core.diskcache.store.DiskCache;
import com.kwad.sdk.core.network.http.ProxyDownloader.Outcome;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.videocache.CacheProxy;
import com.kwad.sdk.core.videocache.proxy.ProxyFactory;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.TaskExecutor;

public final class VideoPreCacher {
    public static void preCache(AdTemplate adTemplate, AdVideoPreCacheConfig config, PreCacheListener listener) {
        TaskExecutor.execute(() -> {
            boolean cached;
            try {
                String url = AdInfoUtils.getMaterialUrl(AdTemplateHelper2.getAdInfo(adTemplate));
                if (TextUtils.isEmpty(url)) {
                    cached = false;
                } else if (config != null && config.adVideoPreCacheSize > 0) {
                    CacheProxy proxy = ProxyFactory.getDefaultProxy(ServiceProvider.getContext());
                    cached = proxy.isCached(url)
                            || proxy.preCache(url, config.adVideoPreCacheSize * 1024, new Outcome(), null);
                } else {
                    cached = DiskCache.getInstance().cacheResponse(url, new Outcome());
                }
            } catch (Exception e) {
                cached = false;
            }
            if (cached) {
                listener.onCacheSuccess();
            } else {
                listener.onCacheFailed();
            }
        });
    }
}
