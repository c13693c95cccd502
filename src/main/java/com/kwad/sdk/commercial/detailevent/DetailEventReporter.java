/*
 * Sends named detail events for an ad through CommercialReporter at a fixed sample rate of 0.001.
 * Each public method builds a fresh CommercialInfo carrying one event name and passes it to the
 * shared private reportEvent. reportDetailVisible also sets a visibility flag. Every public method
 * wraps the whole call in a try block, including the event-name lookup and payload building. That
 * block forwards any Throwable to ServiceProvider.reportSdkCaughtException instead of rethrowing
 * it.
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

public final class DetailEventReporter {

    /**
     * The category, sample rate, report params source and both event keys are the same for every
     * event here, so only the payload tells events apart. The template has to be attached at this
     * point because the CommercialInfo chains built by the callers never set it.
     */
    private static void reportEvent(AdTemplate adTemplate, CommercialEvent event) {
        // A null adTemplate is passed on unchanged. Any Throwable that results here or in
        // ReportParamFactory.fromTemplate is handled by the public caller's catch.
        event.setAdTemplate(adTemplate);
        // The sample rate of 0.001 is a hundred times lower than the 0.1 that AppEventReporter
        // passes for non-error events. Both event keys are recomputed on every call, and nothing
        // is cached between reports.
        CommercialReporter.report(CommercialEventBuilder.create()
                .setCategory(StringDecoder.decode(new byte[]{}, 56))
                .setSampleRate(0.001)
                .setReportParams(ReportParamFactory.fromTemplate(adTemplate))
                .setEventKeys(StringDecoder.decode(new byte[]{}, 83), Decryptor.decrypt2(new byte[]{}, 174))
                .setPayload(event));
    }

    /**
     * This is the pattern of every reportDetailEvent method: create a CommercialInfo, set one
     * event name produced by Decryptor.decrypt2 or StringDecoder.decode, and report it. The
     * methods differ only in which helper supplies that name and with which index.
     */
    public static void reportDetailEventA(AdTemplate adTemplate) {
        // The try starts before CommercialInfo.create, so a failure in the builder or in the name
        // lookup is caught as well as one in reportEvent.
        try {
            reportEvent(adTemplate, CommercialInfo.create().setEventName(Decryptor.decrypt2(new byte[]{}, 121)));
        } catch (Throwable throwable) {
            // Catching Throwable also covers Errors, not just Exceptions, so a failed report does
            // not interrupt the caller.
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportDetailEventB(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialInfo.create().setEventName(StringDecoder.decode(new byte[]{}, 136)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportDetailEventC(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialInfo.create().setEventName(Decryptor.decrypt2(new byte[]{}, 233)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportDetailEventD(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialInfo.create().setEventName(StringDecoder.decode(new byte[]{}, 89)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportDetailEventE(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialInfo.create().setEventName(Decryptor.decrypt2(new byte[]{}, 42)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportDetailEventF(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialInfo.create().setEventName(Decryptor.decrypt2(new byte[]{}, 241)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportDetailEventG(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialInfo.create().setEventName(Decryptor.decrypt2(new byte[]{}, 129)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportDetailEventH(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialInfo.create().setEventName(StringDecoder.decode(new byte[]{}, 149)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportDetailEventI(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialInfo.create().setEventName(StringDecoder.decode(new byte[]{}, 152)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportDetailEventJ(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialInfo.create().setEventName(StringDecoder.decode(new byte[]{}, 160)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportDetailEventO(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialInfo.create().setEventName(Decryptor.decrypt2(new byte[]{}, 84)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportDetailEventP(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialInfo.create().setEventName(Decryptor.decrypt2(new byte[]{}, 27)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportDetailEventQ(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialInfo.create().setEventName(Decryptor.decrypt2(new byte[]{}, 129)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportDetailEventR(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialInfo.create().setEventName(StringDecoder.decode(new byte[]{}, 212)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportDetailEventS(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialInfo.create().setEventName(StringDecoder.decode(new byte[]{}, 131)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportDetailEventT(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialInfo.create().setEventName(Decryptor.decrypt2(new byte[]{}, 148)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportDetailEventU(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialInfo.create().setEventName(Decryptor.decrypt2(new byte[]{}, 30)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportDetailEventV(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialInfo.create().setEventName(StringDecoder.decode(new byte[]{}, 52)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportDetailEventW(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialInfo.create().setEventName(Decryptor.decrypt2(new byte[]{}, 64)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportDetailEventX(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialInfo.create().setEventName(Decryptor.decrypt2(new byte[]{}, 32)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportDetailEventY(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialInfo.create().setEventName(StringDecoder.decode(new byte[]{}, 183)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportDetailEventZ(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialInfo.create().setEventName(Decryptor.decrypt2(new byte[]{}, 9)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * This follows the same path as the other methods, but the CommercialInfo also carries the
     * visible flag. One event name therefore covers both states, and the flag tells them apart.
     */
    public static void reportDetailVisible(AdTemplate adTemplate, boolean visible) {
        try {
            reportEvent(adTemplate,
                    CommercialInfo.create().setEventName(Decryptor.decrypt2(new byte[]{}, 154)).setVisible(visible));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
