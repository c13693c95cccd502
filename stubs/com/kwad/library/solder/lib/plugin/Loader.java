// Stand-in for the Kuaishou plug-in library's loader (outside code): loads a task's plug-in and keeps the loaded ones.
package com.kwad.library.solder.lib.plugin;

public interface Loader {
    BasePlugin getLoadedPlugin(String pluginId);

    void load(PluginTask task);
}
