/*
 * Supplies a fixed registry that maps the VisibilityListener type to a sparse array holding one
 * CommonServiceImpl under key 0. The map is built once when the class loads and returned by
 * getMap.
 */
package com.velraria.info;

import android.util.SparseArray;

import java.util.HashMap;

import sdk.core.base.common.registry.MapProvider;
import ads.plugin.VisibilityListener;
import app.service.impl.CommonServiceImpl;

public final class ModuleMapRegistry implements MapProvider {
    /**
     * This is static, so every instance returns this same map object, and any change a caller
     * makes is seen by all.
     */
    private static final HashMap<Class, SparseArray<Object>> MAP = new HashMap<>();

    static {
        SparseArray<Object> localMap = new SparseArray<>();
        localMap.put(0, new CommonServiceImpl());
        MAP.put(VisibilityListener.class, localMap);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return MAP;
    }
}
