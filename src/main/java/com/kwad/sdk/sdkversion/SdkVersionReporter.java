/*
 * Reads a block of remote config and, only when its enabled flag is 1, uses reflection on the
 * class and method names it supplies to read a version string and a flavor string. These are then
 * sent as a sampled commercial event. The call path is reportAsync, report, fetchAndReport, then
 * getRemoteConfig, parseJson, detectVersion and submitReport. A missing config block, a parse
 * failure, a disabled flag or a class that cannot be loaded each end the run without a report.
 */
package com.kwad.sdk.sdkversion;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.payload.CommercialEvent;
import com.kwad.sdk.core.config.HostKeywordProvider;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ReflectUtils;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public class SdkVersionReporter {

    private static void fetchAndReport() {
        JSONObject rawConfig = getRemoteConfig();
        if (rawConfig == null) return;

        ReportConfig config = new ReportConfig();
        try {
            config.parseJson(rawConfig);
        } catch (Throwable t) {
            return;
        }

        // Any value other than exactly 1 skips reporting, including 0 when the field is left at
        // its default.
        if (config.enabled != 1) {
            return;
        }

        VersionInfo info = detectVersion(
                ServiceProvider.getContext().getClassLoader(), config);
        if (info != null) {
            submitReport(info);
        }
    }

    @Nullable
    private static JSONObject getRemoteConfig() {
        // optJSONObject returns null when the key is missing or not an object, and fetchAndReport
        // treats that as nothing to report.
        return HostKeywordProvider.getInstance().getAppConfigData(null,
                json -> ((JSONObject) json).optJSONObject(StringDecoder.decrypt(new byte[]{}, 143)));
    }

    @Nullable
    private static VersionInfo detectVersion(ClassLoader loader, ReportConfig remote) {
        Class<?> cls = ReflectUtils.loadClass(remote.className, loader);
        if (cls == null) return null;

        VersionInfo vi = new VersionInfo();
        // Checks a second, separate class name, so this is 0 or 1 no matter which class was loaded
        // above.
        vi.classExists = ReflectUtils.classExists(remote.checkClassName) ? 1 : 0;
        // The static method's result becomes the receiver for both instance calls. A non-String
        // result makes the casts throw, and the exception is not caught here or in fetchAndReport.
        Object obj = ReflectUtils.callStaticMethod(cls, remote.staticMethodName);
        vi.sdkVersion = (String) ReflectUtils.callMethod(obj, remote.versionMethodName);
        vi.flavor = (String) ReflectUtils.callMethod(obj, remote.flavorMethodName);
        return vi;
    }

    private static void submitReport(VersionInfo info) {
        // The builder gets a sample rate of 0.01 and a fixed category and tags; the VersionInfo
        // fields form the payload.
        CommercialReporter.report(CommercialEventBuilder.create()
                .setCategory(Decryptor.decrypt2(new byte[]{}, 29)).setSampleRate(0.01)
                .setTags(StringDecoder.decrypt(new byte[]{}, 160), Decryptor.decrypt2(new byte[]{}, 121)).setPayload(info)
                .setBusinessType(BusinessType.DEFAULT));
    }

    public static void report() {
        fetchAndReport();
    }

    public static void reportAsync() {
        // Moves the config read and reflection onto TaskExecutor, off the caller's thread.
        TaskExecutor.execute(new BackgroundTask() {
            @Override
            public final void doTask() {
                SdkVersionReporter.report();
            }
        });
    }

    @KsJson
    public static class ReportConfig extends CommercialEvent {
        public String checkClassName;
        public String className;
        public String flavorMethodName;
        public int enabled;
        public String staticMethodName;
        public String versionMethodName;
    }

    @KsJson
    public static class VersionInfo extends CommercialEvent {
        public String flavor;
        public int classExists;
        public String sdkVersion;
    }
}
