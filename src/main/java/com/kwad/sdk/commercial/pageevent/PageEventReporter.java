/*
 * Reports page interaction events for an ad: actions with status 1, page events with status 2, and
 * errors with status 4 and code 100006. Each event carries extra and heat strings and a start X/Y
 * point. Public methods build a PageEventBuilder payload inside a try block and route it to
 * sendReport, directly for errors and through reportEvent otherwise. sendReport attaches the
 * template and picks the sample rate.
 */
package com.kwad.sdk.commercial.pageevent;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportParamFactory;
import com.kwad.sdk.commercial.payload.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.s.j.StringDecoder;

import app.crypto2.Decryptor;

public final class PageEventReporter {
    private static void reportEvent(AdTemplate adTemplate, CommercialEvent event) {
        sendReport(adTemplate, false, event);
    }

    public static void reportPageEvent(AdTemplate adTemplate, String extra, String heat, int startX, int startY) {
        try {
            reportEvent(adTemplate, PageEventBuilder.create().setStatus(2).setExtra(extra).setHeat(heat)
                    .setStartX(startX).setStartY(startY));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Error reports pass 0.1 and others 0.01, giving errors ten times the sample rate; the
     * category and keys are the same for both.
     */
    private static void sendReport(AdTemplate adTemplate, boolean isError, CommercialEvent event) {
        event.setAdTemplate(adTemplate);
        CommercialReporter.report(CommercialEventBuilder.create()
                .setCategory(StringDecoder.decode(new byte[]{}, 153))
                .setSampleRate(isError ? 0.1 : 0.01)
                .setReportParams(ReportParamFactory.fromTemplate(adTemplate))
                .setEventKeys(StringDecoder.decode(new byte[]{}, 230), StringDecoder.decode(new byte[]{}, 230))
                .setPayload(event));
    }

    /**
     * This goes through reportPageError, so a load is sent as status 4 with code 100006 at the
     * error sample rate. The caller's extra lands in the heat slot, the extra slot is left empty,
     * and the message is a fixed decrypt2 value.
     */
    public static void reportPageLoad(AdTemplate adTemplate, String extra, int startX, int startY) {
        try {
            reportPageError(adTemplate, "", extra, startX, startY, Decryptor.decrypt2(new byte[]{}, 230));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPageAction(AdTemplate adTemplate, String extra, String heat, int startX, int startY) {
        try {
            reportEvent(adTemplate, PageEventBuilder.create().setStatus(1).setExtra(extra).setHeat(heat)
                    .setStartX(startX).setStartY(startY));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPageError(AdTemplate adTemplate, String extra, String heat, int startX, int startY, String msg) {
        try {
            sendReport(adTemplate, true, PageEventBuilder.create().setStatus(4).setExtra(extra).setHeat(heat)
                    .setStartX(startX).setStartY(startY).setErrorCode(100006).setErrorMsg(msg));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
