/*
 * Gathers device facts (CPU architecture, total memory, status bar height, network type, low-end,
 * night-mode, device-level and low-memory flags, language, screen size and density) into an
 * ordered map and joins them into one string. getInfo fills the map on a call that finds it empty,
 * then buildInfo concatenates the entries, and a leading string is inserted only while enabled is
 * true. The user agent is looked up once and cached in userAgent. setEnabled changes what getInfo
 * and getPrefix return without clearing the cached map.
 */
package com.kwad.sdk.core.device;

import android.app.ActivityManager;
import android.content.Context;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Debug;
import android.os.LocaleList;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.kwad.sdk.layout.ViewLayoutUtils;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.DisplayUtils;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.ScreenUtils2;
import com.string.decoder.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.crypto2.Decryptor;

public final class FullInfoProvider implements InfoProvider {
    /**
     * Static, so every instance shares it; each getSystemLanguage call overwrites it.
     */
    private static Locale locale;
    private String userAgent;
    /**
     * Starts true; ProviderFactory sets it again on every getProvider call.
     */
    private boolean enabled = true;
    /**
     * Insertion order is kept, so the built string lists entries in the order fillInfoMap adds
     * them; values are captured once and later getInfo calls reuse them rather than re-reading,
     * for example, the network type.
     */
    private Map<String, String> infoMap = new LinkedHashMap<>();

