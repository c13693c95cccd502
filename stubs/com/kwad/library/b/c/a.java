// Stand-in for the Kuaishou plug-in library's context helpers under their short name (outside code): what a plug-in's
// context hands out. Plug-ins register their class loader and resources by package; a package without any (none is
// loaded in this app) gets the host's own.
package com.kwad.library.b.c;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class a {
    private static final Map<String, ClassLoader> LOADERS = new ConcurrentHashMap<>();
    private static final Map<String, Resources> RESOURCES = new ConcurrentHashMap<>();

    private a() {
    }

    public static void register(String pluginPackage, ClassLoader loader, Resources resources) {
        LOADERS.put(pluginPackage, loader);
        RESOURCES.put(pluginPackage, resources);
    }

    public static Context f(Context appContext, String pluginPackage) {
        return appContext;
    }

    public static ClassLoader a(ClassLoader hostLoader, String pluginPackage) {
        ClassLoader loader = pluginPackage == null ? null : LOADERS.get(pluginPackage);
        return loader != null ? loader : hostLoader;
    }

    public static Resources a(Resources hostResources, String pluginPackage) {
        Resources resources = pluginPackage == null ? null : RESOURCES.get(pluginPackage);
        return resources != null ? resources : hostResources;
    }

    // A layout inflater of the plug-in context, so that views it inflates use that context.
    public static Object wrapSystemService(Object service, String name, Context context) {
        if (service instanceof LayoutInflater) {
            return ((LayoutInflater) service).cloneInContext(context);
        }
        return service;
    }

    public static Resources.Theme a(Resources.Theme baseTheme, Resources.Theme current, int themeResId, String pluginPackage) {
        if (baseTheme == null) {
            return current;
        }
        if (themeResId != 0) {
            baseTheme.applyStyle(themeResId, true);
        }
        return baseTheme;
    }
}
