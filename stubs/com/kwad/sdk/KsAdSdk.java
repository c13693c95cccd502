// Stand-in for the Kuaishou ad SDK's entry point (outside code; the SDK's own init is not in the app). The host's
// Kuaishou adapter calls init() with the app id it was configured with; init sets up the SDK's services (the init
// config, the remote-config flags over HostKeywordProvider's stored app config, the exception log, the request log,
// the icon cache), loads the stored config items, starts the SDK's logging, the app-download manager with its
// notifications, the H5 offline-package cache and the offline components (plug-ins). The ad server is not rebuilt (see ApiUrls).
package com.kwad.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.kwad.components.core.offline.init.OfflineCompoInitializer;
import com.kwad.components.core.request.ConfigRequestManager;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.framework.filedownloader.r;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.download.notification.DownloadNotificationManager;
import com.kwad.sdk.core.config.HostKeywordProvider;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.network.NetworkMonitorService;
import com.kwad.sdk.core.network.NetworkRequestInfo;
import com.kwad.sdk.core.network.NetworkStats;
import com.kwad.sdk.core.webview.preload.H5PreloadManager;
import com.kwad.sdk.functions.Transformer;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ExceptionCollector;
import com.kwad.sdk.service.api.ExceptionService;
import com.kwad.sdk.service.api.IntentFlagService;
import com.kwad.sdk.service.api.SdkSwitchConfig;
import com.kwad.sdk.service.components.ImageCacheService;
import com.kwad.sdk.utils.HashUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class KsAdSdk {
    public static final int SDK_VERSION_CODE = 3037605;
    public static final String API_VERSION = "3.3.76.5";
    private static volatile boolean initialized;

    private KsAdSdk() {
    }

    public static synchronized void init(Context context, String appId, String appName) {
        SdkInitTracker.getInstance().markStart(android.os.SystemClock.elapsedRealtime());
        ServiceProvider.init(context);
        Settings settings = new Settings(ServiceProvider.getContext(), appId, appName);
        ServiceProvider.put(SdkSwitchConfig.class, settings);
        ServiceProvider.put(com.kwad.sdk.service.config.SdkSwitchConfig.class, settings);
        Flags flags = new Flags();
        ServiceProvider.put(IntentFlagService.class, flags);
        ServiceProvider.put(com.kwad.sdk.service.components.IntentFlagService.class, flags);
        Exceptions exceptions = new Exceptions();
        ServiceProvider.put(ExceptionService.class, exceptions);
        ServiceProvider.put(ExceptionCollector.class, exceptions);
        ServiceProvider.put(NetworkMonitorService.class, new RequestLog());
        ServiceProvider.put(ImageCacheService.class, new IconCache(ServiceProvider.getContext()));
        DownloadTaskManager.getInstance().init(context, new DownloadNotificationManager());
        if (!initialized) {
            LogManager.init(true);
            ConfigManager.loadAll(context);
            ConfigRequestManager.notifyCacheLoaded();
            initialized = true;
            H5PreloadManager.getInstance().init(context);
            OfflineCompoInitializer.initOC(context);
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    // What the host gave the SDK at init.
    static final class Settings implements SdkSwitchConfig, com.kwad.sdk.service.config.SdkSwitchConfig {
        private final Context context;
        private final String appId;
        private final String appName;

        Settings(Context context, String appId, String appName) {
            this.context = context;
            this.appId = appId == null ? "" : appId;
            this.appName = appName == null ? "" : appName;
        }

        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public String getAppId() {
            return appId;
        }

        @Override
        public String getAppName() {
            return appName;
        }

        @Override
        public String getApiVersion() {
            return API_VERSION;
        }

        @Override
        public int getApiVersionCode() {
            return SDK_VERSION_CODE;
        }

        @Override
        public boolean isTestMode() {
            return false;
        }

        // The SDK runs inside the host's own process and context here, not in a plug-in sandbox.
        @Override
        public boolean isSandBox() {
            return false;
        }

        @Override
        public boolean isWrapEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean isSwitchOn() {
            return flag("abSwitch", false);
        }
    }

    // The remote-config flags, read from the app config the ad server sent (kept by HostKeywordProvider).
    static final class Flags implements IntentFlagService, com.kwad.sdk.service.components.IntentFlagService {
        @Override
        public List<String> getPackageNames() {
            List<String> names = new ArrayList<>();
            JSONObject config = config();
            JSONArray array = config == null ? null : config.optJSONArray("packageNames");
            for (int i = 0; array != null && i < array.length(); i++) {
                names.add(array.optString(i));
            }
            return names;
        }

        @Override
        public boolean isEnabled() {
            return flag("proxyEnabled", false);
        }

        @Override
        public boolean isAdBrowseDisabled() {
            return flag("adBrowseDisabled", false);
        }

        @Override
        public boolean isIpDirectEnabled() {
            return flag("ipDirectEnabled", false);
        }

        @Override
        public boolean isOtherIpProbeEnabled() {
            return flag("otherIpProbeEnabled", false);
        }

        @Override
        public int getIpDirectMaxLatency() {
            JSONObject config = config();
            return config == null ? 200 : config.optInt("ipDirectMaxLatency", 200);
        }

        @Override
        public boolean isConfigStatusEnabled() {
            return flag("configStatusEnabled", false);
        }

        @Override
        public boolean isCacheConfigEnabled() {
            return flag("cacheConfigEnabled", false);
        }

        @Override
        public boolean isSwitchOn() {
            return flag("adConfigSwitch", false);
        }

        @Override
        public String getConfigString() {
            return text("adConfig");
        }

        @Override
        public String getFilterConfigJson() {
            return text("commercialFilter");
        }

        @Override
        public String getRetryConfig() {
            return text("adLogRetry");
        }

        @Override
        public JSONObject getAppConfigData(JSONObject defaultValue, Transformer<Object, Object> transformer) {
            return HostKeywordProvider.getInstance().getAppConfigData(defaultValue, transformer);
        }

        @Override
        public boolean isProgressTextEnabled() {
            return flag("notificationProgressText", true);
        }

        @Override
        public int getProgressStyle() {
            JSONObject config = config();
            return config == null ? 0 : config.optInt("notificationProgressStyle", 0);
        }
    }

    // Ad images (app icons) kept as files in the cache folder, fetched by the bundled file downloader.
    static final class IconCache implements ImageCacheService {
        private final File folder;

        IconCache(Context context) {
            folder = new File(context.getCacheDir(), "ksad_image");
        }

        @Override
        public File getCachedFile(String url) {
            return TextUtils.isEmpty(url) ? null : new File(folder, HashUtils.hash(url));
        }

        @Override
        public void download(boolean force, String url, String a, String b) {
            File file = getCachedFile(url);
            if (file != null) {
                r.ba(url).aY(file.getPath()).bd(force).start();
            }
        }
    }

    static final class Exceptions implements ExceptionCollector {
        @Override
        public void gatherException(Throwable throwable) {
            Log.w("KsAdSDK", "caught exception", throwable);
        }
    }

    // Failed requests and request timings go to the commercial log.
    static final class RequestLog implements NetworkMonitorService {
        @Override
        public void reportError(NetworkRequestInfo info) {
            CommercialReporter.report(info);
        }

        @Override
        public void reportStats(NetworkStats stats) {
            CommercialReporter.report(stats);
        }
    }

    static JSONObject config() {
        return HostKeywordProvider.getInstance().getAppConfigData(null, null);
    }

    static boolean flag(String name, boolean defaultValue) {
        JSONObject config = config();
        return config == null ? defaultValue : config.optBoolean(name, defaultValue);
    }

    static String text(String name) {
        JSONObject config = config();
        return config == null ? "" : config.optString(name, "");
    }
}
