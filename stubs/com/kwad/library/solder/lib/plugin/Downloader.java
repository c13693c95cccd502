// Stand-in for the Kuaishou plug-in library's downloader (outside code): fetches plug-in files into the store's cache;
// the store itself is reached through it.
package com.kwad.library.solder.lib.plugin;

import java.io.File;
import java.io.IOException;

public interface Downloader extends StorageApi {
    void clearCache(String pluginId);

    void prepare() throws IOException;

    File download(String url, boolean useCache) throws IOException;
}
