// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.crash.online.monitor.block;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class BlockErrorInfo extends BaseJsonModel {
    public String errorType;
    public String errorMsg;
    public boolean isAnr;
    public boolean isNative;
}
