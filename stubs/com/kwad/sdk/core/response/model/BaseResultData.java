// Stand-in for the Kuaishou ad SDK's base of server answers (outside code): the result code (1 = ok), the error
// message and the test-mode error message, read from the answer's JSON.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import org.json.JSONObject;

public class BaseResultData extends BaseJsonModel {
    public int result;
    public String errorMsg;
    public String testErrorMsg;

    @Override
    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        result = json.optInt("result");
        errorMsg = json.optString("errorMsg");
        testErrorMsg = json.optString("testErrorMsg");
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("result", result);
            json.put("errorMsg", errorMsg);
            json.put("testErrorMsg", testErrorMsg);
        } catch (Exception ignored) {
        }
        return json;
    }

    public boolean isResultOk() {
        return result == 1;
    }
}
