// Stand-in for a Kuaishou ad SDK model class (outside code): the ad-log retry settings: the fields its JSON
// converters read and write, and the retry limits the retry manager reads.
package com.kwad.sdk.core.adlog.retry;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class AdLogConfigInfo extends BaseJsonModel {
    public boolean enabled;
    public int batchSize;
    public long interval;
    public int maxCount;
    public boolean debug;
    public int configType;
    public long configId;
    public int maxRetryCount = 3;
    public int maxQueueSize = 100;
    public boolean onlyRetryableType;
    public long expireSeconds = 86400L;
}
