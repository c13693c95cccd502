// Stand-in for a Kuaishou ad SDK model class (outside code): an ad-log retry payload of the commercial log
// (CommercialEvent) with the fields its JSON converters read and write.
package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.commercial.payload.CommercialEvent;

public class AdLogReportStatus extends CommercialEvent<AdLogReportStatus> {
    public int status;
    public String message;
    public int retryLimit;
    public int retryCount;

    public static AdLogReportStatus obtain() {
        return new AdLogReportStatus();
    }
}
