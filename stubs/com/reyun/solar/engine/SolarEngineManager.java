/* Stand-in for the Reyun SolarEngine attribution SDK (no registry serves it; attribution is a service that is not rebuilt): it starts locally, keeps a local distinct id and the channel, logs events, and has no attribution to give. */
package com.reyun.solar.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.reyun.solar.engine.infos.SECustomEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;

import org.json.JSONObject;

import java.util.UUID;

public class SolarEngineManager {
    /** The code attribution fails with: there is no attribution server. */
    public static final int NO_ATTRIBUTION = 1;

    private static final String TAG = "SolarEngine";
    private static final SolarEngineManager INSTANCE = new SolarEngineManager();

    private String distinctId;
    private String channel;

    public static SolarEngineManager getInstance() { return INSTANCE; }

    public void preInit(Context context, String appKey) {
    }

    public void initialize(Context context, String appKey, SolarEngineConfig config, OnInitializationCallback callback) {
        synchronized (this) {
            if (distinctId == null) distinctId = UUID.randomUUID().toString();
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (callback != null) main.post(() -> callback.onInitializationCompleted(0));
        if (config != null && config.attributionListener != null) {
            main.post(() -> config.attributionListener.onAttributionFail(NO_ATTRIBUTION));
        }
    }

    public synchronized String getDistinctId() { return distinctId; }

    public JSONObject getAttribution() { return null; }

    public synchronized void setChannel(String channel) { this.channel = channel; }

    public void track(SECustomEventModel event) { Log.d(TAG, "event " + event.eventName); }

    public void trackAppRegister(SERegisterEventModel event) { Log.d(TAG, "register " + event.registerType); }

    public void trackPurchase(SEPurchaseEventModel event) { Log.d(TAG, "purchase " + event.orderId); }
}
