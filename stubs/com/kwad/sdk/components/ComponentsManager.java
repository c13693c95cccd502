// Stand-in for the Kuaishou ad SDK's component registry (outside code): the SDK's optional components (EGID,
// offline TK, player, ...) registered by their interface and looked up by it; null when a component is not there.
package com.kwad.sdk.components;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ComponentsManager {
    private static final Map<Class<?>, Object> COMPONENTS = new ConcurrentHashMap<>();

    private ComponentsManager() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        return (T) COMPONENTS.get(type);
    }

    public static <T> void register(Class<T> type, T component) {
        COMPONENTS.put(type, component);
    }

    // Registers a built-in component under its type and starts it.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void install(Context context, BaseComponents component) {
        COMPONENTS.put(component.getComponentsType(), component);
        component.init(context);
    }
}
