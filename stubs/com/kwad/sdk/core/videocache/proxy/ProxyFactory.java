// Stand-in for the Kuaishou ad SDK's video cache proxy factory (outside code): one proxy per kind, each with its own
// cache folder under the app's cache.
package com.kwad.sdk.core.videocache.proxy;

import android.content.Context;

import com.kwad.sdk.core.videocache.CacheProxy;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class ProxyFactory {
    private static final Map<String, CacheProxy> PROXIES = new HashMap<>();

    private ProxyFactory() {
    }

    public static synchronized CacheProxy createProxy(Context context, int type, int variant) {
        String name = "ksad-video-cache-" + type + "-" + variant;
        CacheProxy proxy = PROXIES.get(name);
        if (proxy == null) {
            proxy = new CacheProxy(new File(context.getCacheDir(), name));
            PROXIES.put(name, proxy);
        }
        return proxy;
    }

    public static CacheProxy getDefaultProxy(Context context) {
        return createProxy(context, 0, 0);
    }
}
