/*
 * Keeps string, int and long values per key in one SQLite table, one row per key. Reads go through
 * getEntity, which builds a KeyValueEntity from the matching row. Every write goes through save,
 * which replaces the whole row. The typed setters and the Dao first load the current row, or a
 * fresh entity when there is none. They change one field and save the row back, so the key's other
 * fields survive. The Dao wraps the same calls in Singles that run on the io scheduler once
 * subscribed.
 */
package app.cache.store2

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.base.support.AppContextHolder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The app's key-value cache: rows of [KeyValueEntity] in the table kvlite, kept with the framework SQLite
 * (the Room database of [Analytics] has its SQL hidden). Keys are joined the way [Analytics.composeKey] joins them.
 */
object CacheStore {

    private const val TABLE = "kvlite"

    @JvmStatic
    val instance: CacheStore
        get() = this

    /**
     * Opened on first use, so the application must be available before the first read or write.
     */
    private val helper by lazy { Helper(AppContextHolder.getApplication()) }

    private val sharedDao by lazy { Dao() }

    @JvmStatic
    fun getDao(): Dao = sharedDao

    @JvmStatic
    fun joinKey(namespace: String, data: String, scope: String? = null): String =
        Analytics.composeKey(namespace, data, scope)

    @JvmStatic
    fun getEntity(key: String): KeyValueEntity? {
        // The key is bound as a query argument, and the limit of 1 matches the primary key, which
        // allows one row per key. use closes the cursor on both the hit and the miss path.
        helper.readableDatabase.query(
            TABLE, null, "keys = ?", arrayOf(key), null, null, null, "1"
        ).use { c ->
            if (!c.moveToFirst()) return null
            return KeyValueEntity(
                c.getString(c.getColumnIndexOrThrow("keys")),
                c.getString(c.getColumnIndexOrThrow("text1")),
                c.getInt(c.getColumnIndexOrThrow("int1")),
                c.getLong(c.getColumnIndexOrThrow("int2")),
                c.getLong(c.getColumnIndexOrThrow("created_at")),
                c.getLong(c.getColumnIndexOrThrow("update_at"))
            )
        }
    }

    /** Writes the entity, keeping its first creation time; the update time is now. */
    @JvmStatic
    fun save(entity: KeyValueEntity): KeyValueEntity {
        val now = System.currentTimeMillis()
        // Read before the replace below, because a replace deletes the old row; without this the
        // creation time would reset on every save.
        entity.createdAt = getEntity(entity.key)?.createdAt ?: now
        entity.updatedAt = now
        val values = ContentValues().apply {
            put("keys", entity.key)
            // A null text is stored as an empty string, so get later returns "" for it.
            put("text1", entity.text ?: "")
            put("int1", entity.countValue)
            put("int2", entity.amount)
            put("created_at", entity.createdAt)
            put("update_at", entity.updatedAt)
        }
        helper.writableDatabase.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
        return entity
    }

    @JvmStatic
    fun setCount(key: String, count: Int): KeyValueEntity =
        save((getEntity(key) ?: KeyValueEntity(key)).apply { countValue = count })

    /**
     * A missing key gives the same "" as an empty text.
     */
    @JvmStatic
    fun get(key: String): String = getEntity(key)?.text ?: ""

    @JvmStatic
    fun put(key: String, value: String): KeyValueEntity =
        save((getEntity(key) ?: KeyValueEntity(key)).apply { text = value })

    @JvmStatic
    fun putString(key: String, value: String): KeyValueEntity = put(key, value)

    /** Asynchronous access: work runs on the io scheduler. */
    class Dao {

        // A saved row always holds a number in int2, so defaultValue is used only when the key has
        // no row.
        fun getLong(key: String, defaultValue: Long = 0L): Single<Long> =
            Single.fromCallable { getEntity(key)?.amount ?: defaultValue }.subscribeOn(Schedulers.io())

        fun getInt(key: String): Single<Int> =
            Single.fromCallable { getEntity(key)?.countValue ?: 0 }.subscribeOn(Schedulers.io())

        fun saveLong(key: String, value: Long): Single<KeyValueEntity> =
            Single.fromCallable { save((getEntity(key) ?: KeyValueEntity(key)).apply { amount = value }) }
                .subscribeOn(Schedulers.io())
    }

    private class Helper(context: Context) : SQLiteOpenHelper(context, "cache_store.db", null, 1) {

        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS kvlite (keys TEXT NOT NULL PRIMARY KEY, text1 TEXT DEFAULT '', " +
                    "int1 INTEGER NOT NULL DEFAULT 0, int2 INTEGER NOT NULL DEFAULT 0, " +
                    "created_at INTEGER NOT NULL DEFAULT 0, update_at INTEGER NOT NULL DEFAULT 0)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }
    }
}
