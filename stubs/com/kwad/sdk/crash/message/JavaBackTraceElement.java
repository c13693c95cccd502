// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.crash.message;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class JavaBackTraceElement extends BaseJsonModel {
    public String mDeclaringClass;
    public boolean mIsTitle;
    public boolean mIsCausedBy;
    public boolean mIsNative;
}
