/*
 * Loads plugins for PluginTask objects and keeps every loaded plugin in a map keyed by plugin id.
 * load moves a task through a fixed chain. It reports the start, stops if the task is canceled,
 * and reuses a cached plugin that is still loaded. Otherwise it picks a stored version record that
 * matches the task (clearing the other stored versions) or asks the host's installer to fetch one,
 * then calls loadPlugin to install and load the file. Each outcome sets an integer state on the
 * task and fires the matching callback on the host's listener. The cache only ever receives
 * plugins whose isLoaded() is true.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.plugin.BasePlugin;
import com.kwad.library.solder.lib.plugin.Loader;
import com.kwad.library.solder.lib.plugin.PluginHost;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.model.PluginRecord;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.ContextUtils2;
import com.strings.decode.StringDecoder;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.crypto2.Decryptor;

/**
 * @Description Plugin 加载部分。
 */
public final class PluginLoader implements Loader {
    // 缓存 插件
    private final ConcurrentHashMap<String, BasePlugin> pluginCache;

    // App 上下文
    private final Context mContext;

    /**
     * Keeps the application context rather than the one passed in, so the loader never pins a
     * shorter-lived context; the argument must be non-null.
     */
    public PluginLoader(Context context) {
        this.pluginCache = new ConcurrentHashMap<>();
        this.mContext = context.getApplicationContext();
    }

    /**
     * 进行缓存。
     *
     * @param pluginId 插件 id。
     * @param basePlugin 插件包信息。
     */
    private synchronized void cachePlugin(String pluginId, BasePlugin basePlugin) {
        // A null plugin or one that failed to load is skipped silently, so a failed load never
        // lands in the cache; the lock is shared with getLoadedPlugin.
        if (basePlugin != null && basePlugin.isLoaded()) {
            pluginCache.put(pluginId, basePlugin);
        }
    }

    /**
     * 标记等待状态。
     *
     * @param pluginTask 任务信息。
     */
    private static void markPending(PluginTask pluginTask) {
        new StringBuilder(Decryptor.decrypt2(new byte[]{}, 15)).append(pluginTask.getState());
        // State 7 is set before onPreLoad so the listener already sees the task as loading.
        pluginTask.setState(7);
        pluginTask.getStorage().getListener().onPreLoad(pluginTask);
    }

    /**
     * 标记 下载状态。
     *
     * @param pluginTask 任务信息。
     */
    private static void markDownloaded(PluginTask pluginTask) {
        new StringBuilder(Decryptor.decrypt2(new byte[]{}, 100)).append(pluginTask.getState());
        // Unlike the other mark methods this one leaves the state unchanged and only fires
        // onStart.
        pluginTask.getStorage().getListener().onStart(pluginTask);
    }

    /**
     * 标记 取消状态。
     *
     * @param pluginTask 任务信息。
     */
    private static void markCanceled(PluginTask pluginTask) {
        new StringBuilder(Decryptor.decrypt2(new byte[]{}, 121)).append(pluginTask.getState());
        // A canceled task goes back to state 0 before onCanceled is called.
        pluginTask.setState(0);
        pluginTask.getStorage().getListener().onCanceled(pluginTask);
    }

