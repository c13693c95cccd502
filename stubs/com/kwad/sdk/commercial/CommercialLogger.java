// Stand-in for the Kuaishou ad SDK's commercial log (outside code). The commercial log server is not rebuilt: the
// log keeps the last events it was given, as JSON, and writes each to the device log.
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.log.LogManager;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class CommercialLogger {
    private static final int MAX_EVENTS = 200;
    private static final LinkedList<JSONObject> EVENTS = new LinkedList<>();

    private CommercialLogger() {
    }

    public static void submit(CommercialEventBuilder event) {
        record(event.toJson());
    }

    static synchronized void record(JSONObject event) {
        EVENTS.addLast(event);
        while (EVENTS.size() > MAX_EVENTS) {
            EVENTS.removeFirst();
        }
        LogManager.d("CommercialLogger", event.toString());
    }

    public static synchronized List<JSONObject> getEvents() {
        return new ArrayList<>(EVENTS);
    }
}
