// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.components.ad.nativead.monitor;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class NativeAdMonitor {
    public static class NativeReportMsg extends BaseJsonModel {
        public int state;
        public String containerType;
        public String containerName;
    }
}
