// Stand-in for the Kuaishou plug-in library's listener of all loads (outside code): the steps of every task.
package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.plugin.BasePlugin;
import com.kwad.library.solder.lib.plugin.PluginTask;

public interface PluginListener {
    void onPrepared(PluginTask task);

    void onStart(PluginTask task);

    void onPreLoad(PluginTask task);

    void onInstalled(PluginTask task);

    void onCanceled(PluginTask task);

    void onFailed(PluginTask task, PluginError error);

    void onLoaded(PluginTask task, BasePlugin plugin);
}
