// Stand-in for the Kuaishou plug-in library's installer (outside code): fetches a task's plug-in file and hands it on.
package com.kwad.library.solder.lib.plugin;

import com.kwad.library.solder.lib.FileCallback;

public interface Installer {
    Installer setFileCallback(FileCallback callback);

    boolean install(PluginTask task);
}
