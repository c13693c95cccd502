/*
 * Tracks which ad objects are still alive, keyed by position id and ad id, so cached ads already
 * in use can be skipped. add registers only AdTemplateHolder objects under a key built from their
 * template, and remove deletes a template's key. contains looks up a CachedAd's key and reports
 * true only while the weakly held object has not been collected. One shared instance is reached
 * through getInstance.
 */
package com.kwad.components.core.cache;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.s.j.VVmH;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import app.crypto2.TextDecoder;

public class WeakAdCache {
    private static volatile WeakAdCache instance;
    /**
     * Values are weak, so this map never keeps an ad object alive; an entry whose object was
     * collected stays until removed but reads as absent. ConcurrentHashMap allows use from the
     * background loader and other threads.
     */
    private ConcurrentHashMap<String, WeakReference<Object>> cacheMap = new ConcurrentHashMap<>();

    private static String templateKey(AdTemplate adTemplate) {
        return AdTemplateHelper.getPosId(adTemplate) + TextDecoder.decode(new byte[]{}, 136) + AdTemplateHelper.getAdId(adTemplate);
    }

    private static String cachedAdKey(CachedAd cachedAd) {
        String posId = cachedAd.getPosId();
        String adId = cachedAd.getAdId();
        return posId + TextDecoder.decode(new byte[]{}, 77) + adId;
    }

    @NonNull
    public static WeakAdCache getInstance() {
        if (instance == null) {
            synchronized (WeakAdCache.class) {
                if (instance == null) {
                    instance = new WeakAdCache();
                }
            }
        }
        return instance;
    }

    public final boolean contains(CachedAd cachedAd) {
        String cachedAdKey = cachedAdKey(cachedAd);
        LogManager.d(VVmH.o0OOo0O(new byte[]{}, 0), VVmH.o0OOo0O(new byte[]{}, 9) + cachedAdKey);
        // A mapped key whose object has already been garbage collected still returns false below.
        if (!this.cacheMap.containsKey(cachedAdKey)) {
            return false;
        }
        WeakReference<Object> weakReference = this.cacheMap.get(cachedAdKey);
        boolean alive = weakReference != null && weakReference.get() != null;
        if (alive) {
            LogManager.d(VVmH.o0OOo0O(new byte[]{}, 199), VVmH.o0OOo0O(new byte[]{}, 93) + weakReference.get());
        }
        return alive;
    }

    /**
     * Any other kind of object is ignored. A second add for the same position and ad id replaces
     * the earlier reference.
     */
    public final void add(Object obj) {
        if (obj instanceof AdTemplateHolder) {
            this.cacheMap.put(templateKey(((AdTemplateHolder) obj).getAdTemplate()), new WeakReference<>(obj));
        }
    }

    public final void remove(AdTemplate adTemplate) {
        this.cacheMap.remove(templateKey(adTemplate));
    }
}
