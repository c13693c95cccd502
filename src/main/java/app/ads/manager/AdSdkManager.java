/*
 * Coordinates an app-wide ad and attribution layer as a singleton that the Application and each
 * Activity forward their lifecycle calls to. Startup reads cached config payloads from an XML file
 * in the app's files directory, then `init()` prepares `SdkBridge` and marks the manager ready,
 * with an optional deferred boot. Fresh config arrives through `onStateChanged`, which refetches
 * payloads from `SdkBridge`, swaps the `XmlConfig` snapshots and fans integer result codes out to
 * registered callbacks. Attribution sources and channels are persisted in `MmkvPrefs`, reported
 * through `StatsReporter` and pushed to value callbacks. Reporting helpers build URLs carrying
 * device identifiers and hand them to the `Analytics` plugin.
 */
package app.ads.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.ads.adapter.SdkHelper;
import com.ads.response.ResponseBridge;
import com.adapter.kuaishou.ConfigCache;
import com.adapter.kuaishou.NativeStatsBridge;
import com.velraria.info.DeviceInfo;
import com.velraria.info.NativeBridge;
import com.external.bridge.ExternalBridge;
import com.notify.ChangeNotifier;
import com.sdk.core.SdkBridge;
import com.stats.StatsReporter;
import com.strings.StringDecoder;
import com.qq.e.base.IBase;
import com.qq.e.base.IInApp;
import com.qq.e.base.IOutApp;
import com.qq.e.base.IStart;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import ads.config.ActivityConfig;
import ads.plugin.Analytics;
import app.config.remote.PromoManager;
import app.config.remote.RemoteConfig;
import app.config.remote.UpdateConfig;
import app.config.remote.XmlConfig;
import app.config4.ConfigLoader;
import app.context.AppContextHolder;
import app.crypto2.Decryptor;
import app.device.id.SdkBootstrap;
import app.dialog2.ShareDialogs;
import app.dialog2.UpdateDialogs;
import app.download.worker.DownloadManager2;
import app.log.base.SingletonBase;
import app.ui.util4.TextStringProvider;
import app.util2.Base64Util;
import app.util2.LogUtils;
import app.util2.MainHandler;
import app.util2.MmkvPrefs;
import app.util2.NetIpCity;
import app.util2.ReflectUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;

/**
 * Obtained through `getInstance()`, which delegates to `SingletonBase`, so every caller shares the
 * activity references, config snapshots and callback lists below.
 */
public class AdSdkManager extends SingletonBase {
    private final UpdateConfig updateConfig = new UpdateConfig();
    private Application application = null;
    private Activity foregroundActivity = null;
    private Activity lastActivity = null;
    /**
     * `initialized` blocks a second `init()` run, while `ready` becomes true only if `init()` gets
     * through `SdkBridge` setup without an exception. `bootDone` makes `bootOnce` run once, and
     * `deferredBoot` records a boot request that arrived before `init()`.
     */
    private boolean initialized = false, bootDone = false, consentGiven = false, deferredBoot = false, ready = false;
    private ArrayList<StatusListener> statusListeners = new ArrayList<>();
    private RemoteConfig remoteConfig = null;
    /**
     * Three `XmlConfig` snapshots. `primaryXml` is the one currently in use. `backupXml` is the
     * first non-null snapshot seen and is never cleared. `latestXml` holds the last parse result
     * from `onStateChanged`, which may be null. The presence pattern of `latestXml` and
     * `backupXml` chooses the 1/2/3 code given to result callbacks.
     */
    private XmlConfig primaryXml = null, backupXml = null, latestXml = null;
    /**
     * Parameters waiting for the next resume of an `IBase` activity, which posts them to
     * `SdkBridge`.
     */
    private HashMap<String, String> pendingParams = null;
    private boolean overrideEnabled = false;
    private boolean activityResumed = false;
    /**
     * Receive two stored attribution strings whenever an attribution update runs.
     */
    private Vector<ValueCallback2> valueCallbacks = new Vector<>();
    /**
     * One-shot waiters from `awaitResult`. They get every dispatched code but are cleared only
     * when the code is 1.
     */
    private Vector<ResultCallback> pendingCallbacks = new Vector<>();
    /**
     * Persistent callbacks that get a code mapped from the config snapshot state rather than the
     * raw code.
     */
    private Vector<ResultCallback> resultCallbacks = new Vector<>();
    private boolean logEnabled = true;
    /**
     * Static name sets built by `buildKeyMaps` from remote config items. Only the keys matter;
     * every value stored is an empty string.
     */
    public static ConcurrentHashMap seenKeys;
    public static ConcurrentHashMap pendingKeys;

