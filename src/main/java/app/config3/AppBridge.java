package app.config3;

import android.content.Context;
import android.view.MotionEvent;

import androidx.lifecycle.LifecycleOwner;

import app.messaging.ConfigStore.BoxHolder;
import app.core.reward.model.Reward;

import java.io.BufferedInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface AppBridge {

    void reportProgress(int i, float f);

    String getDeviceId();

    void saveString(String str, String str2);

    boolean isLoggedIn();

    void setGameLevel(int i);

    void trackEventWithParams(int i, HashMap<String, String> hashMap);

    void reportError(int i, String str);

    String getVersionName();

    void setUserProperties(HashMap<String, String> hashMap);

    void showSplash();

    void hideBanner();

    int getVersionCode();

    boolean isNetworkAvailable();

    void showToast(String str);

    void exitGame();

    void setUserTag(String str, String str2);

    boolean hasPermission(String str);

    void reportPurchase(int i, String str, String str2, float f, int i2);

    void openUrl(String str);

    void putConfig(String str, String str2);

    void reportRevenue(String str, int i, double d);

    void shareContent(String str, String str2, String str3, String str4);

    void showInterstitial();

    void loadRewardVideo();

    void closeAd(String str);

    void d(String str, String str2);

    void dispatchTouchEvent(MotionEvent motionEvent);

    String getAppName();

    String getChannel();

    String getImsi();

    String getLanguage();

    String getOaid();

    String getStringResource(int i);

    boolean isAppInstalled(String str);

    void copyToClipboard(String str);

    void setUserId(String str);

    void showBanner();

    void showNativeAd(String str, int i, int i2, int i3, int i4, int i5);

    void reportAdRevenue(String str, int i, double d, int i2);

    String getConfigValue(int i, String str);

    String getAndroidId();

    boolean isFirstLaunch();

    void vibrate();

    void vibrateFor(long j);

    int dpToPx(int i);

    void restartApp();

    void reportAdEvent(int i, String str, String str2, String str3, String str4, int i2, int i3, int i4, int i5,
            HashMap<String, String> hashMap, String str5, String str6, String str7);

    void logEvent(String str);

    boolean isRewardVideoReady();

    void reportLevelEvent(String str, String str2, String str3, String str4);

    boolean isInterstitialReady();

    int getScreenWidth();

    String readStream(BufferedInputStream inputStream);

    String readAsset(String str);

    void startPayment(String str, String str2, int i, String str3, String str4, String str5, int i2, int i3, String str6);

    String getUserId();

    void setOrientation(int i);

    void loadInterstitial(String str);

    void showPrivacyPolicy();

    String getModel();

    void showRewardVideo(String str);

    String getStringOrDefault(String str, String str2);

    void openWebPage(String str);

    void showUserAgreement();

    String getSetting(String str, String str2);

    void setExitCallback(GameManager.ExitCallback exitCallback);

    void loadBanner(String str);

    void login();

    void onGameEvent(String str);

    void logout();

    void showFeedback();

    void setBannerVisible(boolean z, String str);

    void requestReview();

    String md5(String str);

    void showLoading();

    String getBrand();

    int pxToDp(int i);

    void reportUserInfo(HashMap<String, String> hashMap);

    String encrypt(String str);

    String formatScore(int i, int i2);

    void setNickname(String str);

    void onAdClick(String str, String str2);

    void loginWith(String str, String str2, GameManager.LoginCallback loginCallback);

    void reportStage(String str, int i, float f);

    void hideLoading();

    void reportOrder(String str, String str2, String str3, float f, String str4, String str5, String str6);

    void pauseGame();

    void onPaySuccess(String str);

    void onPayFailed(String str);

    String getOsVersion();

    void reportTask(int i, String str, int i2, int i3, int i4, String str2, String str3, String str4);

    void loadNativeAd(String str);

    void showBannerAt(String str, int i, int i2, int i3);

    boolean isBannerShowing();

    void setSoundEnabled(boolean z);

    String getMac();

    void resumeGame();

    int getScreenHeight();

    void setCoins(int i);

    int getInt(String str);

    void reportClick(String str, String str2);

    String getAppPackageName();

    void onRewardResult(int i, String str);

    void setExtra(String str, String str2);

    void showMoreGames();

    void closeNativeAd();

    void initSdk();

    void preloadAds();

    String getToken();

    void clearCache();

    void showSettings();

    String decrypt(String str);

    void hideNativeAd();

    void loadSplash(String str);

    void setScore(int i, int i2);

    void showSplashAd(String str);

    void closeSplash();

    String getSimOperator();

    void checkUpdate();

    String getAdUnitId(int i);

    void reportTiming(int i, String str, long j, int i2, HashMap<String, String> hashMap);

    String getUserAgent();

    String getCountry();

    int getAdCount(String str);

    long getInstallTime();

    boolean isDebug();

    void reportAdShow(String str, String str2, String str3);

    void showDialog(String str);

    void reportLevelResult(int i, int i2, int i3, String str);

    void onShare(String str);

    void onLoginResult(int i, String str);

    String getIpAddress();

    void showRateDialog();

    void hideInterstitial();

    void onBackPressed();

    void reportItem(String str, int i, float f);

    String signParams(String str, String str2);

    String getTimeZone();

    void setLanguage(String str);

    int getNetworkType();

    void reportRegister(String str, String str2, String str3, String str4, String str5);

    void setVolume(int i);

    boolean isAdReady(String str);

    void showCustomerService();

    void setMusicEnabled(boolean z);

    void trackEvent(String str, HashMap<String, String> hashMap, int i);

    String getCarrier();

    void showFullScreenVideo(String str);

    int getBatteryLevel();

    void loadFullScreenVideo(String str);

    String getCpuInfo();

    void setAccount(String str);

    void showRewardedInterstitial();

    int getStatusBarHeight();

    String getSessionId();

    boolean fileExists(String str);

    String getInstallSource();

    String getSerial();

    void reportAdResult(int i, String str, String str2, String str3, String str4, int i2, int i3, int i4, int i5, String str5,
            String str6, String str7, String str8);

    String urlEncode(String str);

    void destroyBanner();

    void loginByType(int i, GameManager.LoginCallback loginCallback);

    String getUuid();

    void setStateCallback(GameManager.StateCallback stateCallback);

    void onAdClose(String str, String str2);

    void reportAdError(String str, int i, String str2);

    void onAdShow(String str);

    void setDebugMode(boolean z);

    void addCoins(int i);

    void onAdLoaded(String str);

    void destroyNativeAd();

    void onAdReward(int i, int i2, String str);

    void onAdFailed(String str);

    void setBannerPosition(int i, int i2);

    void reportShare(String str, String str2);

    void consumeCoins(int i);

    void putInt(String str, int i);

    void onAdSkip(String str);

    void onPurchase(String str, String str2);

    void showExitDialog();

    void reportTag(String str, String str2);

    boolean isVip();

    void setCookie(String str, String str2);

    void showFloatAd(int i, int i2, int i3, String str);

    void putString(String str, String str2);

    int getDpi();

    void reportAdLoad(String str, int i, String str2, String str3, int i2, String str4, String str5, String str6);

    void onAdRequest(String str);

    void onAdComplete(String str);

    void setChannel(String str);

    boolean isNativeAdReady();

    void refreshAds();

    void onVideoStart(String str);

    void onVideoEnd(String str);

    void hideFloatAd();

    boolean claimReward(Reward reward);

    void reportLevelStart(String str, int i, int i2, String str2);

    void bindAccount(int i, GameManager.LoginCallback loginCallback);

    void unbindAccount();

    void onLevelComplete(String str, String str2);

    void onPayResult(boolean z, String str);

    void showAdInRect(String str, int i, int i2, int i3, int i4);

    void setAutoRefresh(boolean z, long j);

    void onCustomEvent(String str);

    void showAchievements();

    void showLeaderboard();

    String getRegion();

    void reportRole(String str, String str2, String str3, String str4, String str5, int i);

    void reportAdClick(int i, String str, int i2, int i3, int i4, HashMap<String, String> hashMap, String str2, String str3);

    void submitScore(String str, String str2);

    void createRole(String str, String str2, String str3, String str4);

    void setLocation(double d, double d2, int i);

    void unlockAchievement(String str);

    void showAccountCenter();

    void enterGame(String str);

    void roleLevelUp(String str, String str2, String str3, String str4);

    String getOpenId();

    HashMap<String, String> getDeviceInfo();

    void reportValue(String str, String str2, float f);

    String getResolution();

    void onTaskComplete(String str);

    boolean isFeatureEnabled(String str);

    boolean checkLimit(String str, int i);

    void showGuide();

    void onCreate(LifecycleOwner lifecycleOwner);

    void onDestroy(LifecycleOwner lifecycleOwner);

    void onPause(LifecycleOwner lifecycleOwner);

    void onResume(LifecycleOwner lifecycleOwner);

    void onStart(LifecycleOwner lifecycleOwner);

    void onStop(LifecycleOwner lifecycleOwner);

    void hideGuide();

    void putFloat(String str, float f);

    void reportCurrency(String str, int i, double d);

    void reportPayment(String str, int i, String str2, int i2, String str3, int i3, String str4, String str5, int i4, String str6,
            String str7, int i5);

    void cancelPayment();

    boolean removeKey(String str);

    void onRoleLogin(String str);

    void reportLevelEnd(String str, int i, int i2, String str2);

    void showNotice();

    void trackConversion(HashMap<String, String> hashMap, String str, int i, String str2, int i2);

    void reportOrderResult(String str, int i, String str2, String str3, int i2, String str4, String str5, String str6, String str7);

    void setAvatar(String str);

    void setNotificationEnabled(boolean z);

    void requestNotificationPermission();

    void scheduleNotification(String str);

    void cancelNotifications();

    String getProvince();

    void setUserInfo(String str, String str2);

    void onTaskProgress(int i, String str, int i2);

    void reportReward(int i, int i2, String str, String str2, int i3, String str3, String str4, String str5);

    void reportFeedback(String str, String str2);

    void showPrivacyDialog();

    void onPrivacyResult(String str);

    void setWindowSize(int i, int i2);

    void saveScreenshot(String str);

    void switchAccount(int i, GameManager.LoginCallback loginCallback);

    String base64Encode(String str);

    int getAge();

    void onAdImpression(String str, String str2);

    void setRealName(String str);

    void verifyRealName(String str, String str2);

    void showRealNameDialog();

    String base64Decode(String str);

    String sha1(String str);

    void deleteFile(String str);

    void setTheme(String str);

    void setFps(int i);

    void setQuality(int i);

    boolean isMuted();

    void setResolution(int i, int i2);

    void loadScene(String str);

    void onSceneLoaded();

    void reportPayAmount(double d, int i);

    void showShop();

    void hideShop();

    void putBoolean(String str, String str2, boolean z);

    String getCity();

    void onPurchaseCanceled(String str);

    void reportPageView(String str, String str2);

    String getSdkVersion();

    void setGlobalParams(HashMap<String, String> hashMap);

    void showTemplateAd(String str, int i, int i2, int i3);

    boolean isTemplateAdReady();

    void hideTemplateAd();

    void reportAdShowDetail(int i, int i2, String str, String str2, int i3, String str3, String str4, String str5, String str6);

    int getLevel();

    int getCoins();

    void showIconAd(String str, int i, int i2, int i3, int i4);

    void hideIconAd();

    void onEventWithParams(String str, HashMap<String, String> hashMap);

    String getImei();

    String getAppKey();

    String getAppId();

    int getLoginType();

    void setLoginType(int i);

    boolean isAdTypeEnabled(int i);

    void showBindDialog();

    void onItemUsed(String str, int i, String str2);

    String getInstallChannel();

    void reportCharge(double d, String str, int i, double d2, int i2);

    void onRankChanged(int i, int i2);

    void setProgress(String str, int i, float f);

    void setBoxCallback(BoxHolder.BoxCallback boxCallback);

    void openBox(int i, int i2);

    void onBoxOpened(String str);

    void reportException(String str, String str2, String str3);

    void onJsMessage(String str);

    void showDebugPanel();

    void hideDebugPanel();

    boolean isAntiAddictionEnabled();

    void setAntiAddiction(boolean z);

    void playSound(String str);

    void playMusic(String str);

    Object invoke(String str, List<Map> list);

    void stopMusic(String str);

    void trackValue(String str, String str2, float f);

    void pauseMusic();

    void resumeMusic();

    void onNotificationClick(String str);

    void showSignIn();

    int getSignInDays();

    void init(Context context);

    void release();

    void evaluateScript(String str);

    void openAd(String str);

    void requestPermissions(String str);
}
