// Stand-in for the Kuaishou plug-in library's install listener (outside code): before and after the plug-in file is
// fetched, cancelled, failed, loaded.
package com.kwad.library.solder.lib.ext.listener;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.BasePlugin;
import com.kwad.library.solder.lib.plugin.PluginTask;

public abstract class PluginListener {
    public void onPreUpdate(PluginTask task) {
    }

    public void onPostUpdate(PluginTask task) {
    }

    public void onCanceled(PluginTask task) {
    }

    public void onError(PluginTask task, PluginError error) {
    }

    public void onPostLoad(PluginTask task, BasePlugin plugin) {
    }
}