    /**
     * Has three exits that all end in markInstalled (state 8): reuse a cached plugin, load an
     * already stored and verified version file, or install the source file into the version path
     * and load it; errors leave as LoadError or InstallError for load to report.
     */
    private BasePlugin loadPlugin(PluginTask pluginTask) throws PluginError.InstallError, PluginError.LoadError {
        // 标记等待状态。
        markPending(pluginTask);
        // The plugin is built from the task's error detail, which load fills with the stored
        // version path before calling here; getKey is then read back as the source file path.
        BasePlugin basePlugin = pluginTask.createPlugin(pluginTask.getErrorDetail()).setInfo(pluginTask.getInfo());
        String size = basePlugin.getKey();
        File file = new File(size);
        new StringBuilder(Decryptor.decrypt2(new byte[]{}, 211)).append(pluginTask.getPluginId())
                .append(Decryptor.decrypt2(new byte[]{}, 170))
                .append(size);
        PluginHost pluginContext = pluginTask.getStorage();
        // Checked before anything else, so a missing source file fails with LoadError 3001 even
        // when a cached or stored copy exists.
        if (!file.exists()) {
            throw new PluginError.LoadError(StringDecoder.decode(new byte[]{}, 17), 3001);
        }
        String pluginId = pluginTask.getPluginId();
        String pluginVersion = pluginTask.getVersion();
        // Another task may have loaded the same id in the meantime; the cached instance wins and
        // the newly built object is dropped.
        BasePlugin basePlugin2 = getLoadedPlugin(pluginId);
        if (basePlugin2 != null) {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 205)).append(pluginVersion);
            markInstalled(pluginTask);
            return basePlugin2;
        }
        basePlugin.setId(pluginId);
        basePlugin.setVersion(pluginVersion);
        // The task's package name is passed in the md5 slot, so an empty one accepts any existing
        // file; with force-install configured this check is always false and the install path
        // below is taken.
        if (pluginContext.getDownloader().verifyPlugin(pluginId, pluginVersion, pluginTask.getPackageName())) {
            String localPath = pluginContext.getDownloader().getVersionPath(pluginId, pluginVersion);
            if (ContextUtils2.isValidPath(localPath)) {
                new StringBuilder(StringDecoder.decode(new byte[]{}, 219)).append(pluginId);
                basePlugin.setInstallPath(localPath);
                basePlugin.load(this.mContext, localPath);
                cachePlugin(pluginId, basePlugin);
                markInstalled(pluginTask);
                return basePlugin;
            }
        }
        new StringBuilder(Decryptor.decrypt2(new byte[]{}, 248)).append(pluginId);
        // 插件安装
        String localPath2 = pluginContext.getDownloader().install(basePlugin);
        // 加载插件
        basePlugin.setInstallPath(localPath2);
        basePlugin.load(this.mContext, localPath2);
        cachePlugin(pluginId, basePlugin);
        // A key ending in the configured cache suffix marks a download cache file, which is
        // removed once the plugin is installed.
        if (size.endsWith(pluginContext.getConfig().getCacheSuffix())) {
            ContextUtils2.delete(size);
        }
        markInstalled(pluginTask);
        return basePlugin;
    }

    @Override
    public final synchronized BasePlugin getLoadedPlugin(String str) {
        BasePlugin basePlugin = this.pluginCache.get(str);
        if (basePlugin != null && !basePlugin.isLoaded()) {
            return null;
        }
        return basePlugin;
    }

    /**
     * The public entry point: it returns nothing, and the result reaches the caller only through
     * the task's state, setPlugin and the listener callbacks.
     */
    @Override
    public final void load(@NonNull PluginTask pluginTask) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 115)).append(pluginTask.getPluginId());
        pluginTask.appendLog(Decryptor.decrypt2(new byte[]{}, 143));
        // 标记下载准备状态。
        markDownloaded(pluginTask);
        // Cancellation is checked here before any work, and again just before loadPlugin.
        if (pluginTask.isCanceled()) {
            // 标记取消状态。
            markCanceled(pluginTask);
            return;
        }
        // Fast path that reads the map directly; it skips markInstalled, so the state goes
        // straight to 5.
        BasePlugin basePlugin = this.pluginCache.get(pluginTask.getPluginId());
        if (basePlugin != null && basePlugin.isLoaded()) {
            pluginTask.setPlugin(basePlugin);
            new StringBuilder(Decryptor.decrypt2(new byte[]{}, 252)).append(pluginTask.getPluginId())
                    .append(Decryptor.decrypt2(new byte[]{}, 33))
                    .append(basePlugin.getKey());
            // 标记已加载。
            markLoaded(pluginTask, basePlugin);
            return;
        }
        // 获取更新信息。
        PluginInfo updateInfo = pluginTask.getInfo();
        // Without update info the wifi rules below cannot be applied, so the task fails with
        // LoadError 2006.
        if (updateInfo == null) {
            failWithError(pluginTask, new PluginError.LoadError(StringDecoder.decode(new byte[]{}, 66), 2006));
            return;
        }
        List<PluginRecord> plugins = pluginTask.getResults();
        PluginRecord versionInfo = null;
        // Every record whose version differs from the task's version has its stored directory
        // cleared, and the last matching record is kept; for task version "2" and records 1, 2, 3,
        // the directories for 1 and 3 are deleted and record 2 is used.
        if (plugins != null && !plugins.isEmpty()) {
            PluginRecord targetPlugin = versionInfo;
            for (PluginRecord version : plugins) {
                if (!pluginTask.getVersion().equals(version.version)) {
                    pluginTask.getStorage().getDownloader().clearVersion(pluginTask.getPluginId(), version.version);
                } else {
                    targetPlugin = version;
                }
            }
            versionInfo = targetPlugin;
        }
        if (versionInfo == null) {
            // Without wifi, the task fails with 2007 if wifiOnly is set, or if wifiOnlyRetry is
            // set and this is a retry; with wifiOnlyRetry alone and retry count 0 the download
            // still goes ahead on another network, while at count 1 it fails.
            if (!NetworkUtils.isWifiConnected(this.mContext) && (updateInfo.wifiOnly || (updateInfo.wifiOnlyRetry && pluginTask.getRetryCount() > 0))) {
                failWithError(pluginTask, new PluginError.NotWifiDownloadError(StringDecoder.decode(new byte[]{}, 100), 2007));
                return;
            } else {
                try {
                    // 下载文件。
                    boolean download = pluginTask.getStorage().getInstaller().install(pluginTask);
                    // A false result ends load here with no state change or callback from this
                    // class.
                    if (!download) {
                        return;
                    }
                } catch (Throwable e) {
                    failWithError(pluginTask, new PluginError.UpdateError(e, 2006));
                    return;
                }
            }
        } else {
            // A matching stored version skips the download: its path goes into the error title and
            // detail (the detail is what loadPlugin builds from), and state 2 lets the check below
            // proceed.
            String str = pluginTask.getStorage().getDownloader().getVersionPath(versionInfo.pluginId, versionInfo.version);
            new StringBuilder(StringDecoder.decode(new byte[]{}, 94)).append(str);
            pluginTask.setErrorTitle(str);
            pluginTask.setErrorDetail(str);
            pluginTask.setState(2);
            pluginTask.setVersion(versionInfo.version);
        }
        // Only states 2, 3 and 4 lead to loading; after the installer runs, the state is whatever
        // it set, and any other value falls through to InstallError 2002 at the end.
        if (pluginTask.getState() == 2 || pluginTask.getState() == 3 || pluginTask.getState() == 4) {
            String taskInfo = pluginTask.getErrorDetail();
            new StringBuilder(StringDecoder.decode(new byte[]{}, 155)).append(pluginTask.getPluginId())
                    .append(StringDecoder.decode(new byte[]{}, 184)).append(taskInfo);
            // An empty detail means there is no file path to build the plugin from, so the task
            // fails with LoadError 2009.
            if (TextUtils.isEmpty(taskInfo)) {
                failWithError(pluginTask, new PluginError.LoadError(Decryptor.decrypt2(new byte[]{}, 244), 2009));
                return;
            } else if (pluginTask.isCanceled()) {
                markCanceled(pluginTask);
                return;
            } else {
                try {
                    // 加载插件。
                    BasePlugin loadPlugin = loadPlugin(pluginTask);
                    pluginTask.setPlugin(loadPlugin);
                    new StringBuilder(Decryptor.decrypt2(new byte[]{}, 203)).append(pluginTask.getPluginId())
                            .append(StringDecoder.decode(new byte[]{}, 111)).append(taskInfo);
                    // 标记已加载。
                    markLoaded(pluginTask, loadPlugin);
                    return;
                } catch (PluginError.LoadError error) {
                    failWithError(pluginTask, error);
                    return;
                } catch (PluginError.InstallError error) {
                    failWithError(pluginTask, error);
                    return;
                } catch (Throwable e) {
                    SolderLog.e(StringDecoder.decode(new byte[]{}, 210), StringDecoder.decode(new byte[]{}, 177) + taskInfo, e);
                    failWithError(pluginTask, new PluginError.InstallError(StringDecoder.decode(new byte[]{}, 68) + e.getMessage(), 4004));
                    return;
                }
            }
        }
        // Reached only when the task's state is none of 2, 3 or 4.
        failWithError(pluginTask, new PluginError.InstallError(StringDecoder.decode(new byte[]{}, 232), 2002));
    }

    /**
     * 标记安装状态。
     *
     * @param pluginTask 任务信息。
     */
    private static void markInstalled(PluginTask pluginTask) {
        new StringBuilder(Decryptor.decrypt2(new byte[]{}, 242)).append(pluginTask.getState());
        // State 8 marks the install step as done; load then moves the task to state 5 through
        // markLoaded.
        pluginTask.setState(8);
        pluginTask.getStorage().getListener().onInstalled(pluginTask);
    }

    /**
     * 标记错误状态。
     *
     * @param pluginTask 任务信息。
     * @param error 错误原因。
     */
    private static void failWithError(PluginTask pluginTask, PluginError error) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 24)).append(pluginTask.getState());
        // recordError runs before onFailed so the listener can read the recorded error from the
        // task.
        pluginTask.setState(6);
        pluginTask.recordError(error);
        pluginTask.getStorage().getListener().onFailed(pluginTask, error);
    }

    /**
     * 标记已加载状态。
     *
     * @param pluginTask 任务信息。
     * @param basePlugin 插件包信息。
     */
    private static void markLoaded(PluginTask pluginTask, BasePlugin basePlugin) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 15)).append(pluginTask.getState());
        // State 5 is the final success state, reached either from the cache fast path or after
        // loadPlugin.
        pluginTask.setState(5);
        pluginTask.getStorage().getListener().onLoaded(pluginTask, basePlugin);
    }
}
