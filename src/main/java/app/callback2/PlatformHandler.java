/*
 * Abstract base that each platform integration extends. Subclasses must report install and support
 * state and a type code, and must implement login, logout, share, pay, request sending, permission
 * requests and activity-result handling. These operations take a ResultCallback, which receives a
 * ReportInfo describing the outcome. Optional hooks default to doing nothing or to null/false
 * answers, so a subclass overrides only what it needs. These hooks cover activity lifecycle,
 * extras, text sharing and payment parameters.
 */
package app.callback2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import app.ads.manager.AdSdkManager;

import java.util.HashMap;

public abstract class PlatformHandler {
    public abstract boolean isInstalled();

    public abstract boolean isSupported();

    public abstract int getType();

    public void setUserInfo(String key, String value) {

    }

    public void onCreate(Activity activity) {

    }

    /**
     * Sends a request built from string key/value params; the subclass decides what the keys mean
     * and answers through the callback.
     */
    public abstract void sendRequest(HashMap<String, String> params,
                                     ResultCallback callback);

    /**
     * 登录分享平台
     *
     * @param callback 登录回调
     */
    public abstract void login(ResultCallback callback);

    /**
     * 登出分享平台
     */
    public abstract void logout();

    /**
     * 分享
     *
     * @param callback 分享回调
     */
    public abstract void share(ResultCallback callback);

    /**
     * 支付
     *
     * @param callback 支付回调
     * @param amount   支付金额
     */
    public abstract void pay(ResultCallback callback, int amount);

    /**
     * 获取请求信息
     *
     * @return 请求信息
     */
    public abstract ReportInfo getRequestInfo();

    /**
     * 获取回复信息
     *
     * @return 回复信息
     */
    public abstract ReportInfo getResponseInfo();

    /**
     * 检查是否已登录
     *
     * @return 是否已登录
     */
    public abstract boolean isLoggedIn();

    /**
     * 传递参数
     *
     * @param params   请求参数
     * @param callback 请求回调
     */
    public void sendExtras(HashMap<String, String> params,
                           ResultCallback callback) {
    }

    /**
     * 运行在某个线程里
     *
     * @param context 上下文
     * @param action  运行代码
     */
    public void runInBackground(Context context, Runnable action) {
    }

    /**
     * 根据请求参数进行相应处理
     *
     * @param params   请求参数
     * @param callback 请求回调
     */
    public void payWithParams(HashMap<String, String> params,
                              ResultCallback callback) {
    }

    /**
     * 显示Toast
     *
     * @param message 显示内容
     */
    public void showToast(String message) {
        // Uses the context held by AdSdkManager rather than an Activity, so no Activity is needed;
        // as with any Toast, it must be called on a thread with a Looper, normally the main
        // thread.
        Toast.makeText(AdSdkManager.getInstance().getContext(), message,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * By default the request code is ignored and the callback is never invoked; a subclass that
     * answers must call it itself.
     */
    public void handleResponse(int requestCode,
                               ResultCallback callback) {
    }

    /**
     * Abstract, so every subclass must decide how to treat results delivered to the host activity.
     */
    public abstract void onActivityResult(Activity activity, int requestCode,
                                          int resultCode, Intent data);

    public void onSaveInstanceState(Activity activity, Bundle outState) {

    }

    public void onConfigChanged(Activity activity, Configuration newConfig) {

    }

    public void addExtras(HashMap<String, String> extras) {
    }

    public void shareText(String sourceText, String targetText,
                          ResultCallback callback) {
    }

    /**
     * Null unless overridden, so callers must cope with a platform that supplies no app id.
     */
    public String getAppId() {
        return null;
    }

    /**
     * The request code, permissions and both message strings are handed to the subclass, which
     * reports the outcome through the callback.
     */
    public abstract void requestPermissions(int requestCode, String[] permission,
                                            String info_ok, String info_no, ResultCallback callback);

    public void onStart(Activity activity) {
    }

    /**
     * Boxed Boolean defaulting to false: a platform counts as disabled unless a subclass overrides
     * this.
     */
    public Boolean isEnabled() {
        return false;
    }

    public void setExtras(HashMap<String, String> extras) {
    }

    /**
     * Returns null, not an empty map, by default; setExtras and addExtras discard their input
     * unless overridden, so only subclasses that store extras return any.
     */
    public HashMap<String, String> getExtras() {
        return null;
    }

    public void onRestart(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent i) {
    }

    public void onDestroy() {
    }

    public void onStop(Activity activity) {
    }

    public void onAttach(Activity activity) {
    }

    public void onBackPressed(Activity activity) {
    }

    public void onUserLeave(Activity activity) {
    }
}
