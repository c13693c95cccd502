// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.crash.message;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class NativeBackTraceElement extends BaseJsonModel {
    public String mBuildId;
    public String mPc;
}
