package com.sylefen;

/** The log tag of the bidding reports. */
public final class SyleFen {
    public static final String TAG = SyleFen.class.getSimpleName();

    private SyleFen() {
    }
}
