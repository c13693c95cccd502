// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.commercial.template;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class CommercialPairInfo extends BaseJsonModel {
    public String pairKey;
    public String pairValue;
}
