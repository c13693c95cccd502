// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.components.core.video.report.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class VideoPlayResult extends BaseJsonModel {
    public int code;
    public String msg;
    public String videoUrl;
    public long llsid;
    public long creativeId;
    public long extraId;
    public String extraInfo;
    public int extraType;
}
