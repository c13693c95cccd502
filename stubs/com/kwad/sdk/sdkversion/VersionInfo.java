// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.sdkversion;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class VersionInfo extends BaseJsonModel {
    public int versionCode;
    public String sdkVersion;
    public String extraVersion;
}
