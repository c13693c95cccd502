// Stand-in for a Kuaishou ad SDK model class (outside code): a commercial-log payload (CommercialEvent) with the
// fields its JSON converters read and write.
package com.kwad.sdk.commercial.event;

import com.kwad.sdk.commercial.payload.CommercialEvent;

public class CommercialReportInfo extends CommercialEvent<CommercialReportInfo> {
    public int status;
    public String url;
    public String message;
    public String extra;

    public static CommercialReportInfo create() {
        return new CommercialReportInfo();
    }
}
