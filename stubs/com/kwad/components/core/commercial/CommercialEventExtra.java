// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.components.core.commercial;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class CommercialEventExtra extends BaseJsonModel {
    public String tag;
    public long startTime;
    public long endTime;
    public long duration;
    public String extra;
}
