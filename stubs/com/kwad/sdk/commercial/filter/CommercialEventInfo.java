// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.commercial.filter;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class CommercialEventInfo extends BaseJsonModel {
    public int status;
    public int errorCode;
    public String errorMsg;
    public String extraMsg;
    public int requestType;
}
