// Stand-in for a Kuaishou ad SDK model class (outside code): a commercial-log payload (CommercialEvent) with the
// fields its JSON converters read and write.
package com.kwad.sdk.commercial.pageevent;

import com.kwad.sdk.commercial.payload.CommercialEvent;

public class PageEventBuilder extends CommercialEvent<PageEventBuilder> {
    public int status;
    public String url;
    public String openUrl;
    public String label;
    public String subtitle;
    public int kind;
    public int sourceType;

    public static PageEventBuilder create() {
        return new PageEventBuilder();
    }
}
