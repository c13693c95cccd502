// Stand-in for a Kuaishou ad SDK model class (outside code): a commercial-log payload (CommercialEvent) with the
// fields its JSON converters read and write.
package com.kwad.components.core.commercial;

import com.kwad.sdk.commercial.payload.CommercialEvent;

public class CommercialEventExtra extends CommercialEvent<CommercialEventExtra> {
    public String tag;
    public long startTime;
    public long endTime;
    public long duration;
    public String extra;
}
