// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.crash.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class CrashInfo extends BaseJsonModel {
    public int code;
    public String title;
    public String content;
    public int sdkType;
    public String name;
    public String tag;
    public String version;
    public String extra;
    public String detail;
}
