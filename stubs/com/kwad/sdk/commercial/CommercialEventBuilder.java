// Stand-in for the Kuaishou ad SDK's commercial-log event builder (outside code): collects the event's category,
// sample rate, tags, business kind, parameters and payload models, and gives them as one JSON object.
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.JsonModel;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.SubBusinessType;

import org.json.JSONObject;

public final class CommercialEventBuilder {
    private final JSONObject json = new JSONObject();
    private final JSONObject params = new JSONObject();
    private double sampleRate = 1.0;

    private CommercialEventBuilder() {
    }

    public static CommercialEventBuilder create() {
        return new CommercialEventBuilder();
    }

    public static CommercialEventBuilder obtain() {
        return new CommercialEventBuilder();
    }

    public static CommercialEventBuilder newBuilder() {
        return new CommercialEventBuilder();
    }

    public CommercialEventBuilder setCategory(String category) {
        return put("category", category);
    }

    public CommercialEventBuilder setEventName(String name) {
        return put("eventName", name);
    }

    public CommercialEventBuilder setSampleRate(double rate) {
        sampleRate = rate;
        return put("sampleRate", rate);
    }

    public CommercialEventBuilder setRatio(double ratio) {
        return setSampleRate(ratio);
    }

    public CommercialEventBuilder setRate(double rate) {
        return put("rate", rate);
    }

    public CommercialEventBuilder setTags(String first, String second) {
        return put("tags", first + "," + second);
    }

    public CommercialEventBuilder setEventTags(String first, String second) {
        return setTags(first, second);
    }

    public CommercialEventBuilder setEventKeys(String first, String second) {
        return setTags(first, second);
    }

    public CommercialEventBuilder setBusinessType(BusinessType type) {
        return put("biz", type == null ? BusinessType.DEFAULT.name() : type.name());
    }

    public CommercialEventBuilder setReportParams(BusinessType type) {
        return setBusinessType(type);
    }

    public CommercialEventBuilder setParams(BusinessType type) {
        return setBusinessType(type);
    }

    public CommercialEventBuilder setSubBusinessType(SubBusinessType type) {
        return put("subBiz", type.name());
    }

    public CommercialEventBuilder addParam(String key, String value) {
        try {
            params.put(key, value);
        } catch (Exception ignored) {
        }
        return put("params", params);
    }

    public CommercialEventBuilder putParam(String key, String value) {
        return addParam(key, value);
    }

    public CommercialEventBuilder setPayload(JsonModel payload) {
        return putModel("payload", payload);
    }

    public CommercialEventBuilder setEvent(JsonModel event) {
        return putModel("payload", event);
    }

    public CommercialEventBuilder setData(JsonModel data) {
        return putModel("payload", data);
    }

    public CommercialEventBuilder setModel(JsonModel model) {
        return putModel("model", model);
    }

    public CommercialEventBuilder setItemList(JsonModel items) {
        return putModel("items", items);
    }

    public double getSampleRate() {
        return sampleRate;
    }

    public JSONObject toJson() {
        return json;
    }

    private CommercialEventBuilder putModel(String key, JsonModel model) {
        return put(key, model == null ? JSONObject.NULL : model.toJson());
    }

    private CommercialEventBuilder put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception ignored) {
        }
        return this;
    }
}
