/*
 * Reports ad lifecycle events (phases 1, 2, 4 and 5) and error events (phases 3 and 6) for an ad
 * template through CommercialReporter, all under one category and tag pair. Each public method
 * builds an event with ReportEventBuilder and passes it to sendReport. sendReport attaches the
 * template to the event, and its isForce flag picks the sample rate. Any Throwable is caught and
 * passed to ServiceProvider.reportSdkCaughtException. No URL filtering is done here.
 */
package com.kwad.sdk.commercial.report;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.ReportParamFactory;
import com.kwad.sdk.commercial.payload.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

public final class AdCommercialReporter {
    /**
     * Shared by the click, show, close and play reports; isForce false selects the 0.01 sample
     * rate.
     */
    private static void sendReportWithoutFlag(AdTemplate template, CommercialEvent InfoImpl) {
        sendReport(template, false, InfoImpl);
    }

    public static void reportAdClick(AdTemplate template, int eventType, String url) {
        try {
            sendReportWithoutFlag(template, ReportEventBuilder.obtain()
                .setPhase(1)
                .setUrl(url)
                .setEventType(eventType));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportAdShow(AdTemplate template, int eventType, String url) {
        try {
            sendReportWithoutFlag(template, ReportEventBuilder.obtain()
                .setPhase(2)
                .setUrl(url)
                .setEventType(eventType));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Phase 4 close event, reported unforced like click, show and play.
     */
    public static void reportAdClose(AdTemplate template, int eventType, String url) {
        try {
            sendReportWithoutFlag(template, ReportEventBuilder.obtain()
                .setPhase(4)
                .setUrl(url)
                .setEventType(eventType));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportAdPlay(AdTemplate template, int eventType, String url) {
        try {
            sendReportWithoutFlag(template, ReportEventBuilder.obtain()
                .setPhase(5)
                .setUrl(url)
                .setEventType(eventType));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    // Forced (error) reports are sampled at a higher rate.
    private static void sendReport(AdTemplate template,
                                   boolean isForce,
                                   CommercialEvent InfoImpl) {
        // The template is set here rather than in the builders, so an event gets it whichever
        // entry point built it.
        InfoImpl.setAdTemplate(template);
        // Error reports use a rate of 0.1 and ordinary ones 0.01, so an error event is ten times
        // as likely to pass sampling.
        CommercialReporter.report(CommercialEventBuilder.create()
            .setCategory(Decryptor.decrypt(new byte[]{}, 131))
            .setSampleRate(isForce ? 0.1d : 0.01d)
            .setReportParams(ReportParamFactory.fromTemplate(template))
            .setTags(StringDecoder.decode(new byte[]{}, 71), StringDecoder.decode(new byte[]{}, 192))
            .setModel(InfoImpl));
    }

    /**
     * Always sends the fixed code 100009 with the given message as a forced phase 3 event;
     * reportErrorWithCode takes a caller-chosen code and reports it as phase 6.
     */
    public static void reportError(AdTemplate template, int eventType, String url, String errorMsg) {
        try {
            sendReport(template,
                true,
                ReportEventBuilder.obtain()
                    .setPhase(3)
                    .setUrl(url)
                    .setEventType(eventType)
                    .setErrorCode(100009)
                    .setErrorMsg(errorMsg));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Forced like reportError, but the error code is passed through unchanged and the phase is 6.
     */
    public static void reportErrorWithCode(AdTemplate template,
                                           int eventType,
                                           String url,
                                           int errorCode,
                                           String errorMsg) {
        try {
            sendReport(template,
                true,
                ReportEventBuilder.obtain()
                    .setPhase(6)
                    .setUrl(url)
                    .setEventType(eventType)
                    .setErrorCode(errorCode)
                    .setErrorMsg(errorMsg));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
