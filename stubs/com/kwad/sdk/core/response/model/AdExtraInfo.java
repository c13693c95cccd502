// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class AdExtraInfo extends BaseJsonModel {
    public long posId;
    public int adType;
    public boolean isPlayable;
    public long exposureTime;
    public int cacheSize;
    public int cacheType;
}
