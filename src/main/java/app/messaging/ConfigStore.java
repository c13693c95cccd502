package app.messaging;

import android.content.Context;
import android.view.View;

import java.util.Map;

import ads.plugin.ReportCallback;

/**
 * The plug-in objects the host hands in once it has loaded them (the box-ad plug-in and its
 * event report callback). Until then they are null and their callers skip them.
 */
public final class ConfigStore {

    private ConfigStore() {
    }

    /** The box-ad plug-in. */
    public interface BoxAd {
        void submit(String adJson);

        void setCallback(app.messaging.callback.BoxCallback callback);

        boolean canLoad(String unitId, String adType, boolean a, boolean b, boolean c);

        void bindView(View view, String slotId, String unitId, String adType);

        void track(Context context, String event, Map<String, String> params);
    }

    public static class ActivityConfig {
        public static BoxAd instance;
        public static ReportCallback reportCallback;
        /** The ad-control plug-in (ad switches per key) and the banner plug-in. */
        public static ads.plugin.AdController adController;
        public static ads.plugin.BannerController bannerController;
        public static ads.plugin.Analytics analytics;
        public static ads.plugin.EventTracker tracker;
    }

    public static final class BoxHolder {
        private BoxHolder() {
        }

        public interface BoxCallback extends app.messaging.callback.BoxCallback {
        }
    }
}
