// Stand-in for the Kuaishou ad SDK's extra-id component interface (outside code).
package com.kwad.sdk.components;

public interface ExtraIdProvider {
    String getExtraId();
}
