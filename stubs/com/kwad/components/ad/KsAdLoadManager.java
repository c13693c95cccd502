// Stand-in for the Kuaishou ad SDK's ad-load manager (outside code): starts a load request and hands it to the
// cache-strategy manager, which answers it from the cache or the network; keeps the native ads it was given.
package com.kwad.components.ad;

import com.kwad.components.core.cache.CacheStrategyManager;
import com.kwad.components.core.request.model.AdRequest;

import java.util.ArrayList;
import java.util.List;

public final class KsAdLoadManager {
    private static final KsAdLoadManager INSTANCE = new KsAdLoadManager();
    private final List<Object> loadedAds = new ArrayList<>();

    public static KsAdLoadManager getInstance() {
        return INSTANCE;
    }

    public static KsAdLoadManager d() {
        return INSTANCE;
    }

    public void loadAd(AdRequest request) {
        AdRequest.notifyStart(request);
        CacheStrategyManager.getInstance().submitRequest(request);
    }

    public void a(AdRequest request) {
        loadAd(request);
    }

    public synchronized void a(List<?> ads) {
        loadedAds.addAll(ads);
    }
}
