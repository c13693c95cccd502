// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.kgeo;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class KGeoInfo extends BaseJsonModel {
    public double latitude;
    public double longitude;
    public int range;
    public int rate;
}
