// Stand-in for a Kuaishou ad SDK model class (outside code): the reward status (none, verified) its JSON converters
// read and write.
package com.kwad.components.ad.reward.state;

import com.kwad.sdk.core.response.json.JsonModel;

public class RewardStatus extends JsonModel {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_VERIFIED = 2;

    public int statusCode;
    public int subStatus;

    public RewardStatus() {
    }

    public RewardStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getState() {
        return statusCode;
    }

    public int getType() {
        return statusCode;
    }
}
