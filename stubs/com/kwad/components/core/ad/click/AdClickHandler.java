// Stand-in for the Kuaishou ad SDK's click handler of an ad (outside code): a click runs the ad's action through
// AdActionLauncher (deep link, landing page or app download page), with its area, whether it asks first, and the
// listener told of the click.
package com.kwad.components.core.ad.click;

import android.content.Context;

import com.kwad.components.core.ad.launch.AdActionLauncher;
import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdClickHandler {
    private AdClickHandler() {
    }

    public interface ClickListener {
        void onAdClicked();
    }

    public static boolean handleClick(Builder builder) {
        AdActionLauncher.Builder launch = new AdActionLauncher.Builder(builder.context)
                .setAdTemplate(builder.adTemplate)
                .setClickSource(builder.clickArea)
                .setShowConfirmDialog(builder.needConfirm);
        if (builder.clickListener != null) {
            launch.setClickCallback(builder.clickListener::onAdClicked);
        }
        return AdActionLauncher.launch(launch);
    }

    public static final class Builder {
        private final Context context;
        private AdTemplate adTemplate;
        private boolean needConfirm;
        private int clickArea;
        private ClickListener clickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAdTemplate(AdTemplate adTemplate) {
            this.adTemplate = adTemplate;
            return this;
        }

        // The SDK's download manager is not in the app: the helper goes unused.
        public Builder setApkDownloadHelper(ApkDownloadHelper apkDownloadHelper) {
            return this;
        }

        public Builder setNeedConfirm(boolean needConfirm) {
            this.needConfirm = needConfirm;
            return this;
        }

        public Builder setClickArea(int clickArea) {
            this.clickArea = clickArea;
            return this;
        }

        public Builder setClickListener(ClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }
    }
}
