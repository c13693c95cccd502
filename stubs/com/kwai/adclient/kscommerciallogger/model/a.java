// Stand-in for the Kuaishou commercial logger's model kinds under their short name (outside code): the kind of
// model an event carries, sent as {"model": name}.
package com.kwai.adclient.kscommerciallogger.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public final class a implements JsonModel {
    public static final a bbG = new a("trace");

    private final String name;

    private a(String name) {
        this.name = name;
    }

    @Override
    public void parseJson(JSONObject json) {
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("model", name);
        } catch (Exception ignored) {
        }
        return json;
    }
}
