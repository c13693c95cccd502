/*
 * Builds app-lifecycle event payloads for an ad and hands them to CommercialReporter. Each public
 * method creates an AppEventBuilder, sets a numeric status plus stage-specific fields, and passes
 * it through reportEvent or straight to sendReport. sendReport adds the category, the sample rate,
 * report params from the AdTemplate and the event keys. Only sendReport's body sits inside a try
 * block, so a failure while the caller builds the payload reaches the caller.
 */
package com.kwad.sdk.commercial.appevent;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportParamFactory;
import com.kwad.sdk.commercial.payload.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.s.j.StringDecoder;

import app.crypto2.Decryptor;

public final class AppEventReporter {
    private static void reportEvent(AdTemplate adTemplate, CommercialEvent event) {
        sendReport(adTemplate, false, event);
    }

    public static void reportDownloadStart(AdTemplate adTemplate) {
        reportEvent(adTemplate, AppEventBuilder.create().setStatus(3).withAdTemplate(adTemplate));
    }

    public static void reportDownloadFinish(AdTemplate adTemplate) {
        reportEvent(adTemplate, AppEventBuilder.create().setStatus(4).withAdTemplate(adTemplate));
    }

    public static void reportInstallFinish(AdTemplate adTemplate) {
        reportEvent(adTemplate, AppEventBuilder.create().setStatus(5).withAdTemplate(adTemplate));
    }

    public static void reportAppOpenFailed(AdTemplate adTemplate) {
        reportError(adTemplate, 100002, "");
    }

    public static void reportInstallClick(AdTemplate adTemplate) {
        // Install source is 1 when mInstallApkFormUser is set and 2 otherwise. The template is
        // read before any try block, so a null adTemplate throws to the caller.
        reportEvent(adTemplate, AppEventBuilder.create().setStatus(7).setInstallSource(adTemplate.mInstallApkFormUser ? 1 : 2).withAdTemplate(adTemplate));
    }

    public static void reportAppStoreClick(AdTemplate adTemplate) {
        // Install channel is 1 if mInstallApkFromSDK is set, otherwise 2 if mClickOpenAppStore is
        // set, otherwise 0. For example, SDK false with a store click true gives 2.
        // reportAppStoreOpen computes the same value with the test written the other way round.
        reportEvent(adTemplate, AppEventBuilder.create().setStatus(8).setInstallSource(adTemplate.mInstallApkFormUser ? 1 : 2)
                .setInstallChannel(!adTemplate.mInstallApkFromSDK ? adTemplate.mClickOpenAppStore ? 2 : 0 : 1)
                .withAdTemplate(adTemplate));
    }

    public static void reportAppStoreOpen(AdTemplate adTemplate) {
        reportEvent(adTemplate, AppEventBuilder.create().setStatus(10).setInstallChannel(adTemplate.mInstallApkFromSDK ? 1 : adTemplate.mClickOpenAppStore ? 2 : 0)
                .withAdTemplate(adTemplate));
    }

    /**
     * Errors use status 6 and go through sendReport with isError true, which switches the category
     * and the sample rate.
     */
    public static void reportError(AdTemplate adTemplate, int code, String msg) {
        sendReport(adTemplate, true, AppEventBuilder.create().setStatus(6).withAdTemplate(adTemplate)
                .setErrorCode(code).setErrorMsg(msg));
    }

    public static void reportInstallError(AdTemplate adTemplate, int code, String msg) {
        sendReport(adTemplate, true, AppEventBuilder.create().setStatus(9)
                .setInstallSource(adTemplate.mInstallApkFormUser ? 1 : 2).withAdTemplate(adTemplate)
                .setErrorCode(100003).setErrorMsg(msg));
    }

    public static void reportDuration(AdTemplate adTemplate, long duration) {
        reportEvent(adTemplate, AppEventBuilder.create().setStatus(2).setDuration(duration).withAdTemplate(adTemplate));
    }

    public static void reportAdShow(AdTemplate adTemplate) {
        reportEvent(adTemplate, AppEventBuilder.create().setStatus(1).withAdTemplate(adTemplate));
    }

    /**
     * isError chooses between two categories and a sample rate of 1 versus 0.1. Any Throwable from
     * building or sending the report is handed to ServiceProvider.reportSdkCaughtException instead
     * of propagating.
     */
    private static void sendReport(AdTemplate adTemplate, boolean isError, CommercialEvent event) {
        try {
            CommercialReporter.report(CommercialEventBuilder.create()
                    .setCategory(isError ? Decryptor.decrypt2(new byte[]{}, 173) : Decryptor.decrypt2(new byte[]{}, 120))
                    .setSampleRate(isError ? 1 : 0.1)
                    .setReportParams(ReportParamFactory.fromTemplate(adTemplate))
                    .setEventKeys(StringDecoder.decode(new byte[]{}, 203), StringDecoder.decode(new byte[]{}, 4))
                    .setPayload(event));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
