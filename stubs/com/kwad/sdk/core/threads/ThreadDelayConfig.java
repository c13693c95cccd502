// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.core.threads;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class ThreadDelayConfig extends BaseJsonModel {
    public int maxCount;
    public int pool;
    public long interval;
}
