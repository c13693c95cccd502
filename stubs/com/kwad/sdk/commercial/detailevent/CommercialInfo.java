// Stand-in for a Kuaishou ad SDK model class (outside code): a commercial-log payload (CommercialEvent) with the
// fields its JSON converters read and write.
package com.kwad.sdk.commercial.detailevent;

import com.kwad.sdk.commercial.payload.CommercialEvent;

public class CommercialInfo extends CommercialEvent<CommercialInfo> {
    public String methodName;
    public boolean isShow;
    public int adNum;
    public boolean isClick;
    public String pageType;
    public String adSource;

    public static CommercialInfo create() {
        return new CommercialInfo();
    }
}
