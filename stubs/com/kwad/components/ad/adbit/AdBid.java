// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.components.ad.adbit;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class AdBid extends BaseJsonModel {
    public long creativeId;
    public long ecpm;
    public int bidEcpm;
    public String winNoticeUrl;
    public String materialId;
}
