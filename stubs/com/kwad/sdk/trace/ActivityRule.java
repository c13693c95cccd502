// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.trace;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class ActivityRule extends BaseJsonModel {
    public String activityName;
    public String activityUrl;
}
