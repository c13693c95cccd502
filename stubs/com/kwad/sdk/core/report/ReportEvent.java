// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class ReportEvent extends BaseJsonModel {
    public long llsid;
    public long creativeId;
    public int score;
    public int adType;
    public String source;
}
