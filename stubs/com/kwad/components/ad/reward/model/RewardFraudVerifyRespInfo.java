// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class RewardFraudVerifyRespInfo {
    public static class FraudDataInfo extends BaseJsonModel {
        public boolean fraud;
        public int code;
    }
}
