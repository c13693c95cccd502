// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class RequestParams extends BaseJsonModel {
    public String primaryTag;
    public String secondaryTag;
    public int primaryType;
    public int secondaryType;
}
