// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.contentalliance.coupon.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class ActivityInfo extends BaseJsonModel {
    public int actTypeId;
    public int sceneTypeId;
}
