// Stand-in for a Kuaishou ad SDK type (outside code): the video cache's store of what it knows about cached URLs.
package com.kwad.sdk.core.videocache.storage;

import com.kwad.sdk.core.videocache.CacheItem;

public interface CacheStore {
    void put(String url, CacheItem cacheItem);

    CacheItem get(String url);
}
