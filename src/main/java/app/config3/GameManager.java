/*
 * Acts as a process-wide front for game, ad, payment, account and analytics calls. One
 * GameManager, reached through getInstance, tries once in its constructor to load a bridge class
 * whose name comes from cached project entries found through two configuration lookups. It then
 * forwards nearly every public method to that AppBridge object. When no bridge was loaded, each
 * forwarding method returns a fixed fallback (false, 0, -1, 3, an empty string or null) or does
 * nothing. It also observes an androidx lifecycle so host events reach the bridge, and owns a
 * Handler that reloads ads and runs a one-second countdown that sets the key flags.
 */
package app.config3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.velraria.info.DeviceInfo;
import com.strings.codec.StringDecoder;

import java.io.BufferedInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.base.AdManager2;
import ad.base.AdSlot2;
import app.ads.manager.AdSdkManager;
import app.crypto2.Decryptor;
import app.messaging.ConfigStore.BoxHolder.BoxCallback;
import app.util2.CacheManager;
import app.util2.ConfigLoader2;
import app.util2.LogUtils;

import org.json.JSONObject;

public class GameManager implements LifecycleObserver
{
    public final String TAG = StringDecoder.decode(new byte[]{}, 81);
    /**
     * Shared instance, created lazily by getInstance. It is public and non-final, so other code
     * may replace it, and getInstance will then hand out the replacement.
     */
    public static GameManager gameManager;
    /**
     * Held only here through setSingleHJ and isSingleHJ. Unlike most state in this class, it is
     * not forwarded to the bridge.
     */
    private boolean isSingleHJ;
    /**
     * Bridge that receives almost every call. It is assigned at most once, in the constructor, and
     * stays null if loading failed, which is why each forwarding method checks it before use.
     */
    private AppBridge gameApi;
    /**
     * Runs the bridge load once per GameManager. With the getInstance pattern that is normally
     * once per process, so a failed load is not retried by later calls. Field initialisers such as
     * mHandler run before this body.
     */
    public GameManager()
    {
        try
        {
            // Load the implementation class named in the configuration
            if (gameApi == null)
            {
                // getClassName may return null or a name that cannot be found, and Class.forName
                // rejects both with an exception. newInstance needs an accessible no-argument
                // constructor, and the cast fails if the class is not an AppBridge. The catch
                // below absorbs any of these and leaves gameApi null.
                gameApi = (AppBridge)Class.forName(getClassName()).newInstance();
            }
        }catch (Exception e)
        {

        }
    }

    public void setSingleHJ(boolean singleHJ)
    {
        isSingleHJ = singleHJ;
    }

    public boolean isSingleHJ()
    {
        return isSingleHJ;
    }

    /**
     * Returns the single instance and builds it on first use. Because mHandler is created during
     * construction, the thread of the first caller is the one whose Looper that Handler binds to.
     */
    public static GameManager getInstance()
    {
        if (gameManager == null)
        {
            gameManager = new GameManager();
        }
        return gameManager;
    }

    /**
     * Records the application context before forwarding it, so later getClassName calls can
     * resolve configuration through it. The bridge receives the same context only if it was
     * loaded.
     */
    public void initContext(Context app)
    {
        context = app;
        if (gameApi != null)
        {
            gameApi.initContext(app);
        }
    }

    /**
     * Result type for login-style calls. login, loginAndGetUserInfo, getUserInfo and
     * openWxCustomer all hand this callback on to the bridge.
     */
    public interface LoginCallback
    {
        void onResult(boolean success, String message);
    }

    /**
     * Passed to the bridge through setExitCallBack. This class never invokes it itself.
     */
    public interface ExitCallback
    {
        void onExit();
    }

    /**
     * Declares no methods, so it serves only as a type name.
     */
    public interface StateCallback
    {
    }

    /**
     * Handed to the bridge by getLoginNoticeConfig(NoticeCallback). Both methods carry a success
     * flag alongside the notice text.
     */
    public interface NoticeCallback
    {
        void onResult(boolean success,String noticeContent);
        void onError(boolean success,String noticeContent);
    }

    public void closeBanner()
    {

    }

    /**
     * Asks the bridge whether an ad of the given type can be shown. Without a bridge it returns
     * false, so callers see a missing bridge the same way as an ad that is not ready.
     */
    public boolean isAdReady(String adType)
    {
        if (gameApi != null)
        {
            return gameApi.isAdReady(adType);
        }
        return false;
    }

    /**
     * Passes the game-info parameter string through unchanged. The string is ignored when no
     * bridge exists.
     */
    public void setCommonParameter(String parameterForGameInfo)
    {
        if (gameApi != null)
        {
            gameApi.setCommonParameter(parameterForGameInfo);
        }
    }

    /**
     * The lifecycle library calls this when the observed owner reaches ON_CREATE, once addObserver
     * has registered this instance. The owner is passed on unchanged.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner lifecycleOwner)
    {
        if (gameApi != null)
        {
            gameApi.onCreate(lifecycleOwner);
        }
    }

    public int bannerCount = 0;

    /**
     * Set to true by the countdown in mHandler once keyTime reaches zero. It starts false, and
     * this class never sets it back.
     */
    public boolean keyEnabled = false;

    /**
     * Turned on together with keyEnabled when the countdown ends. The isKey() method does not read
     * this field; it asks the bridge instead.
     */
    public boolean isKey;

    /**
     * Seconds left in the countdown run by message 3 of mHandler. Each handled message subtracts
     * one, so the initial 6 takes six messages to reach zero.
     */
    public int keyTime = 6;

    public boolean isRedPacketModuleExist = false;

    /**
     * Forwards ON_START. As with the other lifecycle hooks, nothing is recorded when there is no
     * bridge, so the event is simply dropped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner lifecycleOwner)
    {
        if (gameApi != null)
        {
            gameApi.onStart(lifecycleOwner);
        }
    }

    /**
     * In the lifecycle library's ordering, ON_PAUSE arrives before ON_STOP, so the bridge sees
     * pause first and stop second.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(LifecycleOwner lifecycleOwner)
    {
        if (gameApi != null)
        {
            gameApi.onPause(lifecycleOwner);
        }
    }

    /**
     * Forwards ON_STOP only. Messages already queued in mHandler, such as the repeating ad reload,
     * are not removed here, so they keep running while the owner is stopped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner lifecycleOwner)
    {
        if (gameApi != null)
        {
            gameApi.onStop(lifecycleOwner);
        }
    }

    /**
     * ON_RESUME follows ON_START. The bridge receives the owner unchanged.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(LifecycleOwner lifecycleOwner)
    {
        if (gameApi != null)
        {
            gameApi.onResume(lifecycleOwner);
        }
    }

    /**
     * Detaches this observer from the owner before the bridge is told. This way the singleton
     * stops receiving events from an owner that is being destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner lifecycleOwner)
    {
        // A null owner is tolerated. Removal is skipped, but the bridge is still called and
        // receives the null owner.
        if (lifecycleOwner != null)
        {
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
        if (gameApi != null)
        {
            gameApi.onDestroy(lifecycleOwner);
        }
    }

    /**
     * Returns -1 for every flag without consulting the bridge.
     */
    public int getGiftCtrlFlagUse(int giftFlag)
    {
        return -1;
    }

    /**
     * Nothing is stored locally. The callback only takes effect if a bridge exists to hold it.
     */
    public void setExitCallBack(ExitCallback exitCallBack)
    {
        if (gameApi != null)
        {
            gameApi.setExitCallBack(exitCallBack);
        }
    }

    /**
     * The bridge decides whether a module exists. Without a bridge, every module reports as
     * absent.
     */
    public boolean isExistModule(String moduleName)
    {
        if (gameApi != null)
        {
            return gameApi.isExistModule(moduleName);
        }
        return false;
    }

    /**
     * The int type is passed on as is. This class gives it no meaning of its own.
     */
    public void initGameConfig(int type )
    {
        if (gameApi != null)
        {
            gameApi.initGameConfig(type);
        }
    }

    private Map<String,Object> natMap = new HashMap<>();

    /**
     * Start of the cash-reward group. Each netCash method forwards its arguments unchanged and in
     * the same order. Each drops the request silently when there is no bridge, so callers get no
     * failure signal from this layer.
     */
    public void netCashQuickAward(int rewardType,String adID,int openT)
    {
        if (gameApi != null)
        {
            gameApi.netCashQuickAward(rewardType,adID,openT);
        }
    }

    public void netCashAwardCoins(int award)
    {
        if (gameApi != null)
        {
            gameApi.netCashAwardCoins(award);
        }
    }

    public void netCashLogin()
    {
        if (gameApi != null)
        {
            gameApi.netCashLogin();
        }
    }

    public void netCashGetWithDrawConfig()
    {
        if (gameApi != null)
        {
            gameApi.netCashGetWithDrawConfig();
        }
    }

