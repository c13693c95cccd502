/*
 * Reports template lifecycle events for an ad template, each tagged with an integer status.
 * Statuses 1 to 5 go through the reportTemplateType methods, and status 6 goes through
 * reportTemplateFailure, which also carries error code 100007 and a message. Every public method
 * builds a CommercialReportInfo payload and funnels it into sendTemplateEventImpl. That method
 * attaches the template to the payload and sends it with a fixed category and event tags. The only
 * difference between the two paths is the isError flag, which picks the sample rate.
 */
package com.kwad.sdk.commercial.event;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportParamFactory;
import com.kwad.sdk.commercial.payload.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import app.crypto2.Decryptor;

public final class TemplateEventReporter {
    /**
     * Shared entry for the non-error statuses; it always passes isError as false, so these events
     * use the 0.01 rate.
     */
    private static void sendTemplateEvent(AdTemplate adTemplate, CommercialEvent commercialEvent) {
        sendTemplateEventImpl(adTemplate, false, commercialEvent);
    }

    public static void reportTemplateFailure(AdTemplate adTemplate, String templateId, String errorMsg) {
        try {
            // Status 6 and code 100007 are fixed here, so every failure report carries the same
            // code and only templateId and errorMsg tell them apart.
            CommercialEvent commercialEvent =
                    CommercialReportInfo.create().setStatus(6)
                            .setTemplateId(templateId)
                            .setErrorCode(100007).setErrorMsg(errorMsg);

            // Calls the implementation directly with isError true, giving a 0.1 sample rate, ten
            // times the 0.01 used by the status 1 to 5 reports.
            sendTemplateEventImpl(adTemplate, true, commercialEvent);
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * The five reportTemplateType methods differ only in the status they set; reportTemplateType3,
     * for example, sends status 3 at a 0.01 rate.
     */
    public static void reportTemplateType1(AdTemplate adTemplate, String templateId) {
        try {
            CommercialEvent commercialEvent = CommercialReportInfo.create().setStatus(1)
                    .setTemplateId(templateId);
            sendTemplateEvent(adTemplate, commercialEvent);
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportTemplateType2(AdTemplate adTemplate, String templateId) {
        try {
            CommercialEvent commercialEvent = CommercialReportInfo.create().setStatus(2)
                    .setTemplateId(templateId);
            sendTemplateEvent(adTemplate, commercialEvent);
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportTemplateType3(AdTemplate adTemplate, String templateId) {
        try {
            CommercialEvent commercialEvent = CommercialReportInfo.create().setStatus(3)
                    .setTemplateId(templateId);
            sendTemplateEvent(adTemplate, commercialEvent);
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportTemplateType4(AdTemplate adTemplate, String templateId) {
        try {
            CommercialEvent commercialEvent = CommercialReportInfo.create().setStatus(4)
                    .setTemplateId(templateId);
            sendTemplateEvent(adTemplate, commercialEvent);
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportTemplateType5(AdTemplate adTemplate, String templateId) {
        try {
            CommercialEvent commercialEvent = CommercialReportInfo.create().setStatus(5)
                    .setTemplateId(templateId);
            sendTemplateEvent(adTemplate, commercialEvent);
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * There is no try block here, so an exception propagates into the caller's catch, which hands
     * it to reportSdkCaughtException.
     */
    private static void sendTemplateEventImpl(AdTemplate adTemplate, boolean isError, CommercialEvent commercialEvent) {
        // The template is attached to the payload before the report call so the sent event
        // includes it; the business type is also derived from this same template.
        commercialEvent.setAdTemplate(adTemplate);
        CommercialReporter.report(
                CommercialEventBuilder
                        .create()
                        .setCategory(Decryptor.decrypt2(new byte[]{}, 56))
                        // error events are sampled at a higher rate
                        .setSampleRate(isError ? 0.1 : 0.01)
                        .setBusinessType(ReportParamFactory.fromTemplate(adTemplate))
                        .setEventTags(
                                Decryptor.decrypt2(new byte[]{}, 128),
                                Decryptor.decrypt2(new byte[]{}, 38)
                        )
                        .setPayload(
                                commercialEvent
                        )
        );
    }
}
