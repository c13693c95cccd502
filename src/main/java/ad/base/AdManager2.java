/*
 * Coordinates app-wide ad display between the activity lifecycle, a native ad engine reached
 * through NativeBridge, and registered listeners, kept as one shared instance through
 * SingletonBase. Started activities whose names pass a keyword filter loaded from an asset are
 * counted. When that count returns to zero with no dialog ad and no icon dialog showing, a pending
 * "awaken" flag is set, and openGameAwaken later uses it to open an ad on return. The openAD
 * overloads ask the native side for a slot description, turn it into AdSlot2 objects through
 * AdManager and pass them to showAd. Ad events come back through changeStatus, onShow, onClicked,
 * openSuccess, openFail and the load callbacks, which fan out to matching AdView renders,
 * ADParamCallback listeners and AdCacheManager. applicationOnCreate must run first, because it
 * installs the lifecycle counting, the slot listener and the keyword list.
 */
package ad.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.ActivityConfig;
import ads.plugin.AdController;
import app.ad.nativead.view.AdInfo3;
import app.ads.manager.AdSdkManager;
import app.milaria.util.AdConfigManager;
import app.milaria.util.AdImageLoader;
import app.milaria.util.MilaRiaUtil;
import app.config4.InfoHolder;
import app.crypto2.Decryptor;
import app.log.base.SingletonBase;
import app.toast.ViewUtils;
import app.binding.mapper.callback.ResultCallback;
import app.ui.util4.TextStringProvider;
import app.util2.Base64Util;
import app.util2.FileUtils;
import app.util2.LogUtils;
import app.util2.MainHandler;

