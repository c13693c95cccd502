/* Stand-in for the Baidu Mobads SDK start-up settings (no registry serves the SDK): init reports failure, as no ad service can be had. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class BDAdConfig {
    public interface BDAdInitListener {
        void success();

        void fail();
    }

    private final String appsid;
    private final BDAdInitListener listener;

    BDAdConfig(Builder b) {
        appsid = b.appsid;
        listener = b.listener;
    }

    public void init() {
        if (listener != null) NoAd.post(listener::fail);
    }

    public static class Builder {
        private String appsid;
        private BDAdInitListener listener;
        private final Map<String, String> extras = new HashMap<>();

        public Builder setAppsid(String appsid) { this.appsid = appsid; return this; }

        public Builder setWXAppid(String wxAppId) { return this; }

        public Builder putExtraParam(String key, String value) { extras.put(key, value); return this; }

        public Builder setDialogParams(BDDialogParams params) { return this; }

        public Builder setBDAdInitListener(BDAdInitListener listener) { this.listener = listener; return this; }

        public BDAdConfig build(Context context) { return new BDAdConfig(this); }
    }
}
