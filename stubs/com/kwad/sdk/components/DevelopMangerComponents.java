// Stand-in for the Kuaishou ad SDK's developer-tools component interface (outside code; not in a release host).
package com.kwad.sdk.components;

public interface DevelopMangerComponents {
}
