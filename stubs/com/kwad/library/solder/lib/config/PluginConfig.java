// Stand-in for the Kuaishou plug-in library's request to load one plug-in (outside code): its name and version, where
// to fetch it (URL or host), the key its file is checked with, the class loader it joins, and its options.
package com.kwad.library.solder.lib.config;

import java.util.Map;

public class PluginConfig {
    public String pluginName;
    public String version;
    public boolean enable;
    public boolean required;
    public boolean forceDownload;
    public boolean forceUpdate;
    public String downloadUrl;
    public String host;
    public String pluginKey;
    public String pluginSignCode;
    public String pluginExtra;
    public boolean hasPluginExtra;
    public Map<String, String> soFiles;
    public Map<String, String> extras;
    public ClassLoader classLoader;
    public ClassLoader parentClassLoader;

    @Override
    public String toString() {
        return "PluginConfig{" + pluginName + " " + version + "}";
    }
}
