// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.components.core.video.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class VideoPlayInfo extends BaseJsonModel {
    public String primaryValue;
    public String secondaryValue;
}
