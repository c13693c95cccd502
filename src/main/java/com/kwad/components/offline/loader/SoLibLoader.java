/*
 * Installs a native-library plugin once per process. It chooses between two plugin variants,
 * "TkLite" or the other one, from a cached config flag, and builds a PluginConfig whose host,
 * name, sign code and extras depend on that variant and on whether the device is arm64. load()
 * hands the config to PluginManager.install with a listener. The listener forwards pre-update,
 * load and error events to the caller's SoLoadListener and reports download progress through
 * TkLoggerReporter. The static downloadStartTime links the pre-update and post-update callbacks,
 * so the recorded start must precede the completion report.
 */
package com.kwad.components.offline.loader;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.config.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.listener.PluginListener;
import com.kwad.library.solder.lib.plugin.BasePlugin;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.library.solder.lib.task.DownloadTask;
import com.kwad.library.solder.api.PluginManager;
import com.kwad.sdk.core.config.ConfigItemRegistry;
import com.kwad.sdk.core.config.HostKeywordProvider;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.FormatUtils;
import com.protect.strings.StringDecoder;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto2.Decryptor;

public final class SoLibLoader {

    /**
     * Guards load(); this class only ever sets it to true, so once one call gets past the check,
     * every later call returns at once, even if the install failed.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * The seven static keys are the extras map keys. Each is built once at class initialisation by
     * formatting two decoded pieces. The legacy pair is used only when useTkLite() is false, the
     * tk pair only when it is true, and the three common keys in both cases.
     */
    private static final String legacyPrimaryKey = FormatUtils.format(StringDecoder.decode(new byte[]{}, 72),
            Decryptor.decrypt(new byte[]{}, 189));
    private static final String tkPrimaryKey = FormatUtils.format(StringDecoder.decode(new byte[]{}, 101),
            StringDecoder.decode(new byte[]{}, 235));
    private static final String legacySecondaryKey =
            FormatUtils.format(StringDecoder.decode(new byte[]{}, 39),
                    Decryptor.decrypt(new byte[]{}, 138));
    private static final String tkSecondaryKey = FormatUtils.format(StringDecoder.decode(new byte[]{}, 9),
            Decryptor.decrypt(new byte[]{}, 76));
    private static final String commonKeyA =
            FormatUtils.format(Decryptor.decrypt(new byte[]{}, 48),
                    Decryptor.decrypt(new byte[]{}, 6));
    private static final String commonKeyB =
            FormatUtils.format(StringDecoder.decode(new byte[]{}, 179),
                    StringDecoder.decode(new byte[]{}, 35));
    private static final String commonKeyC =
            FormatUtils.format(StringDecoder.decode(new byte[]{}, 110),
                    Decryptor.decrypt(new byte[]{}, 249));
    /**
     * A null value means the flag has not been read yet; useTkLite() fills it on first use and
     * never re-reads it.
     */
    private static Boolean useTkLiteCache = null;
    /**
     * Holds an elapsedRealtime() timestamp written when the download starts and read when it
     * finishes, so that the duration can be reported.
     */
    private static long downloadStartTime;

    /**
     * Returns its argument so the call can be used as an expression; it simply overwrites any
     * earlier start time.
     */
    public static long setDownloadStartTime(long value) {
        downloadStartTime = value;
        return value;
    }

