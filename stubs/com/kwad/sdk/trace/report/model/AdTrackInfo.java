// Stand-in for a Kuaishou ad SDK model class (outside code): a trace record: the fields its JSON converters read and
// write, and the trace counts the trigger manager sets (written with its JSON).
package com.kwad.sdk.trace.report.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import org.json.JSONObject;

public class AdTrackInfo extends BaseJsonModel {
    public int status;
    public String message;
    public int level;
    public int type;
    public long startTime;
    public long endTime;

    public int batchId;
    public String storedValue;
    public int primaryCount;
    public int secondaryCount;
    public long globalTimestamp;
    public long batchTimestamp;

    public void setBatchId(int value) {
        batchId = value;
    }

    public void setStoredValue(String value) {
        storedValue = value;
    }

    public void setPrimaryCount(int value) {
        primaryCount = value;
    }

    public void setSecondaryCount(int value) {
        secondaryCount = value;
    }

    public void setGlobalTimestamp(long value) {
        globalTimestamp = value;
    }

    public void setBatchTimestamp(long value) {
        batchTimestamp = value;
    }

    @Override
    public void afterToJson(JSONObject json) {
        super.afterToJson(json);
        try {
            json.put("batchId", batchId);
            json.put("storedValue", storedValue);
            json.put("primaryCount", primaryCount);
            json.put("secondaryCount", secondaryCount);
            json.put("globalTimestamp", globalTimestamp);
            json.put("batchTimestamp", batchTimestamp);
        } catch (Exception ignored) {
        }
    }
}
