/*
 * Forwards game and app analytics calls to the AnalyticsManager singleton, so callers need no
 * reference to it or to a Context. The plain, labelled, map, valued and first-launch event methods
 * pass the Context held by AdSdkManager. The level, item, currency, player, payment and page
 * methods pass their arguments straight through. trackEventJson alone does extra work: it turns a
 * JSON object string into a flat string map through parseJsonToMap before sending. The class keeps
 * no state of its own.
 */
package com.ads.adapter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import app.ads.manager.AdSdkManager;
import stats.bridge.AnalyticsManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK统计
 */
public final class Analytics {

    /**
     * 点击事件统计
     */
    public static void trackEventOnly(String eventId) {
        // The Context is fetched from AdSdkManager on every call, so that manager must already
        // hold one before any Context-based event method runs.
        AnalyticsManager.getInstance().event(AdSdkManager.getInstance().getContext(), eventId);
    }

    /**
     * 点击事件统计
     */
    public static void trackEventWithLabel(String eventId, String eventLabel) {
        AnalyticsManager.getInstance().event(AdSdkManager.getInstance().getContext(), eventId, eventLabel);
    }

    /**
     * 点击事件统计
     */
    public static void trackEvent(String eventId, HashMap<String, String> map) {
        AnalyticsManager.getInstance().event(AdSdkManager.getInstance().getContext(), eventId, map);
    }

    /**
     * 点击事件数量统计
     */
    public static void trackEventValue(String eventId, HashMap<String, String> attributes, int duration) {
        AnalyticsManager.getInstance().eventValue(AdSdkManager.getInstance().getContext(), eventId, attributes, duration);
    }

    /**
     * 第一次启动事件参数统计
     */
    public static void trackFirstLaunch(HashMap<String, String> attributes) {
        // Only the key set of attributes reaches the manager, and the values are dropped. A null
        // map throws here.
        Set<String> keys = attributes.keySet();
        ArrayList<String> list = new ArrayList<>();
        // The keys are copied into a new list, and that list is what gets passed on. Its order
        // follows the HashMap's iteration order, which is not fixed.
        list.addAll(keys);
        AnalyticsManager.getInstance().setFirstLaunchEvent(AdSdkManager.getInstance().getContext(), list);
    }

    /**
     * 关卡开始统计
     */
    public static void trackLevelStart(String level) {
        AnalyticsManager.getInstance().startLevel(level);
    }

    /**
     * 关卡完成统计
     */
    public static void trackLevelFinish(String level, String dimension2) {
        AnalyticsManager.getInstance().finishLevel(level, dimension2);
    }

    /**
     * 关卡失败统计
     */
    public static void trackLevelFail(String level, String cause) {
        AnalyticsManager.getInstance().failLevel(level, cause);
    }

    /**
     * 自定奖励类物品统计
     */
    public static void trackBonusWithItem(String item, int count, double price, int reason) {
        AnalyticsManager.getInstance().bonus(item, count, price, reason);
    }

    /**
     * 自定奖励类虚拟币统计
     */
    public static void trackBonus(double vCoin, int reason) {
        AnalyticsManager.getInstance().bonus(vCoin, reason);
    }

    /**
     * 自定义购买类稀有物品统计
     */
    public static void trackBuy(String item, int count, double price) {
        AnalyticsManager.getInstance().buy(item, count, price);
    }

    /**
     * 自定义使用类稀有物品统计
     */
    public static void trackItemUse(String item, int count, double price) {
        AnalyticsManager.getInstance().use(item, count, price);
    }

    /**
     * 统计玩家等级
     */
    public static void trackPlayerLevel(int level) {
        AnalyticsManager.getInstance().setPlayerLevel(level);
    }

    /**
     * 玩家登录统计
     */
    public static void trackProfileSignIn(String playerId) {
        AnalyticsManager.getInstance().profileSignIn(playerId);
    }

    /**
     * 玩家登录（账号多的游戏）统计
     */
    public static void trackProfileSignInWithProvider(String provider, String playerId) {
        AnalyticsManager.getInstance().profileSignIn(provider, playerId);
    }

    /**
     * 玩家登出统计
     */
    public static void trackProfileSignOff() {
        AnalyticsManager.getInstance().profileSignOff();
    }

    /**
     * 真实货币购买统计
     */
    public static void trackPayDetailed(double cash, String source, int coin, double bonus, int type) {
        AnalyticsManager.getInstance().pay(cash, source, coin, bonus, type);
    }

    /**
     * 真实货币购买统计（简化版）
     */
    public static void trackPaySimple(double cash, double bonus, int type) {
        AnalyticsManager.getInstance().pay(cash, bonus, type);
    }

    /**
     * 自定义点击事件统计
     */
    public static void trackEventJson(String eventId, String eventAttributesJSON) {
        // A null or empty JSON string drops the event entirely rather than sending it with no
        // attributes. For example, trackEventJson("x", "") sends nothing.
        if (TextUtils.isEmpty(eventAttributesJSON)) return;
        HashMap<String, String> map = parseJsonToMap(eventAttributesJSON);
        AnalyticsManager.getInstance().event(AdSdkManager.getInstance().getContext(), eventId, map);
    }

    /**
     * Builds a String map from the top-level keys of a JSON object. Each value is read with
     * getString, so a number 3 becomes "3". The result is never null: malformed input yields the
     * entries added before the error, often none.
     */
    private static HashMap<String, String> parseJsonToMap(String eventAttributesJSON) {
        HashMap<String, String> map = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(eventAttributesJSON)) {
                JSONObject json = new JSONObject(eventAttributesJSON);
                JSONArray array = json.names();
                // 空对象没有键
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        String key = array.getString(i);
                        // The key is read from the names array a second time here, and it is the
                        // same string as key.
                        String value = json.getString(array.getString(i));
                        map.put(key, value);
                    }
                }
            }
        } catch (JSONException e) {
            // A parse failure only prints the stack trace. The caller still sends the event, with
            // partial or empty attributes.
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 页面开始统计
     */
    public static void trackPageStart(String pageName) {
        AnalyticsManager.getInstance().onPageStart(pageName);
    }

    /**
     * 页面结束统计
     */
    public static void trackPageEnd(String pageName) {
        AnalyticsManager.getInstance().onPageEnd(pageName);
    }
}
