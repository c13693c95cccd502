/*
 * Decides whether a feature is allowed on this device from a remotely supplied config, and keeps
 * that decision in the static isAllowed flag. init runs its work once on a background task: it
 * reads the switch and the config string from IntentFlagService, parses the JSON into ConfigInfo
 * and calls refresh. refresh turns each non-empty condition into one bit, evaluates the bits and
 * persists the result with SpUtils. checkAllowed returns the in-memory flag once init has started,
 * and otherwise falls back to the stored preference, defaulting to true. All of this state is
 * static and shared by every caller.
 */
package com.kwad.sdk.core.config2;

import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.IntentFlagService;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ScreenUtils2;
import com.kwad.sdk.utils.SpUtils;
import com.kwad.sdk.utils.TaskExecutor;
import com.strings.decoder.StringDecoder;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AdConfigManager {
    /**
     * Null until init's background task assigns it; while it is null, evaluateAndLog only resets
     * isAllowed to true and returns.
     */
    private static ConfigInfo config;
    private static boolean switchEnabled;
    /**
     * Set by the first init task and never cleared, even if that task throws, so later init calls
     * do no work and do not retry.
     */
    private static final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Starts true, so checkAllowed reports allowed after init has started but before its
     * background task has decided.
     */
    private static boolean isAllowed = true;

    @KsJson
    public static class ConfigInfo extends BaseJsonModel {
        public List<String> blockedItems;
        public int minVersion;
        public List<String> requiredItems;
        public List<String> excludedItems;
    }

    public static void init() {
        TaskExecutor.execute(new BackgroundTask() {
            @Override // com.kwad.sdk.utils.BackgroundTask
            public final void doTask() {
                boolean andSet;
                // getAndSet returns the previous value, so only the first task to run sees false;
                // any later or concurrent task returns here.
                andSet = AdConfigManager.getInitStarted().getAndSet(true);
                if (andSet) {
                    return;
                }
                try {
                    AdConfigManager.setConfig(new ConfigInfo());
                    AdConfigManager.setSwitchEnabled(ServiceProvider.get(IntentFlagService.class).isSwitchOn());
                    String configJson = ServiceProvider.get(IntentFlagService.class).getConfigString();
                    // Both a switched-on flag and a non-empty config string are needed before any
                    // condition is evaluated.
                    if (AdConfigManager.isSwitchEnabled() && !TextUtils.isEmpty(configJson)) {
                        AdConfigManager.getConfig().parseJson(new JSONObject(configJson));
                        AdConfigManager.refresh();
                        return;
                    }
                    // Switch off means not allowed; switch on with an empty config means allowed
                    // with no evaluation. This path does not persist the result.
                    AdConfigManager.setAllowed(AdConfigManager.isSwitchEnabled());
                } catch (Throwable ignored) {
                }
            }
        });
    }

    public static void refresh() {
        evaluateAndLog();
    }

    public static AtomicBoolean getInitStarted() {
        return initStarted;
    }

    public static boolean isSwitchEnabled() {
        return switchEnabled;
    }

    public static ConfigInfo getConfig() {
        return config;
    }

    public static ConfigInfo setConfig(ConfigInfo configInfo) {
        config = configInfo;
        return configInfo;
    }

    public static boolean setSwitchEnabled(boolean enabled) {
        switchEnabled = enabled;
        return enabled;
    }

    public static boolean setAllowed(boolean allowed) {
        isAllowed = allowed;
        return allowed;
    }

    // allowed as soon as one configured condition does not match
    private static void applyRejectFlags(int flags) {
        String binaryString = Integer.toBinaryString(flags);
        // toBinaryString has one digit per bit up to the highest set bit. Flags 0 gives "0", so
        // the single pass finds no set bit and isAllowed keeps the true that evaluateAndLog set.
        // For flags 5 (binary 101), bits 0 and 2 are checked in turn, and the first check that
        // resets isAllowed to true ends the loop.
        for (int bit = 0; bit < binaryString.length(); bit++) {
            if ((flags & (1 << bit)) != 0) {
                isAllowed = false;
                checkRejectFlag(bit);
                if (isAllowed) {
                    return;
                }
            }
        }
    }

    // one bit per configured (non-empty) condition
    private static int computeRejectFlags() {
        // Each term sets a different bit, so XOR gives the same result as OR. For example,
        // required and blocked items with minVersion 0 and no excluded items give 1 ^ 0 ^ 4 ^ 0 =
        // 5.
        return (config.requiredItems.isEmpty() ? 0 : 1) ^ ((config.minVersion != 0 ? 2 : 0) ^ (!config.blockedItems.isEmpty() ? 4 : 0) ^ (!config.excludedItems.isEmpty() ? 8 : 0));
    }

    private static void evaluateAndLog() {
        // Resetting first means that a null config, or a config with no conditions, ends as
        // allowed.
        isAllowed = true;
        if (config == null) {
            return;
        }
        applyRejectFlags(computeRejectFlags());
        SpUtils.putBoolean(Decryptor.decrypt(new byte[]{}, 176), StringDecoder.decode(new byte[]{}, 145), isAllowed);
    }

    public static boolean checkAllowed() {
        // Once init has started, the in-memory value wins even if the background task has not run
        // yet.
        if (initStarted.get()) {
            return isAllowed;
        }
        return SpUtils.getBoolean(Decryptor.decrypt(new byte[]{}, 123), StringDecoder.decode(new byte[]{}, 184), true);
    }

    /**
     * Each branch restores allowed when the device does not match its condition. For bit 1,
     * minVersion 100 with a version code of 101 restores allowed, while a version code of 100 or
     * lower leaves it false.
     */
    private static void checkRejectFlag(int bit) {
        if (bit == 0) {
            if (!config.requiredItems.contains(ScreenUtils2.getRequiredItemKey())) {
                isAllowed = true;
            }
        } else if (bit == 1) {
            if (config.minVersion < ScreenUtils2.getVersionCode()) {
                isAllowed = true;
            }
        } else if (bit == 2) {
            if (!config.blockedItems.contains(Decryptor.decrypt(new byte[]{}, 47))) {
                isAllowed = true;
            }
        } else if (bit == 3 && !config.excludedItems.contains(ScreenUtils2.getExcludedItemKey())) {
            isAllowed = true;
        }
    }
}
