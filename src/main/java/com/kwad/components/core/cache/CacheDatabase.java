/*
 * Stores per-placement cache configurations and cached ad records in SQLite, reached through a
 * lazily created singleton. Configurations are read through an in-memory map keyed by placement
 * ID. getEntry checks the map first and fills it from the database on a miss, loadAllEntries fills
 * it in bulk, and cacheEntry updates it at once while writing to disk on the cache executor. Ad
 * records are written in one transaction per batch and read back per placement, and rows past a
 * count limit are deleted during that read. Methods that do database I/O are marked for worker
 * threads.
 */
package com.kwad.components.core.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.service.ServiceProvider;
import com.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.crypto2.Decryptor;

public class CacheDatabase {
	// 按广告位 ID 缓存的配置
    private ConcurrentHashMap<String, CacheConfig> entryCache = new ConcurrentHashMap<>();
    
    // 数据库连接
    private final SQLiteDatabase database;
    
    // 单例
    private static volatile CacheDatabase instance;

	// 数据库连接建立
    private CacheDatabase(Context context) {
        // getWritableDatabase may create or open the file and run onCreate; an SQLiteException
        // here escapes to getInstance, which then leaves the singleton null.
        this.database = new DatabaseHelper(context).getWritableDatabase();
    }

    /**
     * Creates both tables the first time the file is opened; onUpgrade is empty, so raising
     * version alone would leave existing tables unchanged.
     */
    public static final class DatabaseHelper extends SQLiteOpenHelper {
        // 数据库版本
    	private static int version = 1;
    	
        // 两张表的建表语句
        private String createEntryTableSql = StringDecoder.decode(new byte[]{}, 115);
        private String createItemTableSql = Decryptor.decrypt(new byte[]{}, 76);
        
        public DatabaseHelper(@Nullable Context context) {
            // A null cursor factory means default cursors are used for every query.
            super(context, Decryptor.decrypt(new byte[]{}, 254), null, version);
        }

