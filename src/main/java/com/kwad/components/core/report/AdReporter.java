/*
 * Turns ad and SDK moments (clicks, skips, closes, play progress, errors, scenes, device info)
 * into ActionReport objects and sends each one through ReportSender. Each method uses one fixed
 * long as the report type. Ad-bound methods start from createTemplateReportBase(type, template)
 * and the rest from createBasicReport(type); each then sets only the fields its type uses.
 * reportDeviceInfo builds and sends on TaskExecutor, at most once per process, gated by sReported.
 * reportAdPosition and reportPlayTime return early unless HostKeywordProvider.isMonitorEnabled().
 */
package com.kwad.components.core.report;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.core.proxy.model.ProxyReportData;
import com.kwad.sdk.collector.InfoCollector;
import com.kwad.sdk.components.Components;
import com.kwad.sdk.components.InfoCollectComponent;
import com.kwad.sdk.core.config.HostKeywordProvider;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.report.ActionReport;
import com.kwad.sdk.core.report.ReportSender;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.AdClickUtils;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.TaskExecutor;
import com.security.strings.StringDecoder;

import java.util.List;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdReporter {
    /**
     * Process-wide once-only flag for reportDeviceInfo; it is set before the task is queued and
     * never cleared.
     */
    private static boolean sReported;

    /**
     * Holder idiom: sInstance is created when the class first loads, on the first instance() call.
     */
    public static final class InstanceHolder {
        private static final AdReporter sInstance = new AdReporter();

        public static AdReporter instance() {
            return sInstance;
        }
    }

    public static AdReporter getInstance() {
        return InstanceHolder.instance();
    }

    public final void reportAdCode(int type, @NonNull AdTemplate template, String errorCode) {
        // The int type is widened to long and the string goes to the three-argument ActionReport
        // constructor instead of errorMsg.
        ReportSender.send(createTemplateReport((long) type, template, errorCode));
    }

    /**
     * Starts an ad-bound report; createBasicReport is the version with no template.
     */
    private static ActionReport createTemplateReportBase(long type, AdTemplate template) {
        return new ActionReport(type, template);
    }

    private static ActionReport createTemplateReport(long type, AdTemplate template, String errorCode) {
        return new ActionReport(type, template, errorCode);
    }

    public final void reportSdkInfo(Context context) {
        // Type 11. Built first, but sent only when the InfoCollectComponent is present; otherwise
        // nothing leaves this method.
        ActionReport report = createBasicReport(11L);
        InfoCollectComponent provider = Components.get(InfoCollectComponent.class);
        if (provider != null) {
            JSONArray[] arrays = provider.collectArrays(context, HostKeywordProvider.getHostKeywords());
            // Expects at least two arrays back: index 0 becomes primaryArray and index 1 becomes
            // secondaryArray.
            report.primaryArray = arrays[0];
            report.secondaryArray = arrays[1];
            ReportSender.send(report);
        }
    }

    public final void reportAdClick(@NonNull AdTemplate template) {
        ReportSender.send(createTemplateReportBase(10007L, template));
    }

    public final void reportErrorCode(@NonNull AdTemplate template, int errorCode, String errorInfo) {
        ActionReport report = createTemplateReportBase(107L, template);
        // Type 107 carries both a numeric code and free text.
        report.errorCode = errorCode;
        report.errorMsg = errorInfo;
        ReportSender.send(report);
    }

    public final void reportAdSkip(@NonNull AdTemplate template) {
        ReportSender.send(createTemplateReportBase(10208L, template));
    }

    public final void reportAdClose(@NonNull AdTemplate template) {
        ReportSender.send(createTemplateReportBase(10209L, template));
    }

    public final void reportAdPosition(long pos, int duration) {
        // Monitoring switch: when it is off, no report is even built.
        if (!HostKeywordProvider.isMonitorEnabled()) {
            return;
        }

        // Type 20000 is shared with reportPlayTime; here the position comes from the caller, not
        // from a template.
        ActionReport report = createBasicReport(20000L);
        report.timestamp = System.currentTimeMillis();
        report.stage = duration;
        report.posId = pos;
        // Fixed constant written onto every type-20000 report, in both this method and
        // reportPlayTime.
        report.sdkVersionCode = 3037605;
        ReportSender.send(report);
    }

    public final void reportClickEvent(@NonNull AdTemplate template, long pos, int clickText) {
        ActionReport report = createTemplateReportBase(104L, template);
        // The click time is read from the template, so it reflects whatever AdClickUtils recorded
        // for this ad.
        report.clickTime = AdClickUtils.getClickTime(template);
        report.clickPosition = pos;
        report.clickArea = clickText;
        ReportSender.send(report);
    }

    public final void reportPageStatus(int pageDepth) {
        ActionReport report = createBasicReport(10104L);
        // Type 10104, no template, with only the page status set.
        report.pageStatus = pageDepth;
        ReportSender.send(report);
    }

    public final void reportAdDuration(@NonNull AdTemplate template, long duration) {
        ActionReport report = createTemplateReportBase(10202L, template);
        // Type 10202 records the caller's duration as adDuration.
        report.adDuration = duration;
        ReportSender.send(report);
    }

    public static ActionReport createBasicReport(long type) {
        return new ActionReport(type);
    }

    public final void reportSceneEvent(SceneImpl adScene, boolean isFullScreen, String object) {
        // Type 10216 attaches the scene object itself along with the string info.
        ActionReport report = createBasicReport(10216L);
        report.fullScreen = isFullScreen;
        report.sceneInfo = object;
        report.adScene = adScene;
        ReportSender.send(report);
    }

    public final void reportScenes(boolean isFullScreen, List<Integer> scenesList) {
        ActionReport report = createBasicReport(10204L);
        report.fullScreen = isFullScreen;
        // An empty list leaves sceneList unset rather than sending an empty array; the report is
        // still sent.
        if (scenesList.size() > 0) {
            JSONArray array = new JSONArray();
            for (Integer scenes : scenesList) {
                array.put(scenes);
            }
            report.sceneList = array;
        }
        ReportSender.send(report);
    }

    public final void reportLogEvent(String message, String code, boolean isRaw) {
        // isRaw is forwarded to ReportSender's two-argument send; createLogReport builds the type
        // 12200 report.
        ReportSender.send(createLogReport(message, code), isRaw);
    }

    public final void reportProxyEvent(ProxyReportData data) {
        // Copies the four proxy fields one to one from the data object.
        ActionReport report = createBasicReport(10215L);
        report.proxyKey = data.proxyKey;
        report.proxyState = data.proxyState;
        report.proxyValue = data.proxyValue;
        report.proxyExtra = data.proxyExtra;
        ReportSender.send(report);
    }

    public final void reportLoadError(@NonNull AdTemplate template, int index, int errorCode) {
        ActionReport report = createTemplateReportBase(10002L, template);
        // Defaults are applied before materialUrl and errorMsg are set, so these explicit values
        // are the ones that stay.
        report.initDefaults();
        // Falls back to the template's own URL when the template holds no ad info.
        if (AdTemplateHelper.hasAdInfo(template)) {
            report.materialUrl = AdInfoUtils.getMaterialUrl(AdTemplateHelper.getAdInfo(template));
        } else {
            report.materialUrl = AdTemplateHelper.getTemplateUrl(template);
        }

        try {
            // errorMsg becomes a small JSON text with two keys: one for index, one for errorCode.
            JSONObject json = new JSONObject();
            json.put(Decryptor.decrypt(new byte[]{}, 145), index);
            json.put(StringDecoder.decrypt(new byte[]{}, 185), errorCode);
            report.errorMsg = json.toString();
        } catch (JSONException e) {
            // On a JSON failure the report is still sent, with errorMsg as it stood after
            // initDefaults.
            LogManager.printStackTraceOnly(e);
        }
        ReportSender.send(report);
    }

    public final void reportJsonInfo(@NonNull JSONObject jsonObject, int index) {
        ActionReport report = createBasicReport(10201L);
        // The index is written into the caller's JSON object, and that same object is attached to
        // the report.
        JsonUtils.putValue(jsonObject, Decryptor.decrypt(new byte[]{}, 197), index);
        report.extraObject = jsonObject;
        ReportSender.send(report);
    }

    public final void reportAdState(AdTemplate template, int pageDepth) {
        ActionReport report = createTemplateReportBase(10108L, template);
        // Type 10108 stores the pageDepth argument in the status field.
        report.status = pageDepth;
        ReportSender.send(report);
    }

    public final void reportExit() {
        ReportSender.send(createBasicReport(10106L));
    }

    public final void reportDeviceInfo() {
        if (sReported) {
            return;
        }

        sReported = true;
        // Collection and sending run as a BackgroundTask on TaskExecutor, not on the caller's
        // thread.
        TaskExecutor.execute(new BackgroundTask() {
            @Override
            public final void doTask() {
                ActionReport report = createBasicReport(8L);
                report.collectedInfo = InfoCollector.collect();
                ReportSender.send(report);
            }
        });
    }

    public final void reportPlayEvent(@NonNull AdTemplate template, int step, int pos) {
        // Type 12006 records the play step and position for this ad.
        ActionReport report = createTemplateReportBase(12006L, template);
        report.step = step;
        report.position = pos;
        ReportSender.send(report);
    }

    public final void reportArrayInfo(@NonNull JSONArray json) {
        ActionReport report = createBasicReport(10200L);
        // The caller's array is attached by reference as extraArray.
        report.extraArray = json;
        ReportSender.send(report);
    }

    public final void reportAdPlayProgress(AdTemplate template, long progress) {
        // Type 10207 records play progress in its own field.
        ActionReport report = createTemplateReportBase(10207L, template);
        report.playProgress = progress;
        ReportSender.send(report);
    }

    public final void reportAdError(@NonNull AdTemplate template, String materialUrl, String errorInfo) {
        // Type 10003 uses the caller's URL directly, with no template lookup.
        ActionReport report = createTemplateReportBase(10003L, template);
        report.materialUrl = materialUrl;
        report.errorMsg = errorInfo;
        ReportSender.send(report);
    }

    public final void reportMaterialError(@NonNull AdTemplate template, String materialUrl, String errorInfo) {
        // Type 10005; the report ends up carrying the materialUrl and errorInfo passed in.
        ActionReport report = createTemplateReportBase(10005L, template);
        if (AdTemplateHelper.hasAdInfo(template)) {
            report.materialUrl = AdInfoUtils.getMaterialUrl(AdTemplateHelper.getAdInfo(template));
        } else {
            report.materialUrl = AdTemplateHelper.getTemplateUrl(template);
        }
        report.materialUrl = materialUrl;
        report.errorMsg = errorInfo;
        ReportSender.send(report);
    }

    public final void reportAdStatus(int status) {
        // Type 10107 is the template-free counterpart of reportAdState.
        ActionReport report = createBasicReport(10107L);
        report.status = status;
        ReportSender.send(report);
    }

    public final void reportLaunch() {
        // Type 10101 has no fields beyond its type.
        ReportSender.send(createBasicReport(10101L));
    }

    public final void reportBlockEvent(@NonNull AdTemplate template, long duration, long time, int count) {
        // Type 10203 carries two time values and a count, copied as given.
        ActionReport report = createTemplateReportBase(10203L, template);
        report.blockTime = duration;
        report.blockDuration = time;
        report.blockCount = count;
        ReportSender.send(report);
    }

    public final void reportPlayError(AdTemplate template, int pageDepth, String errorCode) {
        ActionReport report = createTemplateReportBase(10109L, template);
        // Status is fixed at 1, with errorCode stored as failReason.
        report.status = 1;
        report.failReason = errorCode;
        ReportSender.send(report);
    }

    /**
     * Public so callers can build the type 12200 log report without sending it; reportLogEvent
     * wraps it.
     */
    public final ActionReport createLogReport(String message, String code) {
        ActionReport report = createBasicReport(12200L);
        report.logMessage = message;
        report.logCode = code;
        return report;
    }

    public final void reportPlayTime(@NonNull AdTemplate template, int pageDepth) {
        // Same monitoring switch as reportAdPosition.
        if (!HostKeywordProvider.isMonitorEnabled()) {
            return;
        }

        // Unlike reportAdPosition, the trace and posId here come from the template and its ad
        // info.
        AdInfo info = AdTemplateHelper.getAdInfo(template);
        ActionReport report = createBasicReport(20000L);
        report.timestamp = System.currentTimeMillis();
        report.stage = pageDepth;
        report.trace = info.trace;
        report.sdkVersionCode = 3037605;
        report.posId = AdTemplateHelper.getPosId(template);
        ReportSender.send(report);
    }

    public final void reportAdPlayDuration(AdTemplate template, long duration) {
        ActionReport report = createTemplateReportBase(10206L, template);
        // Type 10206 holds the play duration, which is separate from the progress in
        // reportAdPlayProgress.
        report.playDuration = duration;
        ReportSender.send(report);
    }
}
