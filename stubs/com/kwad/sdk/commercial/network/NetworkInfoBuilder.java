// Stand-in for the Kuaishou ad SDK's network-change payload of the commercial log (outside code): four values and the ad.
package com.kwad.sdk.commercial.network;

import com.kwad.sdk.commercial.payload.CommercialEvent;

public class NetworkInfoBuilder extends CommercialEvent<NetworkInfoBuilder> {
    public static NetworkInfoBuilder obtain() {
        return new NetworkInfoBuilder();
    }

    public NetworkInfoBuilder setParam1(Object value) {
        return put("param1", value);
    }

    public NetworkInfoBuilder setParam2(Object value) {
        return put("param2", value);
    }

    public NetworkInfoBuilder setParam3(Object value) {
        return put("param3", value);
    }

    public NetworkInfoBuilder setParam4(Object value) {
        return put("param4", value);
    }

}