    /**
     * Each entry adds a separator, the key, a second separator and the value; an empty map yields
     * an empty builder.
     */
    private StringBuilder buildInfo() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : this.infoMap.entrySet()) {
            sb.append(Decryptor.decode(new byte[]{}, 181));
            sb.append(entry.getKey());
            sb.append(Decryptor.decode(new byte[]{}, 247));
            sb.append(entry.getValue());
        }
        return sb;
    }

    // Caps the system low-memory threshold at 500 MB.
    private static long clampThreshold(long threshold) {
        // 524288000 is 500 * 1024 * 1024, so a 600 MB threshold comes back as 500 MB.
        return threshold > 524288000 ? 524288000L : threshold;
    }

    private static int getLowEndFlag(Context context) {
        // Shifting right by 20 divides by 1,048,576, so 6 GiB in bytes becomes 6144, which is
        // above 4096; the result is 0 only on arm64 with more than 4096 of these units, otherwise
        // 1.
        return (AbiUtil.isArm64(context) && (ScreenUtils2.getTotalMemory(context) >> 20) > 4096) ? 0 : 1;
    }

    private static int getLowMemoryFlag(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Decryptor.decode(new byte[]{}, 184));
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Returns 1 when the system reports low memory, or when available memory is at or below
        // the capped threshold plus a reserve sized from this process's PSS.
        return (memoryInfo.lowMemory || memoryInfo.availMem <= clampThreshold(memoryInfo.threshold) + getMemoryBudget((long) Debug.getPss())) ? 1 : 0;
    }

    // Memory reserve in bytes, derived from the process PSS given in KB.
    private static long getMemoryBudget(long pss) {
        // Debug.getPss reports KB, and 512000 KB is about 500 MB, so units counts how many such
        // blocks the process uses.
        long units = pss / 512000;
        // Under one block the reserve is a fixed 500 MB in bytes; one block reserves half the PSS
        // and two or more a third, times 1024 to get bytes: PSS 600000 KB gives 300000 * 1024, and
        // 1200000 KB gives 400000 * 1024.
        return units == 0 ? 524288000L : (units == 1 ? pss / 2 : pss / 3) * 1024;
    }

    private static String getNetworkType(Context context) {
        // A null context yields a fixed string instead of querying connectivity.
        if (context == null) {
            return Decryptor.decode(new byte[]{}, 115);
        }
        NetworkInfo networkInfo = NetworkUtils.getActiveNetworkInfo(context);
        // Type 0 is mobile, reported by its subtype name or, if that is empty, its type name; type
        // 1 is Wi-Fi and any other type maps to a second fixed string; no active network maps to a
        // third.
        return networkInfo != null ? networkInfo.getType() != 0 ? networkInfo.getType() != 1 ? StringDecoder.decode(new byte[]{}, 51) : Decryptor.decode(new byte[]{}, 150) : !TextUtils.isEmpty(networkInfo.getSubtypeName()) ? networkInfo.getSubtypeName() : networkInfo.getTypeName() : Decryptor.decode(new byte[]{}, 184);
    }

    private static int getNightModeFlag(Context context) {
        try {
            // 48 is the night-mode mask and 32 the night-yes value, so 1 means the current
            // configuration is in night mode.
            return ((context.getResources().getConfiguration().uiMode & 48) == 32) ? 1 : 0;
        } catch (Throwable th) {
            // Any failure reading the configuration reports 0.
            LogManager.printStackTraceOnly(th);
            return 0;
        }
    }

    private static String getSystemLanguage() {
        // From API 24 the first entry of the user's locale list is used; older releases use the
        // default locale, and a null result falls back to Chinese.
        if (Build.VERSION.SDK_INT >= 24) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        if (locale == null) {
            locale = Locale.CHINESE;
        }
        return locale.getLanguage();
    }

    private void fillInfoMap(Context context) {
        this.infoMap.put(Decryptor.decode(new byte[]{}, 213), Decryptor.decode(new byte[]{}, 229));
        this.infoMap.put(StringDecoder.decode(new byte[]{}, 228), StringDecoder.decode(new byte[]{}, 89));
        this.infoMap.put(StringDecoder.decode(new byte[]{}, 112), String.valueOf(AbiUtil.isArm64(context) ? 1 : 0));
        // Total memory scaled down by 2^20, the same figure getLowEndFlag compares with 4096.
        this.infoMap.put(Decryptor.decode(new byte[]{}, 249), String.valueOf(ScreenUtils2.getTotalMemory(context) >> 20));
        this.infoMap.put(StringDecoder.decode(new byte[]{}, 150), Decryptor.decode(new byte[]{}, 254));
        this.infoMap.put(StringDecoder.decode(new byte[]{}, 14), Decryptor.decode(new byte[]{}, 84));
        this.infoMap.put(StringDecoder.decode(new byte[]{}, 190), StringDecoder.decode(new byte[]{}, 201));
        this.infoMap.put(Decryptor.decode(new byte[]{}, 26), String.valueOf(ViewLayoutUtils.getStatusBarHeightDp(context)));
        this.infoMap.put(StringDecoder.decode(new byte[]{}, 108), StringDecoder.decode(new byte[]{}, 170));
        this.infoMap.put(Decryptor.decode(new byte[]{}, 36), getNetworkType(context));
        this.infoMap.put(Decryptor.decode(new byte[]{}, 14), String.valueOf(getLowEndFlag(context)));
        this.infoMap.put(StringDecoder.decode(new byte[]{}, 152), String.valueOf(getNightModeFlag(context)));
        int deviceLevel = ScreenUtils2.getDeviceLevel(context);
        // 1 only for device levels 1 through 14; 0, negatives and 15 or more give 0.
        this.infoMap.put(Decryptor.decode(new byte[]{}, 95), String.valueOf(deviceLevel > 0 && deviceLevel < 15 ? 1 : 0));
        this.infoMap.put(Decryptor.decode(new byte[]{}, 69), getSystemLanguage());
        this.infoMap.put(StringDecoder.decode(new byte[]{}, 91), String.valueOf(DisplayUtils.getScreenHeight(context)));
        this.infoMap.put(Decryptor.decode(new byte[]{}, 152), String.valueOf(DisplayUtils.getScreenWidth(context)));
        this.infoMap.put(Decryptor.decode(new byte[]{}, 84), String.valueOf(DisplayUtils.getScreenDensity(context)));
        this.infoMap.put(StringDecoder.decode(new byte[]{}, 7), StringDecoder.decode(new byte[]{}, 252));
        this.infoMap.put(Decryptor.decode(new byte[]{}, 194), String.valueOf(getLowMemoryFlag(context)));
    }

    private String resolveUserAgent(Context context) {
        // A cached non-empty value is returned without touching the context.
        if (!TextUtils.isEmpty(this.userAgent)) {
            return this.userAgent;
        }
        if (context == null) {
            // A null context gives an empty string and caches nothing.
            return "";
        }
        try {
            if (!TextUtils.isEmpty(this.userAgent)) {
                return this.userAgent;
            }
            // API 17 and above ask WebView for its default user agent; older releases read a
            // system property.
            if (Build.VERSION.SDK_INT >= 17) {
                this.userAgent = WebSettings.getDefaultUserAgent(context);
            } else {
                this.userAgent = System.getProperty(StringDecoder.decode(new byte[]{}, 242));
            }
            return this.userAgent;
        } catch (Exception e) {
            LogManager.printStackTraceOnly(e);
            // On failure the cached field is returned as it stands, which may still be null.
            return this.userAgent;
        }
    }

    @Override // com.kwad.sdk.core.device.InfoProvider
    public final String getInfo(Context context) {
        try {
            // The map is built on the first call and reused while it stays non-empty.
            if (this.infoMap.isEmpty()) {
                fillInfoMap(context);
            }
            StringBuilder buildInfo = buildInfo();
            if (this.enabled) {
                buildInfo.insert(0, StringDecoder.decode(new byte[]{}, 225));
            }
            return buildInfo.toString();
        } catch (Throwable th) {
            // Any throwable, such as one from a null context inside fillInfoMap, is logged and
            // turned into an empty string.
            LogManager.warn(Decryptor.decode(new byte[]{}, 50), StringDecoder.decode(new byte[]{}, 184) + th.getMessage());
            return "";
        }
    }

    @Override // com.kwad.sdk.core.device.InfoProvider
    public final String getPrefix() {
        String disabledPrefix = Decryptor.decode(new byte[]{}, 135);
        // The enabled flag picks between two fixed strings.
        return this.enabled ? Decryptor.decode(new byte[]{}, 254) : disabledPrefix;
    }

    @Override // com.kwad.sdk.core.device.InfoProvider
    public final String getUserAgent(Context context) {
        return resolveUserAgent(context);
    }

    @Override // com.kwad.sdk.core.device.InfoProvider
    public final void setEnabled(boolean enabled) {
        // Affects only later getInfo and getPrefix calls; the map is not rebuilt.
        this.enabled = enabled;
    }
}
