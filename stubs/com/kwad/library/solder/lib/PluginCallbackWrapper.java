// Stand-in for the Kuaishou plug-in library's callback wrapper (outside code): hands each step on to the caller's
// callback, or to the fallback when there is none.
package com.kwad.library.solder.lib;

import com.kwad.library.solder.lib.ext.PluginCallback;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.BasePlugin;
import com.kwad.library.solder.lib.plugin.PluginTask;

public class PluginCallbackWrapper<P extends BasePlugin, R extends PluginTask<P>> implements PluginCallback<P, R> {
    private final PluginCallback<P, R> callback;

    public PluginCallbackWrapper(PluginCallback<P, R> callback, PluginCallback<P, R> fallback) {
        this.callback = callback != null ? callback : fallback;
    }

    @Override
    public void onPrepared(R task) {
        callback.onPrepared(task);
    }

    @Override
    public void onStart(R task) {
        callback.onStart(task);
    }

    @Override
    public void onPreLoad(R task) {
        callback.onPreLoad(task);
    }

    @Override
    public void onInstalled(R task) {
        callback.onInstalled(task);
    }

    @Override
    public void onCanceled(R task) {
        callback.onCanceled(task);
    }

    @Override
    public void onFailure(R task, PluginError error) {
        callback.onFailure(task, error);
    }

    @Override
    public void onSuccess(R task, P plugin) {
        callback.onSuccess(task, plugin);
    }
}
