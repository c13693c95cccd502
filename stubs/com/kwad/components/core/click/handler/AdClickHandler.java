// Stand-in for the Kuaishou ad SDK's ad click handler (outside code): a click runs the ad's action through
// AdActionLauncher (deep link, landing page or download link; the click reported unless told not to), then tells the
// click listener. The click's point and source screen only go to the SDK's own landing screens, not in this app.
package com.kwad.components.core.click.handler;

import android.content.Context;

import com.kwad.components.core.ad.launch.AdActionLauncher;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdClickHandler {
    private AdClickHandler() {
    }

    public interface ClickListener {
        void onAdClicked();
    }

    public static boolean handleClick(Builder builder) {
        AdTemplate template = builder.adTemplate != null ? builder.adTemplate
                : builder.clickInfo == null ? null : builder.clickInfo.adTemplate;
        AdActionLauncher.Builder launch = new AdActionLauncher.Builder(builder.context)
                .setAdTemplate(template)
                .setReportClick(builder.autoReport);
        if (builder.clickListener != null) {
            launch.setClickCallback(builder.clickListener::onAdClicked);
        }
        return AdActionLauncher.launch(launch);
    }

    public static final class Builder {
        private final Context context;
        private AdTemplate adTemplate;
        private AdClickInfo clickInfo;
        private boolean autoReport;
        private ClickListener clickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTemplate(AdTemplate adTemplate) {
            this.adTemplate = adTemplate;
            return this;
        }

        public Builder setAutoReport(boolean autoReport) {
            this.autoReport = autoReport;
            return this;
        }

        public Builder setClickInfo(AdClickInfo clickInfo) {
            this.clickInfo = clickInfo;
            return this;
        }

        public Builder setFromDetail(boolean fromDetail) {
            return this;
        }

        public Builder setTouchX(int touchX) {
            return this;
        }

        public Builder setTouchY(int touchY) {
            return this;
        }

        public Builder setClickListener(ClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }
    }
}
