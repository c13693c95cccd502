// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.commercial.appevent;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class AppEventBuilder extends BaseJsonModel {
    public int status;
    public String url;
    public String packageName;
    public String downloadId;
    public String versionName;
    public String failReason;
    public long fileSize;
    public long downloadTime;
    public long installTime;
    public int versionCode;
    public int errorCode;
}
