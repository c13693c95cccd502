// Stand-in for the Kuaishou plug-in library's plug-in store (outside code): the folders of installed plug-in versions,
// their checks, and the cache files downloads go to.
package com.kwad.library.solder.lib.plugin;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;
import java.io.IOException;

public interface StorageApi {
    void clearVersion(String pluginId, String version);

    String getVersionPath(String pluginId, String version);

    String install(BasePlugin plugin) throws PluginError.InstallError;

    void deletePlugin(String pluginId);

    String getPluginDir(String pluginId);

    File createCacheFile(String url, boolean fixedName) throws IOException;

    void checkFreeSpace() throws IOException;

    boolean verifyPlugin(String pluginId, String version, String md5);
}
