// Stand-in for a Kuaishou ad SDK model class (outside code): a commercial-log payload (CommercialEvent) with the
// fields its JSON converters read and write.
package com.kwad.sdk.commercial.filter;

import com.kwad.sdk.commercial.payload.CommercialEvent;

public class CommercialEventInfo extends CommercialEvent<CommercialEventInfo> {
    public int status;
    public String extraMsg;
    public int requestType;

    public static CommercialEventInfo obtain() {
        return new CommercialEventInfo();
    }

    public String url;

    @Override
    public CommercialEventInfo setUrl(Object url) {
        this.url = url == null ? null : String.valueOf(url);
        return put("url", url);
    }
}
