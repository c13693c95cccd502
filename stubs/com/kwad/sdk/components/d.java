// Stand-in for the Kuaishou ad SDK's component registry under its short name (outside code): ComponentsManager.
package com.kwad.sdk.components;

public final class d {
    private d() {
    }

    public static <T> T f(Class<T> type) {
        return ComponentsManager.get(type);
    }
}
