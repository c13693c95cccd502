// Stand-in for the Kuaishou ad SDK's template-engine load reporter (outside code): the engine's load and download
// records go to the SDK's commercial log.
package com.kwad.components.offline.api.tk;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public final class TkLoggerReporter {
    private static final TkLoggerReporter INSTANCE = new TkLoggerReporter();

    private TkLoggerReporter() {
    }

    public static TkLoggerReporter get() {
        return INSTANCE;
    }

    public void reportTKSOLoad(String category, JSONObject record) {
        CommercialReporter.report(category, new Record(record));
    }

    public void reportTKSODownload(String category, JSONObject record) {
        CommercialReporter.report(category, new Record(record));
    }

    private static final class Record implements JsonModel {
        private JSONObject json;

        Record(JSONObject json) {
            this.json = json;
        }

        @Override
        public void parseJson(JSONObject json) {
            this.json = json;
        }

        @Override
        public JSONObject toJson() {
            return json;
        }
    }
}
