// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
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
