package app.config4;

import app.ads.manager.AdSdkManager;

/** Loads the SDK engine's saved configs once, on first request (AdSdkManager.init and the deep-link entry ask for it). */
public final class ConfigLoader {

    private static ConfigLoader instance;

    private ConfigLoader() {
        AdSdkManager manager = AdSdkManager.getInstance();
        if (manager.getApplication() != null && manager.getRemoteConfig() == null) {
            manager.loadConfigs();
        }
    }

    public static synchronized ConfigLoader getInstance() {
        if (instance == null) {
            instance = new ConfigLoader();
        }
        return instance;
    }
}
