// Stand-in for the Kuaishou plug-in library's per-task callback (outside code): the steps of one plug-in's load.
package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.plugin.BasePlugin;
import com.kwad.library.solder.lib.plugin.PluginTask;

public interface PluginCallback<P extends BasePlugin, R extends PluginTask<P>> {
    void onPrepared(R task);

    void onStart(R task);

    void onPreLoad(R task);

    void onInstalled(R task);

    void onCanceled(R task);

    void onFailure(R task, PluginError error);

    void onSuccess(R task, P plugin);

    class EmptyCallback<P extends BasePlugin, R extends PluginTask<P>> implements PluginCallback<P, R> {
        @Override
        public void onPrepared(R task) {
        }

        @Override
        public void onStart(R task) {
        }

        @Override
        public void onPreLoad(R task) {
        }

        @Override
        public void onInstalled(R task) {
        }

        @Override
        public void onCanceled(R task) {
        }

        @Override
        public void onFailure(R task, PluginError error) {
        }

        @Override
        public void onSuccess(R task, P plugin) {
        }
    }
}
