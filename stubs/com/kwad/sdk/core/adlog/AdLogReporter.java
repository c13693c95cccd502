// Stand-in for a Kuaishou ad SDK class (outside code); here only the JSON models nested in it.
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class AdLogReporter {
    public static class Result2 extends BaseJsonModel {
        public int code;
        public String msg;
    }
}
