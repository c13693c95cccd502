/*
 * Reports two named page events for an ad through CommercialReporter, shaped like
 * DetailEventReporter but with its own category and event keys. Each public method builds a
 * CommercialInfo with one event name inside a try block. The private reportEvent attaches the
 * template and sends the event at a sample rate of 0.001, and any Throwable goes to
 * ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.detailevent;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportParamFactory;
import com.kwad.sdk.commercial.payload.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.s.j.StringDecoder;

import app.crypto2.Decryptor;

public final class DetailPageReporter {

    /**
     * The sample rate matches DetailEventReporter's, so the two reporters differ only in category
     * and event keys.
     */
    private static void reportEvent(AdTemplate adTemplate, CommercialEvent event) {
        event.setAdTemplate(adTemplate);
        CommercialReporter.report(CommercialEventBuilder.create()
                .setCategory(StringDecoder.decode(new byte[]{}, 234))
                .setSampleRate(0.001)
                .setReportParams(ReportParamFactory.fromTemplate(adTemplate))
                .setEventKeys(StringDecoder.decode(new byte[]{}, 151), Decryptor.decrypt2(new byte[]{}, 73))
                .setPayload(event));
    }

    public static void reportPageEventK(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialInfo.create().setEventName(Decryptor.decrypt2(new byte[]{}, 43)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPageEventL(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialInfo.create().setEventName(StringDecoder.decode(new byte[]{}, 1)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
