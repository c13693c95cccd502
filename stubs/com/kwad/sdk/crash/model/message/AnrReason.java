// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.crash.model.message;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class AnrReason extends BaseJsonModel {
    public String mTag;
    public String mShortMsg;
    public String mLongMsg;
}
