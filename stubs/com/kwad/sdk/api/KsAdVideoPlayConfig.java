// Stand-in for the Kuaishou ad SDK's video play settings type (outside code).
package com.kwad.sdk.api;

public interface KsAdVideoPlayConfig {
}
