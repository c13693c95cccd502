// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.components.core.video.report.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class VideoAdInfo extends BaseJsonModel {
    public long startTime;
    public long endTime;
    public long watchDuration;
    public long videoDuration;
    public int playCount;
    public String videoUrl;
    public long llsid;
    public long creativeId;
    public long extraId;
    public String extraInfo;
    public int adStyle;
    public int extraType;
}
