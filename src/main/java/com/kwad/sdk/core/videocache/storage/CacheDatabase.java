/*
 * Persists cache entries made of a URL, a length and a MIME type in a single-table SQLite
 * database, with one row per URL. put and get are the CacheStore operations; put calls get first
 * to choose between updating and inserting, and get rebuilds an entry through fromCursor.
 * toContentValues and fromCursor must use the same three columns that onCreate defines. The helper
 * opens schema version 1, and onUpgrade refuses any version change.
 */
package com.kwad.sdk.core.videocache.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.kwad.sdk.core.videocache.CacheItem;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.utils.Preconditions;
import com.stringguard.decode.StringDecoder;

import app.crypto2.Decryptor;

public final class CacheDatabase extends SQLiteOpenHelper implements CacheStore {
    /**
     * Projection passed to every query in get; fromCursor looks up its three columns by name, so
     * the projection must yield all of them.
     */
    private static final String[] COLUMNS = {};

    public CacheDatabase(Context context) {
        // Schema version 1 is fixed here, so onUpgrade runs only if this number is raised.
        super(context, StringDecoder.decode(new byte[]{}, 61), null, 1);
        Preconditions.checkNotNull(context);
    }

    private static CacheItem fromCursor(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent from the
        // cursor, so a projection without these columns fails here rather than returning partial
        // data.
        return new CacheItem(cursor.getString(cursor.getColumnIndexOrThrow(Decryptor.decrypt2(new byte[]{}, 210))), cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, 241))), cursor.getString(cursor.getColumnIndexOrThrow(Decryptor.decrypt2(new byte[]{}, 4))));
    }

    private static ContentValues toContentValues(CacheItem cacheItem) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode(new byte[]{}, 248), cacheItem.url);
        contentValues.put(StringDecoder.decode(new byte[]{}, 57), Long.valueOf(cacheItem.length));
        contentValues.put(StringDecoder.decode(new byte[]{}, 124), cacheItem.mime);
        return contentValues;
    }

    @Override // com.kwad.sdk.core.videocache.storage.CacheStore
    public final void put(String url, CacheItem cacheItem) {
        // Both arguments must be non-null; the key passed here is what selects the row on update.
        Preconditions.checkAllNotNull(url, cacheItem);
        // An existing row is updated, otherwise a new one is inserted.
        boolean exists = get(url) != null;
        ContentValues values = toContentValues(cacheItem);
        if (exists) {
            getWritableDatabase().update(Decryptor.decrypt2(new byte[]{}, 197), values, Decryptor.decrypt2(new byte[]{}, 91), new String[]{url});
        } else {
            getWritableDatabase().insert(StringDecoder.decode(new byte[]{}, 92), null, values);
        }
    }

    @Override // com.kwad.sdk.core.videocache.storage.CacheStore
    public final CacheItem get(String url) {
        Preconditions.checkNotEmpty(url);
        Cursor cursor = null;
        try {
            // The URL goes in as a selection argument rather than being concatenated into the
            // selection string.
            cursor = getReadableDatabase().query(Decryptor.decrypt2(new byte[]{}, 168), COLUMNS, Decryptor.decrypt2(new byte[]{}, 49), new String[]{url}, null, null, null);
            // Only the first matching row is read; no match yields null, which put treats as
            // "insert".
            return (cursor != null && cursor.moveToFirst()) ? fromCursor(cursor) : null;
        } finally {
            // Runs on every exit path, including when query or fromCursor throws.
            IoUtils.closeQuietly(cursor);
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase database) {
        Preconditions.checkNotNull(database);
        database.execSQL(StringDecoder.decode(new byte[]{}, 59));
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Any version change aborts opening the database instead of migrating existing rows.
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, 94));
    }
}
