// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.sdkversion;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class ReportConfig extends BaseJsonModel {
    public int reportType;
    public String reportKey;
    public String reportValue;
    public String reportCategory;
    public String reportMessage;
    public String reportExtra;
}
