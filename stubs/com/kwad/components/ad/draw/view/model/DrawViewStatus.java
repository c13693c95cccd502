// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.components.ad.draw.view.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class DrawViewStatus extends BaseJsonModel {
    public int status;
    public boolean enabled;
}
