// Stand-in for the Kuaishou ad SDK's install/activate reminder config item (outside code): a JSON object in the
// remote config; InstallActivateReminderConfig is the model its converter reads.
package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import org.json.JSONObject;

public class InstallActivateReminderConfigItem extends GenericConfigItem<JSONObject> {
    public InstallActivateReminderConfigItem() {
        super("installActivateReminderConfig");
    }

    public static class InstallActivateReminderConfig extends BaseJsonModel {
        public int noticeTotalCount;
        public int perAppNoticeCount;
        public int noticeAppearTime;
        public int noticeContinueTime;
    }
}
