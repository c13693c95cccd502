// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.core.adlog.retry;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class AdLogConfigInfo extends BaseJsonModel {
    public boolean enabled;
    public int batchSize;
    public long interval;
    public int maxCount;
    public boolean debug;
}
