// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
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
