// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class AdVideoPreCacheConfig extends BaseJsonModel {
    public int adVideoPreCacheSize;
    public boolean continueLoadingAll;
}
