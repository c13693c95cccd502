// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.components.core.page.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class PageStyleModel extends BaseJsonModel {
    public int adStyle;
    public int pageType;
}
