// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.commercial.report;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class ReportEventBuilder extends BaseJsonModel {
    public int status;
    public int code;
    public String url;
    public String message;
    public String detail;
}
