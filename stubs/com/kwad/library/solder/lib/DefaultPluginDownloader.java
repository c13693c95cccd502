// Stand-in for the Kuaishou plug-in library's downloader (outside code): fetches a plug-in's URL over HTTP into the
// store's cache file for it (a cached file is used again when allowed); the store's other work is the store's.
package com.kwad.library.solder.lib;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.BasePlugin;
import com.kwad.library.solder.lib.plugin.Downloader;
import com.kwad.library.solder.lib.plugin.StorageApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DefaultPluginDownloader implements Downloader {
    private final StorageApi storage;

    public DefaultPluginDownloader(StorageApi storage) {
        this.storage = storage;
    }

    // Drops the cached download kept under the plug-in's id.
    @Override
    public void clearCache(String pluginId) {
        try {
            File file = storage.createCacheFile(pluginId, true);
            if (file != null) {
                file.delete();
            }
        } catch (IOException ignored) {
        }
    }

    @Override
    public void prepare() throws IOException {
        storage.checkFreeSpace();
    }

    @Override
    public File download(String url, boolean useCache) throws IOException {
        File file = storage.createCacheFile(url, useCache);
        if (file == null) {
            throw new IOException("no cache file for " + url);
        }
        if (useCache && file.length() > 0) {
            return file;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } finally {
            connection.disconnect();
        }
        return file;
    }

    @Override
    public void clearVersion(String pluginId, String version) {
        storage.clearVersion(pluginId, version);
    }

    @Override
    public String getVersionPath(String pluginId, String version) {
        return storage.getVersionPath(pluginId, version);
    }

    @Override
    public String install(BasePlugin plugin) throws PluginError.InstallError {
        return storage.install(plugin);
    }

    @Override
    public void deletePlugin(String pluginId) {
        storage.deletePlugin(pluginId);
    }

    @Override
    public String getPluginDir(String pluginId) {
        return storage.getPluginDir(pluginId);
    }

    @Override
    public File createCacheFile(String url, boolean fixedName) throws IOException {
        return storage.createCacheFile(url, fixedName);
    }

    @Override
    public void checkFreeSpace() throws IOException {
        storage.checkFreeSpace();
    }

    @Override
    public boolean verifyPlugin(String pluginId, String version, String md5) {
        return storage.verifyPlugin(pluginId, version, md5);
    }
}
