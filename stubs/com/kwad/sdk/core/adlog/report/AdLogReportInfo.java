// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class AdLogReportInfo extends BaseJsonModel {
    public int status;
    public int errorCode;
    public int retryCount;
    public int costTime;
    public String errorMessage;
    public int reportSize;
    public int reportCount;
    public long timestamp;
    public boolean isReported;
}
