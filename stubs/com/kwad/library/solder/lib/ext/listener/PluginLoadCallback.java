// Stand-in for the Kuaishou plug-in library's load callback (outside code): loaded or failed.
package com.kwad.library.solder.lib.ext.listener;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.BasePlugin;
import com.kwad.library.solder.lib.plugin.PluginTask;

public abstract class PluginLoadCallback {
    public abstract void onLoadSuccess(PluginTask task, BasePlugin plugin);

    public abstract void onLoadFailed(PluginTask task, PluginError error);
}
