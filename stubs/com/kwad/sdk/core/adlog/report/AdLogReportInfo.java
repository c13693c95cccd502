// Stand-in for a Kuaishou ad SDK model class (outside code): an ad-log retry payload of the commercial log
// (CommercialEvent) with the fields its JSON converters read and write.
package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.commercial.payload.CommercialEvent;

public class AdLogReportInfo extends CommercialEvent<AdLogReportInfo> {
    public int status;
    public int retryCount;
    public int costTime;
    public String errorMessage;
    public int reportSize;
    public int reportCount;
    public long timestamp;
    public boolean isReported;

    public static AdLogReportInfo obtain() {
        return new AdLogReportInfo();
    }
}
