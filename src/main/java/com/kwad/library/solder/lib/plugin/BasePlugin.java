/*
 * Base for a loadable plugin: subclasses do the loading in doLoad, and load marks the instance
 * loaded only when doLoad returns without throwing. Each instance takes its config from the
 * PluginManager2 singleton when constructed, so the manager must already be initialised.
 */
package com.kwad.library.solder.lib.plugin;

import android.content.Context;

import androidx.annotation.NonNull;

import app.crypto2.Decryptor;
import com.kwad.library.solder.lib.PluginManager2;
import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;

public abstract class BasePlugin {
    public File file;
    public String id;
    public com.kwad.library.solder.lib.model.PluginInfo info;
    public com.kwad.library.solder.lib.ext.PluginConfig config;
    public String mVersion;
    public String name;
    public String installPath;
    /**
     * Zero-length array used only as the monitor for the loaded flag.
     */
    private final byte[] lock = new byte[0];
    private boolean loaded = false;
    /**
     * Fixed identity; name starts out equal to it but can be changed with setName.
     */
    private final String key;

    public BasePlugin(String key) {
        this.key = key;
        this.name = key;
        // getConfig throws a RuntimeException if the manager has not run init, so construction
        // fails as well.
        this.config = PluginManager2.getInstance().getConfig();
    }

    /**
     * Once set, loaded is never cleared, so repeat calls return before taking the lock.
     */
    private void markLoaded() {
        if (loaded) {
            return;
        }
        synchronized (lock) {
            loaded = true;
        }
    }

    public final BasePlugin setInfo(@NonNull com.kwad.library.solder.lib.model.PluginInfo info) {
        this.info = info;
        return this;
    }

    public final void setVersion(String str) {
        this.mVersion = str;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setInstallPath(String path) {
        this.installPath = path;
    }

    public final String getId() {
        return this.id;
    }

    public final String getVersion() {
        return this.mVersion;
    }

    /**
     * Returns true without locking when the flag is already set; a false read is checked again
     * under the lock.
     */
    public final boolean isLoaded() {
        if (loaded) {
            return true;
        }
        synchronized (lock) {
            return loaded;
        }
    }

    public abstract void doLoad(Context context, String str) throws PluginError.LoadError;

    /**
     * If doLoad throws LoadError, markLoaded is skipped and the plugin stays unloaded.
     */
    public final void load(Context context, String str) throws PluginError.LoadError {
        doLoad(context, str);
        markLoaded();
    }

    @Override
    public String toString() {
        // The key follows a fixed prefix and is closed with a quote and a brace.
        return Decryptor.decrypt2(new byte[]{}, 54) + this.key + '\'' + '}';
    }

    public final String getKey() {
        return this.key;
    }

    /**
     * Null until setInfo has been called.
     */
    public final String getPackageName() {
        com.kwad.library.solder.lib.model.PluginInfo pluginInfo = this.info;
        if (pluginInfo != null) {
            return pluginInfo.packageName;
        }
        return null;
    }
}
