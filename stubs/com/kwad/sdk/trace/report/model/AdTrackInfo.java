// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.trace.report.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class AdTrackInfo extends BaseJsonModel {
    public int status;
    public String message;
    public int level;
    public int type;
    public long startTime;
    public long endTime;
}