    /**
     * Builds the plugin config and starts an asynchronous install; results arrive only through
     * listener, which must stay usable until onLoaded or onFailed fires.
     */
    public static void load(final Context context, @NonNull SoLoadListener listener) {
        // only the first call starts the install
        if (loading.get()) {
            return;
        }
        // The flag is set before any config is built, so an exception later in this method still
        // leaves loading marked as started.
        loading.set(true);
        String host;
        final String pluginName;
        final String pluginKey;
        final HashMap<String, String> extras = new HashMap<>();
        // Read once into a local so that the host, name, sign code, extras and version all follow
        // the same variant, even if the cache were refreshed mid-call.
        final boolean useTkLite = useTkLite();
        // The arm64 and 32-bit arm branches differ only in the values chosen. Both set host,
        // pluginName and pluginKey and fill exactly five extras entries, two variant-specific and
        // three common.
        if (AbiUtil.isArm64(context)) {
            host = HostKeywordProvider.getArm64Host();
            // An empty or null host from HostKeywordProvider falls back to a built-in per-variant
            // default, so host is always assigned before config.host is resolved.
            if (TextUtils.isEmpty(host)) {
                host = useTkLite
                        ? StringDecoder.decode(new byte[]{}, 242)
                        : StringDecoder.decode(new byte[]{}, 173);
            }

            pluginName = useTkLite
                    ? Decryptor.decrypt(new byte[]{}, 50)
                    : StringDecoder.decode(new byte[]{}, 54);
            pluginKey = useTkLite
                    ? Decryptor.decrypt(new byte[]{}, 3)
                    : StringDecoder.decode(new byte[]{}, 174);

            // Only one key pair is written, so the map never holds both the tk and the legacy
            // keys.
            if (useTkLite) {
                extras.put(tkPrimaryKey, StringDecoder.decode(new byte[]{}, 107));
                extras.put(tkSecondaryKey, StringDecoder.decode(new byte[]{}, 181));
            } else {
                extras.put(legacyPrimaryKey, Decryptor.decrypt(new byte[]{}, 47));
                extras.put(legacySecondaryKey, Decryptor.decrypt(new byte[]{}, 127));
            }
            extras.put(commonKeyA, StringDecoder.decode(new byte[]{}, 43));
            extras.put(commonKeyB, StringDecoder.decode(new byte[]{}, 243));
            extras.put(commonKeyC, StringDecoder.decode(new byte[]{}, 246));
        } else {
            host = HostKeywordProvider.getArmHost();
            // Same fallback rule as the arm64 branch, with defaults for 32-bit arm.
            if (TextUtils.isEmpty(host)) {
                host = useTkLite
                        ? Decryptor.decrypt(new byte[]{}, 146)
                        : StringDecoder.decode(new byte[]{}, 72);
            }

            pluginName = useTkLite
                    ? StringDecoder.decode(new byte[]{}, 239)
                    : StringDecoder.decode(new byte[]{}, 237);

            // One 45-byte buffer serves both variants. Each branch fills every index from 0 to 44
            // before decrypting, so no stale bytes from the other branch can remain.
            byte[] encoded = new byte[45];
            if (useTkLite) {
                encoded[0] = 86;
                encoded[1] = 87;
                encoded[2] = 120;
                encoded[3] = 87;
                encoded[4] = 97;
                encoded[5] = 86;
                encoded[6] = 65;
                encoded[7] = 75;
                encoded[8] = 102;
                encoded[9] = 117;
                encoded[10] = 98;
                encoded[11] = 47;
                encoded[12] = 113;
                encoded[13] = 113;
                encoded[14] = 104;
                encoded[15] = 81;
                encoded[16] = 101;
                encoded[17] = 49;
                encoded[18] = 65;
                encoded[19] = 69;
                encoded[20] = 57;
                encoded[21] = 82;
                encoded[22] = 97;
                encoded[23] = 56;
                encoded[24] = 102;
                encoded[25] = 88;
                encoded[26] = 121;
                encoded[27] = 67;
                encoded[28] = 57;
                encoded[29] = 106;
                encoded[30] = 71;
                encoded[31] = 81;
                encoded[32] = 104;
                encoded[33] = 122;
                encoded[34] = 73;
                encoded[35] = 68;
                encoded[36] = 82;
                encoded[37] = 54;
                encoded[38] = 52;
                encoded[39] = 57;
                encoded[40] = 109;
                encoded[41] = 57;
                encoded[42] = 73;
                encoded[43] = 61;
                encoded[44] = 10;
                pluginKey = Decryptor.decrypt(encoded, 22);
            } else {
                encoded[0] = 77;
                encoded[1] = 119;
                encoded[2] = 85;
                encoded[3] = 48;
                encoded[4] = 67;
                encoded[5] = 106;
                encoded[6] = 100;
                encoded[7] = 118;
                encoded[8] = 72;
                encoded[9] = 73;
                encoded[10] = 98;
                encoded[11] = 68;
                encoded[12] = 122;
                encoded[13] = 99;
                encoded[14] = 103;
                encoded[15] = 49;
                encoded[16] = 84;
                encoded[17] = 68;
                encoded[18] = 57;
                encoded[19] = 111;
                encoded[20] = 120;
                encoded[21] = 51;
                encoded[22] = 71;
                encoded[23] = 73;
                encoded[24] = 72;
                encoded[25] = 66;
                encoded[26] = 117;
                encoded[27] = 50;
                encoded[28] = 108;
                encoded[29] = 103;
                encoded[30] = 87;
                encoded[31] = 110;
                encoded[32] = 115;
                encoded[33] = 65;
                encoded[34] = 66;
                encoded[35] = 108;
                encoded[36] = 73;
                encoded[37] = 53;
                encoded[38] = 78;
                encoded[39] = 84;
                encoded[40] = 112;
                encoded[41] = 79;
                encoded[42] = 107;
                encoded[43] = 61;
                encoded[44] = 10;
                pluginKey = Decryptor.decrypt(encoded, 1);
            }

            // Mirrors the arm64 extras layout, with 32-bit values.
            if (useTkLite) {
                extras.put(tkPrimaryKey, StringDecoder.decode(new byte[]{}, 85));
                extras.put(tkSecondaryKey, StringDecoder.decode(new byte[]{}, 90));
            } else {
                extras.put(legacyPrimaryKey, Decryptor.decrypt(new byte[]{}, 204));
                extras.put(legacySecondaryKey, Decryptor.decrypt(new byte[]{}, 246));
            }

            extras.put(commonKeyA, Decryptor.decrypt(new byte[]{}, 32));
            extras.put(commonKeyB, Decryptor.decrypt(new byte[]{}, 243));
            extras.put(commonKeyC, Decryptor.decrypt(new byte[]{}, 213));
        }

        PluginConfig config = new PluginConfig();
        // The chosen host keyword is turned into a concrete URL by IdcManager, so the network
        // endpoint is decided there rather than in this class.
        config.host = IdcManager.getInstance().getUrl(host);
        config.enable = true;
        config.pluginName = pluginName;
        config.version = useTkLite
                ? Decryptor.decrypt(new byte[]{}, 198)
                : StringDecoder.decode(new byte[]{}, 103);
        // With forceUpdate false, the plugin library decides whether to download again rather than
        // always fetching.
        config.forceUpdate = false;
        // The sign code is the pluginKey picked above for this ABI and variant, presumably so the
        // plugin library can verify the downloaded package.
        config.pluginSignCode = pluginKey;
        config.extras = extras;
        final PluginLoader pluginLoader = PluginManager.getPlugin(context,
                StringDecoder.decode(new byte[]{}, 220));
        Logger.d(StringDecoder.decode(new byte[]{}, 236),
                StringDecoder.decode(new byte[]{}, 182) + pluginLoader);
        // pluginLoader is already declared as PluginLoader, so this instanceof only filters out
        // null; a missing parent plugin leaves parentClassLoader unset.
        if (pluginLoader instanceof PluginLoader) {
            config.parentClassLoader = pluginLoader.getPluginClassLoader();
        }
        // The anonymous listener routes each callback to a private helper. The error, update and
        // cancel helpers cast the task to DownloadTask, so the install must report DownloadTask
        // instances or those callbacks throw ClassCastException.
        PluginManager.install(context, config, new PluginListener() {

            @Override
            public final void onPostLoad(PluginTask pluginTask, BasePlugin basePlugin) {
                handleLoaded();
            }

            @Override
            public final void onError(PluginTask pluginTask, PluginError pluginError) {
                handleError((DownloadTask) pluginTask, pluginError);
            }

            @Override
            public final void onPostUpdate(PluginTask pluginTask) {
                handlePostUpdate((DownloadTask) pluginTask);
            }

            @Override
            public final void onPreUpdate(PluginTask pluginTask) {
                handlePreUpdate((DownloadTask) pluginTask);
            }

            @Override
            public final void onCanceled(PluginTask pluginTask) {
                handleCanceled((DownloadTask) pluginTask);
            }

            // Only the superclass is called here, so a cancellation is never passed on to the
            // SoLoadListener and is not reported.
            private void handleCanceled(DownloadTask task) {
                super.onCanceled(task);
            }

            // Runs as a download begins: it notifies the caller, records the start time, then
            // reports state 0 with the retry count and thread-pool size.
            private void handlePreUpdate(DownloadTask task) {
                super.onPreUpdate(task);
                listener.onPreUpdate();
                // elapsedRealtime is monotonic since boot, so the later subtraction is unaffected
                // by wall-clock changes. For example, a start of 10000 and a finish of 12500 gives
                // 2500 ms.
                setDownloadStartTime(SystemClock.elapsedRealtime());
                TkLoggerReporter.get()
                        .reportTKSODownload(Decryptor.decrypt(new byte[]{}, 5),
                                new TKDownloadMsg().setDownloadState(0)
                                .setRetryCount(task.getRetryCount())
                                .setThreadPoolCoreSize(task.getStorage().getConfig().getThreadPoolCoreSize()).toJson());
            }

            // Reports only when the task reaches state 4. The duration is now minus the stored
            // start time, so if pre-update never ran, the start time is still 0 and the reported
            // time is the whole uptime.
            private void handlePostUpdate(DownloadTask task) {
                super.onPostUpdate(task);
                // state 4: download finished
                if (task.getState() == 4) {
                    TkLoggerReporter.get()
                            .reportTKSODownload(Decryptor.decrypt(new byte[]{}, 197),
                                    new TKDownloadMsg().setRetryCount(task.getRetryCount())
                                    .setDownloadTime(SystemClock.elapsedRealtime() - getDownloadStartTime())
                                    .setDownloadState(1)
                                    .setThreadPoolCoreSize(task.getStorage().getConfig().getThreadPoolCoreSize()).toJson());
                }
            }

            // The caller is told about every error, with its code. The download-failure report
            // (state 2, with the error code as its reason) is sent only when the task is in state
            // 1.
            private void handleError(DownloadTask task, PluginError pluginError) {
                listener.onFailed(pluginError.getCode(), pluginError);

                if (task.getState() == 1) {
                    TkLoggerReporter.get()
                            .reportTKSODownload(StringDecoder.decode(new byte[]{}, 209),
                                    new TKDownloadMsg().setRetryCount(task.getRetryCount())
                                    .setErrorReason(String.valueOf(pluginError.getCode()))
                                    .setDownloadState(2).toJson());
                }
            }

            // Called from onPostLoad once the plugin is loaded; this is the only path that reaches
            // listener.onLoaded.
            private void handleLoaded() {
                listener.onLoaded();
            }
        });
    }

    /**
     * TkLite is used when the config item is not enabled, for example when isEnabled returns
     * false, useTkLite returns true. The answer is cached for the life of the process.
     */
    public static boolean useTkLite() {
        if (useTkLiteCache == null) {
            useTkLiteCache = !HostKeywordProvider
                    .isEnabled(ConfigItemRegistry.booleanItemFalseFifth);
        }
        return useTkLiteCache;
    }

    /**
     * Read by the post-update callback; it returns 0 until setDownloadStartTime has run.
     */
    public static long getDownloadStartTime() {
        return downloadStartTime;
    }

}
