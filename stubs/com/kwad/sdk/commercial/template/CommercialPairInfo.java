// Stand-in for a Kuaishou ad SDK model class (outside code): a commercial-log payload (CommercialEvent) with the
// fields its JSON converters read and write.
package com.kwad.sdk.commercial.template;

import com.kwad.sdk.commercial.payload.CommercialEvent;

public class CommercialPairInfo extends CommercialEvent<CommercialPairInfo> {
    public String pairKey;
    public String pairValue;

    public static CommercialPairInfo create() {
        return new CommercialPairInfo();
    }
}
