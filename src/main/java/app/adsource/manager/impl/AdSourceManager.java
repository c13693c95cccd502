package app.adsource.manager.impl;

/**
 * Loads the ad sources of the third-party ("app union") ad SDK that {@code com.ads.adapter.ThirdPartyAdapter} serves.
 * That SDK is a stand-in here (stubs/ad/sdk) whose ads load nothing and which takes no set-up, so there is no
 * source to load.
 */
public final class AdSourceManager {
    private AdSourceManager() {
    }

    public static void loadAdSources() {
    }
}
