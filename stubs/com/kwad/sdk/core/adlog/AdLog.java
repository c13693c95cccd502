// Stand-in for a Kuaishou ad SDK class (outside code); here only the JSON models nested in it.
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class AdLog {
    public static class AdLogInfo extends BaseJsonModel {
        public int type;
        public String templateId;
        public String tag;
        public String pageName;
        public String extra;
        public int status;
        public int duration;
        public int position;
        public int reason;
        public int count;
        public boolean isClick;
        public String refer;
        public int index;
        public int code;
        public int level;
    }

    public static class Model extends BaseJsonModel {
    }
}
