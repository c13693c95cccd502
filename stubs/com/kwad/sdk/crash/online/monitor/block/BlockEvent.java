// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.crash.online.monitor.block;

import com.kwad.sdk.core.response.base.BaseJsonModel;
import java.util.List;

public class BlockEvent extends BaseJsonModel {
    public long blockDuration;
    public long blockTimeThreshold;
    public long blockLoopInterval;
    public long calcBlockOverhead;
    public String currentActivity;
    public String processName;
    public List<BlockEvent.StackTraceSample> stackTraceSample;

    public static class Entry extends BaseJsonModel {
        public long timestamp;
        public int repeatCount;
        public boolean enabled;
        public String message;
        public long duration;
    }

    public static class StackTraceSample extends BaseJsonModel {
    }
}
