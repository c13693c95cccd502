// Stand-in for the Kuaishou ad SDK's request interceptor (outside code): told which cache strategy was chosen.
package com.kwad.components.core.request;

public interface RequestInterceptor {
    void onStrategySelected();
}
