/*
 * Represents one cached ad as a database row: ad and position ids, response JSON for that single
 * ad, its ecpm, the ad scene as JSON, and create and expire times. fromResult splits a network
 * result into one record per template, toContentValues writes a record out, and listFromCursor
 * reads rows back. toResultData rebuilds records into one AdResultData whose templates are flagged
 * as coming from the cache. Records order by descending ecpm, then by descending create time.
 */
package com.kwad.components.core.cache;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.s.j.VVmH;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.crypto2.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Immutable once built; every instance comes from fromCursor or fromResult.
 */
public final class CachedAd implements ContentRecord, Comparable {
    private final String adId;
    private final int ecpm;
    /**
     * Held in seconds since the epoch, unlike createTime, which is in milliseconds.
     */
    private final long expireTime;
    private final String posId;
    private final String responseJson;
    private final String sceneJson;
    private final long createTime;

    private CachedAd(String adId, String posId, String responseJson, int ecpm, String sceneJson, long createTime, long expireTime) {
        this.adId = adId;
        this.posId = posId;
        this.responseJson = responseJson;
        this.ecpm = ecpm;
        this.sceneJson = sceneJson;
        this.createTime = createTime;
        this.expireTime = expireTime;
    }

    @SuppressLint({"Range"})
    private static synchronized CachedAd fromCursor(@NonNull Cursor cursor) {
        CachedAd cachedAd;
        synchronized (CachedAd.class) {
            cachedAd = new CachedAd(cursor.getString(cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 168))), cursor.getString(cursor.getColumnIndex(VVmH.o0OOo0O(new byte[]{}, 253))), cursor.getString(cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 78))), cursor.getInt(cursor.getColumnIndex(VVmH.o0OOo0O(new byte[]{}, 19))), cursor.getString(cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 233))), cursor.getLong(cursor.getColumnIndex(VVmH.o0OOo0O(new byte[]{}, 20))), cursor.getLong(cursor.getColumnIndex(VVmH.o0OOo0O(new byte[]{}, 33))));
        }
        return cachedAd;
    }

    /**
     * Gives descending order, since a positive result puts this record after the other. For
     * example, this ecpm 50 against the other's 80 gives 30, so the 80 record sorts first. At
     * equal ecpm, create times 1000 here and 1003 there give 3, so the later-created record comes
     * first. The time difference is cast to int.
     */
    private int compareEcpm(CachedAd cachedAd) {
        return cachedAd.getEcpm() == getEcpm() ? (int) (cachedAd.getCreateTime() - getCreateTime()) : cachedAd.getEcpm() - getEcpm();
    }

    private String getResponseJson() {
        return this.responseJson;
    }

    private int getEcpm() {
        return this.ecpm;
    }

    private long getCreateTime() {
        return this.createTime;
    }

    private String getSceneJson() {
        return this.sceneJson;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        return compareEcpm((CachedAd) obj);
    }

    public final long getExpireTime() {
        return this.expireTime;
    }

    public final String getAdId() {
        return this.adId;
    }

    public final String getPosId() {
        return this.posId;
    }

    @Override // com.kwad.components.core.cache.ContentRecord
    public final ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(VVmH.o0OOo0O(new byte[]{}, 176), this.adId);
        contentValues.put(VVmH.o0OOo0O(new byte[]{}, 81), this.posId);
        contentValues.put(TextDecoder.decode(new byte[]{}, 129), this.responseJson);
        contentValues.put(VVmH.o0OOo0O(new byte[]{}, 187), Integer.valueOf(this.ecpm));
        contentValues.put(VVmH.o0OOo0O(new byte[]{}, 236), this.sceneJson);
        contentValues.put(TextDecoder.decode(new byte[]{}, 22), Long.valueOf(this.createTime));
        contentValues.put(VVmH.o0OOo0O(new byte[]{}, 95), Long.valueOf(this.expireTime));
        contentValues.put(TextDecoder.decode(new byte[]{}, 106), (String) null);
        return contentValues;
    }

    /**
     * Returns null when either JSON field is missing, which is logged as a warning, or when the
     * scene JSON fails to parse. Each restored template gets fromCache set, which
     * TemplateDeduper's ordering uses.
     */
    @Nullable
    private static AdResultData restoreResult(CachedAd cachedAd) {
        if (cachedAd == null) {
            return null;
        }
        if (cachedAd.getResponseJson() != null && cachedAd.getSceneJson() != null) {
            try {
                String sceneJson = cachedAd.getSceneJson();
                SceneImpl sceneImpl = new SceneImpl();
                sceneImpl.parseJson(new JSONObject(sceneJson));
                AdResultData createFromResponseJson = AdResultData.createFromResponseJson(cachedAd.getResponseJson(), sceneImpl);
                Iterator<AdTemplate> it = createFromResponseJson.getProceedTemplateList().iterator();
                while (it.hasNext()) {
                    it.next().fromCache = true;
                }
                return createFromResponseJson;
            } catch (JSONException e) {
                LogManager.printStackTraceOnly(e);
                return null;
            }
        }
        LogManager.w(TextDecoder.decode(new byte[]{}, 72), VVmH.o0OOo0O(new byte[]{}, 255));
        return null;
    }

    /**
     * Follows the same reading rules as CacheConfig.listFromCursor: a null cursor gives null,
     * unreadable rows are logged and skipped, and the cursor is left open.
     */
    public static List<CachedAd> listFromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        while (cursor.moveToNext()) {
            try {
                arrayList.add(fromCursor(cursor));
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }
        return arrayList;
    }

    /**
     * Returns null for a null or empty list. Records that fail to restore are skipped, the scene
     * comes from the first record that restores, and all restored templates are joined in list
     * order.
     */
    public static AdResultData toResultData(List<CachedAd> list) {
        AdResultData adResultData;
        ArrayList arrayList = new ArrayList();
        if (list == null || list.size() == 0) {
            return null;
        }
        SceneImpl sceneImpl = null;
        AdResultData lastResult = null;
        for (CachedAd cachedAd : list) {
            AdResultData restoreResult = restoreResult(cachedAd);
            lastResult = restoreResult;
            if (restoreResult != null) {
                if (sceneImpl == null) {
                    sceneImpl = restoreResult.getDefaultAdScene();
                }
                arrayList.addAll(restoreResult.getProceedTemplateList());
            }
        }
        // lastResult holds the outcome of the final record only, so a failing last record makes
        // the base argument null even when earlier records restored.
        if (lastResult == null) {
            adResultData = new AdResultData(null, sceneImpl, arrayList);
        } else {
            adResultData = new AdResultData(lastResult, sceneImpl, arrayList);
        }
        // Tags the merged result with the cache source label, as NetworkLoader tags network
        // results with its own.
        adResultData.setAdSource(TextDecoder.decode(new byte[]{}, 193));
        return adResultData;
    }

    /**
     * Expects a non-null config and result. One record is made per template so each ad can expire
     * or be removed on its own. All records share one expire time: now in seconds plus the
     * config's cache seconds. For example, at 1,000,000 s with the default 1800 s, each record
     * expires at 1,001,800.
     */
    public static List<CachedAd> fromResult(CacheConfig cacheConfig, AdResultData adResultData) {
        List<AdTemplate> proceedTemplateList = adResultData.getProceedTemplateList();
        int size = proceedTemplateList.size();
        long currentTimeMillis = System.currentTimeMillis();
        long expireTime = (currentTimeMillis / 1000) + cacheConfig.getCacheSeconds();
        ArrayList arrayList = new ArrayList();
        SceneImpl defaultAdScene = adResultData.getDefaultAdScene();
        for (AdTemplate adTemplate : proceedTemplateList) {
            long adId = AdTemplateHelper.getAdId(adTemplate);
            long posId = adResultData.getPosId();
            int ecpm = AdTemplateHelper.getEcpm(adTemplate);
            String sceneJson = adResultData.getDefaultAdScene().toJson().toString();
            // Wraps just this template in a result built on the original, so its response JSON
            // holds a single ad.
            AdResultData singleResult = new AdResultData(adResultData, defaultAdScene, Collections.singletonList(adTemplate));
            StringBuilder sb = new StringBuilder();
            sb.append(adId);
            String adIdString = sb.toString();
            String posIdString = new StringBuilder().append(posId).toString();
            String responseJson = singleResult.getResponseJson();
            // Earlier templates get a later create time so they sort first among equal ecpm.
            long createTime = currentTimeMillis + ((long) size);
            arrayList.add(new CachedAd(adIdString, posIdString, responseJson, ecpm, sceneJson, createTime, expireTime));
            // Counting down keeps create times distinct: with 3 templates at time T they get T+3,
            // T+2 and T+1.
            size--;
        }
        return arrayList;
    }
}
