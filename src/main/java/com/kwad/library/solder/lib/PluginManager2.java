/*
 * Lazily builds one shared plugin runtime and passes plugin load, lookup and removal requests to
 * it. The first call that supplies a context runs init. Init reads the static listener for the
 * retry count, async flag and core pool size. It then builds the config with its thread pool and
 * wires a loader, a storage-backed downloader and an installer into a PluginExecutor. loadPlugin
 * schedules a task whose wrapped callback, on failure, cancels it and reschedules it on the UI
 * thread until its retries run out. The listener's settings take effect only if it is set before
 * the first init, though it is also told about each installed file later on.
 */
package com.kwad.library.solder.lib;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.crypto2.Decryptor;
import app.log.Logger2;
import com.kwad.library.solder.lib.ext.PluginCallback;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.BasePlugin;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.sdk.utils.ThreadUtils;
import com.strings.decoder.StringDecoder;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class PluginManager2 {
    /**
     * Created on the first getInstance call; volatile so the double-checked lock in getInstance
     * publishes a fully built instance.
     */
    private static volatile PluginManager2 instance = null;
    // Original names of the threads created by the plugin executor
    private static Map<String, Integer> threadNames = new ConcurrentHashMap<>(8);
    /**
     * Init reads it for pool size, retry count and async flag, and the file callback reads it for
     * download results. When it is null, init uses 1 retry, no async and a core size of 0.
     */
    @Nullable
    private static PluginListener2 listener;

    /**
     * Assigned only by init, so it stays null until then and getPlugin returns null before the
     * first init.
     */
    private PluginExecutor loader;
    /**
     * Volatile so the unsynchronized checks in clearPlugin and getPlugin see a finished init; it
     * is written last, after loader.
     */
    private volatile boolean mHasInit = false;

    private PluginManager2() {

    }

    /**
     * Matches a thread's name as it was before the thread factory added its suffix; any exception
     * during the lookup gives false.
     */
    public static boolean hasThreadName(String name) {
        try {
            Map<String, Integer> map = threadNames;
            return (map != null) && map.containsKey(name);
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * The core size must be 0 to 3, or the ThreadPoolExecutor constructor throws
     * IllegalArgumentException. The queue is unbounded, so threads above the core size are never
     * started. With a core size of 0, one worker starts when a task is queued and none is running,
     * and that worker ends after 60 idle seconds.
     */
    private static ExecutorService createExecutor(int corePoolSize) {
        return new ThreadPoolExecutor(
                corePoolSize,
                3,
                60,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    private final AtomicInteger poolNumber = new AtomicInteger(1);

                    @Override // java.util.concurrent.ThreadFactory
                    public final Thread newThread(@NonNull Runnable runnable) {
                        // Each new thread gets a suffix appended to its name, and its earlier name
                        // is stored in the map, so hasThreadName matches the default name, not the
                        // renamed one. Any failure here is logged and the thread is still
                        // returned.
                        Thread thread = new Thread(runnable);
                        try {
                            String name = thread.getName();
                            StringBuilder sb = new StringBuilder();
                            sb.append(name);
                            sb.append(StringDecoder.decode(new byte[]{}, 20));
                            thread.setName(sb.toString());
                            PluginManager2.getThreadNames().put(name, 1);
                        } catch (Throwable th) {
                            SolderLog.e(Decryptor.decrypt2(new byte[]{}, 167),
                                    Logger2.getStackTraceString(th));
                        }
                        return thread;
                    }
                });
    }

    /**
     * Synchronized and guarded by mHasInit, so the config, pool and executor are built once even
     * when several callers race; later calls return at once.
     */
    private synchronized void init(Context context) {
        if (!mHasInit) {
            com.kwad.library.solder.lib.ext.PluginConfig.Builder named =
                    new com.kwad.library.solder.lib.ext.PluginConfig.Builder().setDirName(Decryptor.decrypt2(
                            new byte[]{69, 88, 52, 89, 101, 82, 82, 89, 10}, 145));
            PluginListener2 listener2 = listener;
            // Without a listener the retry count is 1; debug mode is always off.
            com.kwad.library.solder.lib.ext.PluginConfig.Builder withRetry = named.setRetryCount(
                    listener2 != null ? listener2.getMaxRetryCount() : 1).setDebugMode(
                    false);
            PluginListener2 listener3 = listener;
            com.kwad.library.solder.lib.ext.PluginConfig.Builder withAsync =
                    withRetry.setAsyncEnabled(listener3 != null && listener3.isAsyncEnabled());
            PluginListener2 listener4 = listener;
            // The same listener core size feeds both the pool and the config, with 0 when no
            // listener is set.
            com.kwad.library.solder.lib.ext.PluginConfig.Builder withExecutor =
                    withAsync.setExecutor(createExecutor(listener4 != null ? listener4.getCorePoolSize() : 0));
            PluginListener2 listener5 = listener;
            com.kwad.library.solder.lib.ext.PluginConfig config =
                    withExecutor.setCorePoolSize(listener5 != null ? listener5.getCorePoolSize() : 0).build();
            PluginLoader pluginLoader = new PluginLoader(context);
            PluginStorage pluginStorage = new PluginStorage(context, config);
            PluginInstaller pluginDownloader = new PluginInstaller(context);
            // Each file the installer reports goes to the listener as a download success. If the
            // listener throws, it is told of the failure and the throwable is rethrown to the
            // installer as an UpdateError with code 2010. With no listener nothing happens.
            pluginDownloader.setFileCallback(new FileCallback() {
                @Override
                public final void onFileReady(PluginTask pluginTask, File file) throws PluginError.UpdateError {
                    if (PluginManager2.getListener() != null) {
                        try {
                            PluginManager2.getListener().onDownloadSuccess(pluginTask.getDownloadUrl(), file);
                        } catch (Throwable th) {
                            PluginManager2.getListener().onDownloadFailure(pluginTask.getDownloadUrl(), th);
                            throw new PluginError.UpdateError(th.getMessage(), 2010);
                        }
                    }
                }
            });
            this.loader = new PluginExecutor(pluginLoader, pluginDownloader, new DefaultPluginDownloader(pluginStorage), config,
                    new com.kwad.library.solder.lib.ext.PluginExtension());
            // Set after loader, so no caller sees mHasInit true while loader is still null.
            this.mHasInit = true;
        }
    }

    /**
     * Double-checked locking: the outer unsynchronized read skips the lock once the instance
     * exists, and the inner check stops two racing threads from both constructing one.
     */
    public static PluginManager2 getInstance() {
        if (instance == null) {
            synchronized (PluginManager2.class) {
                if (instance == null) {
                    instance = new PluginManager2();
                }
            }
        }
        return instance;
    }

    public static PluginExecutor getLoader(PluginManager2 pluginManager) {
        return pluginManager.loader;
    }

    public static Map getThreadNames() {
        return threadNames;
    }

    public static PluginListener2 getListener() {
        return listener;
    }

    /**
     * Runs init first when a context is given; with no context and no earlier init, getConfig
     * throws instead of returning null. The deletion is queued on the config's pool so the caller
     * does not wait, and any exception is caught inside the runnable.
     */
    public final void clearPlugin(final Context context, final String pluginName) {
        if (!this.mHasInit && context != null) {
            init(context);
        }
        if (getConfig() == null || getConfig().getExecutor() == null) {
            return;
        }
        getConfig().getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    getLoader(PluginManager2.this).getDownloader().deletePlugin(pluginName);
                } catch (Throwable th) {
                    Logger2.getStackTraceString(th);
                }
            }
        });
    }

    /**
     * Returns only a plugin the loader already holds and never starts a load. With no context and
     * no earlier init, loader is still null and the result is null.
     */
    @Nullable
    public final BasePlugin getPlugin(Context context, String pluginName) {
        if (!this.mHasInit && context != null) {
            init(context);
        }
        PluginExecutor pluginExecutor = this.loader;
        if (pluginExecutor != null) {
            return pluginExecutor.getLoader().getLoadedPlugin(pluginName);
        }
        return null;
    }

    /**
     * Throws a RuntimeException until init has run, so every caller, the BasePlugin constructor
     * included, needs the manager initialised first.
     */
    public final com.kwad.library.solder.lib.ext.PluginConfig getConfig() {
        if (this.mHasInit) {
            return this.loader.getConfig();
        }
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 241));
    }

    public static void setListener(PluginListener2 pluginListener2) {
        listener = pluginListener2;
    }

    /**
     * Always calls init, which does nothing after the first time. It then copies the configured
     * retry count into the task and wraps the task's callback before queuing it.
     */
    public final <P extends BasePlugin, R extends PluginTask<P>> void loadPlugin(Context context, @NonNull final R r,
            PluginCallback<P, R> callback) {
        init(context);
        r.setMaxRetry(this.loader.getConfig().getRetryCount());
        // The wrapper forwards to the caller's callback and adds the cancel-and-retry path on
        // failure.
        r.setCallback(new PluginCallbackWrapper<P, R>(callback, new PluginCallback.EmptyCallback<>()) {
            @Override
            public final void onFailure(R r, PluginError pluginError) {
                super.onFailure(r, pluginError);
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, 118));
                sb.append(pluginError.getCode());
                sb.append(StringDecoder.decode(new byte[]{}, 110));
                sb.append(pluginError.getMessage());
                SolderLog.e(Decryptor.decrypt2(new byte[]{}, 13),
                        sb.toString());
                // Cancelling sets the task's state to 0 before the delayed retry resets it to -1
                // and schedules it again.
                getLoader(PluginManager2.this).cancelTask(r);
                // Download failures are retried after a short delay
                final boolean isUpdateError = r.getError() instanceof PluginError.UpdateError;
                // The delay depends on the error stored on the task, not on the pluginError
                // argument: 1000 ms for an UpdateError, otherwise the next UI-thread turn. With a
                // retry count of 1, the first failure makes retryCount 1 and reschedules; the
                // second makes it 2 and stops.
                ThreadUtils.runOnUiThreadDelay(new Runnable() {
                    @Override
                    public final void run() {
                        if (r.retry()) {
                            getLoader(PluginManager2.this).scheduleTask(r, 16);
                        }
                    }
                }, isUpdateError ? 1000L : 0L);
            }
        });
        this.loader.scheduleTask(r, 16);
    }

    /**
     * Init reads the pool size, retry count and async flag only once, while the two download
     * methods are called for every file the installer reports.
     */
    public interface PluginListener2 {
        int getCorePoolSize();

        int getMaxRetryCount();

        boolean isAsyncEnabled();

        void onDownloadFailure(String str, Throwable th);

        void onDownloadSuccess(String str, File file);
    }
}
