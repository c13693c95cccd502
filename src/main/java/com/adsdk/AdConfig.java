package com.adsdk;

/** The log tag of the Baidu reward video. */
public final class AdConfig {
    public static final String TAG = AdConfig.class.getSimpleName();

    private AdConfig() {
    }
}
