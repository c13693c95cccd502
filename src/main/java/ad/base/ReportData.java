/*
 * Holds four strings about an ad failure and turns them into a JSON object for a report. The
 * getters return the values as given. toJson writes appId under "code", eventType under "msg",
 * userId under "platformCode" and payload under "platformMsg".
 */
package ad.base;

import org.json.JSONException;
import org.json.JSONObject;

/** What an ad report says about a failure: its code and message, and the network's own code and message. */
public class ReportData {

    private final String appId;
    private final String eventType;
    private final String userId;
    public final String payload;

    public ReportData(String appId, String eventType, String userId, String payload) {
        this.appId = appId;
        this.eventType = eventType;
        this.userId = userId;
        this.payload = payload;
    }

    public String getAppId() {
        return appId;
    }

    public String getEventType() {
        return eventType;
    }

    public String getUserId() {
        return userId;
    }

    public String getPayload() {
        return payload;
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", appId);
            json.put("msg", eventType);
            json.put("platformCode", userId);
            json.put("platformMsg", payload);
        } catch (JSONException e) {
            return "{}";
        }
        return json.toString();
    }
}
