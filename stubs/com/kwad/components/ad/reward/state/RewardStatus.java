// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.components.ad.reward.state;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class RewardStatus extends BaseJsonModel {
    public int statusCode;
    public int subStatus;

    public RewardStatus() {
    }

    public RewardStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getType() {
        return statusCode;
    }
}
