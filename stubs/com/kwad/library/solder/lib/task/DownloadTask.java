// Stand-in for the Kuaishou plug-in library's task of a downloaded dex plug-in (outside code): its plug-in file is
// loaded by com.kwad.library.plugin.PluginLoader.
package com.kwad.library.solder.lib.task;

import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.plugin.PluginTask;

public class DownloadTask extends PluginTask<PluginLoader> {
    public DownloadTask(PluginInfo info) {
        super(info);
    }

    @Override
    public PluginLoader createPlugin(String path) {
        return new PluginLoader(path);
    }
}
