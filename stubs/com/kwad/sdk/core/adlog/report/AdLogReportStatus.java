// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class AdLogReportStatus extends BaseJsonModel {
    public int status;
    public String message;
    public int errorCode;
    public int retryLimit;
    public int retryCount;
}
