// Stand-in for the Kuaishou ad SDK's screen-proxy registry (outside code): keeps the listeners of SDK screens' creation
// and destruction.
package com.kwad.components.core.proxy;

import java.util.concurrent.CopyOnWriteArrayList;

public class ProxyLifecycleManager {
    private static final ProxyLifecycleManager INSTANCE = new ProxyLifecycleManager();
    private final CopyOnWriteArrayList<ProxyLifecycleAdapter> listeners = new CopyOnWriteArrayList<>();

    public static ProxyLifecycleManager getInstance() {
        return INSTANCE;
    }

    public void registerListener(ProxyLifecycleAdapter listener) {
        listeners.addIfAbsent(listener);
    }
}
