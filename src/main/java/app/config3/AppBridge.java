/*
 * Declares, with no implementation, the whole contract a host object must fulfil for its callers.
 * Query methods hand back a String, int, long, boolean or map directly. The void commands can
 * return results visible in these signatures only through callback objects passed into login and
 * user-info calls or registered by the setter methods. Parameters are mostly plain strings, ints,
 * floats, doubles and HashMap<String, String> bags, so meaning is carried by position rather than
 * by type. initContext and release, together with six lifecycle methods, frame the object's use,
 * though nothing in the interface enforces a call order.
 */
package app.config3;

import android.content.Context;
import android.view.MotionEvent;

import androidx.lifecycle.LifecycleOwner;

import app.messaging.ConfigStore.BoxHolder;
import ad.base.AdSlot2;
import app.core.reward.model.Reward;

import java.io.BufferedInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member is abstract and there are no default methods, so any implementing class must supply
 * a body for each one, and adding a method here breaks every existing implementation until it is
 * added there too.
 */
public interface AppBridge {

    void inviteWithDraw(int i, float f);

    String getScreenSafeRect();

    void netCashGetUserInfo(String str, String str2);

    boolean checkHasCutout();

    void initGameConfig(int i);

    /**
     * orderPay has many overloads, chosen at compile time only by parameter count and types. For
     * example, orderPay(5) binds to orderPay(int), but orderPay(null) matches both
     * orderPay(String) and orderPay(HashMap<String, String>) and does not compile without a cast.
     */
    void orderPay(int i, HashMap<String, String> hashMap);

    void kafkaReport(int i, String str);

    String getBuyUserId();

    /**
     * Pairs with getDeeplinkParams, which returns the same declared type; both use the concrete
     * HashMap, so a caller holding another Map implementation must copy it into a HashMap first.
     */
    void setDeeplinkParams(HashMap<String, String> hashMap);

    void netCashLogin();

    void netCashGetWithDrawConfig();

    int getIsHarmonyOs();

    boolean isPatch();

    void showToast(String str);

    void netCashGetCoins();

    void finishLevel(String str, String str2);

    boolean isExistModule(String str);

    void cashMoney(int i, String str, String str2, float f, int i2);

    void openUrl(String str);

    void certification(String str, String str2);

    void buy(String str, int i, double d);

    void netCashWXLogin(String str, String str2, String str3, String str4);

    void netCashGetPigglyInfo();

    void netCashGetPiggly();

    void closeAd(String str);

    void d(String str, String str2);

    /**
     * Returns void, so unlike View.dispatchTouchEvent it cannot tell the caller whether the event
     * was consumed.
     */
    void dispatchTouchEvent(MotionEvent motionEvent);

    String getAppName();

    String getChannel();

    String getImsi();

    String getLanguage();

    String getOaid();

    /**
     * Overloaded by getDefaultFeeItem(String); a literal null argument can only bind to the String
     * form, because int cannot hold null.
     */
    String getDefaultFeeItem(int i);

    boolean grantedPermission(String str);

    void setCommonParameter(String str);

    void netCashBindAL(String str);

    void netCashEnterWallet();

    void openYsAdLimitSize(String str, int i, int i2, int i3, int i4, int i5);

    void bonus(String str, int i, double d, int i2);

    /**
     * getFeeItemByTypeAndId(int, int) is the other form, so getFeeItemByTypeAndId(1, "7") and
     * getFeeItemByTypeAndId(1, 7) reach different methods; changing the second argument between
     * text and number changes which implementation runs.
     */
    String getFeeItemByTypeAndId(int i, String str);

    String getAndroidId();

    boolean CDKeyIsSupport();

    void openPrivacyPolicy();

    void shockPhoneTime(long j);

    /**
     * dpToPx and pxToDp take and return int, so any fractional conversion result must be rounded
     * or truncated before it reaches the caller.
     */
    int dpToPx(int i);

    void openUserAgreementByWeb();

    /**
     * The two gameSystemLogin overloads both take thirteen parameters and differ only in the
     * tenth: HashMap<String, String> here versus String in the later form. A null in that position
     * is ambiguous and fails to compile unless cast.
     */
    void gameSystemLogin(int i, String str, String str2, String str3, String str4, int i2, int i3, int i4, int i5,
            HashMap<String, String> hashMap, String str5, String str6, String str7);

    void netCashGetRecordRequire(String str);

    boolean isSupportExit();

    void netCashBindWX(String str, String str2, String str3, String str4);

    boolean isKey();

    int getSurveyResState();

