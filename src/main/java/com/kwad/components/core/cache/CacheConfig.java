/*
 * Holds the per-position ad caching settings (strategy, cache size, lifetime in seconds and an
 * on/off switch) and moves them between database rows, ad templates and ContentValues. load asks
 * CacheDatabase for a position's stored row and falls back to one shared default instance when
 * there is no database or no row. fromTemplate builds a fresh config from the ad's base info, and
 * toContentValues writes the five fields back for storage. The defaults are strategy 0, size 1,
 * 1800 seconds and disabled.
 */
package com.kwad.components.core.cache;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.s.j.VVmH;

import java.util.ArrayList;
import java.util.List;

import app.crypto2.TextDecoder;

public class CacheConfig implements ContentRecord {
    /**
     * Lazily created shared default returned by defaultConfig; it is volatile so the
     * double-checked creation publishes a fully built object.
     */
    private static volatile CacheConfig instance;
    private int strategy = 0;
    private int cacheSize = 1;
    private long cacheSeconds = 1800L;
    private boolean enable = false;

    /**
     * Stays null for the default instance, which the no-argument constructor builds.
     */
    @Nullable
    private String posId;

    private CacheConfig() {
    }

    private CacheConfig(long posId) {
        this.posId = String.valueOf(posId);
    }

    /**
     * Does database work, so call it off the main thread. It never returns null: with no database
     * or no stored row for the id, the shared default comes back, and isDefault can detect that.
     */
    @NonNull
    @WorkerThread
    public static CacheConfig load(long posId) {
        if (CacheDatabase.getInstance() != null) {
            CacheConfig entry = CacheDatabase.getInstance().getEntry(String.valueOf(posId));
            if (entry != null) {
                return entry;
            }
        }
        return defaultConfig();
    }

    /**
     * Returns null for a null cursor. Otherwise it returns every row that fromCursor reads without
     * throwing; a bad row is logged and skipped, so the list can be shorter than the cursor.
     * Reading starts from the cursor's current position, and the cursor is not closed here.
     */
    public static synchronized List<CacheConfig> listFromCursor(Cursor cursor) {
        ArrayList arrayList;
        synchronized (CacheConfig.class) {
            if (cursor == null) {
                return null;
            }
            arrayList = new ArrayList();
            while (cursor.moveToNext()) {
                try {
                    arrayList.add(fromCursor(cursor));
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }
            return arrayList;
        }
    }

    /**
     * A stored enable value counts as on only when it is exactly 1; any other integer reads as
     * off.
     */
    private static synchronized CacheConfig fromCursor(Cursor cursor) {
        String posId = cursor.getString(cursor.getColumnIndex(VVmH.o0OOo0O(new byte[]{}, 16)));
        int strategy = cursor.getInt(cursor.getColumnIndex(VVmH.o0OOo0O(new byte[]{}, 8)));
        int cacheSize = cursor.getInt(cursor.getColumnIndex(VVmH.o0OOo0O(new byte[]{}, 27)));
        long cacheSeconds = cursor.getLong(cursor.getColumnIndex(VVmH.o0OOo0O(new byte[]{}, 222)));
        boolean enable = true;
        if (cursor.getInt(cursor.getColumnIndex(VVmH.o0OOo0O(new byte[]{}, 168))) != 1) {
            enable = false;
        }
        CacheConfig cacheConfig = new CacheConfig();
        cacheConfig.posId = posId;
        cacheConfig.strategy = strategy;
        cacheConfig.cacheSize = cacheSize;
        cacheConfig.cacheSeconds = cacheSeconds;
        cacheConfig.enable = enable;
        return cacheConfig;
    }

    @NonNull
    private static CacheConfig defaultConfig() {
        if (instance == null) {
            synchronized (CacheConfig.class) {
                if (instance == null) {
                    instance = new CacheConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null for a null template. Strategy, seconds and size are copied from the ad's base
     * info, and the switch is on only when its value is 1, matching how fromCursor reads the
     * stored flag.
     */
    public static CacheConfig fromTemplate(AdTemplate adTemplate) {
        if (adTemplate == null) {
            return null;
        }
        long posId = adTemplate.posId;
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        CacheConfig cacheConfig = new CacheConfig(posId);
        cacheConfig.strategy = adInfo.adBaseInfo.adCacheStrategy;
        cacheConfig.cacheSeconds = adInfo.adBaseInfo.adCacheSecond;
        cacheConfig.cacheSize = adInfo.adBaseInfo.adCacheSize;
        cacheConfig.enable = adInfo.adBaseInfo.adCacheSwitch == 1;
        return cacheConfig;
    }

    /**
     * CacheConfig does not override equals, so this is an identity check. It is true only for the
     * shared instance that load returns when nothing is stored, and false for any config read from
     * a row or template, even one with the same values.
     */
    public final boolean isDefault() {
        return equals(defaultConfig());
    }

    public final boolean isEnable() {
        return this.enable;
    }

    public final String getPosId() {
        return this.posId;
    }

    public final int getStrategy() {
        return this.strategy;
    }

    public final int getCacheSize() {
        return this.cacheSize;
    }

    public final long getCacheSeconds() {
        return this.cacheSeconds;
    }

    /**
     * Writes enable as 1 or 0, the form fromCursor expects when it reads the row back.
     */
    @Override // com.kwad.components.core.cache.ContentRecord
    public final ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(VVmH.o0OOo0O(new byte[]{}, 230), this.posId);
        contentValues.put(TextDecoder.decode(new byte[]{}, 248), Integer.valueOf(this.strategy));
        contentValues.put(TextDecoder.decode(new byte[]{}, 238), Integer.valueOf(this.cacheSize));
        contentValues.put(VVmH.o0OOo0O(new byte[]{}, 69), Long.valueOf(this.cacheSeconds));
        contentValues.put(VVmH.o0OOo0O(new byte[]{}, 240), Integer.valueOf(this.enable ? 1 : 0));
        return contentValues;
    }
}
