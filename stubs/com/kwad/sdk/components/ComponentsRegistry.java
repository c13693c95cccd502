// Stand-in for the Kuaishou ad SDK's component registry under another name (outside code): ComponentsManager.
package com.kwad.sdk.components;

public final class ComponentsRegistry {
    private ComponentsRegistry() {
    }

    public static <T> void register(Class<T> type, T component) {
        ComponentsManager.register(type, component);
    }
}