    /**
     * The app key, secret, uid and token go straight to the bridge. This class neither stores nor
     * checks them; netCashBindWX below takes the same four strings in the same order.
     */
    public void netCashWXLogin(String appkey, String appSecret, String uid, String token)
    {
        if (gameApi != null)
        {
            gameApi.netCashWXLogin(appkey, appSecret, uid, token);
        }
    }

    public void netCashBindWX(String appkey,String appSecret,String uid,String token)
    {
        if (gameApi != null)
        {
            gameApi.netCashBindWX(appkey, appSecret, uid, token);
        }
    }

    /**
     * netCashWithdraw, netCashLimitWithdraw and netCashWithDrawCoins share the (withType, all,
     * amount) shape: all is an int and the amount a float. Neither value is range-checked here, so
     * zero or negative amounts reach the bridge as given.
     */
    public void netCashWithdraw(String withType, int all,float withDrawNUm)
    {
        if (gameApi != null)
        {
            gameApi.netCashWithdraw(withType,all,withDrawNUm);
        }
    }

    public void netCashLimitWithdraw(String withType, int all,float withDrawNUm)
    {
        if (gameApi != null)
        {
            gameApi.netCashLimitWithdraw(withType, all, withDrawNUm);
        }
    }

    /**
     * The require and new withdraw variants take an app id string where the other withdraw forms
     * take the int flag.
     */
    public void netCashGetRequireWithDraw(String withType,String appId,float withDrawNum)
    {
        if (gameApi != null)
        {
            gameApi.netCashGetRequireWithDraw(withType,appId,withDrawNum);
        }
    }

    public void netCashGetNewWithDraw(String withType,String appId,float withDrawNum)
    {
        if (gameApi != null)
        {
            gameApi.netCashGetNewWithDraw(withType, appId, withDrawNum);
        }
    }

    public void netCashWithDrawCoins(String withType,int all,float withDrawNum)
    {
        if (gameApi != null)
        {
            gameApi.netCashWithDrawCoins(withType, all, withDrawNum);
        }
    }

    public void netCashCustomWithDraw(String withType,float withDrawNum)
    {
        if (gameApi != null)
        {
            gameApi.netCashCustomWithDraw(withType,withDrawNum);
        }
    }

    public void netCashGetCoins()
    {
        if (gameApi != null)
        {
            gameApi.netCashGetCoins();
        }
    }

    public void netCashBindAL(String aliName)
    {
        if (gameApi != null)
        {
            gameApi.netCashBindAL(aliName);
        }
    }

    /**
     * Seven values are forwarded in the order received, with the amount fourth. Because most are
     * Strings, swapping two string arguments at a call site would still compile.
     */
    public void netCashAliWithDraw(String aliId,String aliName,String aliPhone,float withDraNum,String appkey,String aliDesc,String appSecret)
    {
        if (gameApi != null)
        {
            gameApi.netCashAliWithDraw(aliId,aliName,aliPhone,withDraNum,appkey,aliDesc,appSecret);
        }
    }

    public void netCashGetPigglyInfo()
    {
        if (gameApi != null)
        {
            gameApi.netCashGetPigglyInfo();
        }
    }

    public void netCashGetPiggly()
    {
        if (gameApi != null)
        {
            gameApi.netCashGetPiggly();
        }
    }

    public void netCashGetUserInfo(String key, String secret)
    {
        if (gameApi != null)
        {
            gameApi.netCashGetUserInfo(key, secret);
        }
    }

    public void netCashEnterWallet()
    {
        if (gameApi != null)
        {
            gameApi.netCashEnterWallet();
        }
    }

    public void netCashGetRecordRequire(String reqType)
    {
        if (gameApi != null)
        {
            gameApi.netCashGetRecordRequire(reqType);
        }
    }

    public void notifyNotification(int minutes,String noticeContent,long interval,int isRepeat,HashMap<String,String> param)
    {

    }

    /**
     * Requests a permission through the bridge. Nothing happens when the bridge is missing.
     */
    public void requestPermissions(String permission)
    {
        if (gameApi != null)
        {
            gameApi.requestPermissions(permission);
        }
    }

    /**
     * Without a bridge this returns false even if the system has already granted the permission,
     * because this layer does not query the platform itself.
     */
    public boolean grantedPermission(String permission)
    {
        if (gameApi != null)
        {
            return gameApi.grantedPermission(permission);
        }
        return false;
    }

    /**
     * openPrivacyPolicy, openUserAgreementByWeb and openUserAgreement each forward with no
     * arguments. Without a bridge, no page is opened.
     */
    public void openPrivacyPolicy()
    {
        if (gameApi != null)
        {
            gameApi.openPrivacyPolicy();
        }
    }

    public void openUserAgreementByWeb()
    {
        if (gameApi != null)
        {
           gameApi.openUserAgreementByWeb();
        }
    }

    public void openUserAgreement()
    {
        if (gameApi != null)
        {
            gameApi.openUserAgreement();
        }
    }

    /**
     * Cutout detection is left to the bridge. false is returned when there is none.
     */
    public boolean checkHasCutout()
    {
        if (gameApi != null)
        {
            return gameApi.checkHasCutout();
        }
        return false;
    }

    /**
     * The safe area comes back as a string whose format the bridge defines. The fallback is an
     * empty string, so anything parsing the result must accept that case.
     */
    public String getScreenSafeRect()
    {
        if (gameApi != null)
        {
            return gameApi.getScreenSafeRect();
        }
        return "";
    }

    /**
     * Single-URL form. The two-argument overload further down also passes a backup URL.
     */
    public void setGameSystemUrl(String url)
    {
        if (gameApi != null)
        {
            gameApi.setGameSystemUrl(url);
        }
    }

    /**
     * Two gameSystemReport overloads differ only in param: a HashMap here, a String below. Java
     * picks one at compile time from the declared argument type, so a bare null for param is
     * ambiguous and must be cast.
     */
    public void gameSystemReport(int secret, String AppId, int systemType, int level, int moneyType, HashMap<String, String> param, String gameLevel, String orderID)
    {
        if (gameApi != null)
        {
            gameApi.gameSystemReport(secret, AppId, systemType, level, moneyType, param, gameLevel, orderID);
        }
    }

    public void gameSystemReport(int secret, String AppId, int systemType, int level, int moneyType, String param, String gameLevel, String orderID)
    {
        if (gameApi != null)
        {
            gameApi.gameSystemReport(secret, AppId, systemType, level, moneyType, param, gameLevel, orderID);
        }
    }

    /**
     * The secret is a String here, while the report and login forms take it as an int. All six
     * values go to the bridge in the same order.
     */
    public void gameSystemBind(String secret, String gameMoneyName, String gameUserID, String selfConcept, String serverId, int guildId)
    {
        if (gameApi != null)
        {
            gameApi.gameSystemBind(secret, gameMoneyName, gameUserID, selfConcept, serverId, guildId);
        }
    }

    /**
     * Thirteen values are forwarded in order. The HashMap and String overloads mirror the two
     * gameSystemReport forms, with the same compile-time choice on the param type.
     */
    public void gameSystemLogin(int secret, String AppId, String gameMoneyName, String gameUserID, String serverId, int guildId, int nickId, int degreesID, int signHis, HashMap<String, String> param, String gameLevel, String orderID, String nickName)
    {
        if (gameApi != null)
        {
            gameApi.gameSystemLogin(secret, AppId, gameMoneyName, gameUserID, serverId, guildId, nickId, degreesID, signHis, param, gameLevel, orderID, nickName);
        }
    }

    public void gameSystemLogin(int secret, String AppId, String gameMoneyName, String gameUserID, String serverId, int guildId, int nickId, int degreesID, int signHis, String param, String gameLevel, String orderID, String nickName)
    {
        if (gameApi != null)
        {
            gameApi.gameSystemLogin(secret, AppId, gameMoneyName, gameUserID, serverId, guildId, nickId, degreesID, signHis, param, gameLevel, orderID, nickName);
        }
    }

    /**
     * The callback is passed to the bridge. When there is none, the callback is never invoked, so
     * a caller waiting on it gets no answer.
     */
    public void getUserInfo(int code,LoginCallback loginCallback)
    {
        if (gameApi != null)
        {
            gameApi.getUserInfo(code,loginCallback);
        }
    }

    /**
     * From here, the identity and channel getters return an empty string rather than null when no
     * bridge exists. When a bridge exists, its own return value is handed back untouched.
     */
    public String getBuyUserId()
    {
        if (gameApi != null)
        {
            return gameApi.getBuyUserId();
        }
        return "";
    }

    public String getSubChannel()
    {
        if (gameApi != null)
        {
            return gameApi.getSubChannel();
        }
        return "";
    }

