// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.components.ad.feed.monitor;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class FeedErrorInfo extends BaseJsonModel {
    public long materialType;
    public long width;
    public long feedType;
    public long errorType;
}
