/*
 * Keeps a show-frequency record for interstitial ads as a JSON string saved through SpUtils,
 * holding a last show time and a count for the current period. Each call parses the stored string
 * afresh, so no state is held in memory between calls. recordShow increments the count when the
 * stored time and now fall in the same period, and otherwise restarts it at 1. getTodayShowCount
 * returns 0 for an empty, unparsable or stale record.
 */
package com.kwad.components.ad.interstitial.frequency;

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
 * 插屏广告展示频次记录
 * - 上次展示时间
 * - 当日展示次数
 */
@KsJson
public class InterstitialFrequencyRecord extends JsonModel {

    /**
     * -1 means never shown; isSameDay treats any non-positive time as a different period, so a
     * fresh record reads as count 0.
     */
    public long lastShowTime = -1L;
    public int todayShowCount = 0;

    /**
     * Shared static formatter; two times count as the same period only when they format to equal
     * strings.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(Decryptor.decrypt2(new byte[]{}, 35));

    private static boolean isSameDay(long time1, long time2) {
        // Rejects the -1 default and other unset times before any formatting happens.
        if (time1 <= 0 || time2 <= 0) {
            return false;
        }
        try {
            String date1 = dateFormat.format(new Date(time1));
            String date2 = dateFormat.format(new Date(time2));
            return date1.equals(date2);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
            return false;
        }
    }

    /**
     * 获取当日广告展示次数
     */
    public static int getTodayShowCount() {
        String recordJson = SpUtils.getInterstitialFrequencyRecord();
        if (TextUtils.isEmpty(recordJson)) {
            return 0;
        }

        InterstitialFrequencyRecord record = new InterstitialFrequencyRecord();
        try {
            record.parseJson(new JSONObject(recordJson));
            // A stale record is not cleared here; callers just see 0 until recordShow rewrites it.
            if (!isSameDay(record.lastShowTime, System.currentTimeMillis())) {
                return 0;
            }
            return record.todayShowCount;
        } catch (Exception e) {
            LogManager.printStackTrace(e);
            return 0;
        }
    }

    /**
     * 记录广告展示次数
     */
    public static void recordShow(Context context) {
        String recordJson = SpUtils.getInterstitialFrequencyRecord();
        InterstitialFrequencyRecord record = new InterstitialFrequencyRecord();
        if (TextUtils.isEmpty(recordJson)) {
            record.todayShowCount = 1;
            record.lastShowTime = System.currentTimeMillis();
            SpUtils.saveInterstitialFrequencyRecord(context, record.toJson().toString());
        } else {
            try {
                record.parseJson(new JSONObject(recordJson));
                // 同一天内，次数 + 1
                if (isSameDay(record.lastShowTime, System.currentTimeMillis())) {
                    record.todayShowCount = (record.todayShowCount + 1);
                } else {
                    // 重置次数 = 1
                    record.todayShowCount = 1;
                    record.lastShowTime = System.currentTimeMillis();
                }
                SpUtils.saveInterstitialFrequencyRecord(context, record.toJson().toString());
            } catch (Exception e) {
                // A stored string that cannot be parsed is logged and left as it is, so this show
                // is not counted.
                LogManager.printStackTrace(e);
            }
        }
    }
}
