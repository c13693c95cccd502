/*
 * Turns an optional JSON string into a CrashInfo and hands its monitorConfig to BlockMonitor on a
 * background task. parseConfig falls back to a default config with a 5-second interval when the
 * string is empty or cannot be parsed, so BlockMonitor.init always receives a config built here.
 * The hasInit flag is set only after init returns, so a task that starts after a finished one
 * returns without doing anything.
 */
package com.kwad.sdk.crash.online.monitor;

import android.text.TextUtils;

import com.kwad.sdk.crash.online.monitor.block.BlockMonitor;
import com.kwad.sdk.crash.online.monitor.config.CrashInfo;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.TaskExecutor;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class CrashMonitor {
    /**
     * Read at the start of each background task and written only after BlockMonitor.init has
     * returned; volatile so a task on another thread sees the write.
     */
    private static volatile boolean hasInit = false;

    /**
     * Only the interval is set here; the other MonitorConfig fields keep their Java defaults, such
     * as zero flags and empty lists.
     */
    private static CrashInfo createDefaultConfig() {
        CrashInfo ksCrashConfig = new CrashInfo();
        ksCrashConfig.monitorConfig = new MonitorConfig();
        ksCrashConfig.monitorConfig.intervalSeconds = 5;
        return ksCrashConfig;
    }

    public static CrashInfo parseConfig(String configJson) {
        if (TextUtils.isEmpty(configJson)) {
            return createDefaultConfig();
        }
        try {
            JSONObject json = new JSONObject(configJson);
            CrashInfo ksCrashConfig = new CrashInfo();
            ksCrashConfig.parseJson(json);
            return ksCrashConfig;
        } catch (Exception e) {
            LogManager.w(Decryptor.decrypt(new byte[]{}, 251), e);
            return createDefaultConfig();
        }
    }

    public static void startInitAsync(final String configJson) {
        TaskExecutor.execute(new BackgroundTask() {
            @Override
            public final void doTask() {
                if (CrashMonitor.hasInit) {
                    return;
                }
                LogManager.d(Decryptor.decrypt(new byte[]{}, 228), Decryptor.decrypt(new byte[]{}, 189) + configJson);
                CrashInfo crashInfo = CrashMonitor.parseConfig(configJson);
                LogManager.d(Decryptor.decrypt(new byte[]{}, 68), crashInfo.toJson().toString());
                BlockMonitor.init(crashInfo.monitorConfig);
                CrashMonitor.hasInit = true;
            }
        });
    }
}
