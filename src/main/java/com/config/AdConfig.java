package com.config;

/** The log tag of the ad bid reports. */
public final class AdConfig {
    public static final String TAG = AdConfig.class.getSimpleName();

    private AdConfig() {
    }
}
