// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.core.config;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class SdkIntConfig extends BaseJsonModel {
    public int sdkIntLow;
    public int sdkIntHigh;
    public int sdkIntTarget;
    public int sdkIntDefault;
}
