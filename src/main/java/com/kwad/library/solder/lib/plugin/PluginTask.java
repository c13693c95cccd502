/*
 * Holds the state of one plugin request: identity and download details copied from a PluginInfo, a
 * state code with a text log, retry counters, the last error and the callback. getResults lazily
 * scans the plugin directory of the attached storage for a verified copy of the wanted version.
 * The scan deletes every other version and caches the result list until retry clears it. retry
 * resets the state to -1 and counts attempts against maxRetry.
 */
package com.kwad.library.solder.lib.plugin;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.crypto2.Decryptor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class PluginTask<P extends BasePlugin> {
    public String errorDetail;
    public String errorTitle;

    public boolean finished;
    public PluginHost storage;
    public com.kwad.library.solder.lib.model.PluginInfo info;
    public List<com.kwad.library.solder.lib.model.PluginRecord> results;
    public com.kwad.library.solder.lib.ext.PluginCallback callback;
    /**
     * Stays 0 unless setMaxRetry is given a positive value; at 0 the first retry already returns
     * false.
     */
    public int maxRetry;
    public long fileSize;
    public P plugin;
    public String pluginId;
    public String mDownloadUrl;
    public String signature;
    /**
     * -1 is the reset state set by retry, and 0 means cancelled, as isCanceled checks; other
     * values come from callers of setState.
     */
    public int mState = -1;
    public int retryCount = 0;
    private final byte[] lock = new byte[0];
    /**
     * Fields initialise in declaration order, so mState is already -1 here and the log starts as
     * "-1". setState and appendLog then add a separator and the next entry.
     */
    public StringBuffer log = new StringBuffer(String.valueOf(this.mState));
    public Throwable error;
    public boolean autoUpdate;
    public String mVersion;
    public String packageName;

    /**
     * info must not be null. Its values are copied, so later changes to the task's version do not
     * touch info.
     */
    public PluginTask(com.kwad.library.solder.lib.model.PluginInfo info) {
        this.info = info;
        this.pluginId = info.pluginId;
        this.mVersion = info.version;
        this.packageName = info.packageName;
        this.autoUpdate = info.autoUpdate;
        this.signature = info.signature;
        this.fileSize = info.fileSize;
        this.mDownloadUrl = info.downloadUrl;
    }

    // Keeps the verified local copy of the wanted version and clears every other one
    private List<com.kwad.library.solder.lib.model.PluginRecord> scanVersions(String id, String version,
            String expectedPackage) {
        // An empty id or version, a missing directory or an empty listing all give an empty list
        // and delete nothing.
        ArrayList result = new ArrayList();
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(version)) {
            int i = 0;
            // storage must be set before this runs, because every step past the argument checks
            // goes through it.
            String pluginDir = this.storage.getDownloader().getPluginDir(id);
            File file = new File(pluginDir);
            if (!file.exists()) {
                return result;
            }
            String[] names = file.list();
            if (names != null && names.length != 0) {
                while (i < names.length) {
                    String name = names[i];
                    // Only an entry named exactly as the wanted version can survive, so the list
                    // holds at most one record. For version "2" with entries "1" and "2", "1" is
                    // cleared, and "2" is kept if verifyPlugin accepts it for the expected
                    // package, otherwise it is cleared too.
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(version) && version.equals(name)) {
                        if (this.storage.getDownloader().verifyPlugin(id, name, expectedPackage)) {
                            com.kwad.library.solder.lib.model.PluginRecord record =
                                    new com.kwad.library.solder.lib.model.PluginRecord();
                            record.pluginId = id;
                            record.version = name;
                            record.installed = true;
                            result.add(record);
                        } else {
                            this.storage.getDownloader().clearVersion(id, name);
                        }
                    } else {
                        this.storage.getDownloader().clearVersion(id, name);
                    }
                    i++;
                }
                Collections.sort(result);
                return result;
            }
            return result;
        }
        return result;
    }

    public abstract P createPlugin(String str);

    public final PluginTask setStorage(PluginHost host) {
        this.storage = host;
        return this;
    }

    public final void setVersion(String str) {
        this.mVersion = str;
    }

    public final PluginTask appendLog(String str) {
        if (!TextUtils.isEmpty(str)) {
            this.log.append(Decryptor.decrypt2(new byte[]{}, 162)).append(str);
        }
        return this;
    }

    public final void setErrorDetail(String str) {
        this.errorDetail = str;
    }

    public final void setErrorTitle(String str) {
        this.errorTitle = str;
    }

    /**
     * The state is written under the lock, then appended to the log after the lock is released.
     */
    public final PluginTask setState(int i) {
        synchronized (this.lock) {
            this.mState = i;
        }
        return appendLog(String.valueOf(i));
    }

    public final void setMaxRetry(int i) {
        // Zero and negative values are ignored, keeping the previous maximum.
        if (i > 0) {
            this.maxRetry = i;
        }
    }

    public final void setPlugin(P p) {
        this.plugin = p;
    }

    /**
     * setState takes the same lock again; Java monitors are reentrant, so this does not block.
     */
    public final void cancel() {
        synchronized (this.lock) {
            setState(0);
        }
    }

    @Nullable
    public final String getDownloadUrl() {
        return this.mDownloadUrl;
    }

    public final int getState() {
        int i;
        synchronized (this.lock) {
            i = this.mState;
        }
        return i;
    }

    public final String getVersion() {
        return this.mVersion;
    }

    public final boolean isCanceled() {
        return this.mState == 0;
    }

    /**
     * A null or empty localized message leaves the log unchanged.
     */
    public final PluginTask recordError(@NonNull Throwable th) {
        this.error = th;
        return appendLog(this.error.getLocalizedMessage());
    }

    @Override
    @NonNull
    public String toString() {
        return Decryptor.decrypt2(new byte[]{}, 240) + this.pluginId + '\'' + '}';
    }

    public final PluginHost getStorage() {
        return this.storage;
    }

    public final String getLog() {
        return this.log.toString();
    }

    @Nullable
    public final Throwable getError() {
        return this.error;
    }

    // Resets the task; true while retries remain
    public final boolean retry() {
        // Clearing results makes the next getResults rescan the directory. With maxRetry 2,
        // successive calls return true, true, then false.
        setState(-1);
        this.results = null;
        int i = this.retryCount + 1;
        this.retryCount = i;
        return i <= this.maxRetry;
    }

    @Nullable
    public final String getPluginId() {
        return this.pluginId;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    @Nullable
    public final String getErrorDetail() {
        // Falls back to the title when the detail is null or empty.
        return !TextUtils.isEmpty(this.errorDetail) ? this.errorDetail : this.errorTitle;
    }

    @Nullable
    public final com.kwad.library.solder.lib.ext.PluginCallback getCallback() {
        return this.callback;
    }

    public final boolean isAutoUpdate() {
        return this.autoUpdate;
    }

    public final String getSignature() {
        return this.signature;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final com.kwad.library.solder.lib.model.PluginInfo getInfo() {
        return this.info;
    }

    /**
     * Scans once and caches the list; with an empty plugin id nothing is scanned, and the cached
     * value, null at first, is returned.
     */
    public final List<com.kwad.library.solder.lib.model.PluginRecord> getResults() {
        String pluginId = getPluginId();
        if (!TextUtils.isEmpty(pluginId) && this.results == null) {
            this.results = scanVersions(pluginId, getVersion(), getPackageName());
        }
        return this.results;
    }

    public final void setCallback(com.kwad.library.solder.lib.ext.PluginCallback callback) {
        this.callback = callback;
    }
}
