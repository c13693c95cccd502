package com.velraria.info;

/** The log tag of the headline (Pangle) ad loaders. */
public final class HeadlineAdapter {
    public static final String TAG = HeadlineAdapter.class.getSimpleName();

    private HeadlineAdapter() {
    }
}
