/*
 * Runs plugin tasks on the executor service from the config, tracking at most one handle per
 * plugin id: scheduling a task cancels the handle already held for that id and replaces it. Each
 * job marks the task with this executor as its storage and hands it to a dispatch step, which
 * forwards it to the loader or installer exposed through the Host getters. The id-to-handle map is
 * created lazily and is only read or written under this object's lock.
 */
package com.kwad.library.solder.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginListener;
import com.kwad.library.solder.lib.plugin.Downloader;
import com.kwad.library.solder.lib.plugin.Host;
import com.kwad.library.solder.lib.plugin.Installer;
import com.kwad.library.solder.lib.plugin.Loader;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.s.j.VVmH;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class PluginExecutor implements Host {

    private final Loader loader;
    private final Installer installer;
    private final Downloader downloader;
    private final PluginConfig pluginConfig;
    private final PluginListener listener;

    /**
     * Built lazily; null or the shared empty map is replaced by a fresh HashMap on first access.
     */
    private Map<String, TaskHandle> taskMap;

    public PluginExecutor(
            final Loader loader,
            final Installer installer,
            final Downloader downloader,
            final PluginConfig config,
            final PluginListener listener
    ) {
        this.loader = loader;
        this.installer = installer;
        this.downloader = downloader;
        this.pluginConfig = config;
        this.listener = listener;
    }

    /**
     * Cancels any task held for the same id before submitting, then records the new handle under
     * that id; a task with a null id is still submitted but never tracked.
     */
    private TaskHandle submitTask(@NonNull final PluginTask task, @NonNull final DispatchStep step) {
        TaskHandle curHandle = findTask(task.getPluginId());
        if (curHandle != null) {
            curHandle.cancel();
        }
        // Storage is set before submission so the worker, and the steps it calls, can reach the
        // loader, installer and listener through the task.
        task.setStorage(this);

        final Future<PluginTask> future = pluginConfig.getExecutorService().submit(new Callable<PluginTask>() {

            @Override
            public PluginTask call() {
                return process(task, step);
            }
        });
        final TaskHandle newHandle = new TaskHandle(task, future);
        putTask(task.getPluginId(), newHandle);
        return newHandle;
    }

    @Nullable
    private synchronized TaskHandle findTask(final String pluginId) {
        taskMap = ensureMap(taskMap);
        // A null id is never looked up or stored, so such tasks cannot be found or cancelled by
        // id.
        if (pluginId != null) {
            return taskMap.get(pluginId);
        } else {
            return null;
        }
    }

    private synchronized void putTask(final String pluginId, final TaskHandle taskHandle) {
        taskMap = ensureMap(taskMap);
        if (pluginId != null) {
            taskMap.put(pluginId, taskHandle);
        }
    }

    /**
     * Compares by identity with Collections.emptyMap(), which is immutable, so that map is swapped
     * for a mutable one before any put.
     */
    private static Map<String, TaskHandle> ensureMap(Map<String, TaskHandle> map) {
        return map == null ||  map == Collections.<String, TaskHandle>emptyMap() ?
                new HashMap<String, TaskHandle>() : map;
    }

    /**
     * Runs on the executor thread for scheduled tasks; storage is filled only when it is missing,
     * then the step runs synchronously and the same task becomes the Future's result.
     */
    public final PluginTask process(@NonNull final PluginTask task, @NonNull final DispatchStep step) {
        if (task.getStorage() == null) {
            task.setStorage(this);
        }
        new StringBuilder(VVmH.o0OOo0O(new byte[]{}, 61)).append(task.getPluginId())
                .append(VVmH.o0OOo0O(new byte[]{}, 89)).append(task.getLog());
        step.dispatch(task);
        return task;
    }

    /**
     * Cancels both the task flag and its Future, then maps the id to null, so a later submit for
     * that id finds nothing to cancel.
     */
    public final void cancelTask(@NonNull final PluginTask task) {
        TaskHandle curHandle = findTask(task.getPluginId());
        if (curHandle != null) {
            curHandle.cancel();
        }
        putTask(task.getPluginId(), null);
    }

    @Override
    public final PluginConfig getConfig() {
        return pluginConfig;
    }

    @Override
    public final Loader getLoader() {
        return loader;
    }

    @Override
    public final Installer getInstaller() {
        return installer;
    }

    @Override
    public final Downloader getDownloader() {
        return downloader;
    }

    @Override
    public final PluginListener getListener() {
        return listener;
    }

    // The behavior argument is not used; tasks always go through the loader step.
    public final TaskHandle scheduleTask(@NonNull final PluginTask task,
                                         @NonNull final int behavior) {
        return submitTask(task, DispatchStep.create(this, 16));
    }

    public static final class TaskHandle {
        private final PluginTask task;
        private final Future<PluginTask> future;

        public TaskHandle(final PluginTask task, final Future<PluginTask> future) {
            this.task = task;
            this.future = future;
        }

        /**
         * Marks the task cancelled, which the installer checks between steps, and interrupts the
         * worker thread if the job is already running.
         */
        public final void cancel() {
            task.cancel();
            future.cancel(true);
        }
    }

    public static abstract class DispatchStep {

        public final Host dispatcher;

        public DispatchStep(final Host dispatcher) {
            this.dispatcher = dispatcher;
        }

        public abstract void dispatch(final PluginTask task);

        /**
         * Only 1 selects LoadStep, which forwards to the installer; every other value, such as the
         * 16 passed by scheduleTask, yields QueueStep, which forwards to the loader.
         */
        public static DispatchStep create(final Host dispatcher, final int behavior) {
            switch (behavior) {
                case 1:
                    return new LoadStep(dispatcher);
                default:
                    return new QueueStep(dispatcher);
            }
        }

        public static final class QueueStep extends DispatchStep {

            public QueueStep(final Host dispatcher) {
                super(dispatcher);
            }

            @Override
            public final void dispatch(final PluginTask task) {
                dispatcher.getLoader().load(task);
            }
        }

        public static final class LoadStep extends DispatchStep {

            public LoadStep(final Host dispatcher) {
                super(dispatcher);
            }

            @Override
            public final void dispatch(final PluginTask task) {
                dispatcher.getInstaller().install(task);
            }
        }
    }
}
