// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.components.ad.reward.data;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class RewardBaseInfo extends BaseJsonModel {
    public long longValue;
    public int intValue;
}
