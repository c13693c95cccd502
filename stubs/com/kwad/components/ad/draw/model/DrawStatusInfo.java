// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.components.ad.draw.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class DrawStatusInfo extends BaseJsonModel {
    public int status;
    public int materialType;
    public String materialUrl;
    public long extraCount;
}
