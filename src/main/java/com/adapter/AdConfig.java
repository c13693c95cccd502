package com.adapter;

/** The log tag of the Baidu ad start-up and splash. */
public final class AdConfig {
    public static final String TAG = AdConfig.class.getSimpleName();

    private AdConfig() {
    }
}
