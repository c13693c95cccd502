// Stand-in for the Kuaishou plug-in library's record of an installed plug-in version (outside code); records sort by
// version.
package com.kwad.library.solder.lib.model;

public class PluginRecord implements Comparable<PluginRecord> {
    public String pluginId;
    public String version;
    public boolean installed;

    @Override
    public int compareTo(PluginRecord other) {
        return String.valueOf(version).compareTo(String.valueOf(other.version));
    }
}
