// Stand-in for a Kuaishou ad SDK class (outside code); here only the JSON models nested in it.
package com.kwad.components.ad.reward;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class RewardDialogManager {
    public static class RewardDialog extends BaseJsonModel {
        public int style;
        public String title;
        public String desc;
        public String buttonText;
        public String confirmText;
        public String cancelText;
        public String tipText;
        public String imageUrl;
        public String iconUrl;
        public String closeText;
    }
}
