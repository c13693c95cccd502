// Stand-in for the Kuaishou plug-in library's load callback under short method names (outside code): e start,
// a(info) pre-load, b cancelled, c installed, a(info, loader) loaded, d finished, a(info, error) failed.
package com.kwad.library.solder.lib.ext.callback;

import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.model.PluginInfo;

public abstract class PluginCallback {
    public void e(PluginInfo info) {
    }

    public void a(PluginInfo info) {
    }

    public void b(PluginInfo info) {
    }

    public void c(PluginInfo info) {
    }

    public void a(PluginInfo info, PluginLoader loader) {
    }

    public void d(PluginInfo info) {
    }

    public void a(PluginInfo info, PluginError error) {
    }
}
