/*
 * Loads a plugin APK after the base loader's doLoad. It prepares an optimized-dex directory beside
 * the APK, marks the APK and that directory read-only for apps targeting API 34 or higher, and
 * builds a PluginClassLoader2 whose parent wraps this class's own loader. It then loads the APK's
 * Resources. Both results are kept in fields that stay null until doLoad gets that far, and
 * failures surface as PluginError.LoadError codes.
 */
package com.kwad.library.plugin;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Build;

import com.kwad.library.plugin.loader.HostClassLoader;
import com.kwad.library.plugin.loader.PluginClassLoader2;
import com.kwad.library.resources.ResourceLoader;
import com.kwad.library.solder.lib.DexPluginLoader;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.ContextUtils2;
import com.secure.strings.StringDecoder;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.io.IOException;

import app.log.Logger2;

/**
 * Loads a plugin apk: creates its class loader and its resources.
 */
public final class PluginLoader extends DexPluginLoader {
    private Resources pluginResources;
    private PluginClassLoader2 pluginClassLoader;

    public PluginLoader(String pluginId) {
        super(pluginId);
    }

    /**
     * Builds the plugin loader with a HostClassLoader as parent, passing the APK path plus the
     * parent-first class and prefix lists.
     */
    private PluginClassLoader2 createPluginClassLoader(File optimizedDirectory, File pluginApk) {
        // Below Android O the optimized directory must be readable and writable, otherwise it is not used
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (!optimizedDirectory.canRead()) {
                optimizedDirectory.setReadable(true);
            }
            if (!optimizedDirectory.canWrite()) {
                optimizedDirectory.setWritable(true);
            }
            // If either permission still cannot be granted, null is passed as the optimized
            // directory instead of an unusable one.
            if (!optimizedDirectory.canRead() || !optimizedDirectory.canWrite()) {
                optimizedDirectory = null;
            }
        }
        // The cast requires PluginClassLoader.class's loader to be a BaseDexClassLoader, otherwise
        // a ClassCastException is thrown.
        return new PluginClassLoader2(
                new HostClassLoader((BaseDexClassLoader) PluginLoader.class.getClassLoader()),
                pluginApk.getAbsolutePath(),
                optimizedDirectory,
                file.getAbsolutePath(),
                info.parentFirstClasses,
                info.parentFirstPrefixes
        );
    }

    /**
     * The directory sits next to the APK; for example /data/p/a.apk with an optimized dir name of
     * "opt" yields /data/p/opt.
     */
    private File createOptimizedDir(File dexPath) throws IOException {
        File optimizedDirFile = new File(dexPath.getParentFile(), config.getOptimizedDirName());
        ContextUtils2.ensureDirectory(optimizedDirFile);
        return optimizedDirFile;
    }

    @Override
    public final void doLoad(Context context, String filePath) throws PluginError.LoadError {
        // The base class's loading runs before any plugin-specific setup.
        super.doLoad(context, filePath);
        final File apkFile = new File(filePath);
        final File optimizedDirFile;
        try {
            optimizedDirFile = createOptimizedDir(apkFile);
        } catch (IOException e) {
            // Failure to create or confirm the optimized directory aborts loading with code 4002.
            throw new PluginError.LoadError(e, 4002);
        }
        // Apps targeting Android 14+ may only load dex files that are read-only
        try {
            // A null context skips this step, and any Throwable is swallowed so permission changes
            // never stop the load.
            if (Build.VERSION.SDK_INT >= 34 && context != null) {
                ApplicationInfo info = null;
                info = context.getApplicationInfo();
                if (info.targetSdkVersion >= 34) {
                    apkFile.setReadOnly();
                    optimizedDirFile.setReadOnly();
                }
            }
        } catch (Throwable throwable) {
            //no op
        }
        // The class loader is assigned before resources load, so it stays set even if the resource
        // step then fails.
        this.pluginClassLoader = createPluginClassLoader(optimizedDirFile, apkFile);

        try {
            // Any exception here, including one from a null context, is logged and rethrown with
            // code 4006.
            pluginResources = ResourceLoader.loadResources(context, context.getResources(), filePath);

        } catch (Exception e) {
            Logger2.logException(e);
            throw new PluginError.LoadError(e, 4006);
        }

        new StringBuilder(StringDecoder.decode(new byte[]{}, 28)).append(this.pluginClassLoader).append(StringDecoder.decode(new byte[]{}, 155)).append(this.pluginResources);
    }


    /**
     * Returns null until doLoad has loaded resources successfully.
     */
    public final Resources getResources() {
        return this.pluginResources;
    }

    public final PluginClassLoader2 getPluginClassLoader() {
        return this.pluginClassLoader;
    }


}
