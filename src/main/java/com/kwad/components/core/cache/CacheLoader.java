/*
 * Serves an ad request from the local cache when it can, and otherwise from the network. request
 * runs on a background executor, where loadCached loads the position's config and reads unexpired
 * cached ads up to the cache size. It can drop ads that WeakAdCache still holds, then sorts by
 * ecpm and trims to the requested count. An empty result falls through to NetworkLoader.
 */
package com.kwad.components.core.cache;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.components.core.request.model.AdRequest;
import com.kwad.sdk.core.config.HostKeywordProvider;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.BackgroundTask;
import com.s.j.VVmH;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.crypto2.TextDecoder;

public final class CacheLoader implements CacheStrategy {
    @Nullable
    @WorkerThread
    public static AdResultData loadCached(AdRequest adRequest) {
        // Without a database there is no cache to read, so the caller goes to the network.
        CacheDatabase database = CacheDatabase.getInstance();
        if (database == null) {
            return null;
        }
        int adNum = adRequest.getAdNum();
        String posId = String.valueOf(adRequest.getPosId());
        CacheConfig config = CacheConfig.load(adRequest.getPosId());
        // The current time is passed in seconds, matching the seconds-based expire time that
        // CachedAd.fromResult stores.
        List<CachedAd> itemsLimited = database.getItemsLimited(posId, System.currentTimeMillis() / 1000, config.getCacheSize());
        if (HostKeywordProvider.isCacheDuplicateFilterEnabled()) {
            removeDisplayed(itemsLimited);
        }
        if (itemsLimited == null || itemsLimited.size() <= 0) {
            return null;
        }
        // CachedAd ordering puts higher ecpm first and, on equal ecpm, the larger create time
        // first. For example, with 5 cached items and an ad count of 3, the top three after
        // sorting are returned; with 2 items and an ad count of 3, both are returned.
        Collections.sort(itemsLimited);
        return CachedAd.toResultData(itemsLimited.subList(0, Math.min(itemsLimited.size(), adNum)));
    }

    /**
     * Removes entries through the iterator so the list can be filtered in place while it is
     * walked.
     */
    private static void removeDisplayed(List<CachedAd> list) {
        if (list == null) {
            return;
        }
        Iterator<CachedAd> it = list.iterator();
        while (it.hasNext()) {
            CachedAd next = it.next();
            if (WeakAdCache.getInstance().contains(next)) {
                LogManager.d(VVmH.o0OOo0O(new byte[]{}, 19), VVmH.o0OOo0O(new byte[]{}, 208) + next.getAdId());
                it.remove();
            }
        }
    }

    @Override
    public final void request(AdRequest adRequest) {
        GlobalThreadPools.getExecutor().submit(new BackgroundTask() {
            @Override
            public final void doTask() {
                AdResultData loadCached = CacheLoader.loadCached(adRequest);
                // A cached result that restores to no templates is treated like a miss.
                if (loadCached == null || loadCached.isAdResultDataEmpty()) {
                    NetworkLoader.requestAds(adRequest, new RequestListener(adRequest));
                } else {
                    // The final true argument marks this delivery as coming from the cache.
                    AdRequest.notifyResult(adRequest, loadCached, true);
                }
            }
        });
    }

    @Override
    public final String getName() {
        return TextDecoder.decode(new byte[]{}, 97);
    }
}
