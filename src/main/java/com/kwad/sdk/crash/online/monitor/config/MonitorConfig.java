/*
 * JSON-mapped settings for the block monitor, made of numeric limits, a bit field of flags,
 * several string lists and per-app entries. After parsing, afterParseJson moves each parsed app
 * entry into appConfigMap keyed by its appId and then empties the list. Lookups therefore go
 * through findAppConfig, which falls back to one fixed key when the appId is empty or has no
 * entry.
 */
package com.kwad.sdk.crash.online.monitor.config;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.JsonModel;
import com.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@KsJson
public class MonitorConfig extends JsonModel {
    public double threshold;
    public int intervalSeconds;
    public int maxReportCount;
    /**
     * Bit field read by the hasFlagBit methods; for example flags = 5 sets bits 1 and 4 but not
     * bit 2.
     */
    public int flags;

    public List<String> ignoredClasses = new ArrayList<>();
    public List<String> ignoredPackages = new ArrayList<>();
    public List<String> ignoredThreads = new ArrayList<>();
    public List<String> whiteList = new ArrayList<>();

    public List<CrashMonitorInfo> appConfigs = new ArrayList<>();
    public Map<String, CrashMonitorInfo> appConfigMap = new HashMap<>();

    public final boolean hasFlagBit4() {
        return (this.flags & 4) != 0;
    }

    public final boolean hasFlagBit1() {
        return (this.flags & 1) != 0;
    }

    public final boolean hasFlagBit2() {
        return (this.flags & 2) != 0;
    }

    public final boolean isFlagsEmpty() {
        return this.flags == 0;
    }

    @Override
    public void afterParseJson(JSONObject json) {
        super.afterParseJson(json);
        if (this.appConfigs != null) {
            for (CrashMonitorInfo crashMonitorInfo : this.appConfigs) {
                // When two entries share an appId, the later one overwrites the earlier, so the
                // last in the list wins.
                this.appConfigMap.put(crashMonitorInfo.appId, crashMonitorInfo);
            }
            // Clearing leaves appConfigMap as the only copy of the entries, so code reading
            // appConfigs after parsing sees an empty list.
            this.appConfigs.clear();
        }
    }

    @Nullable
    public final CrashMonitorInfo findAppConfig(String appId) {
        if (this.appConfigMap == null) {
            return null;
        }
        CrashMonitorInfo crashMonitorInfo = TextUtils.isEmpty(appId) ? null : this.appConfigMap.get(appId);
        // With an empty appId or no match, the entry under the fixed fallback key is returned, or
        // null if that key has no entry either.
        return crashMonitorInfo == null ? this.appConfigMap.get(StringDecoder.decode(new byte[]{}, 15)) : crashMonitorInfo;
    }
}