import com.wellevio.NativeBridge;
import com.velraria.info.oncfmf;
import com.strings.codec.StringDecoder;
import com.xxz.sjzhfd.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdManager2 extends SingletonBase {
    /**
     * Last reported init result per key; setADInitListener replays every entry to a newly set
     * listener, so a listener set late still sees results reported earlier.
     */
    private HashMap<String, Boolean> initState = new HashMap<>();
    /**
     * Render targets registered by addRender; most event methods deliver only to the first item
     * that matches, while onLoadEnd delivers to every match while holding this list's lock.
     */
    private final ArrayList<AdView> renders = new ArrayList<>();
    private ResultCallback adInitListener; // 初始化监听
    /**
     * Activity-name filter terms; while this stays null (asset missing, empty or unparsable),
     * isNotBlocked lets every activity through.
     */
    private JSONArray keywords = null;
    private List<ADParamCallback> paramCallbacks = new ArrayList<>();
    private List<SplashCallback> coolSplashCallbacks = new ArrayList<>();
    /**
     * Number of allowed activities started and not yet stopped; the stop callback only decrements
     * while it is above zero.
     */
    private int startedCount = 0;
    /**
     * Pending return-to-foreground marker, set when the last allowed activity stops and consumed
     * (cleared) by openGameAwaken.
     */
    private boolean awakenFlag = false;
    /**
     * Becomes true once 15 seconds have passed since startTime, as checked in openGameAwaken, and
     * is never reset afterwards.
     */
    private boolean hasTimedOut = false;
    /**
     * Static, so it is shared by the class rather than the instance; it selects the alternate key
     * in openGameAwaken and is reset after each awaken pass.
     */
    private static boolean isFromOut = false; // 标识是否是外部调起
    /**
     * Overlay inflated by onShow; only the most recent one is kept, and onADReward and
     * onRemoveFloatView remove that one.
     */
    private View adView; // 视图
    /**
     * While true, stopping the last allowed activity does not set the awaken flag.
     */
    private boolean iconDialog = false;
    /**
     * Set by init; 0 means init has not run yet, and openGameAwaken then starts the clock at the
     * first awaken.
     */
    private long startTime = 0L;
    /**
     * Dialog ads shown and not yet closed; raised in onShow and lowered on a close event while
     * positive.
     */
    private int dialogADCount = 0;

    /**
     * 读取 Activity 关键字配置
     */
    private void loadConfig(Context context) {
        // The asset file name is assembled from three decoded parts, two of them passed through
        // cleanText, and then read with FileUtils.readAsset.
        String filename = TextStringProvider.getDefault().cleanText(StringDecoder.decode(new byte[]{}, 18)) + Decryptor.decrypt2(new byte[]{}, 232) + TextStringProvider.getDefault().cleanText(Decryptor.decrypt2(new byte[]{}, 184));
        String jsonformat = FileUtils.readAsset(filename, context);
        String log = StringDecoder.decode(new byte[]{}, 110) + jsonformat;
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 19), log);
        try {
            // An empty or missing asset leaves keywords unchanged, so filtering stays off.
            if (!TextUtils.isEmpty(jsonformat)) {
                // The asset holds Base64 text that must decode to a JSON object before it can be
                // parsed.
                jsonformat = Base64Util.decodeBase64(jsonformat);
                log = StringDecoder.decode(new byte[]{}, 229);
                JSONObject jsonn = null;
                LogUtils.debug(log, StringDecoder.decode(new byte[]{}, 39) + jsonformat);
                jsonn = new JSONObject(jsonformat);
                // keywords is only replaced when the expected field is present; otherwise the
                // earlier value, initially null, stays.
                if (jsonn.has(Decryptor.decrypt2(new byte[]{}, 46))) {
                    // 获取JSONArray
                    keywords = jsonn.getJSONArray(StringDecoder.decode(new byte[]{}, 14));
                }
            }
        } catch (JSONException e) {
            // A malformed JSON document is logged and swallowed, again leaving keywords as it was.
            e.printStackTrace();
        }
    }

    /**
     * Returns the instance SingletonBase keeps for this class; the cast relies on that registry
     * storing an AdManager2 under this class.
     */
    public static AdManager2 getInstance() {
        return (AdManager2) SingletonBase.getInstance(AdManager2.class);
    }

    /**
     * 添加观察者
     */
    private void addCoolSplashCallback(SplashCallback callback) {
        // No duplicate check: a callback added twice receives each splash event twice.
        coolSplashCallbacks.add(callback);
    }

    /**
     * 添加 广告回调
     */
    public void addADParamCallback(ADParamCallback callback) {
        // No duplicate check: a listener added twice is called twice per event;
        // setSingleADParamCallback clears the list first instead.
        paramCallbacks.add(callback);
    }

    /**
     * 增加view 渲染及回调
     */
    public void addRender(AdView render) {
        // Renders stay registered until removeRender is called with the same object.
        renders.add(render);
    }

    /**
     * 初始化
     */
    public void applicationAttachBaseContext(Application application, Context context) {
        // Pure forward to the shared AdManager; this class keeps no state of its own here.
        AdManager.getSharedInstance().applicationAttachBaseContext(application, context);
    }

    /**
     * Must be called once from Application.onCreate; the lifecycle counting, the slot listener and
     * the keyword filter all start here.
     */
    public void applicationOnCreate(Application application) {
        AdManager.getSharedInstance().applicationOnCreate(application); // 初始化 AdManager
        // Routes every slot status change reported by AdManager into changeStatus.
        AdManager.getSharedInstance().setSlotListener(this::changeStatus);
        // Keywords are loaded before the lifecycle callbacks are registered, so the very first
        // activity is already filtered.
        loadConfig(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Creating a filtered-out activity cancels any pending awaken, so returning
                // through such a screen does not trigger an ad.
                if (!isActivityAllowed(AdManager2.this, activity.getLocalClassName())) {
                    if (isAwaken(AdManager2.this)) {
                        setAwaken(AdManager2.this, false);
                    }
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Only allowed activities are counted; filtered ones neither raise nor lower
                // startedCount, which keeps starts and stops balanced.
                if (isActivityAllowed(AdManager2.this, activity.getLocalClassName())) {
                    incrementStartedCount(AdManager2.this);
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // The greater-than-zero guard keeps the counter from going negative when a stop
                // arrives for an activity that was never counted.
                if (getStartedCount(AdManager2.this) > 0) {
                    if (isActivityAllowed(AdManager2.this, activity.getLocalClassName())) {
                        decrementStartedCount(AdManager2.this);
                        // Example: two allowed activities are started, so the count is 2; stopping
                        // one leaves 1 and nothing happens; stopping the second leaves 0, and if
                        // dialogADCount is 0 and iconDialog is false the awaken flag is set.
                        if (getStartedCount(AdManager2.this) == 0 && getDialogADCount(AdManager2.this) == 0 && !isIconDialog(AdManager2.this)) {
                            setAwaken(AdManager2.this, true);
                        }
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Destroying an activity while nothing allowed is started clears the flag, so
                // finishing the last screen leaves no pending awaken.
                if (getStartedCount(AdManager2.this) == 0) {
                    setAwaken(AdManager2.this, false);
                }
            }
        });
    }

    /**
     * Static accessors like this one let the anonymous lifecycle callbacks read and write the
     * instance fields; this one returns the value it stored.
     */
    public static boolean setAwaken(AdManager2 adManager2, boolean b) {
        adManager2.awakenFlag = b;
        return b;
    }

    public static boolean isIconDialog(AdManager2 adManager2) {
        return adManager2.iconDialog;
    }

    public static boolean isAwaken(AdManager2 adManager2) {
        return adManager2.awakenFlag;
    }

    public static int getStartedCount(AdManager2 adManager2) {
        return adManager2.startedCount;
    }

    /**
     * Returns the count as it was before the decrement; the lifecycle callback ignores the
     * returned value.
     */
    public static int decrementStartedCount(AdManager2 adManager2) {
        return adManager2.startedCount--;
    }

    /**
     * Returns the live list, not a copy; onLoadEnd synchronizes on this same object.
     */
    public static ArrayList getRenders(AdManager2 adManager2) {
        return adManager2.renders;
    }

    public static int getDialogADCount(AdManager2 adManager2) {
        return adManager2.dialogADCount;
    }

    /**
     * Returns true when the activity should be counted, that is, when no keyword matches its name.
     */
    public static boolean isActivityAllowed(AdManager2 adManager2, String activityName) {
        return adManager2.isNotBlocked(activityName);
    }


    /**
     * Returns the count as it was before the increment.
     */
    public static int incrementStartedCount(AdManager2 adManager2) {
        return adManager2.startedCount++;
    }

    /**
     * The match is case-insensitive and runs in both directions: the name containing a keyword, or
     * a keyword containing the name. For example, the name "ui.SplashActivity" with the keyword
     * "splash" is blocked, and so is the name "Main" with the keyword "mainhost".
     */
    private boolean isNotBlocked(String activityName) {
        String log = Decryptor.decrypt2(new byte[]{}, 59) + activityName;
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 204), log);
        // An empty or null name, or no keyword list, is always allowed.
        if (!TextUtils.isEmpty(activityName)) {
            if (keywords != null) {
                for (int i = 0; i < keywords.length(); i++) {
                    try {
                        // 检查 Activity 名称是否包含关键字
                        if (activityName.toLowerCase().contains(keywords.getString(i).toLowerCase()) || keywords.getString(i).toLowerCase().contains(activityName.toLowerCase())) {
                            // An empty keyword would match every name through contains, so it is
                            // skipped instead of blocking everything.
                            if (!TextUtils.isEmpty(keywords.getString(i).toLowerCase())) {
                                return false;
                            }
                        }
                    } catch (JSONException e) {
                        // An entry that cannot be read as a string is skipped, and the scan
                        // continues with the next keyword.
                        e.printStackTrace();
                    }
                }
            }
        }
        return true;
    }

    /**
     * 点击后延时打开对应广告
     */
    private void handleAutoOpen(final AdSlot2 adSlot2) {
        // Runs only for one specific platform, and not for one specific slot type; other clicks
        // end here without an automatic follow-up.
        if (TextUtils.equals(adSlot2.getPlatform(), StringDecoder.decode(new byte[]{}, 232))
                && !TextUtils.equals(adSlot2.getType(), StringDecoder.decode(new byte[]{}, 154))) {
            String adKey = adSlot2.getAdKey();
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 245) + adSlot2.getAdId(),
                    Decryptor.decrypt2(new byte[]{}, 190) + adKey);
            // The open key is the ad key, plus a suffix appended when the key lacks a marker; an
            // empty key stays empty.
            StringBuilder builder = new StringBuilder(adKey);
            if (!TextUtils.isEmpty(adKey) && !adKey.contains(Decryptor.decrypt2(new byte[]{}, 62))) {
                builder.append(Decryptor.decrypt2(new byte[]{}, 39));
            }
            final String openKey = builder.toString();
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 68) + adSlot2.getAdId(),
                    Decryptor.decrypt2(new byte[]{}, 56) + openKey);
            // Only when the derived key already has a ready ad: the current ad is closed under its
            // original key, and after 1.5 s on the main handler the derived key is opened.
            if (isADReady(openKey)) {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 154) + adSlot2.getAdId(),
                        StringDecoder.decode(new byte[]{}, 12) + adKey + Decryptor.decrypt2(new byte[]{}, 200));
                closeAD(adKey);
                MainHandler.postDelayed2(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 112) + adSlot2.getAdId(),
                                StringDecoder.decode(new byte[]{}, 72) + openKey + Decryptor.decrypt2(new byte[]{}, 46));
                        AdManager2.this.openAD(openKey);
                    }
                }, 1500L);
            } else {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 115) + adSlot2.getAdId(),
                        Decryptor.decrypt2(new byte[]{}, 239) + openKey + StringDecoder.decode(new byte[]{}, 210));
            }
        }
    }

    /**
     * Lifecycle forwards; the app's activities are expected to call these from their matching
     * callbacks.
     */
    public void activityOnCreate(Activity activity) {
        AdManager.getSharedInstance().activityOnCreate(activity);
    }

    public void activityOnDestory(Activity activity) {
        AdManager.getSharedInstance().activityOnDestroy(activity);
    }

    public void activityOnPause(Activity activity) {
        AdManager.getSharedInstance().activityOnPause(activity);
    }

    public void activityOnResume(Activity activity) {
        AdManager.getSharedInstance().activityOnResume(activity);
    }


    /**
     * Intentionally empty: stop handling happens in the lifecycle callbacks registered in
     * applicationOnCreate.
     */
    public void activityOnStop(Activity activity) {
    }

    /**
     * 广告回调更改内部状态
     */
    public void changeStatus(AdSlot2 fromStatus) {
        // Every listener sees every event first; the close and show handling below runs only after
        // all listeners have returned.
        if (paramCallbacks.size() > 0) {
            for (ADParamCallback callback : paramCallbacks) {
                callback.onStatusChanged(fromStatus, fromStatus.getEvent());
            }
        }
        String log = Decryptor.decrypt2(new byte[]{}, 189) + fromStatus.getEvent();
        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 154), log);
        if (fromStatus.getEvent() == AdSlot2.EVENT_CLOSE) {
            // The positive check keeps a close event with no counted show from driving the dialog
            // count negative.
            if (fromStatus.isDialogAd() && dialogADCount > 0) {
                dialogADCount--;
            }

            // The cache entry is released before the matching render is told the ad closed.
            AdCacheManager.getDefault().release(fromStatus);
            for (AdView item : renders) {
                // Close is matched by slot identity, and only the first matching render is
                // notified.
                if (item == null || !fromStatus.isSameSlot(item.getInstance())) {
                    continue;
                }
                item.notifyClose();
                break;
            }
        } else if (fromStatus.getEvent() == AdSlot2.EVENT_SHOW) {
            AdCacheManager.getDefault().onAdShow(fromStatus);
            for (AdView item : renders) {
                // Show is matched differently: by the slot's status code equal to the render's
                // load status, again delivering to the first match only.
                if (item == null || fromStatus.getStatusCode() != item.getLoadStatus()) {
                    continue;
                }
                item.onAdLoaded(fromStatus);
                break;
            }
        }
    }

    /**
     * 关闭广告
     *
     * @param key 广告 key
     */
    public void closeAD(String key) {
        // Closing by key is handled entirely on the native side.
        NativeBridge.nMvDqPlGhIyoJ(key);
    }

    /**
     * 关闭广告
     */
    public void closeAD(AdView adView) {
        // A null render or a render with no slot instance is ignored.
        if (adView != null && adView.getInstance() != null) {
            AdManager.getSharedInstance().closeAdItem(adView.getInstance());
        }
    }

    public void closeBanner() {
        // The one-argument form passes true as 1 and false as 0 to native code.
        closeBanner(false);
    }

    public void closeBanner(boolean b) {
        int close = b ? 1 : 0;
        NativeBridge.HABiKZKOE(close);
    }

    /**
     * 关闭信息流广告
     */
    public void closeMSGAD(AdSlot2 adSlot) {
        // Hands the slot to AdManager.canShowAd and does nothing else here.
        AdManager.getSharedInstance().canShowAd(adSlot);
    }

    /**
     * 触发回调 冷启动
     */
    public void coldSplashOpenResult(int evenType, int type) {
        // Codes: 0 finish, 1 ad shown, 2 skip, 3 progress with type as the value; any other code
        // is ignored. Every callback gets the same event, in registration order.
        if (coolSplashCallbacks != null) {
            for (SplashCallback fromStatus : coolSplashCallbacks) {
                switch (evenType) {
                    case 0:
                        fromStatus.onSplashFinish();
                        break;
                    case 1:
                        fromStatus.onAdShow();
                        break;
                    case 2:
                        fromStatus.onSplashSkip();
                        break;
                    case 3:
                        fromStatus.onSplashProgress(type);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public void dispatchTouchEvent(MotionEvent ev) {
        // Touch events are passed to AdManager unchanged.
        AdManager.getSharedInstance().dispatchTouchEvent(ev);
    }

    public Activity getActivity() {
        try {
            // Loads a class by a decoded name, calls its static no-argument method, and reads a
            // private map field from the returned instance.
            Class<?> clazz = Class.forName(Decryptor.decrypt2(new byte[]{}, 198));
            Method getInstanceMethod = clazz.getMethod(Decryptor.decrypt2(new byte[]{}, 150));
            Object instance = getInstanceMethod.invoke(null);
            Field activityThreadsField = clazz.getDeclaredField(Decryptor.decrypt2(new byte[]{}, 68));
            activityThreadsField.setAccessible(true);
            Map activityThreads = (Map) activityThreadsField.get(instance);
            // Returns the activity from the first map value whose paused field is false; map order
            // decides which one wins when several are unpaused.
            for (Object activityThread : activityThreads.values()) {
                Class<?> activityThreadClass = activityThread.getClass();
                Field pausedField = activityThreadClass.getDeclaredField(StringDecoder.decode(new byte[]{}, 238));
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityThread)) {
                    Field activityField = activityThreadClass.getDeclaredField(StringDecoder.decode(new byte[]{}, 175));
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityThread);
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // Null when any reflective step throws or nothing unpaused is found; onShow then falls
        // back to AdSdkManager.
        return null;
    }

    public HashMap getInitState() {
        // Returns the live map, so outside changes affect what a later listener receives in
        // replay.
        return initState;
    }

    /**
     * 获取可展示的广告
     */
    public AdSlot2 getReadyParam(String key) {
        // The five numeric arguments are all zero here; openAD passes real values through the same
        // native call.
        String resout = NativeBridge.ueoiPU(key, 0, 0, 0, 0, 0);
        if (resout != null && resout.length() > 0) {
            // The same response is parsed twice: into a string map for params and, through
            // AdManager, into the slot object.
            HashMap<String, String> msg = AdConfigManager.jsonToMap(resout);
            // 转成具体的广告对象
            AdSlot2 adSlot = AdManager.getSharedInstance().getAdItem(resout);
            if (adSlot != null) {
                adSlot.setParams(msg);
            }
            // Null when the native side returns nothing or AdManager cannot build a slot from the
            // response.
            return adSlot;
        }
        return null;
    }

    /**
     * 初始化
     */
    public void init() {
        // Records the moment from which openGameAwaken measures its 15-second threshold, then
        // starts the native engine.
        startTime = System.currentTimeMillis();
        NativeBridge.wdtZfT();
    }

    /**
     * 是否限量
     */
    public boolean isADLimit(String key) {
        return NativeBridge.ECiUPyLPoYVIno(key);
    }

    /**
     * 广告是否准备就绪
     */
    public boolean isADReady(String key) {
        // When oncfmf.cXpirojaxHjfh returns 0, every key reports not ready without asking native
        // code; openAD uses the same gate.
        if (oncfmf.cXpirojaxHjfh() == 0) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 6), StringDecoder.decode(new byte[]{}, 210));
            return false;
        }
        return NativeBridge.xKQJvSuVSWewcZKt(key);
    }

    /**
     * 广告是否在对应等级可打开
     */
    public boolean isAdBeOpenInLevel(String key, int level) {
        return NativeBridge.nygsY(key, level);
    }

    public boolean isDialogADShowing() {
        // True while at least one dialog ad has been shown and not closed.
        return dialogADCount > 0;
    }

    /**
     * 加载广告
     */
    public int loadAD(String key) {
        // -1 means the native precheck refused the key; otherwise the native load result is
        // returned as is.
        if (NativeBridge.QyZiDk(key)) {
            return NativeBridge.cqxIKALnIqG(key);
        } else {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 121), StringDecoder.decode(new byte[]{}, 30));
        }
        return -1;
    }

    /**
     * 加载广告
     */
    public int loadAD(String key, int status, int isTest) {
        // Same precheck and -1 result as the one-key form, with status and the test flag passed
        // through to native code.
        if (NativeBridge.QyZiDk(key)) {
            return NativeBridge.boQyrbLMZ(key, status, isTest);
        } else {
            LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 60), Decryptor.decrypt2(new byte[]{}, 125));
        }
        return -1;
    }

    /**
     * 加载所有广告
     */
    public void loadAllAD() {
        // Asks native code to load every configured ad; openGameAwaken calls this after opening an
        // ad on return.
        NativeBridge.uTtoIC();
    }

    public void onADReward(AdSlot2 adSlot2) {
        String type = adSlot2.getType();
        // For two specific slot types a reward re-enables InfoHolder and removes the overlay
        // created in onShow.
        if (type.equals(Decryptor.decrypt2(new byte[]{}, 2)) || type.equals(Decryptor.decrypt2(new byte[]{}, 4))) {
            InfoHolder.setEnabled(true);
            ViewUtils.removeView(adView);
        }
    }

    /**
     * 点击上报
     */
    public void onClicked(AdSlot2 adSlot2) {
        // A null slot is ignored entirely, so no report, listener or render sees it.
        if (adSlot2 == null) {
            return;
        }
        // Order: native click report by slot code, then listeners, then the first matching render,
        // then the cache, then the optional delayed follow-up open.
        NativeBridge.VKhyLbCYpssPFrey(adSlot2.getSlotCode());
        if (paramCallbacks.size() > 0) {
            for (ADParamCallback callback : paramCallbacks) {
                callback.onClicked2(adSlot2);
            }
        }
        for (AdView item : renders) {
            if (item == null || !adSlot2.isSameSlot(item.getInstance())) {
                continue;
            }
            item.notifyClick();
            break;
        }
        AdCacheManager.getDefault().onAdPlay(adSlot2);
        // 点击后延时打开对应广告
        handleAutoOpen(adSlot2);
    }

    public void onDiscard(AdSlot2 adSlot2) {
        // Discards are only told to listeners; renders and the cache are not touched.
        for (ADParamCallback item : paramCallbacks) {
            item.onStatusChanged(adSlot2, AdSlot2.EVENT_DISCARD);
        }
    }

    public void onLoadEnd(final int loadSlotCode, final String key, final AdSlot2 adSlot) {
        // Delivered 10 ms later on the main handler rather than on the caller's thread.
        MainHandler.postDelayed2(new Runnable() {
            @Override
            public void run() {
                // The lock is the renders list itself, the same object returned by getRenders.
                synchronized (getRenders(AdManager2.this)) {
                    for (AdView item : renders) {
                        // Unlike the other events, every render whose load status equals the code
                        // gets the slot, not just the first one.
                        if (item == null || item.getLoadStatus() != loadSlotCode) {
                            continue;
                        }
                        item.handleLoaded(adSlot);
                    }
                }
                // The cache entry for the key is dismissed after all matching renders have been
                // handled.
                AdCacheManager.getDefault().dismissAd(key);
            }
        }, 10L);
    }

    /**
     * The first matching render gets the error, then the cache records the failure with the same
     * report data.
     */
    public void onLoadFail(AdSlot2 adSlot2, ReportData reportData) {
        for (AdView item : renders) {
            if (item == null || !adSlot2.isSameSlot(item.getInstance())) {
                continue;
            }
            item.notifyError(reportData);
            break;
        }
        AdCacheManager.getDefault().onAdFailed(adSlot2, reportData);
    }

    public void onNativeLoaded(AdSlot2 slot2) {
        // With no listeners registered, the image is not loaded either, because the load call sits
        // inside the listener loop.
        if (paramCallbacks.size() > 0) {
            for (ADParamCallback callback : paramCallbacks) {
                callback.onNativeLoaded2(slot2);
                if (slot2 != null && slot2 != null) {
                    AdImageLoader.loadImage(slot2);
                }
            }
        }
    }

    public void onRemoveFloatView(String type) {
        // Only two specific types remove the overlay; other types leave it in place.
        if (type.equals(Decryptor.decrypt2(new byte[]{}, 199)) || type.equals(StringDecoder.decode(new byte[]{}, 93))) {
            ViewUtils.removeView(adView);
        }
    }

    public void onShow(AdSlot2 adSlot2) {
        // The cache is updated before the render is notified and before the dialog count changes.
        AdCacheManager.getDefault().onAdDismissed(adSlot2);
        for (AdView item : renders) {
            if (item == null || !adSlot2.isSameSlot(item.getInstance())) {
                continue;
            }
            item.notifyShow();
            break;
        }
        // Each shown dialog ad raises the count that blocks awaken and that isDialogADShowing
        // reports.
        if (adSlot2 != null && adSlot2.isDialogAd()) {
            dialogADCount++;
        }
        // The overlay below is built only for slots that carry a non-empty value for one specific
        // parameter.
        if (adSlot2 == null || TextUtils.isEmpty(adSlot2.getParam(Decryptor.decrypt2(new byte[]{}, 127)))) {
            return;
        }
        String type = adSlot2.getType();
        if (type.equals(StringDecoder.decode(new byte[]{}, 55))
                || type.equals(StringDecoder.decode(new byte[]{}, 24))) {
            // Tries the reflective lookup first, then AdSdkManager; with no activity found, no
            // overlay is added.
            Activity context = getActivity();
            if (null == context) {
                context = AdSdkManager.getInstance().getActivity();
            }
            String log = StringDecoder.decode(new byte[]{}, 37) + context;
            LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 158), log);
            if (null == context) {
                return;
            }
            // 布局参数
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // 实例化广告视图
            adView = context.getLayoutInflater().inflate(R.layout.dpm, null);
            // The text view is looked up before the view is attached, and its text is set from
            // another slot parameter after attaching.
            TextView text = adView.findViewById(R.id.w76);
            // 将广告视图添加到Activity
            context.addContentView(adView, layoutParams);
            text.setText(adSlot2.getParam(Decryptor.decrypt2(new byte[]{}, 27)));
        }
    }

    /**
     * 拉取播放广告
     */
    public boolean openAD(String key) {
        // Shorthand with forceOpen, tag, isTest and adChannel all set to 0.
        return openAD(key, 0, 0, 0, 0);
    }

    public boolean openAD(String key, int forceOpen, int isTest, int type) {
        // Same as the five-value form with tag fixed at 0.
        return openAD(key, forceOpen, 0, isTest, type);
    }

    /**
     * 拉取播放广告
     */
    public boolean openAD(String key, int forceOpen, int tag, int isTest, int adChannel) {
        String openKeyLog = StringDecoder.decode(new byte[]{}, 177) + key;
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 219), openKeyLog);
        // Same global gate as isADReady: when it returns 0, nothing is opened.
        if (oncfmf.cXpirojaxHjfh() == 0) {
            LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 4), StringDecoder.decode(new byte[]{}, 50));
            return false;
        }
        // When oncfmf.getStoredInt is non-zero, two specific keys are refused.
        if (oncfmf.getStoredInt() != 0 && (TextUtils.equals(key, Decryptor.decrypt2(new byte[]{}, 93)) || TextUtils.equals(key, Decryptor.decrypt2(new byte[]{}, 121)))) {
            LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 7), Decryptor.decrypt2(new byte[]{}, 231));
            return false;
        }
        // Keys containing a marker are opened directly by native code, and true is returned
        // without any slot being built.
        if (key.contains(Decryptor.decrypt2(new byte[]{}, 115))) {
            NativeBridge.oeJrws(key);
            LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 207), Decryptor.decrypt2(new byte[]{}, 223));
            return true;
        } else {
            JSONObject jsonmap = null;
            AdController controller = ActivityConfig.adController;
            boolean isShow = false;
            boolean canShow = false;
            boolean allowed = false;
            // With a controller present, permission and a native payload produce a JSON request;
            // the native verdict and the controller verdict are combined when the request is
            // filled.
            if (controller != null) {
                isShow = controller.hasPermission(key);
                String payload = NativeBridge.fqLDMm(key);
                jsonmap = ActivityConfig.adController.getJsonData(payload, isShow);
                LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 226), jsonmap != null ? jsonmap.toString() : "");
                canShow = NativeBridge.qvrGLd(key, jsonmap != null ? jsonmap.toString() : "");
                allowed = ActivityConfig.adController.canShow(isShow, key, payload);
                String resultLog = StringDecoder.decode(new byte[]{}, 135) + canShow + StringDecoder.decode(new byte[]{}, 174) + allowed;
                LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 39), resultLog);
            }
            String resout = "";
            // With request JSON, the open arguments are added and the whole object goes to native
            // code; without it, the five values plus 0 go to the direct query. Any exception
            // becomes an empty result, which leads to the failure path.
            if (jsonmap != null) {
                try {
                    jsonmap.put(Decryptor.decrypt2(new byte[]{48, 114, 51, 77, 113, 78, 83, 68, 47, 106, 116, 86, 87, 65, 102, 55, 10}, 241), key);
                    jsonmap.put(StringDecoder.decode(new byte[]{}, 119), forceOpen);
                    jsonmap.put(StringDecoder.decode(new byte[]{-70}, 57), tag);
                    jsonmap.put(Decryptor.decrypt2(new byte[]{74, 103, 61, 61, 10}, 143), isTest);
                    jsonmap.put(Decryptor.decrypt2(new byte[]{89, 119, 61, 61, 10}, 181), adChannel);
                    if (key.equals(Decryptor.decrypt2(new byte[]{103, 43, 101, 79, 51, 76, 110, 48, 103, 88, 85, 116, 99, 104, 47, 112, 49, 79, 111, 61, 10}, 126))) {
                        // For one specific key a fixed value is written; for all other keys the
                        // value depends on canShow and allowed both being true.
                        jsonmap.put(StringDecoder.decode(new byte[]{34, 91, 41, 65}, 51), StringDecoder.decode(new byte[]{95, 111}, 39));
                    } else {
                        jsonmap.put(StringDecoder.decode(new byte[]{}, 184), canShow && allowed ? Decryptor.decrypt2(new byte[]{}, 123) : Decryptor.decrypt2(new byte[]{}, 250));
                    }
                    resout = NativeBridge.zfUEHkAGwLAQCz(jsonmap.toString());
                } catch (Exception e) {
                    resout = "";
                }
            } else {
                try {
                    resout = NativeBridge.ueoiPU(key, forceOpen, tag, isTest, adChannel, 0);
                } catch (Exception e) {
                    resout = "";
                }
            }
            if (resout != null && resout.length() > 0) {
                // 转成具体的广告对象
                List<AdSlot2> adSlot2s = AdManager.getSharedInstance().parseAdItems(resout);
                AdSlot2 adSlot = null;
                if (adSlot2s != null && !adSlot2s.isEmpty()) {
                    adSlot = adSlot2s.get(0);
                    if (adSlot2s.size() >= 1) {
                        adSlot.putParam(StringDecoder.decode(new byte[]{}, 39), resout);
                    }
                }
                if (adSlot != null) {
                    String openSlotCodeId = Decryptor.decrypt2(new byte[]{}, 177) + adSlot.getSlotCode();
                    LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 215), openSlotCodeId);
                    // For two slot types, or one specific key, any ad open under the same key is
                    // closed first and the open arguments are copied into the slot parameters.
                    if (StringDecoder.decode(new byte[]{}, 239).equals(adSlot.getType()) || StringDecoder.decode(new byte[]{}, 181).equals(adSlot.getType()) || key.equals(StringDecoder.decode(new byte[]{}, 167))) {
                        closeAD(key);
                        Log.i(Decryptor.decrypt2(new byte[]{}, 113), Decryptor.decrypt2(new byte[]{}, 51));
                        adSlot.putParam(Decryptor.decrypt2(new byte[]{}, 32), forceOpen + "");
                        adSlot.putParam(Decryptor.decrypt2(new byte[]{}, 221), tag + "");
                        adSlot.putParam(Decryptor.decrypt2(new byte[]{}, 165), isTest + "");
                        adSlot.putParam(Decryptor.decrypt2(new byte[]{}, 210), adChannel + "");
                    }
                    // prepare runs before the platform-specific parameters are added and before
                    // showAd.
                    adSlot.prepare();
                    if (adSlot.getPlatform().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 45))) {
                        adSlot.putParam(Decryptor.decrypt2(new byte[]{}, 253), String.valueOf(forceOpen));
                        adSlot.putParam(Decryptor.decrypt2(new byte[]{}, 242), String.valueOf(tag));
                        adSlot.putParam(StringDecoder.decode(new byte[]{}, 165), String.valueOf(isTest));
                        adSlot.putParam(StringDecoder.decode(new byte[]{}, 166), String.valueOf(adChannel));
                    }
                    AdManager.getSharedInstance().showAd(adSlot, AdManager.getSharedInstance().createAdCallback(adSlot));
                    return true;
                }
            }
            // On failure, native error data for the key is handed to MilaRiaUtil; errors there are
            // logged and swallowed, and the method still returns false.
            String errorAdData = NativeBridge.hZeyENBZuizniHxXRY(key);
            if (!TextUtils.isEmpty(errorAdData)) {
                final String TAG = Decryptor.decrypt2(new byte[]{}, 81);
                try {
                    LogUtils.debugTagged(TAG, StringDecoder.decode(new byte[]{}, 3) + errorAdData);
                    MilaRiaUtil.processAdResponse(key, errorAdData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String idFailKey = Decryptor.decrypt2(new byte[]{}, 150) + key + Decryptor.decrypt2(new byte[]{}, 160);
            LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 223), idFailKey);
            return false;
        }
    }

    /**
     * 拉取播放广告
     */
    public boolean openAD(String key, int forceOpen, int tag, int isTest, int adChannel, ActivityBridge bridge) {
        String openKeyLog = Decryptor.decrypt2(new byte[]{}, 129) + key;
        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 81), openKeyLog);
        // Keys containing a marker trigger a native call that takes no key, and the method returns
        // true.
        if (key.contains(StringDecoder.decode(new byte[]{}, 158))) {
            NativeBridge.OXVCsgQlFAjbkrnnkFRz();
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 98), Decryptor.decrypt2(new byte[]{}, 139));
            return true;
        }
        // Unlike the five-value form, there is no readiness gate and no controller step; the
        // native response is turned into a single slot.
        String resout = NativeBridge.ueoiPU(key, forceOpen, tag, isTest, adChannel, 0);
        if (resout != null && resout.length() > 0) {
            // 转成具体的广告对象
            AdSlot2 adSlot = AdManager.getSharedInstance().getAdItem(resout);
            if (adSlot != null) {
                String openSlotCodeId = Decryptor.decrypt2(new byte[]{}, 88) + adSlot;
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 72), openSlotCodeId);
                if (Decryptor.decrypt2(new byte[]{}, 135).equals(adSlot.getType()) || StringDecoder.decode(new byte[]{}, 199).equals(adSlot.getType()) || key.equals(Decryptor.decrypt2(new byte[]{}, 209))) {
                    closeAD(key);
                    Log.i(StringDecoder.decode(new byte[]{}, 69), StringDecoder.decode(new byte[]{}, 159));
                    adSlot.putParam(StringDecoder.decode(new byte[]{}, 98), forceOpen + "");
                    adSlot.putParam(StringDecoder.decode(new byte[]{}, 199), tag + "");
                    adSlot.putParam(Decryptor.decrypt2(new byte[]{}, 35), isTest + "");
                    adSlot.putParam(Decryptor.decrypt2(new byte[]{}, 14), adChannel + "");
                }
                adSlot.prepare();
                // The slot is tagged with the requested key before it is shown through the
                // caller's bridge instead of a created callback.
                adSlot.setKey(key);
                if (adSlot.getPlatform().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 149))) {
                    adSlot.putParam(StringDecoder.decode(new byte[]{}, 73), String.valueOf(forceOpen));
                    adSlot.putParam(StringDecoder.decode(new byte[]{}, 166), String.valueOf(tag));
                    adSlot.putParam(Decryptor.decrypt2(new byte[]{}, 34), String.valueOf(isTest));
                    adSlot.putParam(Decryptor.decrypt2(new byte[]{}, 213), String.valueOf(adChannel));
                }
                AdManager.getSharedInstance().showAd(adSlot, bridge);
                return true;
            }
        }
        String failResout = NativeBridge.hZeyENBZuizniHxXRY(key);
        if (!TextUtils.isEmpty(failResout)) {
            final String TAG = StringDecoder.decode(new byte[]{}, 155);
            try {
                LogUtils.debugTagged(TAG, Decryptor.decrypt2(new byte[]{}, 61) + failResout);
                // Parsing checks that the error data is JSON; a non-JSON string throws and skips
                // processAdResponse.
                new JSONObject(failResout);
                MilaRiaUtil.processAdResponse(key, failResout);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String idFailKey = Decryptor.decrypt2(new byte[]{}, 54) + key + StringDecoder.decode(new byte[]{}, 193);
        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 135), idFailKey);
        return false;
    }


    /**
     * 拉取播放广告
     */
    public boolean openAD(String key, ActivityBridge bridge) {
        // Bridge form with all numeric arguments set to 0.
        return openAD(key, 0, 0, 0, 0, bridge);
    }

    /**
     * 拉取播放广告
     */
    public boolean openAD(final AdSlot2 adSlot2, int forceOpen, int isTest, int adChannel, int waitOpen) {
        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 231), StringDecoder.decode(new byte[]{}, 81));
        // Shows an already built slot without asking native code; the four values are written as
        // string parameters, replacing earlier ones under the same names. A null slot returns
        // false.
        if (adSlot2 != null) {
            String openSlotCode = Decryptor.decrypt2(new byte[]{}, 187) + adSlot2;
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 72), openSlotCode);
            adSlot2.putParam(StringDecoder.decode(new byte[]{}, 198), String.valueOf(forceOpen));
            adSlot2.putParam(Decryptor.decrypt2(new byte[]{}, 252), String.valueOf(isTest));
            adSlot2.putParam(Decryptor.decrypt2(new byte[]{}, 202), String.valueOf(adChannel));
            adSlot2.putParam(Decryptor.decrypt2(new byte[]{}, 114), String.valueOf(waitOpen));
            AdManager.getSharedInstance().showAd(adSlot2, AdManager.getSharedInstance().createAdCallback(adSlot2));
            return true;
        } else {
            LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 223), StringDecoder.decode(new byte[]{}, 55));
        }
        return false;
    }

    /**
     * 正常激活
     */
    public void openGameAwaken() {
        String awakenLog = Decryptor.decrypt2(new byte[]{}, 27) + awakenFlag;
        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 164), awakenLog);
        // 游戏在后台唤醒，距初始化超过 15 秒才启动
        if (awakenFlag) {
            awakenFlag = false;
            if (!hasTimedOut) {
                if (startTime == 0L) {
                    startTime = System.currentTimeMillis();
                }
                // Example: init at t=0, return at t=10 s, nothing opens; return at t=16 s,
                // hasTimedOut becomes true and stays true. A startTime later than now, such as
                // after a clock change, also counts as timed out.
                if (System.currentTimeMillis() - startTime >= (15 * 1000) || startTime > System.currentTimeMillis()) {
                    hasTimedOut = true;
                }
            }
            String timeoutLog = Decryptor.decrypt2(new byte[]{}, 141) + hasTimedOut;
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 73), timeoutLog);
            String fromOutLog = Decryptor.decrypt2(new byte[]{}, 67) + isFromOut;
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 62), fromOutLog);
            String key = StringDecoder.decode(new byte[]{}, 175);
            // An external launch selects the alternate key for this one pass.
            if (isFromOut) {
                key = Decryptor.decrypt2(new byte[]{}, 253);
            }
            String keyLog = StringDecoder.decode(new byte[]{}, 200) + key;
            LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 177), keyLog);
            // The ad opens only when the threshold has passed, the key is ready and native code
            // approves; a full reload follows.
            if (hasTimedOut && isADReady(key) && NativeBridge.NrKBUn()) {
                openAD(key);
                // 唤醒后加载一轮
                loadAllAD();
            }
            // Reset whether or not an ad opened, so the next return uses the default key.
            isFromOut = false;
        }
    }

    public void openFail(AdSlot2 slot2, final ReportData reportData) {
        // The failure is reported to native code as the ordinal of AdConfigHolder.FAILURE.
        NativeBridge.VEvd(slot2.getSlotCode(), AdConfigHolder.FAILURE.ordinal());
        // 上报广告失败的缓存
        if (slot2 != null && !TextUtils.isEmpty(slot2.getAdKey())) {
            AdCacheManager.getDefault().onAdError(slot2, reportData);
            for (AdView item : renders) {
                if (item == null || !slot2.isSameSlot(item.getInstance())) {
                    continue;
                }
                item.notifyFailed(reportData);
                break;
            }
            // Every listener gets onOpenFail with FAILURE, so listeners must read the result
            // argument.
            for (ADParamCallback callback : paramCallbacks) {
                callback.onOpenFail(slot2, AdConfigHolder.FAILURE, reportData);
            }
        }
    }

    /**
     * Intentionally empty.
     */
    public void openResultNative(AdSlot2 slot, int code) {
    }

    public void openSuccess(AdSlot2 slot2) {
        // Success is reported to native code as the ordinal of SUCCESS, before local handling.
        NativeBridge.VEvd(slot2.getSlotCode(), AdConfigHolder.SUCCESS.ordinal());

        AdCacheManager.getDefault().onAdFinish(slot2);
        for (AdView item : renders) {
            if (item == null || !slot2.isSameSlot(item.getInstance())) {
                continue;
            }
            item.notifyRewarded();
            break;
        }
        // Success also goes through onOpenFail, with SUCCESS and null report data.
        for (ADParamCallback callback : paramCallbacks) {
            callback.onOpenFail(slot2, AdConfigHolder.SUCCESS, null);
        }
        String type = slot2.getType();
        // Two specific types reset InfoHolder after success.
        if (type.equals(Decryptor.decrypt2(new byte[]{}, 151)) || type.equals(StringDecoder.decode(new byte[]{}, 249))) {
            InfoHolder.resetEnabled();
        }
    }

    public void removeADParamCallback(AdManager2.ADParamCallback callback) {
        // Removal is by equality; a callback added twice needs two removals.
        paramCallbacks.remove(callback);
    }

    /**
     * 移除
     */
    public void removeRender(AdView adView) {
        // Renders registered more than once need one removal per registration.
        renders.remove(adView);
    }

    /**
     * 监听初始化
     */
    public void setADInitListener(ResultCallback listener) {
        // A new non-null listener first receives every stored result, in HashMap order, before it
        // is kept; a null listener just clears the current one.
        if (listener != null && initState.size() > 0) {
            Iterator oldItr = initState.entrySet().iterator();
            while (oldItr.hasNext()) {
                Map.Entry<String, Boolean> entry = (Map.Entry<String, Boolean>) oldItr.next();
                listener.onResult(entry.getValue(), entry.getKey());
            }
        }
        this.adInitListener = listener;
    }

    /**
     * 设置初始化状态
     */
    public void setADInitState(boolean state, String key) {
        // Overwrites the earlier state for the same key, then notifies the current listener, if
        // any.
        initState.put(key, state);
        if (adInitListener != null) {
            adInitListener.onResult(state, key);
        }
    }

    public void setADParamCallback(final AdManager2.ADParamCallback callback) {
        // Same as addADParamCallback; existing listeners are kept.
        addADParamCallback(callback);
    }

    /**
     * 冷启动回调
     */
    public void setCoolSplashCallback(final SplashCallback splashCallback) {
        // Adds rather than replaces; every added callback keeps receiving events.
        addCoolSplashCallback(splashCallback);
    }

    public void setIconDialog(boolean iconDialog) {
        // Read by the stop callback; true suppresses awaken.
        this.iconDialog = iconDialog;
    }

    public void setIsFromOut(boolean fromOut) {
        // Consumed and reset by the next awaken pass.
        isFromOut = fromOut;
    }

    /**
     * 只保留一个回调
     */
    public void setSingleADParamCallback(final AdManager2.ADParamCallback callback) {
        // Clears every listener, then adds this one, leaving exactly one registration.
        if (paramCallbacks != null) {
            paramCallbacks.clear();
        }
        addADParamCallback(callback);
    }

    /**
     * 信息流 广告
     */
    public void showMsgAD(AdInfo3 adSlot2, String slotCode) {
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 233), Decryptor.decrypt2(new byte[]{}, 28));
        // A null wrapper or slot is logged and ignored.
        if (adSlot2 == null || adSlot2.getSlot() == null) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 94), StringDecoder.decode(new byte[]{}, 94));
            return;
        }
        AdSlot2 slot2 = adSlot2.getSlot();

        String slotId = StringDecoder.decode(new byte[]{}, 134) + slot2;
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 210), slotId);
        // The slot code is stored on the slot before it reaches AdManager.
        slot2.putParam(Decryptor.decrypt2(new byte[]{}, 167), slotCode);
        // 添加视图
        AdManager.getSharedInstance().handleAdResult(adSlot2, new ActivityBridge() {
            @Override
            public Activity getActivity() {
                return AdManager.getSharedInstance().getCurrentActivity();
            }

            @Override
            public ViewGroup getParent() {
                return AdManager.getSharedInstance().getLayout(StringDecoder.decode(new byte[]{}, 102));
            }

            @Override
            public void notifyView(View view, String viewKey) {
                AdManager.getSharedInstance().attachView(view, viewKey);
            }
        });
    }

    /**
     * onOpenFail receives success too; the AdConfigHolder argument tells the cases apart, and
     * reportData is null on success.
     */
    public interface ADParamCallback {
        /**
         * 状态变化回调
         */
        void onStatusChanged(AdSlot2 adSlot2, int status);

        /**
         * 原生广告加载回调
         */
        void onNativeLoaded2(AdSlot2 adSlot2);

        /**
         * 点击回调
         */
        void onClicked2(AdSlot2 adSlot2);

        /**
         * 打开结果
         */
        void onOpenFail(AdSlot2 adSlot2, AdConfigHolder result, ReportData reportData);
    }

    /**
     * Driven only by coldSplashOpenResult event codes 0 to 3.
     */
    public interface SplashCallback {
        /**
         * 通用结束 回调
         */
        void onSplashFinish();

        /**
         * 跳过
         */
        void onSplashSkip();

        /**
         * Receives the type argument passed with event code 3.
         */
        void onSplashProgress(int per);

        // 广告已经展示
        void onAdShow();
    }
}
