// Stand-in for the Kuaishou ad SDK's listener of an ad video's pre-caching (outside code).
package com.kwad.components.ad.view.precache;

public interface PreCacheListener {
    void onCacheSuccess();

    void onCacheFailed();
}