    public String getBuyChannel()
    {
        if (gameApi != null)
        {
            return gameApi.getBuyChannel();
        }
        return "";
    }

    public String getAppKey()
    {
        if (gameApi != null)
        {
            return gameApi.getAppKey();
        }
        return "";
    }

    public String getAndroidId()
    {
        if (gameApi != null)
        {
            return gameApi.getAndroidId();
        }
        return "";
    }

    /**
     * Returns the bridge's verdict for the account id. Without a bridge it returns false, which
     * callers cannot tell apart from a failed check.
     */
    public boolean identityCardVerification(String accountId)
    {
        if (gameApi != null)
        {
            return gameApi.identityCardVerification(accountId);
        }
        return false;
    }

    /**
     * Returns an int rather than a boolean. 0 is returned when no bridge is loaded.
     */
    public int getIsHarmonyOs()
    {
        if (gameApi != null)
        {
            return gameApi.getIsHarmonyOs();
        }
        return 0;
    }

    /**
     * First of the pvp group. Each method forwards its arguments unchanged and does nothing
     * without a bridge.
     */
    public void pvpBindWX(String redeemType, String appKey, String appSecret)
    {
        if (gameApi != null)
        {
            gameApi.pvpBindWX(redeemType, appKey, appSecret);
        }
    }

    public void pvpGameStart(String gameName)
    {
        if (gameApi != null)
        {
            gameApi.pvpGameStart(gameName);
        }
    }

    /**
     * The award total here, and the money amount in pvpWithDraw, arrive as strings. They are not
     * parsed or validated at this layer.
     */
    public void pvpReceiveAward(String totalNum)
    {
        if (gameApi != null)
        {
            gameApi.pvpReceiveAward(totalNum);
        }
    }

    public void pvpWithDraw(String money)
    {
        if (gameApi != null)
        {
            gameApi.pvpWithDraw(money);
        }
    }

    /**
     * The win and lose counts are forwarded as two separate ints.
     */
    public void pvpTicketReport(int win, int lose)
    {
        if (gameApi != null)
        {
            gameApi.pvpTicketReport(win, lose);
        }
    }

    public void pvpAdReport(int adSource)
    {
        if (gameApi != null)
        {
            gameApi.pvpAdReport(adSource);
        }
    }

    /**
     * The paging values pass straight through. This layer does not check pageIndex or pageSize for
     * zero or negative values.
     */
    public void pvpWithDrawList(int pageIndex, int pageSize)
    {
        if (gameApi != null)
        {
            gameApi.pvpWithDrawList(pageIndex,pageSize);
        }
    }

    /**
     * First of the invite group. Like the pvp calls, these methods return nothing, so any result
     * must come back through the bridge's own channels.
     */
    public void getInviteInfo()
    {
        if (gameApi != null)
        {
            gameApi.getInviteInfo();
        }
    }

    public void inviteShare()
    {
        if (gameApi != null)
        {
            gameApi.inviteShare();
        }
    }

    public void inviteVisit()
    {
        if (gameApi != null)
        {
            gameApi.inviteVisit();
        }
    }

    public void inviteGetRankInfo()
    {
        if (gameApi != null)
        {
            gameApi.inviteGetRankInfo();
        }
    }

    public void invitePassReport(int value)
    {
        if (gameApi != null)
        {
            gameApi.invitePassReport(value);
        }
    }

    public void inviteADReport(int value)
    {
        if (gameApi != null)
        {
            gameApi.inviteADReport(value);
        }
    }

    public void inviteBindWX(String reqType, String appKey, String appSecret, String extraStr)
    {
        if (gameApi != null)
        {
            gameApi.inviteBindWX(reqType, appKey, appSecret, extraStr);
        }
    }

    public void inviteLogin()
    {
        if (gameApi != null)
        {
            gameApi.inviteLogin();
        }
    }

    /**
     * The type and the float amount are forwarded without rounding or limits.
     */
    public void inviteWithDraw(int type, float withDrawNum)
    {
        if (gameApi != null)
        {
            gameApi.inviteWithDraw(type, withDrawNum);
        }
    }

    public String getSignature()
    {
        if (gameApi != null)
        {
            return gameApi.getSignature();
        }
        return "";
    }

    public void setGameName(String gamename)
    {
        if (gameApi != null)
        {
            gameApi.setGameName(gamename);
        }
    }

    /**
     * replenishmentPayOrder, getUnshippedOrderListInThread and checkOrderId forward order recovery
     * requests. The string-returning getUnshippedOrderList below falls back to an empty string.
     */
    public void replenishmentPayOrder()
    {
        if (gameApi != null)
        {
            gameApi.replenishmentPayOrder();
        }
    }

    public void getUnshippedOrderListInThread()
    {
        if (gameApi != null)
        {
            gameApi.getUnshippedOrderListInThread();
        }
    }

    public void checkOrderId(String AppOrderId)
    {
        if (gameApi != null)
        {
            gameApi.checkOrderId(AppOrderId);
        }
    }

    public String getLaunchOption()
    {
        if (gameApi != null)
        {
            return gameApi.getLaunchOption();
        }
        return "";
    }

    public String getUnshippedOrderList()
    {
        if (gameApi != null)
        {
            return gameApi.getUnshippedOrderList();
        }
        return "";
    }

    /**
     * The level and score strings are passed as given. startLevel, finishLevel and failLevel all
     * report level progress to the bridge.
     */
    public void finishLevel(String level,String score)
    {
        if (gameApi != null)
        {
            gameApi.finishLevel(level,score);
        }
    }

    public void startLevel(String level)
    {
        if (gameApi != null)
        {
            gameApi.startLevel(level);
        }
    }

    public boolean isPatch()
    {
        if (gameApi != null)
        {
            return gameApi.isPatch();
        }
        return false;
    }

    public String getOpenGLVersion()
    {
        if (gameApi != null)
        {
            return gameApi.getOpenGLVersion();
        }
        return "";
    }

    public String getUuid()
    {
        if (gameApi != null)
        {
            return gameApi.getUuid();
        }
        return "";
    }

    public void setALiYunUpData(String content)
    {
        if (gameApi != null)
        {
            gameApi.setALiYunUpData(content);
        }
    }

