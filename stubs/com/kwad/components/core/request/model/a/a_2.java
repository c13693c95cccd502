// Stand-in for the Kuaishou ad SDK's ad-load request builder under its short name (outside code): AdRequest.Builder.
package com.kwad.components.core.request.model.a;

import com.kwad.components.core.request.d;
import com.kwad.components.core.request.model.AdRequest;
import com.kwad.components.core.request.model.ImpInfo;

public class a_2 extends AdRequest.Builder {
    public a_2 e(ImpInfo impInfo) {
        setImpInfo(impInfo);
        return this;
    }

    public a_2 aL(boolean featureEnabled) {
        setFeatureEnabled(featureEnabled);
        return this;
    }

    public a_2 a(d listener) {
        setLoadListener(listener);
        return this;
    }

    public AdRequest rJ() {
        return build();
    }
}
