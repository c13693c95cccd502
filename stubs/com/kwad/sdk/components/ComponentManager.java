// Stand-in for the Kuaishou ad SDK's component registry under another name (outside code): ComponentsManager.
package com.kwad.sdk.components;

public final class ComponentManager {
    private ComponentManager() {
    }

    public static <T> T get(Class<T> type) {
        return ComponentsManager.get(type);
    }
}
