/*
 * Lazily created singleton that forwards each device identifier request to a statically set
 * delegate. When no delegate has been set, each getter returns the same JSON status string from
 * buildJson, with success false, an empty value and code 2, instead of an identifier. buildJson
 * puts the three values into a map and serializes it, storing success and code as strings.
 */
package com.kwad.sdk.device;

import com.strings.codec.StringDecoder;

import java.util.HashMap;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public class DeviceInfo implements DeviceInfoProvider {
    private static volatile DeviceInfo instance;
    /**
     * Static, so one delegate serves the single instance; set through setProvider and read afresh
     * on each getter call.
     */
    private static DeviceInfoDelegate provider;

    private DeviceInfo() {
    }

    public static DeviceInfo getInstance() {
        // Double-checked locking; the volatile field makes the instance created inside the lock
        // visible to threads that skip the lock.
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo();
                }
            }
        }
        return instance;
    }

    private static String fallbackJson() {
        return buildJson(false, "", 2);
    }

    public static void setProvider(DeviceInfoDelegate deviceInfoDelegate) {
        provider = deviceInfoDelegate;
    }

    @Override
    public final String getImei() {
        // Copied to a local so the null check and the call use the same delegate even if
        // setProvider runs in between.
        DeviceInfoProvider deviceInfoProvider = provider;
        return deviceInfoProvider != null ? deviceInfoProvider.getImei() : fallbackJson();
    }

    @Override
    public final String getAndroidId() {
        DeviceInfoProvider deviceInfoProvider = provider;
        return deviceInfoProvider != null ? deviceInfoProvider.getAndroidId() : fallbackJson();
    }

    @Override
    public final String getSerialNumber() {
        DeviceInfoProvider deviceInfoProvider = provider;
        return deviceInfoProvider != null ? deviceInfoProvider.getSerialNumber() : fallbackJson();
    }

    @Override
    public final String getIccId() {
        DeviceInfoProvider deviceInfoProvider = provider;
        return deviceInfoProvider != null ? deviceInfoProvider.getIccId() : fallbackJson();
    }

    @Override
    public final String getOaid() {
        DeviceInfoProvider deviceInfoProvider = provider;
        return deviceInfoProvider != null ? deviceInfoProvider.getOaid() : fallbackJson();
    }

    public static String buildJson(boolean success, Object value, int code) {
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder.decode(new byte[]{}, 53), String.valueOf(success));
        hashMap.put(StringDecoder.decode(new byte[]{}, 255), value);
        hashMap.put(Decryptor.decrypt(new byte[]{}, 110), String.valueOf(code));
        // For example buildJson(true, "x", 0) gives an object whose success entry holds "true" and
        // code entry holds "0", while the value keeps its own type.
        return new JSONObject(hashMap).toString();
    }
}
