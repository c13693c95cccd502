// Stand-in for a Kuaishou ad SDK class (outside code); here only the JSON models nested in it.
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class ActionReport {
    public static class ReportExtra extends BaseJsonModel {
        public int actionType;
        public int actionIndex;
    }
}
