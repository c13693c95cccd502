// Stand-in for the Kuaishou ad SDK's screen-proxy listener (outside code): told when an SDK screen is created and
// destroyed; each step does nothing unless overridden.
package com.kwad.components.core.proxy;

public class ProxyLifecycleAdapter {
    public void onCreated(Object proxy) {
    }

    public void onDestroyed(Object proxy) {
    }

    public void onProxyCreated(PlayerEventData proxy) {
    }

    public void onProxyDestroyed(PlayerEventData proxy) {
    }
}
