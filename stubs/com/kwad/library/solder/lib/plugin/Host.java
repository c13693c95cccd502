// Stand-in for the Kuaishou plug-in library's task host under its other name (outside code).
package com.kwad.library.solder.lib.plugin;

public interface Host extends PluginHost {
}
