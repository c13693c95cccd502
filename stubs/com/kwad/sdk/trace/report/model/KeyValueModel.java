// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.trace.report.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class KeyValueModel extends BaseJsonModel {
    public String key;
    public int value;
}
