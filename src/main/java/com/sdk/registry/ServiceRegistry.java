/*
 * Maps ActivityLifecycle to a SparseArray holding an AppLifecycleImpl at index 0; the map is built
 * once at class load and getMap returns that same instance on each call.
 */
package com.sdk.registry;

import android.util.SparseArray;

import java.util.HashMap;

import sdk.core.base.common.registry.MapProvider;
import ads.plugin.ActivityLifecycle;
import app.lifecycle.impl.AppLifecycleImpl;

public final class ServiceRegistry implements MapProvider {

    private static final HashMap<Class, SparseArray<Object>> mapp;

    static {
        mapp = new HashMap<>();
        SparseArray<Object> arr = new SparseArray<>();
        arr.put(0, new AppLifecycleImpl());
        mapp.put(ActivityLifecycle.class, arr);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return mapp;
    }
}
