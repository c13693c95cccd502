// Stand-in for a Kuaishou ad SDK class (outside code); here only the JSON models nested in it.
package com.kwad.components.core.request.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class StreamRequest {
    public static class StreamConfig extends BaseJsonModel {
        public int streamType;
        public int bitrateLow;
        public int bitrateMid;
        public int bitrateHigh;
    }
}