        // 这里只做了两个表的建立
        @Override
        public final void onCreate(SQLiteDatabase db) {
            // Runs only when the database file is first created; if either statement throws, the
            // exception leaves getWritableDatabase and opening fails.
            db.execSQL(createEntryTableSql);
            db.execSQL(createItemTableSql);
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Static bridge that lets the Runnable in cacheEntry reach the private transactional insert;
     * the raw List is passed on unchecked, so its elements must be ContentRecord instances.
     */
    public static void insertRecords(CacheDatabase database, List records, String tableName) {
    	database.insertRecordsInTransaction(records, tableName);
    }

    /**
     * Inserts every record in one transaction, replacing rows that clash on a unique key. A
     * failure on one record is logged and skipped, and the transaction still commits the rest. An
     * exception outside the loop skips setTransactionSuccessful, so endTransaction rolls back the
     * whole batch.
     */
    private <T extends ContentRecord> void insertRecordsInTransaction(List<T> records, String tableName) {
        try {
            database.beginTransaction();
            for (T record : records) {
                ContentValues values = record.toContentValues();
                try {
                    // Returns the new row ID, or -1 on error, and the result is logged with the
                    // table name.
                    long id = database.insertWithOnConflict(tableName, null, values,
                                                            SQLiteDatabase.CONFLICT_REPLACE);
                    LogManager.d(Decryptor.decrypt(new byte[]{}, 148),
                            Decryptor.decrypt(new byte[]{}, 79) + tableName + Decryptor.decrypt(new byte[]{}, 216) + id);
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        } finally {
            SQLiteDatabase db = database;
            if (db != null) {
                try {
                    // Ends the transaction begun above on every path, committing only if
                    // setTransactionSuccessful was reached.
                    db.endTransaction();
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }
        }
    }

    /**
     * Returns null when opening the database threw SQLiteException; the next call tries again, so
     * callers must check for null.
     */
    @Nullable
    public static CacheDatabase getInstance() {
        if (instance == null) {
            synchronized (CacheDatabase.class) {
                if (instance == null) {
                    try {
                        instance = new CacheDatabase(ServiceProvider.getAppContext());
                    } catch (SQLiteException e) {
                        LogManager.printStackTraceOnly(e);
                        instance = null;
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Serves the config from the memory map, or queries the database and caches the first matching
     * row. Returns null when no row matches or the query throws; a null result is not cached, so
     * later calls query again.
     */
    @WorkerThread
    public final CacheConfig getEntry(String posId) {
        CacheConfig entry;
		ConcurrentHashMap<String, CacheConfig> concurrentHashMap = this.entryCache;
		if (concurrentHashMap != null && (entry = concurrentHashMap.get(posId)) != null) {
		    LogManager.d(Decryptor.decrypt(new byte[]{}, 54), StringDecoder.decode(new byte[]{}, 255) + posId);
		    return entry;
		}
        Cursor cursor = null;
        try {
            cursor = this.database.rawQuery(Decryptor.decrypt(new byte[]{}, 51), new String[]{
                    posId
            });
            List<CacheConfig> entries = CacheConfig.listFromCursor(cursor);
            if (entries != null && entries.size() > 0) {
                CacheConfig entry2 = entries.get(0);
                this.entryCache.put(posId, entry2);
                return entry2;
            }
        } catch (Exception e) {
            LogManager.printStackTraceOnly(e);
        } finally {
        	// Closes the cursor on every exit path, including the early return with a found row.
        	IoUtils.closeQuietly(cursor);
        }
        return null;
    }

    @WorkerThread
    public final void saveItems(List<CachedAd> items) {
        // Writes the whole list in one transaction, replacing existing rows with the same key.
        insertRecordsInTransaction(items, Decryptor.decrypt(new byte[]{}, 229));
    }

    @WorkerThread
    public final void deleteExpired() {
        try {
            // The bound argument is the current time in whole seconds, e.g. 5500 ms becomes 5;
            // failures are only logged.
            this.database.delete(StringDecoder.decode(new byte[]{}, 167), Decryptor.decrypt(new byte[]{}, 8), new String[]{
                String.valueOf(System.currentTimeMillis() / 1000)
            });
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    @WorkerThread
    public final void deleteOlderThan(long timeStamp) {
        try {
            // Unlike deleteExpired, timeStamp is bound unchanged with no unit conversion; the
            // number of deleted rows is logged.
            int resCnt = this.database.delete(Decryptor.decrypt(new byte[]{}, 130), StringDecoder.decode(new byte[]{}, 48), new String[]{
                String.valueOf(timeStamp)
            });
            LogManager.d(StringDecoder.decode(new byte[]{}, 199), StringDecoder.decode(new byte[]{}, 27) + resCnt);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Returns up to counts of a placement's ads in query order, skipping those whose expire time
     * is before currentTime. Every row beyond the first counts is deleted from the table, expired
     * or not, while expired rows within the limit are only skipped. With counts of zero or less,
     * all rows are deleted and an empty list is returned. Returns null if the cursor yields a null
     * list or any step throws.
     */
    @Nullable
    @WorkerThread
    public final List<CachedAd> getItemsLimited(String posId, long currentTime, int counts) {
        List<CachedAd> arrayList;
        StringBuilder whereInItems;
        Cursor cursor = null;
        try {
            cursor = this.database.rawQuery(StringDecoder.decode(new byte[]{}, 227), new String[]{
                    posId
            });
            List<CachedAd> versions = CachedAd.listFromCursor(cursor);
            if (versions == null) {
                return null;
            }
            whereInItems = new StringBuilder(Decryptor.decrypt(new byte[]{}, 123));
            whereInItems.append(posId).append(Decryptor.decrypt(new byte[]{}, 118));
            arrayList = new ArrayList<>();
            int size = 0;
            // Position decides each row's fate: with counts 2 and four rows, rows 1 and 2 are
            // returned if not expired, and rows 3 and 4 have their ad IDs written into the delete
            // clause.
            for (CachedAd entry : versions) {
                size++;
                if (size <= counts) {
                    if (entry.getExpireTime() >= currentTime) {
                        arrayList.add(entry);
                    }
                } else {
                	// 超出数量上限的条目从数据库中删除
                    whereInItems.append(StringDecoder.decode(new byte[]{}, 98));
                    whereInItems.append(entry.getAdId());
                    // size equals the list size only on the final row, which gets the closing text
                    // instead of the separator used between IDs.
                    if (size == versions.size()) {
                        whereInItems.append(Decryptor.decrypt(new byte[]{}, 199));
                    } else {
                        whereInItems.append(Decryptor.decrypt(new byte[]{}, 36));
                    }
                }
            }
            // Deletes only when some row went past the limit; the IDs are written into the clause
            // text, so no bound arguments are passed.
            if (size > counts) {
                String items = whereInItems.toString();
                this.database.delete(StringDecoder.decode(new byte[]{}, 246), items, new String[0]);
            }
            return arrayList;
        } catch (Exception e) {
            LogManager.printStackTraceOnly(e);
        } finally {
            IoUtils.closeQuietly(cursor);
        }
        return null;
    }

    @WorkerThread
    public final void loadAllEntries() {
        Cursor cursor = null;
        try {
            cursor = this.database.rawQuery(StringDecoder.decode(new byte[]{}, 135), null);
            List<CacheConfig> entries = CacheConfig.listFromCursor(cursor);
            if (entries != null && !entries.isEmpty()) {
                for (CacheConfig entry : entries) {
                    LogManager.d(StringDecoder.decode(new byte[]{}, 245), StringDecoder.decode(new byte[]{}, 106) + entry.getPosId());
                    this.entryCache.put(entry.getPosId(), entry);
                }
            }
        } catch (Exception e) {
            LogManager.printStackTraceOnly(e);
        } finally {
            IoUtils.closeQuietly(cursor);
        }
    }

    /**
     * Updates memory first so getEntry sees the new config at once, then persists it on the cache
     * executor; the disk write may finish later, and its failure is only logged.
     */
    public final void cacheEntry(final CacheConfig entry) {
        this.entryCache.put(entry.getPosId(), entry);
        GlobalThreadPools.getCacheExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                insertRecords(CacheDatabase.this,
                              Collections.singletonList(entry),
                              Decryptor.decrypt(new byte[]{}, 51));
            }
        });
    }
}
