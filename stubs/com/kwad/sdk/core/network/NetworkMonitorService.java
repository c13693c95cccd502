// Stand-in for the Kuaishou ad SDK's request-monitor service interface (outside code).
package com.kwad.sdk.core.network;

public interface NetworkMonitorService {
    void reportError(NetworkRequestInfo info);

    void reportStats(NetworkStats stats);
}
