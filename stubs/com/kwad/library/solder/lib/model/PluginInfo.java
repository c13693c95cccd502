// Stand-in for the Kuaishou plug-in library's plug-in description (outside code): which plug-in (id, version), where
// it comes from (download URL, size, MD5 of the file in packageName, signatures of the files it unpacks), how it is
// loaded (the class loader to inject into, classes taken from the host first) and the state of its load.
package com.kwad.library.solder.lib.model;

import com.kwad.library.solder.lib.PluginRuntime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PluginInfo {
    public String pluginId;
    public String version;
    public String packageName;
    public String signature;
    public String downloadUrl;
    public long fileSize;
    public boolean autoUpdate;
    public boolean wifiOnly;
    public boolean wifiOnlyRetry;
    public Map<String, String> fileSignatures = new HashMap<>();
    public ClassLoader classLoader;
    public List<String> parentFirstClasses = new ArrayList<>();
    public List<String> parentFirstPrefixes = new ArrayList<>();
    public int state = -1;
    public boolean upgrade;

    public PluginRuntime getRuntime() {
        return PluginRuntime.getInstance();
    }

    public int getState() {
        return state;
    }

    public boolean isUpgrade() {
        return upgrade;
    }
}
