/*
 * Installs a plugin task by fetching its file through the host's downloader and reporting each
 * outcome to the host's listener. With auto-update set, the file is downloaded by the task's
 * signature, recorded against the context and marked state 3. Otherwise it is downloaded by URL
 * and either accepted directly when its hash equals the task's package-name value, or passed to
 * the registered file callback, both ending in state 4. Cancellation is checked before preparing
 * and after the signature download, and each failure carries an UpdateError code for the step that
 * failed.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.Installer;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.sdk.utils.ContextUtils2;
import com.kwad.sdk.utils.HashUtils;
import com.s.j.VVmH;

import java.io.File;

import app.log.Logger2;
import app.crypto2.TextDecoder;

public final class PluginInstaller implements Installer {
    private final Context mContext;
    /**
     * Set through setFileCallback; without it, a URL download that is not accepted by hash fails
     * with 2008.
     */
    private FileCallback fileCallback;

    public PluginInstaller(final Context context) {
        // Keeps the application context, so the installer holds no reference to the caller's own
        // context.
        mContext = context.getApplicationContext();
    }

    private static void notifyPrepared(final PluginTask task) {
        new StringBuilder(VVmH.o0OOo0O(new byte[]{}, 84)).append(task.getState());
        task.getStorage().getListener().onPrepared(task);
    }

    /**
     * State is reset to 0 before the listener is told.
     */
    private static void notifyCanceled(final PluginTask task) {
        new StringBuilder(TextDecoder.decode(new byte[]{}, 65)).append(task.getState());
        task.setState(0);
        task.getStorage().getListener().onCanceled(task);
    }

    private static void notifyInstalled(final PluginTask task) {
        new StringBuilder(TextDecoder.decode(new byte[]{}, 170)).append(task.getState());
        task.getStorage().getListener().onInstalled(task);
    }

    /**
     * State becomes 1 and the error is recorded on the task before the listener sees it.
     */
    private static void notifyFailed(final PluginTask task, final PluginError.UpdateError error) {
        new StringBuilder(VVmH.o0OOo0O(new byte[]{}, 123)).append(task.getState());
        task.setState(1);
        task.recordError(error);
        task.getStorage().getListener().onFailed(task, error);
    }

    @Override
    public final Installer setFileCallback(FileCallback callback) {
        this.fileCallback = callback;
        return this;
    }

    @Override
    public final boolean install(@NonNull final PluginTask task) {
        new StringBuilder(VVmH.o0OOo0O(new byte[]{}, 8)).append(task.getPluginId());

        task.appendLog(TextDecoder.decode(new byte[]{}, 236));
        notifyPrepared(task);

        // A finished task first has the downloader's cache for its id cleared, before the
        // cancellation check.
        if (task.isFinished()) {
            task.getStorage().getDownloader().clearCache(task.getPluginId());
        }

        if (task.isCanceled()) {
            notifyCanceled(task);
            return false;
        }

        // A prepare failure ends the task with 2005; download failures below use 2003 and a
        // failure while recording the file uses 2004.
        try {
            task.getStorage().getDownloader().prepare();
        } catch (final Throwable e) {
            SolderLog.e(VVmH.o0OOo0O(new byte[]{}, 249), e);
            notifyFailed(task, new PluginError.UpdateError(e, 2005));
            return false;
        }

        if (task.isAutoUpdate()) {
            File file;
            try {
                file = task.getStorage().getDownloader().download(task.getSignature(), false);
            } catch (final Throwable e) {
                new StringBuilder(TextDecoder.decode(new byte[]{}, 121)).append(e.getLocalizedMessage());
                notifyFailed(task, new PluginError.UpdateError(e, 2003));
                return false;
            }
            // Only this path checks cancellation again after downloading; the URL path goes
            // straight on to the hash test.
            if (task.isCanceled()) {
                notifyCanceled(task);
                return false;
            }
            try {
                // The file is recorded under the task's signature, and its absolute path is kept
                // on the task through setErrorDetail.
                ContextUtils2.recordFile(mContext, task.getSignature(), file);
                task.setErrorDetail(file.getAbsolutePath());
                task.setState(3);
                notifyInstalled(task);
            } catch (final Throwable e) {
                SolderLog.e(VVmH.o0OOo0O(new byte[]{}, 10), e);
                notifyFailed(task, new PluginError.UpdateError(e, 2004));
            }
        } else {
            new StringBuilder(TextDecoder.decode(new byte[]{}, 142)).append(task.getPluginId())
                    .append(VVmH.o0OOo0O(new byte[]{}, 178)).append(task.getDownloadUrl());
            File file;
            try {
                // The cache flag comes from the config here, whereas the signature download always
                // passes false.
                file = task.getStorage().getDownloader()
                        .download(task.getDownloadUrl(), task.getStorage().getConfig().isCacheEnabled());
            } catch (final Throwable e) {
                SolderLog.e(VVmH.o0OOo0O(new byte[]{}, 12), TextDecoder.decode(new byte[]{}, 3) + e.getLocalizedMessage());
                notifyFailed(task, new PluginError.UpdateError(e, 2003));
                return false;
            }
            // When the file's hash equals the task's package-name value, the callback is skipped
            // and the task is installed with state 4; a null value always leads to the callback.
            if (task.getPackageName() != null && file.exists() && TextUtils.equals(HashUtils.computeHash(file), task.getPackageName())) {
                task.setErrorDetail(file.getAbsolutePath());
                task.setState(4);
                notifyInstalled(task);
                return true;
            }
            try {
                // Unreachable; lets the CancelError handler below compile.
                if (false) {
                    throw (PluginError.CancelError) null;
                }
                deliverFile(task, file);
                task.setErrorDetail(file.getAbsolutePath());
                task.setState(4);
                notifyInstalled(task);
            } catch (final PluginError.UpdateError e) {
                SolderLog.e(VVmH.o0OOo0O(new byte[]{}, 89), TextDecoder.decode(new byte[]{}, 133) + e.getLocalizedMessage());
                task.recordError(e);
                notifyFailed(task, e);
                return false;
            } catch (final PluginError.CancelError e) {
                notifyCanceled(task);
                return false;
            }
        }
        return true;
    }

    /**
     * Throws 2008 when no callback is set; otherwise calls onFileReady on the current thread and
     * logs the elapsed milliseconds. An exception from the callback other than UpdateError is not
     * caught by install and propagates to its caller.
     */
    private void deliverFile(final PluginTask task, final File file) throws PluginError.UpdateError {
        final long beginTime = System.currentTimeMillis();
        Logger2.debug(TextDecoder.decode(new byte[]{}, 141), TextDecoder.decode(new byte[]{}, 106) + task.getPluginId());
        if (fileCallback == null) {
            throw new PluginError.UpdateError(TextDecoder.decode(new byte[]{}, 213), 2008);
        }
        fileCallback.onFileReady(task, file);
        Logger2.info(VVmH.o0OOo0O(new byte[]{}, 22), VVmH.o0OOo0O(new byte[]{}, 84) + task.getPluginId()
                + TextDecoder.decode(new byte[]{}, 157) + (System.currentTimeMillis() - beginTime));
    }
}
