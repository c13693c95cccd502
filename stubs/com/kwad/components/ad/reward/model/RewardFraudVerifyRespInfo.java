// Stand-in for a Kuaishou ad SDK class (outside code); here only the JSON models nested in it.
package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class RewardFraudVerifyRespInfo {
    public static class FraudDataInfo extends BaseJsonModel {
        public boolean fraud;
        public int code;

        public boolean isFraud() {
            return fraud;
        }

        public int getCode() {
            return code;
        }
    }
}
