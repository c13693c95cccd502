/*
 * Converts a crash monitor configuration to and from JSON: four string lists, a list of nested
 * CrashMonitorInfo entries, two integer limits, a double threshold and a flags field. parseJson
 * and toJson cast to MonitorConfig and pass it to static helpers. Parsing rebuilds every list,
 * hands each nested entry to CrashMonitorInfo.parseJson, and falls back to defaults parsed from
 * decoded strings for the three numeric settings. Serialising writes all lists and numeric
 * settings unconditionally, skipping only a zero flags value.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.strings.StringDecoder;

import java.util.ArrayList;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MonitorInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillMonitorInfo((MonitorConfig) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildMonitorInfoJson((MonitorConfig) jsonModel, json);
    }

    private static void fillMonitorInfo(MonitorConfig monitorConfig, JSONObject json) {
        if (json != null) {
            int i;
            // Each list is replaced with a new empty ArrayList before reading, so a missing key
            // clears earlier contents rather than keeping them.
            monitorConfig.ignoredClasses = new ArrayList<>();
            JSONArray optJSONArray = json.optJSONArray(StringDecoder.decode(new byte[]{},89));
            if (optJSONArray != null) {
                for (i = 0; i < optJSONArray.length(); i++) {
                    // Elements are cast straight to String, so a number, object or JSON null
                    // element makes this throw ClassCastException.
                    monitorConfig.ignoredClasses.add((String) optJSONArray.opt(i));
                }
            }
            monitorConfig.ignoredPackages = new ArrayList<>();
            optJSONArray = json.optJSONArray(StringDecoder.decode(new byte[]{},128));
            if (optJSONArray != null) {
                for (i = 0; i < optJSONArray.length(); i++) {
                    monitorConfig.ignoredPackages.add((String) optJSONArray.opt(i));
                }
            }
            monitorConfig.ignoredThreads = new ArrayList<>();
            optJSONArray = json.optJSONArray(Decryptor.decrypt(new byte[]{},78));
            if (optJSONArray != null) {
                for (i = 0; i < optJSONArray.length(); i++) {
                    monitorConfig.ignoredThreads.add((String) optJSONArray.opt(i));
                }
            }
            monitorConfig.whiteList = new ArrayList<>();
            optJSONArray = json.optJSONArray(StringDecoder.decode(new byte[]{},209));
            if (optJSONArray != null) {
                for (i = 0; i < optJSONArray.length(); i++) {
                    monitorConfig.whiteList.add((String) optJSONArray.opt(i));
                }
            }
            monitorConfig.appConfigs = new ArrayList<>();
            optJSONArray = json.optJSONArray(Decryptor.decrypt(new byte[]{},249));
            if (optJSONArray != null) {
                for (i = 0; i < optJSONArray.length(); i++) {
                    CrashMonitorInfo monitorInfo = new CrashMonitorInfo();
                    // optJSONObject gives null for an element that is not an object, and that null
                    // is passed to CrashMonitorInfo.parseJson as it is.
                    monitorInfo.parseJson(optJSONArray.optJSONObject(i));
                    monitorConfig.appConfigs.add(monitorInfo);
                }
            }
            // The fallback is built by parsing a decoded string with new Integer on every call,
            // even when the key is present, so a non-numeric string would throw
            // NumberFormatException.
            monitorConfig.intervalSeconds = json.optInt(StringDecoder.decode(new byte[]{},111), new Integer(Decryptor.decrypt(new byte[]{},136)).intValue());
            monitorConfig.maxReportCount = json.optInt(StringDecoder.decode(new byte[]{},47), new Integer(StringDecoder.decode(new byte[]{},169)).intValue());
            // Unlike the integer settings, threshold is read with optDouble, and its fallback
            // comes from parsing a decoded string as a Double.
            monitorConfig.threshold = json.optDouble(Decryptor.decrypt(new byte[]{},211), new Double(StringDecoder.decode(new byte[]{},225)).doubleValue());
            monitorConfig.flags = json.optInt(StringDecoder.decode(new byte[]{},97));
        }
    }

    private static JSONObject buildMonitorInfoJson(MonitorConfig monitorConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The lists are passed as they are, whether empty or null; how each one is stored is left
        // to JsonUtils.putValue.
        JsonUtils.putValue(json,Decryptor.decrypt(new byte[]{},151), monitorConfig.ignoredClasses);
        JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},137), monitorConfig.ignoredPackages);
        JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},153), monitorConfig.ignoredThreads);
        JsonUtils.putValue(json,Decryptor.decrypt(new byte[]{},94), monitorConfig.whiteList);
        JsonUtils.putValue(json,Decryptor.decrypt(new byte[]{},103), monitorConfig.appConfigs);
        JsonUtils.putValue(json,Decryptor.decrypt(new byte[]{},223), monitorConfig.intervalSeconds);
        JsonUtils.putValue(json,Decryptor.decrypt(new byte[]{},184), monitorConfig.maxReportCount);
        JsonUtils.putValue(json,Decryptor.decrypt(new byte[]{},173), monitorConfig.threshold);
        // flags is the only field here omitted at 0, matching the 0 that optInt returns for a
        // missing key.
        if (monitorConfig.flags != 0) {
            JsonUtils.putValue(json,Decryptor.decrypt(new byte[]{},156), monitorConfig.flags);
        }
        return json;
    }
}
