// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.trace.report.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;
import java.util.List;

public class ItemList extends BaseJsonModel {
    public List<NameUrlInfo> items;
}
