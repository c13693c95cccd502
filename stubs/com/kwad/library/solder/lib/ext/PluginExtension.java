// Stand-in for the Kuaishou plug-in library's default listener (outside code): tells each task's own callback the
// steps of its load.
package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.plugin.BasePlugin;
import com.kwad.library.solder.lib.plugin.PluginTask;

@SuppressWarnings({"rawtypes", "unchecked"})
public class PluginExtension implements PluginListener {
    @Override
    public void onPrepared(PluginTask task) {
        PluginCallback callback = task.getCallback();
        if (callback != null) {
            callback.onPrepared(task);
        }
    }

    @Override
    public void onStart(PluginTask task) {
        PluginCallback callback = task.getCallback();
        if (callback != null) {
            callback.onStart(task);
        }
    }

    @Override
    public void onPreLoad(PluginTask task) {
        PluginCallback callback = task.getCallback();
        if (callback != null) {
            callback.onPreLoad(task);
        }
    }

    @Override
    public void onInstalled(PluginTask task) {
        PluginCallback callback = task.getCallback();
        if (callback != null) {
            callback.onInstalled(task);
        }
    }

    @Override
    public void onCanceled(PluginTask task) {
        PluginCallback callback = task.getCallback();
        if (callback != null) {
            callback.onCanceled(task);
        }
    }

    @Override
    public void onFailed(PluginTask task, PluginError error) {
        PluginCallback callback = task.getCallback();
        if (callback != null) {
            callback.onFailure(task, error);
        }
    }

    @Override
    public void onLoaded(PluginTask task, BasePlugin plugin) {
        PluginCallback callback = task.getCallback();
        if (callback != null) {
            callback.onSuccess(task, plugin);
        }
    }
}
