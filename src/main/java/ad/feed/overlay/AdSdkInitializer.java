package ad.feed.overlay;

import com.velraria.info.HeadlineAdapter;

import app.util2.LogUtils;

/** Starts the Pangle SDK once, with the app id the ad config gives (the SDK here is a stand-in that needs no start). */
public class AdSdkInitializer {

    private static final AdSdkInitializer INSTANCE = new AdSdkInitializer();

    private String appId;

    public static AdSdkInitializer getInstance() {
        return INSTANCE;
    }

    public void init(String appId) {
        if (appId == null || appId.equals(this.appId)) {
            return;
        }
        this.appId = appId;
        LogUtils.debug(HeadlineAdapter.TAG, appId);
    }
}
