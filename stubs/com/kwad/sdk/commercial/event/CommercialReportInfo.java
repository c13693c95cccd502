// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.commercial.event;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class CommercialReportInfo extends BaseJsonModel {
    public int status;
    public String url;
    public String message;
    public String extra;
}
