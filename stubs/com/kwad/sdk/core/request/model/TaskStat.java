// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class TaskStat extends BaseJsonModel {
    public int adStyle;
    public int taskType;
    public int count;
    public long timestamp;
}
