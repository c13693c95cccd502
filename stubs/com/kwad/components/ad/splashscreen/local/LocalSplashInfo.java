// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.components.ad.splashscreen.local;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class LocalSplashInfo extends BaseJsonModel {
    public long showTime;
    public int showCount;
}
