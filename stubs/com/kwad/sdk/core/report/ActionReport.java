// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class ActionReport {
    public static class ReportExtra extends BaseJsonModel {
        public int actionType;
        public int actionIndex;
    }
}
