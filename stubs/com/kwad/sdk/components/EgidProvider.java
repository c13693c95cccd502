// Stand-in for the Kuaishou ad SDK's device-fingerprint component interface (outside code).
package com.kwad.sdk.components;

import com.kwad.sdk.core.security.SecurityProvider;

public interface EgidProvider {
    String getSafeDfpId();

    SecurityProvider createStore();

    void setEgid(String egid);

    void setEgidTime(long time);
}
