// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.commercial.detailevent;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class CommercialInfo extends BaseJsonModel {
    public String methodName;
    public boolean isShow;
    public int adNum;
    public boolean isClick;
    public String pageType;
    public String adSource;
}