    /**
     * Guarantees waiters hear something. Four seconds after the call, `dispatchResult(-1)` runs on
     * the main handler, whether or not a real result has arrived by then.
     */
    private void scheduleFallbackResult() {
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 183));
        MainHandler.postDelayed2(new Runnable() {
            @Override
            public void run() {
                AdSdkManager.this.dispatchResult(-1);
            }
        }, 4000L);
    }

    /**
     * Returns the text of the first element with the given tag in the config XML file. It returns
     * null when the file is missing, parsing fails or no such element exists, because every
     * exception is swallowed.
     */
    private String readXmlValue(String tag) {
        String path = this.application.getFilesDir().getAbsolutePath() + File.separator + Decryptor.decrypt2(new byte[]{}, 93);
        File file = new File(path);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            FileInputStream stream = new FileInputStream(file);
            Element element = (Element) factory.newDocumentBuilder().parse(stream).getDocumentElement().getElementsByTagName(tag).item(0);
            if (element != null) {
                return element.getTextContent();
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static AdSdkManager getInstance() {
        return (AdSdkManager) SingletonBase.getInstance(AdSdkManager.class);
    }

    /**
     * Runs the one-time `SdkBridge` boot. A fallback result is armed only when a secure id is
     * already known.
     */
    private void bootOnce() {
        if (!this.bootDone) {
            this.bootDone = true;
            SdkBridge.initOnce();
            if (!TextUtils.isEmpty(DeviceInfo.getSecureId())) {
                scheduleFallbackResult();
            }
        }
    }

    /**
     * Sets the window flag with value 8192 (`FLAG_SECURE`) on the foreground activity only when
     * the manager is ready and a cached config value matches case-insensitively. A null config
     * value raises an exception here, which the catch absorbs.
     */
    private void addSecureFlag() {
        try {
            if (this.foregroundActivity != null && isReady() && ConfigCache.getConfigValue(Decryptor.decrypt2(new byte[]{}, 122)).equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 84))) {
                this.foregroundActivity.getWindow().addFlags(8192);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Notifies callbacks of a result code. Waiters from `awaitResult` receive the raw code and are
     * dropped only on 1.
     */
    private void dispatchResult(int code) {
        for (ResultCallback callback : this.pendingCallbacks) {
            if (callback != null) {
                try {
                    callback.onResult(code);
                } catch (Throwable ignored) {
                }
            }
        }
        if (code == 1) {
            this.pendingCallbacks.clear();
        }
        // Persistent callbacks get a remapped code. For example, with `latestXml` set and
        // `backupXml` null, a positive code other than 5 becomes 3. With both set it becomes 1,
        // and with `latestXml` null it becomes 2.
        for (ResultCallback callback : this.resultCallbacks) {
            if (callback != null) {
                try {
                    if (code > 0) {
                        if (code != 5) {
                            XmlConfig xml = this.latestXml;
                            if (xml == null || this.backupXml == null) {
                                callback.onResult(xml != null ? 3 : 2);
                            } else {
                                callback.onResult(1);
                            }
                        } else {
                            callback.onResult(code);
                        }
                    } else {
                        // For a code of zero or below, the method returns at this point when both
                        // snapshots exist. This skips this callback and every remaining one, so a
                        // failure never reaches them while a usable config is held.
                        if (this.latestXml != null && this.backupXml != null) {
                            return;
                        }
                        callback.onResult(code);
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Only activities implementing `IBase` become the foreground activity. Any activity, including
     * null, becomes the last activity.
     */
    public void setCurrentActivity(Activity activity) {
        if (activity instanceof IBase) {
            this.foregroundActivity = activity;
        }
        this.lastActivity = activity;
    }

    public void showUpdatePrompt() {
        UpdateDialogs.showPrompt(getActivity());
    }

    public void reportLaunch() {
        trackEvent(ConfigCache.getCachedValue(Decryptor.decrypt2(new byte[]{}, 254)), StringDecoder.decode(new byte[]{}, 97));
    }

    public void setExternalListener(ExternalBridge.Listener listener) {
        ExternalBridge.setListener(listener);
    }

    public void registerStatusListener(StatusListener listener) {
        addStatusListener(listener);
    }

    public void trackPurchase(String value) {
        if (getActivity() != null) {
            Analytics analytics = ActivityConfig.analytics;
            if (analytics != null) {
                analytics.trackPurchase(getActivity(), value);
            }
        }
    }

    public void releaseBridge() {
        SdkBridge.release();
    }

    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /**
     * Besides tracking the activity, an `IStart` activity triggers the SDK boot, or defers it
     * until `init()` has run.
     */
    public void activityOnCreate(Activity activity) {
        if (activity instanceof IBase) {
            this.foregroundActivity = activity;
        }
        this.lastActivity = activity;
        if (activity instanceof IStart) {
            startWhenReady();
        }
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 89), Decryptor.decrypt2(new byte[]{}, 242));
    }

    /**
     * Clears the foreground reference only if the destroyed activity is the one held, so a stale
     * destroy cannot drop a newer activity.
     */
    public void activityOnDestroy(Activity activity) {
        if (activity == this.foregroundActivity) {
            this.foregroundActivity = null;
        }
    }

    /**
     * Tells `SdkBridge` the app went to the background, but only after `init()` has run.
     */
    public void activityOnPause(Activity activity) {
        this.activityResumed = false;
        if (this.initialized) {
            SdkBridge.setForeground(0);
            LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 188), Decryptor.decrypt2(new byte[]{}, 132));
        }
    }

    /**
     * Foreground state is reported only for `IBase` activities that either are not `IOutApp` or
     * are also `IInApp`. Pending params are posted on any `IBase` resume, and the secure flag is
     * rechecked each time.
     */
    public void activityOnResume(Activity activity) {
        String msg = Decryptor.decrypt2(new byte[]{}, 35) + activity.getLocalClassName();
        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 24), msg);
        this.lastActivity = activity;
        if (activity instanceof IBase) {
            this.foregroundActivity = activity;
            if (!(activity instanceof IOutApp) || activity instanceof IInApp) {
                this.activityResumed = true;
                if (this.initialized) {
                    SdkBridge.setForeground(1);
                    LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 149), StringDecoder.decode(new byte[]{}, 124));
                }
            }
            HashMap<String, String> params = this.pendingParams;
            if (params != null) {
                SdkBridge.postParams(params);
                // The emptied map stays in the field, so later resumes post an empty map until
                // `setPendingParams` supplies another one.
                this.pendingParams.clear();
            }
            addSecureFlag();
        }
    }

    /**
     * Must run first. It stores the Application that `readXmlValue` needs, calls a static method
     * by reflection, and initialises `DeviceInfo` and `PromoManager` before loading the cached
     * configs.
     */
    public void applicationAttachBaseContext(Application application, Context context) {
        this.application = application;
        Object[] args = new Object[0];
        ReflectUtil.callStaticMethod(Decryptor.decrypt2(new byte[]{}, 199), StringDecoder.decode(new byte[]{}, 163), args);
        DeviceInfo.init(this.application);
        PromoManager.getInstance().init(application);
        loadConfigs();
    }

    public void applicationOnCreate(Application application) {
        // Restores the persisted consent flag, then sets up the context holder and loads the
        // native library.
        this.consentGiven = MmkvPrefs.getBoolean3(StringDecoder.decode(new byte[]{}, 153), false);
        AppContextHolder.getInstance().init(application);
        SdkBootstrap.loadNativeLibrary();
    }

    /**
     * Prefers the `IBase` foreground activity and falls back to the last activity seen, which can
     * be null.
     */
    public Activity getActivity() {
        Activity activity = this.foregroundActivity;
        return activity != null ? activity : getLastActivity();
    }

    public Application getApplication() {
        return this.application;
    }

    public int getVersionCode() {
        return PromoManager.getInstance().getVersionCode();
    }

    /**
     * Falls back to the Application whenever the foreground activity is absent, destroyed or
     * finishing, so callers always get a usable context once the Application is attached.
     */
    public Context getContext() {
        Activity activity = this.foregroundActivity;
        return (activity == null || activity.isDestroyed() || this.foregroundActivity.isFinishing()) ? this.application : this.foregroundActivity;
    }

    /**
     * Idempotent through `initialized`, which is set before the risky work. An exception inside
     * the try therefore leaves `ready` false with no retry on a later call.
     */
    @SuppressLint("WrongConstant")
    public void init() {
        if (this.initialized) {
            return;
        }
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 183));
        // Consent is recorded automatically except on the device whose identifier
        // `isSpecialDevice` matches.
        if (!isSpecialDevice()) {
            markConsent();
        }
        NetIpCity.getInstance().requestCityInfo();
        this.initialized = true;
        try {
            DeviceInfo.fetchStoredDeviceId();
            ConfigLoader.getInstance();
            if (PromoManager.getInstance().isReady()) {
                String sdkKey;
                try {
                    String cleanText = TextStringProvider.getDefault().cleanText(StringDecoder.decode(new byte[]{}, 13));
                    // When the text carries both markers, three characters are cut from each end.
                    // For example, a 10-character text becomes its middle 4 characters. The cut
                    // assumes both markers are three characters long.
                    if (cleanText.startsWith(StringDecoder.decode(new byte[]{}, 145)) && cleanText.endsWith(Decryptor.decrypt2(new byte[]{}, 29))) {
                        cleanText = cleanText.substring(3);
                        cleanText = cleanText.substring(0, cleanText.length() - 3);
                    }
                    sdkKey = cleanText;
                } catch (Exception e) {
                    sdkKey = null;
                }
                // only initialise the SDK when the key could be read
                if (sdkKey != null) {
                    String tag = Decryptor.decrypt2(new byte[]{}, 177);
                    try {
                        LogUtils.debug(tag, StringDecoder.decode(new byte[]{}, 171) + sdkKey);
                        SdkHelper.init(sdkKey);
                    } catch (Exception e) {
                    }
                }
            }
            SdkBridge.prepare();
            boolean verbose = this.logEnabled;
            // Log level 3 is `Log.DEBUG`. Verbose SDK logging is on when the manager flag is set
            // or debug logging is enabled for the tag, so level 1 results in either case.
            if (verbose || Log.isLoggable(StringDecoder.decode(new byte[]{}, 15), 3)) {
                verbose = true;
            }
            SdkBridge.setLogLevel(!verbose ? 0 : 1);
            String bootTag = StringDecoder.decode(new byte[]{}, 33);
            boolean deferred = this.deferredBoot;
            LogUtils.debug(bootTag, StringDecoder.decode(new byte[]{}, 98) + deferred);
            // `ready` is set before the deferred boot so that `bootOnce` and later `isReady()`
            // checks see the manager as usable.
            this.ready = true;
            if (this.deferredBoot) {
                bootOnce();
            }
        } catch (Exception e) {
        }
        // Runs even if the setup above threw, because it sits outside the try.
        DeviceInfo.scheduleDelayedCheck();
    }

    public void reportDetailedEvent(int code, String key, String value, String tag, String label, int arg1, int arg2, int arg3, int arg4, String extra1, String extra2, String extra3, String src) {
        SdkBridge.recordEvent(code, key, value, tag, label, arg1, arg2, arg3, arg4, extra1, extra2, extra3, src);
    }

    public void resetSession() {
        SdkBridge.resetSession();
    }

    public void trackInstall() {
        trackEvent(ConfigCache.getCachedValue(StringDecoder.decode(new byte[]{}, 109)), Decryptor.decrypt2(new byte[]{}, 98));
    }

    public void setResultCallback(SdkBridge.ResultCallback callback) {
        SdkBridge.setResultCallback(callback);
    }

    public Activity getLastActivity() {
        return this.lastActivity;
    }

    public void reportRaw(String event, String key, String value, String tag, String label, int count) {
        SdkBridge.reportRaw(event, key, value, tag, label, count);
    }

    /**
     * Answers 1 at once when a primary config is already loaded. Otherwise it queues the callback
     * for the next `dispatchResult`.
     */
    public void awaitResult(ResultCallback callback) {
        if (this.primaryXml != null) {
            callback.onResult(1);
        } else {
            this.pendingCallbacks.add(callback);
        }
    }

    /**
     * Restores the cached payloads so the app can work before any network refresh. A missing or
     * empty tag leaves the matching field untouched.
     */
    public void loadConfigs() {
        String payload = readXmlValue(StringDecoder.decode(new byte[]{}, 191));
        if (payload != null && payload.length() > 0) {
            this.remoteConfig = RemoteConfig.fromJson(payload);
            ConcurrentHashMap pendingMap = pendingKeys;
            // Key maps are built from cached config only when no pending keys exist yet, so a
            // later fresh config is not overwritten by stale cache.
            if (pendingMap == null || pendingMap.size() == 0) {
                buildKeyMaps();
            }
        }
        String updatePayload = readXmlValue(Decryptor.decrypt2(new byte[]{}, 115));
        if (updatePayload != null && updatePayload.length() > 0) {
            this.updateConfig.parse(updatePayload);
        }
        String xmlText = readXmlValue(Decryptor.decrypt2(new byte[]{}, 98));
        if (xmlText != null && xmlText.length() > 0) {
            this.primaryXml = XmlConfig.fromXml(xmlText);
            // Primary and backup start as the same object, so `dispatchResult` reports 1 until a
            // newer snapshot replaces the primary.
            this.backupXml = this.primaryXml;
        }
        for (StatusListener listener : this.statusListeners) {
            if (this.remoteConfig != null) {
                listener.onStatusChanged(ToastUtil.FIRST, ResultState.FIRST);
            }
            if (this.primaryXml != null) {
                listener.onStatusChanged(ToastUtil.THIRD, ResultState.FIRST);
            }
        }
        if (this.primaryXml != null) {
            // Code 1 also clears the `awaitResult` waiters.
            dispatchResult(1);
        }
    }

    /**
     * Boots now if `init()` has run. Otherwise it sets `deferredBoot`, which `init()` checks once
     * it is ready.
     */
    public void startWhenReady() {
        if (this.initialized) {
            bootOnce();
        } else {
            setDeferredBoot(true);
        }
    }

    public void markConsent() {
        this.consentGiven = true;
        MmkvPrefs.putBoolean3(Decryptor.decrypt2(new byte[]{}, 232), true);
    }

    public void sharePromoText() {
        ShareDialogs.getInstance().shareText(getActivity(), PromoManager.getInstance().getPromoKey());
    }

    public String resolveValue(String key) {
        return SdkBridge.resolveValue(key);
    }

    public void clearCache() {
        SdkBridge.clearCache();
    }

    public void registerResponseListener(NativeStatsBridge.ResponseListener listener) {
        NativeStatsBridge.setResponseListener(listener);
    }

    /**
     * Tries to open an installed app described by a JSON object of string fields. It falls back to
     * opening the URL when the params are empty, there is no activity, parsing throws or the
     * launch reports failure.
     */
    public void openAppOrUrl(String url, String appParams) {
        if (!TextUtils.isEmpty(appParams) && getActivity() != null) {
            try {
                appParams.replace(StringDecoder.decode(new byte[]{}, 159), Decryptor.decrypt2(new byte[]{}, 228));
                JSONObject json = new JSONObject(appParams);
                Iterator<String> keys = json.keys();
                HashMap<String, String> params = new HashMap<>();
                while (keys.hasNext()) {
                    String key = keys.next();
                    params.put(key, json.getString(key));
                }
                if (!DeviceInfo.launchInstalledApp(getActivity(), params)) {
                    openUrl(url);
                    return;
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        openUrl(url);
    }

    /**
     * False for an empty identifier. Otherwise true when the identifier contains a fixed marker.
     */
    public boolean hasSecureId() {
        String id = DeviceInfo.getDeviceIdentifier();
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        return id.contains(StringDecoder.decode(new byte[]{}, 142));
    }

    public void setUserId(String userId) {
        SdkBridge.setUserId(userId);
    }

    public void setProperty(String key, String value) {
        SdkBridge.setProperty(key, value);
    }

    /**
     * Records a launch attribution. Unlike `trackAdEvent` it has no early return, so any non-empty
     * source or channel overwrites the stored values.
     */
    public void reportLaunchDetail(String source, String channel, int code) {
        String savedSource = MmkvPrefs.getString6(StringDecoder.decode(new byte[]{}, 7), "");
        String s = Decryptor.decrypt2(new byte[]{}, 82) + source + Decryptor.decrypt2(new byte[]{}, 203) + channel + StringDecoder.decode(new byte[]{}, 88) + code + StringDecoder.decode(new byte[]{}, 195) + savedSource;
        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 29), s);
        // A fallback result is armed only for the first attribution, when nothing was stored
        // before and a source is given.
        if (TextUtils.isEmpty(savedSource) && !TextUtils.isEmpty(source)) {
            scheduleFallbackResult();
        }
        if (!TextUtils.isEmpty(source)) {
            MmkvPrefs.putString3(StringDecoder.decode(new byte[]{}, 190), source);
        }
        if (!TextUtils.isEmpty(channel)) {
            MmkvPrefs.putString3(Decryptor.decrypt2(new byte[]{}, 242), channel);
        }
        String s2 = StringDecoder.decode(new byte[]{}, 66) + source + Decryptor.decrypt2(new byte[]{}, 239) + PromoManager.getInstance().isEnabled();
        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 213), s2);
        // The event is skipped only when the saved source equals both the fixed value and the new
        // source. A first attribution uses a different event key from a repeat one.
        if (!TextUtils.equals(savedSource, StringDecoder.decode(new byte[]{}, 227)) || !TextUtils.equals(savedSource, source)) {
            HashMap<String, Object> eventParams = new HashMap<>();
            String installId = DeviceInfo.getInstallId();
            eventParams.put(Decryptor.decrypt2(new byte[]{}, 252), installId);
            String secureId = DeviceInfo.getSecureId();
            eventParams.put(Decryptor.decrypt2(new byte[]{}, 187), secureId);
            String oaid = DeviceInfo.getCachedOaid();
            eventParams.put(StringDecoder.decode(new byte[]{}, 8), oaid);
            String storedMode = MmkvPrefs.getString6(StringDecoder.decode(new byte[]{}, 133), "");
            if (TextUtils.equals(storedMode, Decryptor.decrypt2(new byte[]{}, 252))) {
                String codeText = "" + code;
                eventParams.put(Decryptor.decrypt2(new byte[]{}, 231), codeText);
            }
            String eventKey = TextUtils.isEmpty(savedSource) ? StringDecoder.decode(new byte[]{}, 197) : StringDecoder.decode(new byte[]{}, 80);
            StatsReporter.reportEvent(eventKey, eventParams);
        }
        String updateFlag = MmkvPrefs.getString6(Decryptor.decrypt2(new byte[]{}, 116), "");
        // Any stored update flag that is non-empty and not the fixed value triggers an `SdkBridge`
        // update and a change notification, even before `ready`.
        if (!TextUtils.isEmpty(updateFlag) && !TextUtils.equals(updateFlag, StringDecoder.decode(new byte[]{}, 114))) {
            SdkBridge.notifyUpdate();
            ChangeNotifier.notifyChange();
        }
        // Each value callback receives two stored strings, with the channel as default when either
        // is unset.
        for (ValueCallback2 callback : this.valueCallbacks) {
            if (callback != null) {
                callback.onValue(MmkvPrefs.getString6(StringDecoder.decode(new byte[]{}, 142), channel), MmkvPrefs.getString6(Decryptor.decrypt2(new byte[]{}, 119), channel));
            }
        }
    }

    /**
     * Refreshes attribution with code 4, and only when no attribution id exists yet.
     */
    public void triggerRefresh() {
        refreshIfEmpty(4);
    }

    public void storeId(String id) {
        DeviceInfo.saveIfNotEmpty(id);
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    public XmlConfig getPrimaryXml() {
        return this.primaryXml;
    }

    /**
     * Builds a JSON object of device identifiers, the token and the flag as 0/1, then
     * Base64-encodes it onto a base URL. The base URL is chosen by channel type and by whether the
     * default locale's country matches a fixed value, and a non-empty configured URL replaces it.
     * The result goes to the `Analytics` plugin when one is set.
     */
    public void reportUserInfo(String label, String token, boolean flag) {
        String eventLabel;
        String channelPath = DeviceInfo.getChannelType() == 0 ? StringDecoder.decode(new byte[]{}, 98) : StringDecoder.decode(new byte[]{}, 21);
        String baseUrl = DeviceInfo.getChannelType() == 0 ? StringDecoder.decode(new byte[]{}, 36) : StringDecoder.decode(new byte[]{}, 140);
        String country = Locale.getDefault().getCountry();
        String suffix = Decryptor.decrypt2(new byte[]{}, 34) + DeviceInfo.getDeviceTypeLabel();
        if (!StringDecoder.decode(new byte[]{}, 136).equals(country)) {
            baseUrl = DeviceInfo.getChannelType() == 0 ? StringDecoder.decode(new byte[]{}, 162) : StringDecoder.decode(new byte[]{}, 45);
            suffix = Decryptor.decrypt2(new byte[]{}, 106) + DeviceInfo.getDeviceTypeLabel();
        }
        String paramKey = Decryptor.decrypt2(new byte[]{}, 93) + channelPath + Decryptor.decrypt2(new byte[]{}, 51);
        String configuredUrl = DeviceInfo.getEncryptedParams(StringDecoder.decode(new byte[]{}, 161), paramKey);
        if (!TextUtils.isEmpty(configuredUrl)) {
            baseUrl = configuredUrl;
        }
        JSONObject json = new JSONObject();
        String installKey = Decryptor.decrypt2(new byte[]{}, 53);
        try {
            json.put(installKey, DeviceInfo.getInstallId());
            json.put(Decryptor.decrypt2(new byte[]{}, 146), token);
            String bootKey = StringDecoder.decode(new byte[]{}, 87);
            json.put(bootKey, DeviceInfo.getBootId());
            String deviceKey = Decryptor.decrypt2(new byte[]{}, 90);
            json.put(deviceKey, DeviceInfo.getDeviceIdentifier());
            json.put(Decryptor.decrypt2(new byte[]{}, 90), "");
            String hashKey = Decryptor.decrypt2(new byte[]{}, 22);
            json.put(hashKey, DeviceInfo.getHashId());
            String uniqueKey = StringDecoder.decode(new byte[]{}, 127);
            json.put(uniqueKey, DeviceInfo.getUniqueDeviceId());
            String subKey = Decryptor.decrypt2(new byte[]{}, 92);
            json.put(subKey, DeviceInfo.getSubId());
            String flagKey = Decryptor.decrypt2(new byte[]{}, 222);
            json.put(flagKey, "" + (flag ? 1 : 0));
            String versionKey = Decryptor.decrypt2(new byte[]{}, 238);
            json.put(versionKey, DeviceInfo.getVersionName());
            String jsonString = json.toString();
            String jsonTag = StringDecoder.decode(new byte[]{}, 170);
            LogUtils.debugMessage(jsonTag, Decryptor.decrypt2(new byte[]{}, 86) + jsonString);
            String encodedUrl = baseUrl + Base64Util.encodeBase64(jsonString);
            String fullUrl = encodedUrl + suffix;
            String urlTag = StringDecoder.decode(new byte[]{}, 147);
            LogUtils.debugMessage(urlTag, StringDecoder.decode(new byte[]{}, 27) + fullUrl);
            if (!TextUtils.isEmpty(label)) {
                eventLabel = label;
            } else {
                // Without a label, the event label is chosen by device type, with type 0 getting
                // its own value.
                eventLabel = DeviceInfo.getDeviceType() == 0 ? StringDecoder.decode(new byte[]{}, 72) : Decryptor.decrypt2(new byte[]{}, 95);
            }
            Analytics analytics = ActivityConfig.analytics;
            if (analytics != null) {
                analytics.trackEvent(getActivity(), fullUrl, eventLabel, Decryptor.decrypt2(new byte[]{}, 208));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void openAboutPage() {
        Analytics analytics = ActivityConfig.analytics;
        if (analytics != null) {
            analytics.trackEvent(getContext(), ConfigCache.getCachedValue(Decryptor.decrypt2(new byte[]{}, 16)), Decryptor.decrypt2(new byte[]{}, 196), Decryptor.decrypt2(new byte[]{}, 28));
        }
    }

    public boolean isConsentGiven() {
        return this.consentGiven;
    }

    /**
     * When promotion is disabled the callback gets two fixed values once and is not registered.
     * Otherwise it is registered for later attribution updates.
     */
    public void requestValue(ValueCallback2 callback) {
        if (!PromoManager.getInstance().isEnabled()) {
            if (callback != null) {
                callback.onValue(Decryptor.decrypt2(new byte[]{}, 1), Decryptor.decrypt2(new byte[]{}, 31));
                return;
            }
            return;
        }
        addValueCallback(callback);
    }

    /**
     * Both indices are ordinals of `ToastUtil` and `ResultState`. An index outside those enums
     * throws at the listener loop, after the refetch work has already been done.
     */
    public void onStateChanged(int typeIndex, int stateIndex) {
        String message = StringDecoder.decode(new byte[]{}, 92) + typeIndex + StringDecoder.decode(new byte[]{}, 195) + stateIndex;
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 127), message);
        if (stateIndex == ResultState.FIRST.ordinal()) {
            if (typeIndex == ToastUtil.FIRST.ordinal()) {
                // Remote config is rebuilt from `SdkBridge` and the key maps are refreshed, only
                // when a non-empty payload comes back.
                String latestId = SdkBridge.fetchLatestId();
                if (!TextUtils.isEmpty(latestId)) {
                    this.remoteConfig = RemoteConfig.fromJson(latestId);
                    buildKeyMaps();
                }
            } else if (typeIndex == ToastUtil.SECOND.ordinal()) {
                this.updateConfig.parse(SdkBridge.fetchUpdatePayload());
            } else if (typeIndex == ToastUtil.THIRD.ordinal()) {
                // The default code is 1. An empty payload keeps every snapshot and still
                // dispatches 1.
                int result = 1;
                String xmlPayload = SdkBridge.fetchXmlPayload();
                if (!TextUtils.isEmpty(xmlPayload)) {
                    XmlConfig fromXml = XmlConfig.fromXml(xmlPayload);
                    // `latestXml` is replaced even when parsing returns null, which makes result
                    // callbacks report 2 on positive codes.
                    this.latestXml = fromXml;
                    if (fromXml != null) {
                        if (this.backupXml == null) {
                            this.backupXml = fromXml;
                        }
                        if (this.primaryXml != null) {
                            String oldValue = this.primaryXml.getValue(Decryptor.decrypt2(new byte[]{}, 136), "");
                            String newValue = this.latestXml.getValue(StringDecoder.decode(new byte[]{}, 153), "");
                            // A change in the compared value notifies listeners only once the
                            // manager is ready.
                            if (isReady() && !TextUtils.equals(oldValue, newValue)) {
                                ChangeNotifier.notifyChange();
                            }
                            String oldCheck = this.primaryXml.getValue(StringDecoder.decode(new byte[]{}, 115), "");
                            String newCheck = this.latestXml.getValue(StringDecoder.decode(new byte[]{}, 10), "");
                            // A previously non-empty check value that changed raises code 5, which
                            // result callbacks receive unchanged.
                            if (!TextUtils.isEmpty(oldCheck) && !TextUtils.equals(oldCheck, newCheck)) {
                                result = 5;
                            }
                        }
                        this.primaryXml = this.latestXml;
                    }
                }
                dispatchResult(result);
                // Rechecks the secure window flag shortly afterwards, since the new config may
                // change the value that controls it.
                MainHandler.postDelayed2(new Runnable() {
                    @Override
                    public void run() {
                        AdSdkManager.this.addSecureFlag();
                    }
                }, 100L);
            }
        } else if (typeIndex == ToastUtil.THIRD.ordinal() && (stateIndex == ResultState.SECOND.ordinal() || stateIndex == ResultState.THIRD.ordinal() || stateIndex == ResultState.FOURTH.ordinal())) {
            // Failure states for the XML config type dispatch 0, which reaches callbacks only
            // while a snapshot pair is incomplete.
            dispatchResult(0);
        }
        // Every listener is told about every state change, including types and states handled
        // above.
        for (StatusListener listener : this.statusListeners) {
            listener.onStatusChanged(ToastUtil.values()[typeIndex], ResultState.values()[stateIndex]);
        }
    }

    public void refreshIfEmpty(int code) {
        if (TextUtils.isEmpty(DeviceInfo.getAttributionId())) {
            trackAdEvent(StringDecoder.decode(new byte[]{}, 234), Decryptor.decrypt2(new byte[]{}, 92), code);
        }
    }

    /**
     * Builds a query string of device identifiers and the extra text, Base64-encodes it onto a
     * configured or default base URL, and appends a device-type suffix. Without a label, device
     * types 0, 1 and any other value each get their own label.
     */
    public void reportSession(String extra, String label) {
        String eventLabel;
        String channelPath = DeviceInfo.getChannelType() == 0 ? StringDecoder.decode(new byte[]{}, 66) : StringDecoder.decode(new byte[]{}, 114);
        String defaultUrl = DeviceInfo.getChannelType() == 0 ? Decryptor.decrypt2(new byte[]{}, 158) : StringDecoder.decode(new byte[]{}, 135);
        String paramKey = StringDecoder.decode(new byte[]{}, 41) + channelPath + StringDecoder.decode(new byte[]{}, 83);
        String configuredUrl = DeviceInfo.getEncryptedParams(StringDecoder.decode(new byte[]{}, 53), paramKey);
        String baseUrl = !TextUtils.isEmpty(configuredUrl) ? configuredUrl : defaultUrl;
        String query = Decryptor.decrypt2(new byte[]{}, 212) + DeviceInfo.getUniqueDeviceId() + StringDecoder.decode(new byte[]{}, 57) + DeviceInfo.getInstallId() + StringDecoder.decode(new byte[]{}, 215) + extra + StringDecoder.decode(new byte[]{}, 146) + DeviceInfo.getBootId() + Decryptor.decrypt2(new byte[]{}, 132) + DeviceInfo.getDeviceIdentifier() + StringDecoder.decode(new byte[]{}, 139) + DeviceInfo.getVersionName() + StringDecoder.decode(new byte[]{}, 155) + DeviceInfo.getHashId();
        String queryLog = Decryptor.decrypt2(new byte[]{}, 22) + query;
        LogUtils.debugMessage(Decryptor.decrypt2(new byte[]{}, 236), queryLog);
        String encodedUrl = baseUrl + Base64Util.encodeBase64(query);
        String fullUrl = encodedUrl + (StringDecoder.decode(new byte[]{}, 99) + DeviceInfo.getDeviceTypeLabel());
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 175), StringDecoder.decode(new byte[]{}, 70) + fullUrl);
        if (TextUtils.isEmpty(label)) {
            int deviceType = DeviceInfo.getDeviceType();
            if (deviceType != 0) {
                if (deviceType != 1) {
                    eventLabel = StringDecoder.decode(new byte[]{}, 25);
                } else {
                    eventLabel = Decryptor.decrypt2(new byte[]{}, 17);
                }
            } else {
                eventLabel = Decryptor.decrypt2(new byte[]{}, 249);
            }
        } else {
            eventLabel = label;
        }
        trackEvent(fullUrl, eventLabel);
    }

    /**
     * Writes the token only when it differs from the stored value. `SdkBridge` is told to update
     * only when ready and a fresh XML snapshot exists.
     */
    public void saveTokenIfChanged(String token) {
        if (!TextUtils.equals(MmkvPrefs.getString6(Decryptor.decrypt2(new byte[]{}, 112), ""), token)) {
            MmkvPrefs.putString3(Decryptor.decrypt2(new byte[]{}, 53), token);
            if (isReady() && this.latestXml != null) {
                SdkBridge.notifyUpdate();
            }
        }
    }

    public boolean isReady() {
        return this.ready;
    }

    public void registerEventListener(NativeBridge.EventListener listener) {
        NativeBridge.setListener(listener);
    }

    public void reportStat(int type, String name, int arg1, int arg2, int arg3, String extra1, String extra2, String extra3) {
        SdkBridge.reportStat(type, name, arg1, arg2, arg3, extra1, extra2, extra3);
    }

    public void registerBridgeListener(SdkBridge.EventListener listener) {
        SdkBridge.addListener(listener);
    }

    public void setPendingParams(HashMap<String, String> params) {
        this.pendingParams = params;
    }

    public void reportDefaultSession() {
        reportSession("", "");
    }

    /**
     * Creates the static maps lazily, then adds each config item's name to `pendingKeys` or
     * `seenKeys` when its JSON value has the matching flag field equal to 1. Names already present
     * are skipped, and items with empty or invalid JSON are ignored. A null name throws inside the
     * try, because `ConcurrentHashMap` rejects null keys, and that item is dropped.
     */
    public void buildKeyMaps() {
        if (pendingKeys == null) {
            pendingKeys = new ConcurrentHashMap();
        }
        if (seenKeys == null) {
            seenKeys = new ConcurrentHashMap();
        }
        if (this.remoteConfig != null) {
            ArrayList<RemoteConfig.ConfigGroup> groups = this.remoteConfig.getGroups();
            if (groups != null && groups.size() > 0) {
                Iterator<RemoteConfig.ConfigGroup> groupIterator = groups.iterator();
                while (groupIterator.hasNext()) {
                    ArrayList<RemoteConfig.ConfigItem> items = groupIterator.next().getItems();
                    if (items != null && items.size() > 0) {
                        Iterator<RemoteConfig.ConfigItem> itemIterator = items.iterator();
                        while (itemIterator.hasNext()) {
                            RemoteConfig.ConfigItem item = itemIterator.next();
                            String value = item.getValue();
                            if (!TextUtils.isEmpty(value)) {
                                try {
                                    JSONObject json = new JSONObject(value);
                                    if (json.optInt(StringDecoder.decode(new byte[]{}, 148)) == 1 && !pendingKeys.containsKey(item.getName())) {
                                        String tag = Decryptor.decrypt2(new byte[]{}, 164);
                                        LogUtils.debugTagged(tag, Decryptor.decrypt2(new byte[]{}, 152) + item.getName());
                                        pendingKeys.put(item.getName(), "");
                                    }
                                    if (json.optInt(Decryptor.decrypt2(new byte[]{}, 21)) == 1 && !seenKeys.containsKey(item.getName())) {
                                        String seenTag = Decryptor.decrypt2(new byte[]{}, 247);
                                        LogUtils.debugTagged(seenTag, StringDecoder.decode(new byte[]{}, 238) + item.getName());
                                        seenKeys.put(item.getName(), "");
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void setChannel(String channel) {
        SdkBridge.setChannel(channel);
    }

    /**
     * Starts a download that can resume and runs only on Wi-Fi, tied to the current activity.
     */
    public void downloadFile(String url) {
        DownloadManager2 manager = DownloadManager2.getInstance(getActivity());
        DownloadManager2.DownloadTask2 task = new DownloadManager2.DownloadTask2(url);
        task.setResumable(true);
        task.setWifiOnly(true);
        manager.start(task);
    }

    /**
     * Returns 1 when logging is enabled or debug logging is loggable for the tag, otherwise 0,
     * matching the level `init()` gives `SdkBridge`.
     */
    public int getLogLevel() {
        boolean verbose = this.logEnabled;
        if (!verbose && Log.isLoggable(Decryptor.decrypt2(new byte[]{}, 128), 3)) {
            verbose = true;
        }
        return !verbose ? 0 : 1;
    }

    public void setLogEnabled(boolean enabled) {
        this.logEnabled = enabled;
    }

    /**
     * Records an ad attribution. An empty source or either of two fixed sources also replaces the
     * channel with the source.
     */
    public void trackAdEvent(String source, String channel, int code) {
        if (TextUtils.isEmpty(source)
                || TextUtils.equals(Decryptor.decrypt2(new byte[]{}, 109), source)
                || TextUtils.equals(Decryptor.decrypt2(new byte[]{}, 219), source)) {
            channel = source;
        }
        String savedSource = MmkvPrefs.getString6(Decryptor.decrypt2(new byte[]{}, 252), "");
        String message = StringDecoder.decode(new byte[]{}, 30) + source + Decryptor.decrypt2(new byte[]{}, 85) + channel + StringDecoder.decode(new byte[]{}, 237) + code + Decryptor.decrypt2(new byte[]{}, 0) + savedSource;
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 111), message);
        // A stored source that differs from the new one arms a fallback result before any early
        // return.
        if (!TextUtils.isEmpty(savedSource) && !TextUtils.equals(source, savedSource)) {
            scheduleFallbackResult();
        }
        // First attribution wins: once a source is stored, only two fixed stored values let a new
        // attribution overwrite it.
        if (!TextUtils.isEmpty(savedSource) && !TextUtils.equals(savedSource, StringDecoder.decode(new byte[]{}, 175)) && !TextUtils.equals(savedSource, StringDecoder.decode(new byte[]{}, 220))) {
            return;
        }
        if (!TextUtils.isEmpty(source)) {
            MmkvPrefs.putString3(StringDecoder.decode(new byte[]{}, 222), source);
        }
        if (!TextUtils.isEmpty(channel)) {
            MmkvPrefs.putString3(Decryptor.decrypt2(new byte[]{}, 133), channel);
        }
        String promoMessage = StringDecoder.decode(new byte[]{}, 165) + source + Decryptor.decrypt2(new byte[]{}, 206) + PromoManager.getInstance().isEnabled();
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 136), promoMessage);
        if (!TextUtils.equals(savedSource, Decryptor.decrypt2(new byte[]{}, 226)) || !TextUtils.equals(savedSource, source)) {
            HashMap<String, Object> eventParams = new HashMap<>();
            String installId = DeviceInfo.getInstallId();
            eventParams.put(StringDecoder.decode(new byte[]{}, 122), installId);
            String secureId = DeviceInfo.getSecureId();
            eventParams.put(Decryptor.decrypt2(new byte[]{}, 66), secureId);
            String oaid = DeviceInfo.getCachedOaid();
            eventParams.put(Decryptor.decrypt2(new byte[]{}, 29), oaid);
            String storedMode = MmkvPrefs.getString6(Decryptor.decrypt2(new byte[]{}, 124), "");
            if (TextUtils.equals(storedMode, Decryptor.decrypt2(new byte[]{}, 81))) {
                String codeText = "" + code;
                eventParams.put(StringDecoder.decode(new byte[]{}, 225), codeText);
            }
            // The event key distinguishes a first attribution (empty saved source) from a repeat
            // one.
            String eventKey = TextUtils.isEmpty(savedSource) ? Decryptor.decrypt2(new byte[]{}, 46) : Decryptor.decrypt2(new byte[]{}, 59);
            StatsReporter.reportEvent(eventKey, eventParams);
        }
        String updateFlag = MmkvPrefs.getString6(StringDecoder.decode(new byte[]{}, 230), "");
        // Unlike `reportLaunchDetail`, the update notification here also requires `ready`.
        if (this.ready && !TextUtils.isEmpty(updateFlag) && !TextUtils.equals(updateFlag, StringDecoder.decode(new byte[]{}, 76))) {
            SdkBridge.notifyUpdate();
            ChangeNotifier.notifyChange();
        }
        for (ValueCallback2 callback : this.valueCallbacks) {
            if (callback != null) {
                callback.onValue(MmkvPrefs.getString6(Decryptor.decrypt2(new byte[]{}, 101), channel), MmkvPrefs.getString6(StringDecoder.decode(new byte[]{}, 186), channel));
            }
        }
    }

    public void shareAltPromoText() {
        ShareDialogs.getInstance().shareAltText(getActivity(), PromoManager.getInstance().getPromoKey());
    }

    public void setAppKey(String appKey) {
        SdkBridge.setAppKey(appKey);
    }

    public void setExtra(String key, String value) {
        SdkBridge.setExtra(key, value);
    }

    /**
     * True only when the device identifier exactly equals a fixed value. An empty identifier gives
     * false.
     */
    public boolean isSpecialDevice() {
        String id = DeviceInfo.getDeviceIdentifier();
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        return id.equals(StringDecoder.decode(new byte[]{}, 192));
    }

    public void flush() {
        SdkBridge.flush();
    }

    public void setServer(String server) {
        SdkBridge.setServer(server);
    }

    public void setMode(int mode) {
        SdkBridge.setMode(mode);
    }

    public void syncNow() {
        SdkBridge.syncNow();
    }

    public boolean isOverrideEnabled() {
        return this.overrideEnabled;
    }

    public UpdateConfig getUpdateConfig() {
        return this.updateConfig;
    }

    public void refresh() {
        SdkBridge.refresh();
    }

    public String getUserId() {
        return SdkBridge.getUserId();
    }

    public boolean isActivityResumed() {
        return this.activityResumed;
    }

    /**
     * Does nothing without an activity. Otherwise it starts an intent with a fixed action and the
     * parsed URI.
     */
    public void openUrl(String url) {
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode(new byte[]{}, 142));
            intent.setData(Uri.parse(url));
            getActivity().startActivity(intent);
        }
    }

    public RemoteConfig getRemoteConfig() {
        return this.remoteConfig;
    }

    public void shutdown() {
        SdkBridge.shutdown();
    }

    /**
     * Tracking goes through the `Analytics` plugin from `ActivityConfig` and is silently skipped
     * when no plugin is set.
     */
    public void trackEvent(String target, String label) {
        Analytics analytics = ActivityConfig.analytics;
        if (analytics != null) {
            analytics.trackEvent(getActivity(), target, label, "");
        }
    }

    public String getValueOf(String key) {
        return SdkBridge.getValueOf(key);
    }

    public void registerResponseCallback(SdkBridge.ResponseCallback callback) {
        SdkBridge.setResponseCallback(callback);
    }

    public void reportCustomEvent(String first, String second, String third, String fourth) {
        SdkBridge.reportCustomEvent(first, second, third, fourth);
    }

    public void setOverrideEnabled(boolean enabled) {
        this.overrideEnabled = enabled;
    }

    /**
     * Replays the current state to a new listener: the first type if remote config is loaded and
     * the third if an XML config is loaded.
     */
    public void addStatusListener(StatusListener listener) {
        this.statusListeners.add(listener);
        if (this.remoteConfig != null) {
            listener.onStatusChanged(ToastUtil.FIRST, ResultState.FIRST);
        }
        if (this.primaryXml != null) {
            listener.onStatusChanged(ToastUtil.THIRD, ResultState.FIRST);
        }
    }

    /**
     * Answers at once only when a primary config exists, using the same 1/2/3 mapping as
     * `dispatchResult`, then keeps the callback for later results.
     */
    public void addResultCallback(ResultCallback callback) {
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 31), Decryptor.decrypt2(new byte[]{}, 68));
        if (this.primaryXml != null) {
            XmlConfig xml = this.latestXml;
            callback.onResult((xml == null || this.backupXml == null) ? xml != null ? 3 : 2 : 1);
        }
        this.resultCallbacks.add(callback);
    }

    public void setUserProperty(String key, String value) {
        SdkBridge.setUserProperty(key, value);
    }

    public String lookupValue(String key) {
        return SdkBridge.lookupValue(key);
    }

    public void registerLogCallback(SdkBridge.LogCallback callback) {
        SdkBridge.setLogCallback(callback);
    }

    public void registerNativeListener(ResponseBridge.ResponseListener listener) {
        ResponseBridge.setListener(listener);
    }

    public void onIdle() {
    }

    public void trackUser(String userId, String value) {
        Analytics analytics = ActivityConfig.analytics;
        if (analytics != null) {
            analytics.trackUser(getActivity(), value, userId);
        }
    }

    /**
     * Null callbacks are ignored. If a stored attribution value exists, the new callback receives
     * the two stored strings immediately.
     */
    public void addValueCallback(ValueCallback2 callback) {
        if (callback != null) {
            this.valueCallbacks.add(callback);
            if (!TextUtils.isEmpty(MmkvPrefs.getString6(Decryptor.decrypt2(new byte[]{}, 244), ""))) {
                callback.onValue(MmkvPrefs.getString6(Decryptor.decrypt2(new byte[]{}, 227), ""), MmkvPrefs.getString6(StringDecoder.decode(new byte[]{}, 148), ""));
            }
        }
    }

    public void setDeferredBoot(boolean deferred) {
        this.deferredBoot = deferred;
    }

    public void storeCount(int count) {
        DeviceInfo.storeInt(count);
    }

    /**
     * `ToastUtil` gives the config type and `ResultState` the load outcome, with `FIRST` meaning a
     * successful load in the code above.
     */
    public interface StatusListener {
        void onStatusChanged(ToastUtil toastUtil, ResultState resultState);
    }

    public interface ValueCallback2 {
        void onValue(String first, String second);
    }

    /**
     * The codes used here are 1 for loaded, 2 and 3 for partial snapshot states, 5 for a changed
     * check value, 0 for failure and -1 from the timed fallback.
     */
    public interface ResultCallback {
        void onResult(int code);
    }
}