    /**
     * Declared on BufferedInputStream rather than InputStream, so a plain InputStream must be
     * wrapped before it can be passed.
     */
    String getStrFromBufferInputSteam(BufferedInputStream inputStream);

    String wordFilter(String str);

    void reportUserGameInfo(String str, String str2, int i, String str3, String str4, String str5, int i2, int i3, String str6);

    String getSubChannel();

    void netCashAwardCoins(int i);

    void setGameSystemUrl(String str);

    void openUserAgreement();

    String getBuyChannel();

    void pvpGameStart(String str);

    String getRemoteUrl(String str, String str2);

    void pvpReceiveAward(String str);

    void getInviteInfo();

    String getAdPositionParam(String str, String str2);

    /**
     * Each registering setter here takes a single callback object, and this interface declares no
     * matching method to remove one.
     */
    void setExitCallBack(GameManager.ExitCallback exitCallback);

    void pvpWithDraw(String str);

    void inviteShare();

    void setGameName(String str);

    void inviteVisit();

    void inviteGetRankInfo();

    void xyxAdClickExposure(boolean z, String str);

    void inviteLogin();

    String getNativeData(String str);

    void replenishmentPayOrder();

    String getSignature();

    int pxToDp(int i);

    void share(HashMap<String, String> hashMap);

    String getCustomSwitch(String str);

    String getFeeItemByTypeAndId(int i, int i2);

    void checkOrderId(String str);

    void openDialogWeb(String str, String str2);

    void openWxCustomer(String str, String str2, GameManager.LoginCallback loginCallback);

    void netCashWithdraw(String str, int i, float f);

    void getUnshippedOrderListInThread();

    void netCashAliWithDraw(String str, String str2, String str3, float f, String str4, String str5, String str6);

    void shockPhone();

    void startLevel(String str);

    void setALiYunUpData(String str);

    String getLaunchOption();

    /**
     * gameSystemReport has a second eight-parameter form whose sixth parameter is a
     * HashMap<String, String> instead of a String, so a null sixth argument is ambiguous at
     * compile time.
     */
    void gameSystemReport(int i, String str, int i2, int i3, int i4, String str2, String str3, String str4);

    void getBlackConfig(String str);

    void openYsAd(String str, int i, int i2, int i3);

    /**
     * Its setter, setKeyEnable, takes a long alongside the boolean, and these signatures do not
     * show how that long relates to the value read here.
     */
    boolean getKeyEnable();

    void setLogFlag(boolean z);

    String getUnshippedOrderList();

    void wordFilterUpdate();

    int getQuestionResState();

    void pvpAdReport(int i);

    int getBannerHeight(String str);

    void openActivityWeb(String str, String str2);

    String getOpenGLVersion();

    void getHbGroupMsg(int i, String str);

    void rankListUserData(String str, String str2);

    void getAccountInfo();

    void getAccountLevel();

    void closeAccount();

    void getReportUserData();

    String getPkgName();

    void getLostOrderData();

    void getLostOrderDataV3();

    String consumePayOrder(String str);

    void getGameNoticeConfig();

    void ohayooGetAbConfig(String str);

    void pvpTicketReport(int i, int i2);

    void getDhmInfo(String str);

    void getIntegralData();

    String getUpdateInfo();

    void getChatList();

    String getFeeInfoByType(int i);

    void reportTiming(int i, String str, long j, int i2, HashMap<String, String> hashMap);

    String getPrjid();

    String getCountry();

    int openDeepLink(String str);

    long getElapsedRealtime();

    boolean getAuditSwitch();

    void pvpBindWX(String str, String str2, String str3);

    void onPageStart(String str);

    void orderPay(int i, int i2, int i3, String str);

    void onPageEnd(String str);

    void orderPay(int i, String str);

    String getTasksActvitys();

    void getQuestionWinConfig();

    void getSurveyWinConfig();

    void getCashConfig();

    void netCashLimitWithdraw(String str, int i, float f);

    String getHostUrl(String str, String str2);

    String getAutoNodeInfo();

    void openNewIntegralActivity(String str);

    int getCurBatteryLev();

    void ohayooSetInitCallback(String str, String str2, String str3, String str4, String str5);

    void invitePassReport(int i);

    boolean isAdReady(String str);

    void openDB();

    void setAuthForceClose(boolean z);

    void TJEventValue(String str, HashMap<String, String> hashMap, int i);

    String getAutoSceneName();

    void openNewIntegralActivityV3(String str);

    int authState();

    void showCdKeyDialog(String str);

