/*
 * Reports ad-log lifecycle events for a RetryTask, with one public static method per event. Each
 * method obtains an AdLogReportInfo and stamps an action code and value on it, plus a time for
 * progress and duration. It then hands the report to reportInternal, which copies the task and
 * config details onto it and submits it through CommercialReporter. Click, duration and play-end
 * go straight to reportInternal as important and are sampled at 1.0. Start, impression, dismiss
 * and progress pass through report and are sampled at 0.1. Every public method catches any
 * Throwable and forwards it to ServiceProvider.reportSdkCaughtException, so reporting never throws
 * to the caller.
 */
package com.kwad.sdk.core.adlog.report;

import app.crypto2.Decryptor;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportParamFactory;
import com.kwad.sdk.core.adlog.retry.AdLogConfigInfo;
import com.kwad.sdk.core.adlog.retry.RetryTask;
import com.kwad.sdk.core.adlog.info.AdLogInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.strings.decode.StringDecoder;

public final class AdLogReporter {
    /**
     * Shared path for the lower-priority events. It is only reached from inside the public
     * methods' try blocks, so its exceptions are caught there.
     */
    private static void report(RetryTask retryTask, AdLogConfigInfo adLogConfigInfo, AdLogReportInfo adLogReportInfo) {
        reportInternal(retryTask, adLogConfigInfo, false, adLogReportInfo);
    }

    public static void reportClick(RetryTask retryTask, AdLogConfigInfo adLogConfigInfo, int value) {
        try {
            // Action code 3 marks a click in this class's numbering; dismiss is 4.
            reportInternal(retryTask, adLogConfigInfo, true, AdLogReportInfo.obtain().setAction(3).setValue(value));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportDismiss(RetryTask retryTask, AdLogConfigInfo adLogConfigInfo, int value) {
        try {
            report(retryTask, adLogConfigInfo, AdLogReportInfo.obtain().setAction(4).setValue(value));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportDuration(RetryTask retryTask, AdLogConfigInfo adLogConfigInfo, int value, long time) {
        try {
            reportInternal(retryTask, adLogConfigInfo, true, AdLogReportInfo.obtain().setAction(6).setValue(value).setTime(time));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportImpression(RetryTask retryTask, AdLogConfigInfo adLogConfigInfo, int value) {
        try {
            report(retryTask, adLogConfigInfo, AdLogReportInfo.obtain().setAction(2).setValue(value));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Reads retryTask.payload and its adTemplate without null checks. A null task or payload
     * throws here and is caught by the calling public method, so nothing is reported.
     */
    private static void reportInternal(RetryTask retryTask, AdLogConfigInfo adLogConfigInfo, boolean important, AdLogReportInfo adLogReportInfo) {
        AdLogInfo adLogInfo = retryTask.payload;
        AdTemplate adTemplate = adLogInfo.adTemplate;
        // Copies task id, retry count, send type, report tag, config id, config type and the
        // template onto the report, so each event carries the retry state at the moment it was
        // sent.
        adLogReportInfo.setTaskId(adLogInfo.taskId).setRetryCount(retryTask.retryCount).setSendType(retryTask.sendType).setReportTag(retryTask.reportTag).setConfigId(adLogConfigInfo.configId).setConfigType(adLogConfigInfo.configType).setAdTemplate(adTemplate);
        // The important flag only picks the sample rate, 1.0 against 0.1. The template also
        // supplies the base params.
        CommercialReporter.report(CommercialEventBuilder.obtain().setEventName(StringDecoder.decode(new byte[]{}, 7)).setSampleRate(important ? 1.0d : 0.1d).setParams(ReportParamFactory.fromTemplate(adTemplate)).putParam(Decryptor.decrypt2(new byte[]{}, 113), StringDecoder.decode(new byte[]{}, 112)).setData(adLogReportInfo));
    }

    public static void reportPlayEnd(RetryTask retryTask, AdLogConfigInfo adLogConfigInfo, int value) {
        try {
            reportInternal(retryTask, adLogConfigInfo, true, AdLogReportInfo.obtain().setAction(7).setValue(value));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportProgress(RetryTask retryTask, AdLogConfigInfo adLogConfigInfo, int value, long time) {
        try {
            report(retryTask, adLogConfigInfo, AdLogReportInfo.obtain().setAction(5).setValue(value).setTime(time));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportStart(RetryTask retryTask, AdLogConfigInfo adLogConfigInfo, int value) {
        try {
            report(retryTask, adLogConfigInfo, AdLogReportInfo.obtain().setAction(1).setValue(value));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
