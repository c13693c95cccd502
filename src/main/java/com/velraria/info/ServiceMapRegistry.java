/*
 * Supplies a fixed registry that maps the AppHooks type to a sparse array holding one
 * AnalyticsHooks under key 0. The map is built once when the class loads and returned by getMap.
 */
package com.velraria.info;

import android.util.SparseArray;

import java.util.HashMap;

import analytics.event.AnalyticsHooks;
import sdk.core.base.common.registry.MapProvider;
import ads.plugin.AppHooks;

public final class ServiceMapRegistry implements MapProvider {
    /**
     * This is static, so every instance returns this same map object, and caller changes are
     * shared.
     */
    private static final HashMap<Class, SparseArray<Object>> MAP = new HashMap<>();

    static {
        SparseArray<Object> localMap = new SparseArray<>();
        localMap.put(0, new AnalyticsHooks());
        MAP.put(AppHooks.class, localMap);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return MAP;
    }
}
