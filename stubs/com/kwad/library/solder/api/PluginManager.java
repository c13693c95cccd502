// Stand-in for the Kuaishou plug-in library's entry (outside code): loads a plug-in described by a PluginConfig
// through the library (PluginManager2: download, check, install, load its dex) and tells the caller's callback of
// each step; gets a loaded plug-in and removes a plug-in's files. Its callers' other names of it point here.
package com.kwad.library.solder.api;

import android.content.Context;

import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.PluginManager2;
import com.kwad.library.solder.lib.config.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginCallback;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.listener.PluginListener;
import com.kwad.library.solder.lib.ext.listener.PluginLoadCallback;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.plugin.BasePlugin;
import com.kwad.library.solder.lib.task.DownloadTask;

public final class PluginManager {
    private PluginManager() {
    }

    public static void load(Context context, PluginConfig config, com.kwad.library.solder.lib.ext.callback.PluginCallback callback) {
        start(context, config, new Steps() {
            @Override
            public void onStart(DownloadTask task) {
                callback.e(info(task));
            }

            @Override
            public void onPreLoad(DownloadTask task) {
                callback.a(info(task));
            }

            @Override
            public void onCanceled(DownloadTask task) {
                callback.b(info(task));
            }

            @Override
            public void onInstalled(DownloadTask task) {
                callback.c(info(task));
            }

            @Override
            public void onFailure(DownloadTask task, PluginError error) {
                callback.a(info(task), error);
            }

            @Override
            public void onSuccess(DownloadTask task, PluginLoader plugin) {
                callback.a(info(task), plugin);
                callback.d(info(task));
            }
        });
    }

    public static void install(Context context, PluginConfig config, PluginListener listener) {
        start(context, config, new Steps() {
            @Override
            public void onPrepared(DownloadTask task) {
                listener.onPreUpdate(task);
            }

            @Override
            public void onInstalled(DownloadTask task) {
                listener.onPostUpdate(task);
            }

            @Override
            public void onCanceled(DownloadTask task) {
                listener.onCanceled(task);
            }

            @Override
            public void onFailure(DownloadTask task, PluginError error) {
                listener.onError(task, error);
            }

            @Override
            public void onSuccess(DownloadTask task, PluginLoader plugin) {
                listener.onPostLoad(task, plugin);
            }
        });
    }

    public static void loadPlugin(Context context, PluginConfig config, PluginLoadCallback callback) {
        start(context, config, new Steps() {
            @Override
            public void onFailure(DownloadTask task, PluginError error) {
                callback.onLoadFailed(task, error);
            }

            @Override
            public void onSuccess(DownloadTask task, PluginLoader plugin) {
                callback.onLoadSuccess(task, plugin);
            }
        });
    }

    // The loaded dex plug-in of that name, or null.
    public static PluginLoader getPlugin(Context context, String pluginName) {
        BasePlugin plugin = PluginManager2.getInstance().getPlugin(context, pluginName);
        return plugin instanceof PluginLoader ? (PluginLoader) plugin : null;
    }

    public static void removePlugin(Context context, String pluginName) {
        PluginManager2.getInstance().clearPlugin(context, pluginName);
    }

    private static void start(Context context, PluginConfig config, Steps steps) {
        PluginInfo info = new PluginInfo();
        info.pluginId = config.pluginName;
        info.version = config.version;
        info.downloadUrl = config.downloadUrl != null ? config.downloadUrl : config.host;
        info.packageName = config.pluginKey != null ? config.pluginKey : config.pluginSignCode;
        info.classLoader = config.classLoader != null ? config.classLoader : config.parentClassLoader;
        info.upgrade = PluginManager2.getInstance().getPlugin(context, config.pluginName) != null;
        PluginManager2.getInstance().loadPlugin(context, new DownloadTask(info), steps);
    }

    private static PluginInfo info(DownloadTask task) {
        PluginInfo info = task.getInfo();
        info.state = task.getState();
        return info;
    }

    private static class Steps extends PluginCallback.EmptyCallback<PluginLoader, DownloadTask> {
    }
}
