// Stand-in for the Kuaishou plug-in library's file callback (outside code): told when a task's plug-in file is there.
package com.kwad.library.solder.lib;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.PluginTask;

import java.io.File;

public interface FileCallback {
    void onFileReady(PluginTask task, File file) throws PluginError.UpdateError;
}
