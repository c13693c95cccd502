// Stand-in for a Kuaishou ad SDK class (outside code); here only the JSON models nested in it.
package com.kwad.components.ad.nativead.monitor;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class NativeAdMonitor {
    public static class NativeReportMsg extends BaseJsonModel {
        public int state;
        public String containerType;
        public String containerName;
    }
}
