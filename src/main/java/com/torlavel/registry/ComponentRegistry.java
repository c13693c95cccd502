/*
 * Supplies one static map from a class key to a SparseArray of instances. It is built once when
 * the class loads, and its only entry maps Analytics.class to an array holding a PayServiceImpl at
 * key 0.
 */
package com.torlavel.registry;

import android.util.SparseArray;

import java.util.HashMap;

import sdk.core.base.common.registry.MapProvider;
import ads.plugin.Analytics;
import app.device.config.PayServiceImpl;

public final class ComponentRegistry implements MapProvider
{
    private static final HashMap<Class, SparseArray<Object>> componentMap;
    
    static {
        componentMap = new HashMap<Class, SparseArray<Object>>();
        final SparseArray<Object> sparseArray = new SparseArray<Object>();
        sparseArray.put(0, new PayServiceImpl());
        ComponentRegistry.componentMap.put(Analytics.class, sparseArray);
    }
    
    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        // Returns the shared static map itself, so a change made by one caller is seen by every
        // later caller.
        return ComponentRegistry.componentMap;
    }
}
