/*
 * Exposes through getMap a static map, built once in the static initializer, that binds AdDelegate
 * to a SparseArray holding an AppContextHolder at key 0. Every call returns the same mutable map.
 */
package com.wellevio;

import android.util.SparseArray;

import java.util.HashMap;

import sdk.core.context.AppContextHolder;
import sdk.core.base.common.registry.MapProvider;
import sdk.core.base.common.registry.target.AdDelegate;

public final class ServiceRegistry implements MapProvider {

    private final static HashMap<Class, SparseArray<Object>> bindings = new HashMap<>();

    static {

        SparseArray<Object> services = new SparseArray<>();

        services.put(0, new AppContextHolder());

        bindings.put(AdDelegate.class, services);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return bindings;
    }
}
