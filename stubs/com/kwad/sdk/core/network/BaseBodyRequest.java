// Stand-in for the Kuaishou ad SDK's request with a JSON body (outside code): the common body and headers are added
// by buildBaseBody()/buildBaseHeader() before the request's own.
package com.kwad.sdk.core.network;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseBodyRequest implements NetworkRequest {
    protected final JSONObject mBodyParams = new JSONObject();
    private final Map<String, String> headers = new HashMap<>();
    private int requestType;

    protected BaseBodyRequest() {
        buildBaseBody();
        buildBaseHeader();
    }

    public void buildBaseBody() {
    }

    public void buildBaseHeader() {
    }

    public void putBody(String key, Object value) {
        try {
            mBodyParams.put(key, value);
        } catch (Exception ignored) {
        }
    }

    public void putBody(String key, long value) {
        putBody(key, (Object) value);
    }

    public void putBody(String key, int value) {
        putBody(key, (Object) value);
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public int getRequestType() {
        return requestType;
    }

    @Override
    public Map<String, String> getHeader() {
        return headers;
    }

    @Override
    public JSONObject getBody() {
        return mBodyParams;
    }
}
