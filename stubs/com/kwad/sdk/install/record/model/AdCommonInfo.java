// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.install.record.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class AdCommonInfo extends BaseJsonModel {
    public long lastShowTime;
    public int showCount;
}
