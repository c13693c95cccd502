// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.crash.message;

import com.kwad.sdk.core.response.base.BaseJsonModel;
import java.util.List;

public class Backtrace extends BaseJsonModel {
    public List<BackTraceElement> mBacktraces;
    public int mFrame;
}
