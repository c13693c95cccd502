// Stand-in for the Kuaishou ad SDK's splash request-extra component interface (outside code).
package com.kwad.components.ad.provider;

public interface AdRequestExtraProvider {
    String getRequestExtra();
}
