// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class AdLogReporter {
    public static class Result2 extends BaseJsonModel {
        public int code;
        public String msg;
    }
}
