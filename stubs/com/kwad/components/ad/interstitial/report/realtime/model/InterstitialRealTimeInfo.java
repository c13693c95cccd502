// Stand-in for a Kuaishou ad SDK model class (outside code): an interstitial payload of the commercial log
// (CommercialEvent) with the fields its JSON converters read and write.
package com.kwad.components.ad.interstitial.report.realtime.model;

import com.kwad.sdk.commercial.payload.CommercialEvent;

public class InterstitialRealTimeInfo extends CommercialEvent<InterstitialRealTimeInfo> {
    public long renderType;
    public long monitorIndex;
    public String materialUrl;

    @Override
    public InterstitialRealTimeInfo setMaterialUrl(Object url) {
        materialUrl = url == null ? null : String.valueOf(url);
        return this;
    }

    public InterstitialRealTimeInfo setRenderType(long renderType) {
        this.renderType = renderType;
        return this;
    }
}
