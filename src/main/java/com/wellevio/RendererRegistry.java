/*
 * Exposes through getMap a static map, built once in the static initializer, that binds
 * EventTracker to a SparseArray holding a ServiceBridge at key 0. Every call returns the same
 * mutable map.
 */
package com.wellevio;

import android.util.SparseArray;

import java.util.HashMap;

import stats.bridge.ServiceBridge;
import sdk.core.base.common.registry.MapProvider;
import ads.plugin.EventTracker;

public final class RendererRegistry implements MapProvider {

    private final static HashMap<Class, SparseArray<Object>> bindings = new HashMap<>();

    static {

        SparseArray<Object> renderers = new SparseArray<>();

        renderers.put(0, new ServiceBridge());

        bindings.put(EventTracker.class, renderers);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return bindings;
    }

}
