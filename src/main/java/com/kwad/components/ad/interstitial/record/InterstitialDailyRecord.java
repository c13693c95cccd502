/*
 * Tracks per-period counts of interstitial shows and dismisses in one JSON record saved through
 * SpUtils, with a single lastShowTime acting as the period marker for both counters. Every method
 * reads and parses the stored string afresh. Both getters return 0 for an empty, unparsable or
 * stale record. Each writer increments its own counter within the current period. When the period
 * has changed, a writer restarts its own counter at 1, zeroes the other counter and moves
 * lastShowTime to now, so the two counts are kept for the same period.
 */
package com.kwad.components.ad.interstitial.record;

import android.content.Context;
import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.base.JsonModel;
import com.kwad.sdk.utils.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/**
 * 插屏广告每日记录
 * - 记录每天广告展示次数
 * - 记录每天广告关闭次数
 */
@KsJson
public class InterstitialDailyRecord extends JsonModel {

    /**
     * Shared by both counters as the start of their period; -1 means nothing has been recorded,
     * which isSameDay treats as stale.
     */
    public long lastShowTime = -1L;
    public int dailyShowCount = 0;
    public int dailyDismissCount = 0;

    /**
     * Times are compared by their strings under this format, and equal strings mean the same
     * period.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(Decryptor.decrypt2(new byte[]{}, 219));

    private static boolean isSameDay(long time1, long time2) {
        // Non-positive times, including the -1 default, never match.
        if (time1 <= 0 || time2 <= 0) {
            return false;
        }
        try {
            String date1 = dateFormat.format(new Date(time1));
            String date2 = dateFormat.format(new Date(time2));
            return date1.equals(date2);
        } catch (Exception e) {
            LogManager.printStackTraceOnly(e);
            return false;
        }
    }

    /**
     * 获取记录中的广告展示次数
     */
    public static int getDailyShowCount() {
        String recordJson = SpUtils.getInterstitialDailyRecord();
        if (TextUtils.isEmpty(recordJson)) {
            return 0;
        }

        InterstitialDailyRecord record = new InterstitialDailyRecord();
        try {
            record.parseJson(new JSONObject(recordJson));
            // Both getters test staleness the same way, so after a period change each returns 0
            // until a writer rewrites the record.
            if (!isSameDay(record.lastShowTime, System.currentTimeMillis())) {
                return 0;
            }
            return (record.dailyShowCount);
        } catch (Exception e) {
            LogManager.printStackTraceOnly(e);
            return 0;
        }
    }

    /**
     * 获取记录中的广告关闭次数
     */
    public static int getDailyDismissCount() {
        String recordJson = SpUtils.getInterstitialDailyRecord();
        if (TextUtils.isEmpty(recordJson)) {
            return 0;
        }

        InterstitialDailyRecord record = new InterstitialDailyRecord();
        try {
            record.parseJson(new JSONObject(recordJson));
            if (!isSameDay(record.lastShowTime, System.currentTimeMillis())) {
                return 0;
            }
            return (record.dailyDismissCount);
        } catch (Exception e) {
            LogManager.printStackTraceOnly(e);
            return 0;
        }
    }

    /**
     * 记录广告展示次数
     */
    public static void recordShow(Context context) {
        String recordJson = SpUtils.getInterstitialDailyRecord();
        InterstitialDailyRecord record = new InterstitialDailyRecord();
        if (TextUtils.isEmpty(recordJson)) {
            // With no stored record the dismiss count keeps its default of 0.
            record.dailyShowCount = 1;
            record.lastShowTime = System.currentTimeMillis();
            SpUtils.saveInterstitialDailyRecord(context, record.toJson().toString());
        } else {
            try {
                record.parseJson(new JSONObject(recordJson));
                // 同一天内，次数 + 1
                if (isSameDay(record.lastShowTime, System.currentTimeMillis())) {
                    record.dailyShowCount = (record.dailyShowCount + 1);
                } else {
                    // 重置次数 = 1
                    record.dailyShowCount = 1;
                    // Zeroing the dismiss count keeps dismisses from an earlier period out of the
                    // new one.
                    record.dailyDismissCount = 0;
                    record.lastShowTime = System.currentTimeMillis();
                }
                SpUtils.saveInterstitialDailyRecord(context, record.toJson().toString());
            } catch (Exception e) {
                // If the stored string cannot be parsed, the error is logged and nothing is
                // written, so this show goes uncounted.
                LogManager.printStackTraceOnly(e);
            }
        }
    }


    /**
     * 记录广告关闭次数
     */
    public static void recordDismiss(Context context) {
        String recordJson = SpUtils.getInterstitialDailyRecord();
        InterstitialDailyRecord record = new InterstitialDailyRecord();
        if (TextUtils.isEmpty(recordJson)) {
            record.dailyDismissCount = 1;
            // A dismiss with no stored record also starts the period, using the dismiss time as
            // lastShowTime.
            record.lastShowTime = System.currentTimeMillis();
            SpUtils.saveInterstitialDailyRecord(context, record.toJson().toString());
        } else {
            try {
                record.parseJson(new JSONObject(recordJson));
                // 同一天内，次数 + 1
                if (isSameDay(record.lastShowTime, System.currentTimeMillis())) {
                    // In the same period only the dismiss count grows; the show count and
                    // lastShowTime stay as stored.
                    record.dailyDismissCount = (record.dailyDismissCount + 1);
                } else {
                    // 重置次数 = 1
                    record.dailyDismissCount = 1;
                    // Mirrors recordShow: a new period started by a dismiss clears the show count.
                    record.dailyShowCount = 0;
                    record.lastShowTime = System.currentTimeMillis();
                }
                SpUtils.saveInterstitialDailyRecord(context, record.toJson().toString());
            } catch (Exception e) {
                LogManager.printStackTraceOnly(e);
            }
        }
    }

}
