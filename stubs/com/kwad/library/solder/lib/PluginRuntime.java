// Stand-in for the Kuaishou plug-in library's runtime (outside code): the library's settings once it is set up.
package com.kwad.library.solder.lib;

import com.kwad.library.solder.lib.ext.PluginConfig;

public final class PluginRuntime {
    private static final PluginRuntime INSTANCE = new PluginRuntime();

    private PluginRuntime() {
    }

    public static PluginRuntime getInstance() {
        return INSTANCE;
    }

    public PluginConfig getConfig() {
        return PluginManager2.getInstance().getConfig();
    }
}
