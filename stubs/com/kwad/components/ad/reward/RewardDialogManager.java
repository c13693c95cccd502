// Stand-in for the Kuaishou ad SDK's reward close-dialog manager (outside code): the dialog's model (a JSON model),
// one made for a screen with its text, and the listener of the dialog's events (each one empty unless overridden).
package com.kwad.components.ad.reward;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class RewardDialogManager {
    public static RewardDialog createDialog(RewardPresenterContext context, String content) {
        RewardDialog dialog = new RewardDialog();
        dialog.desc = content;
        return dialog;
    }

    public static class RewardDialogListener {
        public void onDialogStart() {
        }

        public void onDialogClose(boolean success) {
        }

        public void onDialogResume() {
        }

        public void onDialogAction(int position, int percentage) {
        }

        public void onDialogFailed() {
        }

        public void onDialogHidden() {
        }
    }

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

        public int getStyle() {
            return style;
        }
    }
}
