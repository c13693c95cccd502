/*
 * Static helpers for callers outside the usual app code: loading a named native library, the
 * install id, the Context and version code held by AdSdkManager, and cached entries read by key
 * through CacheManager.
 */
package com.ads.adapter;

import android.content.Context;

import com.velraria.info.DeviceInfo;

import app.ads.manager.AdSdkManager;
import app.util2.CacheManager;

public class SdkHelper {
    public static void init(String so) {
        System.loadLibrary(so);
    }

    public static String getPid() {
        return DeviceInfo.getInstallId();
    }

    public static Context getContext() {
        return AdSdkManager.getInstance().getContext();
    }

    public static String getData(String key) {
        return CacheManager.readZipEntry(AdSdkManager.getInstance().getContext(),key);
    }

    public static int getAppVersion(){
        return AdSdkManager.getInstance().getVersionCode();
    }
}
