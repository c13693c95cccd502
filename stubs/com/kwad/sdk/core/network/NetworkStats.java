// Stand-in for the Kuaishou ad SDK's request timing record (outside code): the request plus the time each step took.
package com.kwad.sdk.core.network;

import org.json.JSONObject;

public class NetworkStats extends NetworkRequestInfo {
    public long startTime = -1;
    public long writeCost = -1;
    public long responseCost = -1;
    public long firstByteCost = -1;
    public long responseExtraCost = -1;
    public long readEndCost = -1;
    public long readCost = -1;
    public long totalCost = -1;
    public long queueTime = -1;
    public int status;
    public int result;
    public int readBytes;
    public int primaryAvgLatency;
    public int weightedAvgLatency;
    public int queueBestLatency;
    public String networkType;
    public String ipAddress;

    @Override
    public void afterToJson(JSONObject json) {
        super.afterToJson(json);
        try {
            json.put("totalCost", totalCost);
            json.put("responseCost", responseCost);
            json.put("firstByteCost", firstByteCost);
            json.put("readCost", readCost);
            json.put("status", status);
            json.put("result", result);
            json.put("readBytes", readBytes);
            json.put("networkType", networkType);
            json.put("ipAddress", ipAddress);
        } catch (Exception ignored) {
        }
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
