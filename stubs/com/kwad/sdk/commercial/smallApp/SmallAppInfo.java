// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.commercial.smallApp;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class SmallAppInfo extends BaseJsonModel {
    public int status;
    public String url;
    public String appName;
    public String appIcon;
    public String pageName;
    public String appDesc;
    public String extra;
}
