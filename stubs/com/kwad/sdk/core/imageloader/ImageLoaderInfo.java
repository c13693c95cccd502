// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.core.imageloader;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class ImageLoaderInfo extends BaseJsonModel {
    public int totalCount;
    public int failedCount;
    public int successCount;
    public double duration;
}