    String getRedPacketSwitch();

    void useCDKey(String str);

    void openAppraise();

    int getDefaultPayType();

    String getVerName();

    boolean identityCardVerification(String str);

    String getAppid();

    String getCLsn();

    void gameSystemLogin(int i, String str, String str2, String str3, String str4, int i2, int i3, int i4, int i5, String str5,
            String str6, String str7, String str8);

    String getAssetsFileData(String str);

    void openRank();

    void getUserInfo(int i, GameManager.LoginCallback loginCallback);

    String getUuid();

    void setStateCallback(GameManager.StateCallback stateCallback);

    void upScoreUserData(String str, String str2);

    void CallNoticeConfigListener(String str, int i, String str2);

    void closeMSGAD(String str);

    void setDebug(boolean z);

    void inviteADReport(int i);

    void reportIntegral(String str);

    void openActivityPage();

    void orderPay(int i, int i2, String str);

    void reportUserData(String str);

    void pvpWithDrawList(int i, int i2);

    void upLoadFile(String str, String str2);

    void getWeChatInfo(int i);

    void orderPay(String str, int i);

    void setNodeInfo(String str);

    /**
     * TJCustomEvent has three forms: (String), (String, String) and (String, HashMap<String,
     * String>). TJCustomEvent("e", null) matches both two-argument forms and needs a cast to
     * compile.
     */
    void TJCustomEvent(String str, String str2);

    void openIntegralActivity();

    void exposure(String str, String str2);

    boolean isPayReady();

    void failLevel(String str, String str2);

    void orderPayWithType(int i, int i2, int i3, String str);

    void openFeedback(String str, String str2);

    int getHideAdFlag();

    void orderPay(String str, int i, String str2, String str3, int i2, String str4, String str5, String str6);

    void updateOrderState(String str);

    void updateOrderStateV3(String str);

    void getOrderData(String str);

    boolean getConsumeOrderSwitch();

    void openActivityNotice();

    void getOrderDataV3(String str);

    void openMarket(String str);

    void openCDKeyDialog();

    /**
     * Reports the outcome for the given Reward only as a boolean, so a caller cannot learn the
     * cause of a false result from this method.
     */
    boolean claimReward(Reward reward);

    void orderPay(String str, int i, int i2, String str2);

    void login(int i, GameManager.LoginCallback loginCallback);

    void getVerForNet();

    void openMarketPlus(String str, String str2);

    void orderPay(boolean z, String str);

    /**
     * Coexists with openAd(String). The four trailing ints are positional and share one type, so
     * swapping two of them still compiles.
     */
    void openAd(String str, int i, int i2, int i3, int i4);

    void setKeyEnable(boolean z, long j);

    void pullLaunchAppList(String str);

    void getSurveyVerForNet();

    void getNodeInfo();

    String getDefaultFeeInfo();

    void gameSystemBind(String str, String str2, String str3, String str4, String str5, int i);

    void gameSystemReport(int i, String str, int i2, int i3, int i4, HashMap<String, String> hashMap, String str2, String str3);

    void profileSignIn(String str, String str2);

    void inviteBindWX(String str, String str2, String str3, String str4);

    void TJPay(double d, double d2, int i);

    void TJChargeResult(String str);

    void openAuth();

    void OpenWebGLGame(String str);

    void updateWxInfoUserData(String str, String str2, String str3, String str4);

    String getDnid();

    HashMap<String, String> getDeeplinkParams();

    void netCashGetRequireWithDraw(String str, String str2, float f);

    String getIp();

    void TJCustomEvent(String str);

    boolean isBillingPointExist(String str);

    boolean isAdBeOpenInLevel(String str, int i);

    void getProdouctData();

    /**
     * These six methods have the same signatures as the androidx DefaultLifecycleObserver
     * callbacks. AppBridge does not extend that interface, so an AppBridge reference alone cannot
     * be added as a lifecycle observer: the calls must be forwarded, or the implementation must
     * declare that interface itself.
     */
    void onCreate(LifecycleOwner lifecycleOwner);

    void onDestroy(LifecycleOwner lifecycleOwner);

    void onPause(LifecycleOwner lifecycleOwner);

    void onResume(LifecycleOwner lifecycleOwner);

    void onStart(LifecycleOwner lifecycleOwner);

    void onStop(LifecycleOwner lifecycleOwner);

    void getProdouctDataV3();

    void netCashCustomWithDraw(String str, float f);

    void use(String str, int i, double d);

