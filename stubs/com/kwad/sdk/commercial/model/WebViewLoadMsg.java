// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class WebViewLoadMsg extends BaseJsonModel {
    public String url;
    public int state;
    public String interval;
    public String failReason;
    public String costTime;
}
