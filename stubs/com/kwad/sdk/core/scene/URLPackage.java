// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.core.scene;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class URLPackage extends BaseJsonModel {
    public int page;
    public String identity;
}
