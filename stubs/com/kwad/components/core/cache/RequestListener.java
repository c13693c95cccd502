// Stand-in for the Kuaishou ad SDK's ad-request listener as the cache strategies name it (outside code): the
// request package's RequestListener.
package com.kwad.components.core.cache;

import com.kwad.components.core.request.model.AdRequest;

public class RequestListener extends com.kwad.components.core.request.RequestListener {
    public RequestListener(AdRequest adRequest) {
        super(adRequest);
    }
}
