// Stand-in for the Kuaishou ad SDK's ad-cache strategy interface (outside code): a way to answer an ad request
// (from the network, from the cache, ...), with its name.
package com.kwad.components.core.cache;

import com.kwad.components.core.request.model.AdRequest;

public interface CacheStrategy {
    void request(AdRequest adRequest);

    String getName();
}
