// Stand-in for a Kuaishou ad SDK model class (outside code): a commercial-log payload (CommercialEvent) with the
// fields its JSON converters read and write.
package com.kwad.sdk.commercial.report;

import com.kwad.sdk.commercial.payload.CommercialEvent;

public class ReportEventBuilder extends CommercialEvent<ReportEventBuilder> {
    public int status;
    public int code;
    public String url;
    public String message;
    public String detail;

    public static ReportEventBuilder obtain() {
        return new ReportEventBuilder();
    }
}