    /**
     * Resolves the bridge class name from cached project data. It looks up an app key and a
     * project id in configuration, lists the cached entries for that pair, and returns a string
     * field from the first non-empty entry parsed as JSON. It returns null when the list is null
     * or empty, when every entry is empty, when that field is absent, or when parsing or the cast
     * throws.
     */
    public String getClassName()
    {
        // Both lookups go through the context field, so the value that field holds at call time
        // decides which configuration is read.
        String appKey = ConfigLoader2.getInstance(context).lookup(Decryptor.decrypt2(new byte[]{}, 124));
        String prjId = ConfigLoader2.getInstance(context).lookup(StringDecoder.decode(new byte[]{}, 45));
        LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 248), Decryptor.decrypt2(new byte[]{}, 57) + appKey);
        // The entry list is fetched with the ad SDK manager's context, not the context field used
        // by the two lookups above.
        List<String> bean = CacheManager.listEntries(AdSdkManager.getInstance().getContext(), appKey, prjId);
        // A null list and an empty list both end the search early, with a logged message and a
        // null result.
        if (bean == null || bean.size() == 0)
        {
            LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 252), StringDecoder.decode(new byte[]{}, 231));
            return null;
        }
        try
        {

            // Example: the entries "", then two JSON lines. The empty first line is skipped, the
            // second is parsed, and the method returns from it without looking at the third.
            for (String line : bean)
            {
                if (!TextUtils.isEmpty(line))
                {
                    JSONObject jObj = new JSONObject(line);
                    LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 139), Decryptor.decrypt2(new byte[]{}, 241)+jObj.opt(StringDecoder.decode(new byte[]{}, 157)));
                    // opt yields null for a missing key, and the cast passes that null through. A
                    // non-string value makes the cast throw, and the catch below turns that into a
                    // null result as well.
                    return (String)jObj.opt(StringDecoder.decode(new byte[]{}, 102));
                }
            }
        }catch (Exception e)
        {
            // The try encloses the whole loop, so a JSON error or cast failure on the first
            // non-empty entry ends the search. Later entries are not tried.
            e.printStackTrace();
        }

        return null;
    }

    public void setLogFlag(boolean flag)
    {
        if (gameApi != null)
        {
            gameApi.setLogFlag(flag);
        }
    }

    /**
     * The bridge reports whether a billing point exists for the key. Without a bridge the answer
     * is false.
     */
    public boolean isBillingPointExist(String key)
    {
        if (gameApi != null)
        {
            return gameApi.isBillingPointExist(key);
        }
        return false;
    }

    /**
     * Returns the URL the bridge builds from the app key and key. getHostUrl further down takes
     * the same pair and has the same empty-string fallback.
     */
    public String getRemoteUrl(String appkey, String key)
    {
        if (gameApi != null)
        {
            return gameApi.getRemoteUrl(appkey,key);
        }
        return "";
    }

    public String getPkgName()
    {
        if (gameApi != null)
        {
            return gameApi.getPkgName();
        }
        return "";
    }

    public String getUpdateInfo()
    {
        if (gameApi != null)
        {
            return gameApi.getUpdateInfo();
        }
        return "";
    }

    /**
     * shockPhoneTime takes its duration in milliseconds. shockPhone below passes no duration.
     */
    public void shockPhoneTime(long milliseconds)
    {
        if (gameApi != null)
        {
            gameApi.shockPhoneTime(milliseconds);
        }
    }

    public void shockPhone()
    {
        if (gameApi != null)
        {
            gameApi.shockPhone();
        }
    }

    /**
     * Without a bridge, the result is an empty string rather than the original content. Text
     * routed through here is therefore dropped, not shown unfiltered.
     */
    public String wordFilter(String content)
    {
        if (gameApi != null)
        {
            return gameApi.wordFilter(content);
        }
        return "";
    }

    public void wordFilterUpdate()
    {
        if (gameApi != null)
        {
           gameApi.wordFilterUpdate();
        }
    }

    public void getWeChatInfo(int code)
    {
        if (gameApi != null)
        {
            gameApi.getWeChatInfo(code);
        }
    }

    public void getAccountInfo()
    {
        if (gameApi != null)
        {
            gameApi.getAccountInfo();
        }
    }

    public void getAccountLevel()
    {
        if (gameApi != null)
        {
            gameApi.getAccountLevel();
        }
    }

    /**
     * Forwarded with no confirmation step or local state change at this layer.
     */
    public void closeAccount()
    {
        if (gameApi != null)
        {
            gameApi.closeAccount();
        }
    }

    public void getBlackConfig(String application)
    {
        if (gameApi != null)
        {
            gameApi.getBlackConfig(application);
        }
    }

    /**
     * Five strings describing the init callback are forwarded in order. This layer does not check
     * that the named class or method exist.
     */
    public void ohayooSetInitCallback(String version, String action, String broadcastId, String callbackClass, String callbackMethod)
    {
        if (gameApi != null)
        {
            gameApi.ohayooSetInitCallback(version, action, broadcastId, callbackClass, callbackMethod);
        }
    }

    public void ohayooGetAbConfig(String configName)
    {
        if (gameApi != null)
        {
            gameApi.ohayooGetAbConfig(configName);
        }
    }

    public String getPrjid()
    {
        if (gameApi != null)
        {
            return gameApi.getPrjid();
        }
        return "";
    }

    public void getReportUserData()
    {
        if (gameApi != null)
        {
            gameApi.getReportUserData();
        }
    }

    public void getLostOrderData()
    {
        if (gameApi != null)
        {
            gameApi.getLostOrderData();
        }
    }

    public void getLostOrderDataV3()
    {
        if (gameApi != null)
        {
            gameApi.getLostOrderDataV3();
        }
    }

    public void getGameNoticeConfig()
    {
        if (gameApi != null)
        {
            gameApi.getGameNoticeConfig();
        }
    }

    public void getIntegralData()
    {
        if (gameApi != null)
        {
            gameApi.getIntegralData();
        }
    }

    public void getChatList()
    {
        if (gameApi != null)
        {
            gameApi.getChatList();
        }
    }

    public void getQuestionWinConfig()
    {
        if (gameApi != null)
        {
            gameApi.getQuestionWinConfig();
        }
    }

    public void getSurveyWinConfig()
    {
        if (gameApi != null)
        {
            gameApi.getSurveyWinConfig();
        }
    }

    public void getCashConfig()
    {
        if (gameApi != null)
        {
            gameApi.getCashConfig();
        }
    }

    /**
     * Callback form. The no-argument getLoginNoticeConfig further down forwards without a
     * callback.
     */
    public void getLoginNoticeConfig(NoticeCallback callback)
    {
        if (gameApi != null)
        {
            gameApi.getLoginNoticeConfig(callback);
        }
    }

    /**
     * The name and id card number are forwarded without being stored or checked here.
     */
    public void certification(String name,String idCard)
    {
        if (gameApi != null)
        {
            gameApi.certification(name, idCard);
        }
    }

    public void openDB()
    {
        if (gameApi != null)
        {
            gameApi.openDB();
        }
    }

    public void getDhmInfo(String bean)
    {
        if (gameApi != null)
        {
            gameApi.getDhmInfo(bean);
        }
    }

    public void openAppraise()
    {
        if (gameApi != null)
        {
            gameApi.openAppraise();
        }
    }

    public void openRank()
    {
        if (gameApi != null)
        {
            gameApi.openRank();
        }
    }

    /**
     * onPageStart and onPageEnd are independent forwards. This class does not pair them, so an
     * unmatched start or end goes unnoticed here.
     */
    public void onPageStart(String startViewName)
    {
        if (gameApi != null)
        {
            gameApi.onPageStart(startViewName);
        }
    }

    public void onPageEnd(String endViewName)
    {
        if (gameApi != null)
        {
            gameApi.onPageEnd(endViewName);
        }
    }

    /**
     * The event id and data string are forwarded unchanged, with no batching at this layer.
     */
    public void kafkaReport(int eventId,String data)
    {
        if (gameApi != null)
        {
            gameApi.kafkaReport(eventId,data);
        }
    }

    public void sumbitRankData(String codeStatid,int level,int value,int score,int type)
    {

    }

    /**
     * openDialogWeb and openActivityWeb take the same title and URL pair but call separate bridge
     * methods.
     */
    public void openDialogWeb(String title,String url)
    {
        if (gameApi != null)
        {
            gameApi.openDialogWeb(title,url);
        }
    }

    public void openActivityWeb(String title,String url)
    {
        if (gameApi != null)
        {
            gameApi.openActivityWeb(title,url);
        }
    }

    public void openActivityPage()
    {
        if (gameApi != null)
        {
            gameApi.openActivityPage();
        }
    }

    /**
     * The plain and V3 integral activity openers are distinct bridge calls. Neither one falls back
     * to the other.
     */
    public void openNewIntegralActivity(String userID)
    {
        if (gameApi != null)
        {
            gameApi.openNewIntegralActivity(userID);
        }
    }

    public void openNewIntegralActivityV3(String uid)
    {
        if (gameApi != null)
        {
            gameApi.openNewIntegralActivityV3(uid);
        }
    }

    public void openIntegralActivity()
    {
        if (gameApi != null)
        {
            gameApi.openIntegralActivity();
        }
    }

    public void openActivityNotice()
    {
        if (gameApi != null)
        {
            gameApi.openActivityNotice();
        }
    }

    public void openCDKeyDialog()
    {
        if (gameApi != null)
        {
            gameApi.openCDKeyDialog();
        }
    }

    public void showCdKeyDialog(String callback)
    {
        if (gameApi != null)
        {
            gameApi.showCdKeyDialog(callback);
        }
    }

    public void useCDKey(String key)
    {
        if (gameApi != null)
        {
            gameApi.useCDKey(key);
        }
    }

    /**
     * Support for redeem codes is reported by the bridge. Without one, the answer is false.
     */
    public boolean CDKeyIsSupport()
    {
        if (gameApi != null)
        {
            return gameApi.CDKeyIsSupport();
        }
        return false;
    }

    /**
     * Registration is forwarded to the bridge's setBoxCallback. Nothing is kept here, so a second
     * registration is handled however the bridge handles it.
     */
    public void registerBoxCallback(BoxCallback boxCallback)
    {
        if (gameApi != null)
        {
            gameApi.setBoxCallback(boxCallback);
        }
    }

    public void getVerForNet()
    {
        if (gameApi != null)
        {
            gameApi.getVerForNet();
        }
    }

    public void getSurveyVerForNet()
    {
        if (gameApi != null)
        {
            gameApi.getSurveyVerForNet();
        }
    }

    /**
     * Survey resource state comes from the bridge. 3 is returned when none is loaded, the same
     * fallback getQuestionResState uses.
     */
    public int getSurveyResState()
    {
        if (gameApi != null)
        {
            return gameApi.getSurveyResState();
        }
        return 3;
    }

    public int getQuestionResState()
    {
        if (gameApi != null)
        {
            return gameApi.getQuestionResState();
        }
        return 3;
    }

    public void closeMSGAD(String tag)
    {
        if (gameApi != null)
        {
            gameApi.closeMSGAD(tag);
        }
    }

    public String getTasksActvitys()
    {
        if (gameApi != null)
        {
            return gameApi.getTasksActvitys();
        }
        return "";
    }

    /**
     * The user and coin counts are forwarded as ints, with no range check.
     */
    public void reportBalance(int user,int coin)
    {
        if (gameApi != null)
        {
            gameApi.reportBalance(user,coin);
        }
    }

    public void reportIntegral(String key)
    {
        if (gameApi != null)
        {
            gameApi.reportIntegral(key);
        }
    }

    public void rankListUserData(String UserId,String UserName)
    {
        if (gameApi != null)
        {
            gameApi.rankListUserData(UserId,UserName);
        }
    }

    public void upScoreUserData(String UserId,String UserName)
    {
        if (gameApi != null)
        {
            gameApi.upScoreUserData(UserId, UserName);
        }
    }

    public void reportUserData(String key)
    {
        if (gameApi != null)
        {
            gameApi.reportUserData(key);
        }
    }

    public void getNodeInfo()
    {
        if (gameApi != null)
        {
            gameApi.getNodeInfo();
        }
    }

    /**
     * getAutoNodeInfo and getAutoSceneName return the bridge's strings. Both fall back to empty
     * strings.
     */
    public String getAutoNodeInfo()
    {
        if (gameApi != null)
        {
            return gameApi.getAutoNodeInfo();
        }
        return "";
    }

    public String getAutoSceneName()
    {
        if (gameApi != null)
        {
            return gameApi.getAutoSceneName();
        }
        return "";
    }

    public void setNodeInfo(String nodeName)
    {
        if (gameApi != null)
        {
            gameApi.setNodeInfo(nodeName);
        }
    }

    public void openAuth()
    {
        if (gameApi != null)
        {
            gameApi.openAuth();
        }
    }

    public void updateOrderState(String OrderId)
    {
        if (gameApi != null)
        {
            gameApi.updateOrderState(OrderId);
        }
    }

    /**
     * The V3 forms of the order calls are separate bridge methods. Calling one does not call the
     * other here.
     */
    public void updateOrderStateV3(String OrderId)
    {
        if (gameApi != null)
        {
            gameApi.updateOrderStateV3(OrderId);
        }
    }

    public void getOrderData(String Paycode)
    {
        if (gameApi != null)
        {
            gameApi.getOrderData(Paycode);
        }
    }

    public void getOrderDataV3(String Paycode)
    {
        if (gameApi != null)
        {
            gameApi.getOrderDataV3(Paycode);
        }
    }

    public void getProdouctData()
    {
        if (gameApi != null)
        {
            gameApi.getProdouctData();
        }
    }

    public void getProdouctDataV3()
    {
        if (gameApi != null)
        {
            gameApi.getProdouctDataV3();
        }
    }

    public boolean isSupportExit()
    {
        if (gameApi != null)
        {
            return gameApi.isSupportExit();
        }
        return false;
    }

    public String getCity()
    {
        if (gameApi != null)
        {
            return gameApi.getCity();
        }
        return "";
    }

    /**
     * Unlike most getters here, the fallback is not empty: DeviceInfo supplies a default country
     * when no bridge exists.
     */
    public String getCountry()
    {
        if (gameApi != null)
        {
            return gameApi.getCountry();
        }
        return DeviceInfo.defaultCountry();
    }

    /**
     * Forwards keyEnable and the time to the bridge. The keyEnabled field and the countdown in
     * mHandler are not touched by this call.
     */
    public void setKeyEnable(boolean keyEnable,long gotTime)
    {
        if (gameApi != null)
        {
            gameApi.setKeyEnable(keyEnable,gotTime);
        }
    }

    /**
     * Reads the bridge's key state, not the isKey field that mHandler sets. Without a bridge it
     * returns false even after the countdown has finished.
     */
    public boolean isKey()
    {
        if (gameApi != null)
        {
            return gameApi.isKey();
        }
        return false;
    }

    /**
     * Likewise reads the bridge rather than the keyEnabled field, so the two can disagree.
     */
    public boolean getKeyEnable()
    {
        if (gameApi != null)
        {
            return gameApi.getKeyEnable();
        }
        return false;
    }

    public boolean getAuditSwitch()
    {
        if (gameApi != null)
        {
            return gameApi.getAuditSwitch();
        }
        return false;
    }

    /**
     * Application context stored by initContext. It is public, and getClassName reads it for its
     * configuration lookups.
     */
    public Context context;

    public boolean isInit;

    public String sceneName;


    public void applicationExit()
    {
        if (gameApi != null)
        {
            gameApi.applicationExit();

        }
    }

    public void gameHolidays()
    {
        if (gameApi != null)
        {
            gameApi.gameHolidays();
        }
    }

    public void openMarket(String appId)
    {
        if (gameApi != null)
        {
            gameApi.openMarket(appId);
        }
    }

    public void closeAd(String app)
    {
        if (gameApi != null)
        {
            gameApi.closeAd(app);
        }
    }

    /**
     * Positioned overload with size and x, y coordinates. The single-argument openAd below passes
     * no geometry at all.
     */
    public void openAd(String app,int width,int height,int x,int y)
    {
        if (gameApi != null)
        {
            gameApi.openAd(app,width,height,x,y);
        }
    }

    public void checkAndShowDialogIfBlacklist()
    {
        if (gameApi != null)
        {
            gameApi.checkAndShowDialogIfBlacklist();
        }
    }

    public void openAd(String app)
    {
        if (gameApi != null)
        {
            gameApi.openAd(app);
        }
    }

    public void contentLayoutMoveUp()
    {
        if (gameApi != null)
        {
            gameApi.contentLayoutMoveUp();
        }
    }

    public void pvpLogin(String openId,String nickName,String headImgUrl)
    {
        if (gameApi != null)
        {
            gameApi.pvpLogin(openId, nickName, headImgUrl);
        }
    }

    public void getHbGroupMsg(int state,String msg)
    {
        if (gameApi != null)
        {
            gameApi.getHbGroupMsg(state,msg);
        }
    }

    public void xyxAdClickExposure(boolean isShowAd,String adID)
    {
        if (gameApi != null)
        {
            gameApi.xyxAdClickExposure(isShowAd,adID);
        }
    }

    public void updateADCfg()
    {
        if (gameApi != null)
        {
            gameApi.updateADCfg();
        }
    }

    public String getNativeData(String DialogTag)
    {
        if (gameApi != null)
        {
            return gameApi.getNativeData(DialogTag);
        }
        return "";
    }

    public void pullLaunchAppList(String packageName)
    {
        if (gameApi != null)
        {
            gameApi.pullLaunchAppList(packageName);
        }
    }

    /**
     * Returns -1 when no bridge is loaded. Otherwise it returns the bridge's value unchanged.
     */
    public int getCurBatteryLev()
    {
        if (gameApi != null)
        {
            return gameApi.getCurBatteryLev();
        }
        return -1;
    }

    public String getCustomSwitch(String switchName)
    {
        if (gameApi != null)
        {
            return gameApi.getCustomSwitch(switchName);
        }
        return "";
    }

    public void upLoadFile(String event,String data)
    {
        if (gameApi != null)
        {
            gameApi.upLoadFile(event,data);
        }
    }



    public boolean isPayReady()
    {
        if (gameApi != null)
        {
            return gameApi.isPayReady();
        }
        return false;
    }

    public String getRedPacketSwitch()
    {
        if (gameApi != null)
        {
            return gameApi.getRedPacketSwitch();
        }
        return "";
    }

    public String getVerName()
    {
        if (gameApi != null)
        {
            return gameApi.getVerName();
        }
        return "";
    }

    public void openFeedback()
    {
        if (gameApi != null)
        {
            gameApi.openFeedback();
        }
    }

    /**
     * The param map goes to the bridge as the same object, not a copy made here. Any changes the
     * bridge makes to it are visible to the caller.
     */
    public void TjPayCharge(HashMap<String, String> param, String Name,
                            int Code, String OrderType, int Fee)
    {
        if (gameApi != null)
        {
            gameApi.TjPayCharge(param, Name, Code, OrderType, Fee);
        }
    }

    /**
     * TJCustomEvent has three forms: key alone, key with a description, and key with a map. Each
     * maps to the bridge overload with the same arguments.
     */
    public void TJCustomEvent(String key,String desc)
    {
        if (gameApi != null)
        {
            gameApi.TJCustomEvent(key, desc);
        }
    }

    public void TJCustomEvent(String key,HashMap<String,String> data)
    {
        if (gameApi != null)
        {
            gameApi.TJCustomEvent(key, data);
        }
    }

    /**
     * The event map is passed by reference, and holdKey is forwarded as an int.
     */
    public void TJEventValue(String eventID, HashMap<String, String> temp, int holdKey) {
        if (gameApi != null)
        {
            gameApi.TJEventValue(eventID, temp, holdKey);
        }
    }

    public void TJPayAndBuy(double amount,String orderID,int payType,double itemCount,int useTime)
    {
        if (gameApi != null)
        {
            gameApi.TJPayAndBuy(amount,orderID,payType,itemCount,useTime);
        }
    }

    public void TJPay(double cash,double coin,int payType)
    {
        if (gameApi != null)
        {
            gameApi.TJPay(cash, coin, payType);
        }
    }

    /**
     * Twelve values are forwarded in order. Amount, num, moneyAmount, price and useTime are ints,
     * and none are validated here.
     */
    public void TJPayResult(String orderID,int amount,String item,int num,String moneyType,int moneyAmount,String iapid,String transID,int price,String channel,String desc,int useTime)
    {
        if (gameApi != null)
        {
            gameApi.TJPayResult(orderID, amount, item, num, moneyType, moneyAmount, iapid, transID, price, channel, desc, useTime);
        }
    }

    public void TJChargeResult(String outTransNo) {
        if (gameApi != null)
        {
            gameApi.TJChargeResult(outTransNo);
        }
    }

    public void CallNoticeConfigListener(String noticeType, int code, String data)
    {
        if (gameApi != null)
        {
            gameApi.CallNoticeConfigListener(noticeType, code, data);
        }
    }

    public void OpenWebGLGame(String url)
    {
        if (gameApi != null)
        {
            gameApi.OpenWebGLGame(url);
        }
    }

    public void TJCustomEvent(String key)
    {
        if (gameApi != null)
        {
            gameApi.TJCustomEvent(key);
        }
    }

    /**
     * Returns 0 when no bridge is loaded.
     */
    public int authState()
    {
        if (gameApi != null)
        {
            return gameApi.authState();
        }
        return 0;
    }

    /**
     * Two bonus overloads exist: coin with source, or item, count, price and source. Java picks
     * one by argument types at compile time.
     */
    public void bonus(double coin,int source)
    {
        if (gameApi != null)
        {
            gameApi.bonus(coin, source);
        }
    }

    public void bonus(String item,int num,double price,int source)
    {
        if (gameApi != null)
        {
            gameApi.bonus(item, num, price, source);
        }
    }

    public void buy(String item,int num,double price)
    {
        if (gameApi != null)
        {
            gameApi.buy(item, num, price);
        }
    }

    public void use(String item,int num,double price)
    {
        if (gameApi != null)
        {
            gameApi.use(item, num, price);
        }
    }

    public void cashMoney(int type,String appKey,String appSecret,float money,int redeemType)
    {
        if (gameApi != null)
        {
            gameApi.cashMoney(type, appKey, appSecret, money, redeemType);
        }
    }

    public void closeAutoPos(String positionName)
    {
        if (gameApi != null)
        {
            gameApi.closeAutoPos(positionName);
        }
    }

    public void openAutoPos(String positionName)
    {
        if (gameApi != null)
        {
            gameApi.openAutoPos(positionName);
        }
    }

    /**
     * The order id goes to the bridge, and its string answer comes back unchanged. The fallback is
     * an empty string.
     */
    public String consumePayOrder(String orderId)
    {
        if (gameApi != null)
        {
            return gameApi.consumePayOrder(orderId);
        }
        return "";
    }

    /**
     * Forwards tag and msg unchanged to the bridge method of the same name.
     */
    public void d(String tag,String msg)
    {
        if (gameApi != null)
        {
            gameApi.d(tag, msg);
        }
    }

    /**
     * The same MotionEvent object is handed on. This method returns nothing, so it cannot mark the
     * event as consumed.
     */
    public void dispatchTouchEvent(MotionEvent event)
    {
        if (gameApi != null)
        {
            gameApi.dispatchTouchEvent(event);
        }
    }

    /**
     * Generic call by method name. It returns null both when there is no bridge and when the
     * bridge itself returns null, so callers cannot tell the two cases apart.
     */
    public Object doMethod(String methodName,List<Map> params)
    {
        if (gameApi != null)
        {
            return gameApi.doMethod(methodName, params);
        }
        return null;
    }

    public void downloadApp(String url)
    {
        if (gameApi != null)
        {
            gameApi.downloadApp(url);
        }
    }

    public void exposure(String adID,String adType)
    {
        if (gameApi != null)
        {
            gameApi.exposure(adID, adType);
        }
    }

    public void failLevel(String level,String reason)
    {
        if (gameApi != null)
        {
            gameApi.failLevel(level, reason);
        }
    }

    public String getAdPositionParam(String positionName,String key)
    {
        if (gameApi != null)
        {
            return gameApi.getAdPositionParam(positionName, key);
        }
        return "";
    }

    public String getAppName()
    {
        if (gameApi != null)
        {
            return gameApi.getAppName();
        }
        return "";
    }

    public String getAppid()
    {
        if (gameApi != null)
        {
            return gameApi.getAppid();
        }
        return "";
    }

    public String getAssetsFileData(String fileName)
    {
        if (gameApi != null)
        {
            return gameApi.getAssetsFileData(fileName);
        }
        return "";
    }

    /**
     * Returns 0 when no bridge is loaded.
     */
    public int getBannerHeight(String positionName)
    {
        if (gameApi != null)
        {
            return gameApi.getBannerHeight(positionName);
        }
        return 0;
    }

    public String getCLsn()
    {
        if (gameApi != null)
        {
            return gameApi.getCLsn();
        }
        return "";
    }

    public String getChannel()
    {
        if (gameApi != null)
        {
            return gameApi.getChannel();
        }
        return "";
    }

    public int getChargeStatus()
    {
        if (gameApi != null)
        {
            return gameApi.getCurBatteryLev();
        }
        return -1;
    }

    public String getConfigValue(String key)
    {
        if (gameApi != null)
        {
            return gameApi.getConfigValue(key);
        }
        return "";
    }

    public String getConfigVigameValue(String key)
    {
        if (gameApi != null)
        {
            return gameApi.getConfigVigameValue(key);
        }
        return "";
    }

    public boolean getConsumeOrderSwitch()
    {
        if (gameApi != null)
        {
            return gameApi.getConsumeOrderSwitch();
        }
        return false;
    }

    /**
     * Returns null, not an empty map, when no bridge exists, so callers must check before
     * iterating.
     */
    public HashMap<String, String> getDeeplinkParams()
    {
        if (gameApi != null)
        {
            return gameApi.getDeeplinkParams();
        }
        return null;
    }

    public String getDefaultFeeInfo()
    {
        if (gameApi != null)
        {
            return gameApi.getDefaultFeeInfo();
        }
        return "";
    }

    /**
     * The fee item lookups come in int-id and String-id overloads. Both fall back to an empty
     * string.
     */
    public String getDefaultFeeItem(int id)
    {
        if (gameApi != null)
        {
            return gameApi.getDefaultFeeItem(id);
        }
        return "";
    }

    public String getDefaultFeeItem(String id)
    {
        if (gameApi != null)
        {
            return gameApi.getDefaultFeeItem(id);
        }
        return "";
    }

    public int getDefaultPayType()
    {
        if (gameApi != null)
        {
            return gameApi.getDefaultPayType();
        }
        return 0;
    }

    public String getDnid()
    {
        if (gameApi != null)
        {
            return gameApi.getDnid();
        }
        return "";
    }

    public long getElapsedRealtime()
    {
        if (gameApi != null)
        {
            return gameApi.getElapsedRealtime();
        }
        return 0L;
    }

    public String getFeeInfoByType(int payType)
    {
        if (gameApi != null)
        {
            return gameApi.getFeeInfoByType(payType);
        }
        return "";
    }

    public String getFeeItemByTypeAndId(int payType,int id)
    {
        if (gameApi != null)
        {
            return gameApi.getFeeItemByTypeAndId(payType, id);
        }
        return "";
    }

    public String getFeeItemByTypeAndId(int payType,String id)
    {
        if (gameApi != null)
        {
            return gameApi.getFeeItemByTypeAndId(payType, id);
        }
        return "";
    }

    /**
     * The flag lives in the bridge. Neither this getter nor setHideAdFlag caches it here, so
     * without a bridge a set is lost and the get returns 0.
     */
    public int getHideAdFlag()
    {
        if (gameApi != null)
        {
            return gameApi.getHideAdFlag();
        }
        return 0;
    }

    public void setHideAdFlag(int flag)
    {
        if (gameApi != null)
        {
            gameApi.setHideAdFlag(flag);
        }
    }

    public String getHostUrl(String appkey,String key)
    {
        if (gameApi != null)
        {
            return gameApi.getHostUrl(appkey, key);
        }
        return "";
    }

    public String getImei()
    {
        if (gameApi != null)
        {
            return gameApi.getImei();
        }
        return "";
    }

    public String getImsi()
    {
        if (gameApi != null)
        {
            return gameApi.getImsi();
        }
        return "";
    }

    public void getInviteDevoteList(int pageIndex,int pageSize)
    {
        if (gameApi != null)
        {
            gameApi.getInviteDevoteList(pageIndex, pageSize);
        }
    }

    public void getInviteDrawList(int pageIndex,int pageSize)
    {
        if (gameApi != null)
        {
            gameApi.getInviteDrawList(pageIndex, pageSize);
        }
    }

    public String getIp()
    {
        if (gameApi != null)
        {
            return gameApi.getIp();
        }
        return "";
    }

    /**
     * As with getCountry, the fallback comes from DeviceInfo instead of an empty string.
     */
    public String getLanguage()
    {
        if (gameApi != null)
        {
            return gameApi.getLanguage();
        }
        return DeviceInfo.defaultLanguage();
    }

    public void getLoginNoticeConfig()
    {
        if (gameApi != null)
        {
            gameApi.getLoginNoticeConfig();
        }
    }

    public String getLsn()
    {
        if (gameApi != null)
        {
            return gameApi.getLsn();
        }
        return "";
    }

    public void getMailConfig(String callback)
    {
        if (gameApi != null)
        {
            gameApi.getMailConfig(callback);
        }
    }

    public int getMarketType()
    {
        if (gameApi != null)
        {
            return gameApi.getMarketType();
        }
        return 0;
    }

    /**
     * getMarketType, getMusicVolume and getNetState each return 0 without a bridge.
     */
    public int getMusicVolume()
    {
        if (gameApi != null)
        {
            return gameApi.getMusicVolume();
        }
        return 0;
    }

    public int getNetState()
    {
        if (gameApi != null)
        {
            return gameApi.getNetState();
        }
        return 0;
    }

    public String getOaid()
    {
        if (gameApi != null)
        {
            return gameApi.getOaid();
        }
        return "";
    }

    public void getSceneName()
    {
        if (gameApi != null)
        {
            gameApi.getSceneName();
        }
    }

    /**
     * Forwards the name to the bridge. The public sceneName field of this class is not updated.
     */
    public void setSceneName(String name)
    {
        if (gameApi != null)
        {
            gameApi.setSceneName(name);
        }
    }

    /**
     * Reading the stream is delegated. This method does not close it, so closing it remains the
     * job of the caller or the bridge.
     */
    public String getStrFromBufferInputSteam(BufferedInputStream stream)
    {
        if (gameApi != null)
        {
            return gameApi.getStrFromBufferInputSteam(stream);
        }
        return "";
    }

    public void getUserSysInfo(String callback)
    {
        if (gameApi != null)
        {
            gameApi.getUserSysInfo(callback);
        }
    }

    public int getVideoLimitOpenNum()
    {
        if (gameApi != null)
        {
            return gameApi.getVideoLimitOpenNum();
        }
        return 0;
    }

    public String getWifiSSID()
    {
        if (gameApi != null)
        {
            return gameApi.getWifiSSID();
        }
        return "";
    }

    public String getXyxConfigString()
    {
        if (gameApi != null)
        {
            return gameApi.getXyxConfigString();
        }
        return "";
    }

    public void requestXyxConfig(String url)
    {
        if (gameApi != null)
        {
            gameApi.requestXyxConfig(url);
        }
    }

    public void hideUpdateWin()
    {
        if (gameApi != null)
        {
            gameApi.hideUpdateWin();
        }
    }

    /**
     * Asks the bridge whether the ad position is open at the given level. The level is not checked
     * for range here.
     */
    public boolean isAdBeOpenInLevel(String positionName,int level)
    {
        if (gameApi != null)
        {
            return gameApi.isAdBeOpenInLevel(positionName, level);
        }
        return false;
    }

    public boolean isAdTypeExist(String adType)
    {
        if (gameApi != null)
        {
            return gameApi.isAdTypeExist(adType);
        }
        return false;
    }

    public boolean isMoreGameBtn()
    {
        if (gameApi != null)
        {
            return gameApi.isMoreGameBtn();
        }
        return false;
    }

    public boolean isSameAdParam(AdSlot2 adParam)
    {
        if (gameApi != null)
        {
            return gameApi.isSameAdParam(adParam);
        }
        return false;
    }

    public boolean isSupportSocialAgent(int agentType)
    {
        if (gameApi != null)
        {
            return gameApi.isSupportSocialAgent(agentType);
        }
        return false;
    }

    /**
     * login and loginAndGetUserInfo both pass the code and callback through. Without a bridge, the
     * callback never fires.
     */
    public void login(int code,LoginCallback loginCallback)
    {
        if (gameApi != null)
        {
            gameApi.login(code, loginCallback);
        }
    }

    public void loginAndGetUserInfo(int code,LoginCallback loginCallback)
    {
        if (gameApi != null)
        {
            gameApi.loginAndGetUserInfo(code, loginCallback);
        }
    }

    public String nativeGetConfigString()
    {
        if (gameApi != null)
        {
            return gameApi.nativeGetConfigString();
        }
        return "";
    }

    public void openClientCenter(String title,String url,boolean showTitle)
    {
        if (gameApi != null)
        {
            gameApi.openClientCenter(title, url, showTitle);
        }
    }

    /**
     * Returns the bridge's result code. 0 is returned when there is none.
     */
    public int openDeepLink(String url)
    {
        if (gameApi != null)
        {
            return gameApi.openDeepLink(url);
        }
        return 0;
    }

    public void openExitGame()
    {
        if (gameApi != null)
        {
            gameApi.openExitGame();
        }
    }

    /**
     * There are three openFeedback forms: no arguments, content only, and title plus content. Each
     * maps to the bridge method with the same arguments.
     */
    public void openFeedback(String title,String content)
    {
        if (gameApi != null)
        {
            gameApi.openFeedback(title, content);
        }
    }

    public void openFeedback(String content)
    {
        if (gameApi != null)
        {
            gameApi.openFeedback(content);
        }
    }

    public void openInnerUrl(String url)
    {
        if (gameApi != null)
        {
            gameApi.openInnerUrl(url);
        }
    }

    public void openMarketPlus(String appId,String packageName)
    {
        if (gameApi != null)
        {
            gameApi.openMarketPlus(appId, packageName);
        }
    }

    public void openMoreGame()
    {
        if (gameApi != null)
        {
            gameApi.openMoreGame();
        }
    }

    public boolean openNotificationSettings()
    {
        if (gameApi != null)
        {
            return gameApi.openNotificationSettings();
        }
        return false;
    }

    public void openQuestionH5(String url)
    {
        if (gameApi != null)
        {
            gameApi.openQuestionH5(url);
        }
    }

    public void openQuestionnaire(String url)
    {
        if (gameApi != null)
        {
            gameApi.openQuestionnaire(url);
        }
    }

    public void openSurveyH5(String url)
    {
        if (gameApi != null)
        {
            gameApi.openSurveyH5(url);
        }
    }

    public void openUrl(String url)
    {
        if (gameApi != null)
        {
            gameApi.openUrl(url);
        }
    }

    public void openUserAgreementNoCompany()
    {
        if (gameApi != null)
        {
            gameApi.openUserAgreementByWeb();
        }
    }

    public void openWxCustomer(String corpId,String url,LoginCallback loginCallback)
    {
        if (gameApi != null)
        {
            gameApi.openWxCustomer(corpId, url, loginCallback);
        }
    }

    /**
     * openYsAd takes no x coordinate. openYsAdLimitSize adds x and a size limit.
     */
    public void openYsAd(String app,int width,int height,int y)
    {
        if (gameApi != null)
        {
            gameApi.openYsAd(app, width, height, y);
        }
    }

    public void openYsAdLimitSize(String app,int width,int height,int x,int y,int limitSize)
    {
        if (gameApi != null)
        {
            gameApi.openYsAdLimitSize(app, width, height, x, y, limitSize);
        }
    }

    public void profileSignIn(String userId,String provider)
    {
        if (gameApi != null)
        {
            gameApi.profileSignIn(userId, provider);
        }
    }

    public void profileSignOff()
    {
        if (gameApi != null)
        {
            gameApi.profileSignOff();
        }
    }

    public boolean redeemEnable()
    {
        if (gameApi != null)
        {
            return gameApi.redeemEnable();
        }
        return false;
    }

    public void reportAbTestAction(String action)
    {
        if (gameApi != null)
        {
            gameApi.reportAbTestAction(action);
        }
    }

    public void reportPayResult(String orderId,int payType,int price,int result)
    {
        if (gameApi != null)
        {
            gameApi.reportPayResult(orderId, payType, price, result);
        }
    }

    /**
     * Nine values are forwarded in order. vipLevel and power are ints, and extra is a free-form
     * string.
     */
    public void reportUserGameInfo(String userId,String roleName,int roleLevel,String serverId,String serverName,String guildName,int vipLevel,int power,String extra)
    {
        if (gameApi != null)
        {
            gameApi.reportUserGameInfo(userId, roleName, roleLevel, serverId, serverName, guildName, vipLevel, power, extra);
        }
    }

    public void setAccountId(String accountId)
    {
        if (gameApi != null)
        {
            gameApi.setAccountId(accountId);
        }
    }

    public void setAdCallback()
    {
        if (gameApi != null)
        {
            gameApi.setAdCallback();
        }
    }

    public void setAuthForceClose(boolean forceClose)
    {
        if (gameApi != null)
        {
            gameApi.setAuthForceClose(forceClose);
        }
    }

    public void setConsumeOrderSwitch(boolean enable)
    {
        LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 220), Decryptor.decrypt2(new byte[]{}, 30));
    }

    public void setDebug(boolean debug)
    {
        if (gameApi != null)
        {
            gameApi.setDebug(debug);
        }
    }

    /**
     * The same map object is handed to the bridge.
     */
    public void setDeeplinkParams(HashMap<String, String> params)
    {
        if (gameApi != null)
        {
            gameApi.setDeeplinkParams(params);
        }
    }

    public void setDomainType(int domainType)
    {
        if (gameApi != null)
        {
            gameApi.setDomainType(domainType);
        }
    }

    public void setForceUpdate(boolean forceUpdate)
    {
        if (gameApi != null)
        {
            gameApi.setForceUpdate(forceUpdate);
        }
    }

    public void setGameSystemUrl(String url,String backupUrl)
    {
        if (gameApi != null)
        {
            gameApi.setGameSystemUrl(url, backupUrl);
        }
    }

    /**
     * setPayWxFirst and setPayZfbFirst are separate forwards. This class keeps no preference of
     * its own.
     */
    public void setPayWxFirst()
    {
        if (gameApi != null)
        {
            gameApi.setPayWxFirst();
        }
    }

    public void setPayZfbFirst()
    {
        if (gameApi != null)
        {
            gameApi.setPayZfbFirst();
        }
    }

    public void setTjParameter(String parameter)
    {
        if (gameApi != null)
        {
            gameApi.setTjParameter(parameter);
        }
    }

    public void setTrackArtifact(String artifact)
    {
        if (gameApi != null)
        {
            gameApi.setTrackArtifact(artifact);
        }
    }

    public void share(HashMap<String, String> params)
    {
        if (gameApi != null)
        {
            gameApi.share(params);
        }
    }

    public void showMsgAD(String tag,String positionName)
    {
        if (gameApi != null)
        {
            gameApi.showMsgAD(tag, positionName);
        }
    }

    public void showPayFailDialog()
    {
        if (gameApi != null)
        {
            gameApi.showPayFailDialog();
        }
    }

    public void showTipDialog(String title,String content)
    {
        if (gameApi != null)
        {
            gameApi.showTipDialog(title, content);
        }
    }

    public void showToast(String content)
    {
        if (gameApi != null)
        {
            gameApi.showToast(content);
        }
    }

    public void updateWxInfoUserData(String openId,String nickName,String headImgUrl,String unionId)
    {
        if (gameApi != null)
        {
            gameApi.updateWxInfoUserData(openId, nickName, headImgUrl, unionId);
        }
    }

    /**
     * Start of the orderPay overloads. The String-id forms mirror the first seven int-id forms,
     * and each passes its arguments unchanged to the matching bridge overload.
     */
    public void orderPay(int id)
    {
        if (gameApi != null)
        {
            gameApi.orderPay(id);
        }
    }

    public void orderPay(int id,int price)
    {
        if (gameApi != null)
        {
            gameApi.orderPay(id, price);
        }
    }

    /**
     * orderPay(int, String) and orderPay(int, int) differ by the type of the second argument,
     * chosen at compile time.
     */
    public void orderPay(int id,String userData)
    {
        if (gameApi != null)
        {
            gameApi.orderPay(id, userData);
        }
    }

    public void orderPay(int id,int price,String userData)
    {
        if (gameApi != null)
        {
            gameApi.orderPay(id, price, userData);
        }
    }

    public void orderPay(int id,int price,int payType,String userData)
    {
        if (gameApi != null)
        {
            gameApi.orderPay(id, price, payType, userData);
        }
    }

    public void orderPay(int id,int price,String desc,String name,int count,String userData,String orderId,String extra)
    {
        if (gameApi != null)
        {
            gameApi.orderPay(id, price, desc, name, count, userData, orderId, extra);
        }
    }

    public void orderPay(int id,int price,String desc,String name,int count,String userData,String orderId,String extra,String notifyUrl)
    {
        if (gameApi != null)
        {
            gameApi.orderPay(id, price, desc, name, count, userData, orderId, extra, notifyUrl);
        }
    }

    /**
     * Map-only form. A bare null argument fits both this overload and orderPay(String), so such a
     * call does not compile without a cast.
     */
    public void orderPay(HashMap<String, String> params)
    {
        if (gameApi != null)
        {
            gameApi.orderPay(params);
        }
    }

    public void orderPay(int id,HashMap<String, String> params)
    {
        if (gameApi != null)
        {
            gameApi.orderPay(id, params);
        }
    }

    /**
     * The boolean first argument keeps this form apart from the int-id and String-id two-argument
     * overloads.
     */
    public void orderPay(boolean showDialog,String userData)
    {
        if (gameApi != null)
        {
            gameApi.orderPay(showDialog, userData);
        }
    }

    public void orderPay(String id)
    {
        if (gameApi != null)
        {
            gameApi.orderPay(id);
        }
    }

    public void orderPay(String id,int price)
    {
        if (gameApi != null)
        {
            gameApi.orderPay(id, price);
        }
    }

    public void orderPay(String id,String userData)
    {
        if (gameApi != null)
        {
            gameApi.orderPay(id, userData);
        }
    }

    public void orderPay(String id,int price,String userData)
    {
        if (gameApi != null)
        {
            gameApi.orderPay(id, price, userData);
        }
    }

    public void orderPay(String id,int price,int payType,String userData)
    {
        if (gameApi != null)
        {
            gameApi.orderPay(id, price, payType, userData);
        }
    }

    public void orderPay(String id,int price,String desc,String name,int count,String userData,String orderId,String extra)
    {
        if (gameApi != null)
        {
            gameApi.orderPay(id, price, desc, name, count, userData, orderId, extra);
        }
    }

    public void orderPay(String id,int price,String desc,String name,int count,String userData,String orderId,String extra,String notifyUrl)
    {
        if (gameApi != null)
        {
            gameApi.orderPay(id, price, desc, name, count, userData, orderId, extra, notifyUrl);
        }
    }

    /**
     * orderPayWithType takes the same values as the four-argument orderPay but calls a separately
     * named bridge method.
     */
    public void orderPayWithType(int id,int price,int payType,String userData)
    {
        if (gameApi != null)
        {
            gameApi.orderPayWithType(id, price, payType, userData);
        }
    }

    public void orderPayWithType(String id,int price,int payType,String userData)
    {
        if (gameApi != null)
        {
            gameApi.orderPayWithType(id, price, payType, userData);
        }
    }

    /**
     * Returns 0 for every id without consulting the bridge.
     */
    public int getButtonType(int id)
    {
        return 0;
    }

    public void openMiniProgram(String appId,String path)
    {

    }

    /**
     * Created while the GameManager is constructed, using the no-argument Handler constructor. It
     * is therefore bound to the Looper of the constructing thread, and construction throws if that
     * thread has no Looper. Message codes other than 0, 2 and 3 fall through the switch and are
     * ignored.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(@NonNull Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 0:
                    // Removing pending code-0 messages first keeps a single repeat chain alive,
                    // even if code 0 is sent several times.
                    mHandler.removeMessages(0);
                    AdManager2.getInstance().loadAllAD();
                    // Reschedules itself, so once started, all ads reload every 30000 ms (30
                    // seconds) until code-0 messages are removed.
                    mHandler.sendEmptyMessageDelayed(0, 30000L);
                    break;
                case 2:
                    // One-shot reload. Unlike code 0, it does not reschedule.
                    mHandler.removeMessages(2);
                    AdManager2.getInstance().loadAllAD();
                    break;
                case 3:
                    mHandler.removeMessages(3);
                    // Example: from the initial 6, each handled message lowers keyTime by one, and
                    // the sixth brings it to 0. Because each follow-up is posted 1000 ms later,
                    // the flags flip about five seconds after the first message is handled.
                    keyTime--;
                    LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 170), Decryptor.decrypt2(new byte[]{}, 4) + keyTime + StringDecoder.decode(new byte[]{}, 45) + keyEnabled);
                    if (keyTime <= 0)
                    {
                        // Clamping to 0 covers a countdown that started at or below zero. This
                        // branch also stops rescheduling, which ends the countdown.
                        keyTime = 0;
                        isKey = true;
                        keyEnabled = true;
                    }else
                    {
                        mHandler.sendEmptyMessageDelayed(3,1000);
                    }
                    break;
            }

        }
    };
}
