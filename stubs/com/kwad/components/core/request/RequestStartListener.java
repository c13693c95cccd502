// Stand-in for the Kuaishou ad SDK's request-start listener (outside code).
package com.kwad.components.core.request;

public interface RequestStartListener {
    void onStartRequest();
}
