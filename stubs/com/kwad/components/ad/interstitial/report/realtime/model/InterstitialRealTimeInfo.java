// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.components.ad.interstitial.report.realtime.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class InterstitialRealTimeInfo extends BaseJsonModel {
    public long renderType;
    public long monitorIndex;
    public String materialUrl;
}
