// Stand-in for the Kuaishou plug-in library's host of a task (outside code): the library's settings and the parts
// that load, install and download plug-ins, and the listener of every load.
package com.kwad.library.solder.lib.plugin;

import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginListener;

public interface PluginHost {
    PluginConfig getConfig();

    Loader getLoader();

    Installer getInstaller();

    Downloader getDownloader();

    PluginListener getListener();
}