    void TJPayResult(String str, int i, String str2, int i2, String str3, int i3, String str4, String str5, int i4, String str6,
            String str7, int i5);

    void applicationExit();

    boolean isAdTypeExist(String str);

    void closeAutoPos(String str);

    void orderPayWithType(String str, int i, int i2, String str2);

    void gameHolidays();

    void TjPayCharge(HashMap<String, String> hashMap, String str, int i, String str2, int i2);

    void orderPay(String str, int i, String str2, String str3, int i2, String str4, String str5, String str6, String str7);

    void openAutoPos(String str);

    void setForceUpdate(boolean z);

    void checkAndShowDialogIfBlacklist();

    void downloadApp(String str);

    void contentLayoutMoveUp();

    String getLsn();

    void setGameSystemUrl(String str, String str2);

    void netCashQuickAward(int i, String str, int i2);

    void orderPay(int i, int i2, String str, String str2, int i3, String str3, String str4, String str5);

    void showMsgAD(String str, String str2);

    void updateADCfg();

    void getMailConfig(String str);

    void reportBalance(int i, int i2);

    void setSceneName(String str);

    void loginAndGetUserInfo(int i, GameManager.LoginCallback loginCallback);

    String getConfigValue(String str);

    int getMarketType();

    void showTipDialog(String str, String str2);

    void getUserSysInfo(String str);

    void orderPay(String str, String str2);

    void openFeedback();

    String getConfigVigameValue(String str);

    String getDefaultFeeItem(String str);

    void requestXyxConfig(String str);

    void openFeedback(String str);

    void setHideAdFlag(int i);

    void setDomainType(int i);

    boolean isMoreGameBtn();

    void getInviteDevoteList(int i, int i2);

    void openInnerUrl(String str);

    void getLoginNoticeConfig();

    void bonus(double d, int i);

    void getSceneName();

    void hideUpdateWin();

    void openClientCenter(String str, String str2, boolean z);

    String getCity();

    void openQuestionH5(String str);

    void reportPageView(String str, String str2);

    String getWifiSSID();

    void orderPay(HashMap<String, String> hashMap);

    void reportPayResult(String str, int i, int i2, int i3);

    boolean openNotificationSettings();

    void openExitGame();

    void orderPay(int i, int i2, String str, String str2, int i3, String str3, String str4, String str5, String str6);

    int getMusicVolume();

    int getNetState();

    void showIconAd(String str, int i, int i2, int i3, int i4);

    void openMoreGame();

    void TJCustomEvent(String str, HashMap<String, String> hashMap);

    String getImei();

    String getAppKey();

    String getXyxConfigString();

    int getVideoLimitOpenNum();

    void orderPay(int i);

    boolean isSupportSocialAgent(int i);

    void profileSignOff();

    void orderPay(String str, int i, String str2);

    String nativeGetConfigString();

    void TJPayAndBuy(double d, String str, int i, double d2, int i2);

    void getInviteDrawList(int i, int i2);

    void netCashWithDrawCoins(String str, int i, float f);

    /**
     * BoxHolder.BoxCallback is the only callback type in these signatures that is not nested in
     * GameManager.
     */
    void setBoxCallback(BoxHolder.BoxCallback boxCallback);

    void orderPay(int i, int i2);

    void openQuestionnaire(String str);

    void pvpLogin(String str, String str2, String str3);

    void openSurveyH5(String str);

    void setAdCallback();

    void setPayWxFirst();

    boolean redeemEnable();

    void setAntiAddiction(boolean z);

    void reportAbTestAction(String str);

    void setAccountId(String str);

    /**
     * Takes a String and a List of raw Map values and returns Object. The raw Map leaves key and
     * value types unchecked, and callers must cast the result, which throws ClassCastException at
     * run time if the actual type differs.
     */
    Object doMethod(String str, List<Map> list);

    void setTjParameter(String str);

    void netCashGetNewWithDraw(String str, String str2, float f);

    void setPayZfbFirst();

    void showPayFailDialog();

    void setTrackArtifact(String str);

    void showSignIn();

    int getSignInDays();

    /**
     * With release it frames the object's use; no method in this interface reads the Context back.
     */
    void initContext(Context context);

    void release();

    void orderPay(String str);

    void openAd(String str);

    /**
     * Returns void, unlike grantedPermission, which answers with a boolean, so a grant outcome
     * cannot come back through this call's return value.
     */
    void requestPermissions(String str);

    void getLoginNoticeConfig(GameManager.NoticeCallback noticeCallback);

    boolean isSameAdParam(AdSlot2 adSlot2);
}
