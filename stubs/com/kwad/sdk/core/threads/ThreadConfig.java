// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.core.threads;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class ThreadConfig extends BaseJsonModel {
    public String name;
    public int threadCount;
    public int priority;
    public int keepAlive;
    public int queueSize;
    public long timeout;
    public long delay;
    public long interval;
    public int maxRetry;
    public long period;
    public int level;
}
