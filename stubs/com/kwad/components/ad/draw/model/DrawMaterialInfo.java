// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.components.ad.draw.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class DrawMaterialInfo extends BaseJsonModel {
    public int status;
    public String methodName;
    public int materialType;
    public String materialUrl;
    public int adNum;
    public long loadTime;
    public long renderTime;
    public long extraTime;
    public int renderType;
    public int extraType;
    public int adStyle;
}
