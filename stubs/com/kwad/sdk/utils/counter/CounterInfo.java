// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.utils.counter;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class CounterInfo extends BaseJsonModel {
    public int primaryCount;
    public int secondaryCount;
    public int tertiaryCount;
}
