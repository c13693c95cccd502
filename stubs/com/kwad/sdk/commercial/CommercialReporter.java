// Stand-in for the Kuaishou ad SDK's commercial reporter (outside code): samples each event by its rate, then
// hands it to the commercial log.
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.JsonModel;

import java.util.Random;

public final class CommercialReporter {
    private static final Random RANDOM = new Random();

    private CommercialReporter() {
    }

    public static void report(CommercialEventBuilder event) {
        if (event != null && RANDOM.nextDouble() < event.getSampleRate()) {
            CommercialLogger.submit(event);
        }
    }

    // An event of the given category carrying the model.
    public static void report(String category, JsonModel payload) {
        report(CommercialEventBuilder.create().setCategory(category).setPayload(payload));
    }

    // The same, kept for one event in a hundred.
    public static void reportSampled(String category, JsonModel payload) {
        report(CommercialEventBuilder.create().setCategory(category).setSampleRate(0.01).setPayload(payload));
    }

    public static void report(JsonModel record) {
        if (record != null) {
            CommercialLogger.record(record.toJson());
        }
    }
}
