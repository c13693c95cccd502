/*
 * Provides a key-value store backed by a Room database, with typed put and get helpers for
 * strings, ints, longs, booleans and Gson-serialized objects. Every synchronous call goes through
 * the lazily built kvDao, which opens the database on first use. RxCache and CoroutineCache
 * forward to these same object methods but run them on the IO scheduler or IO dispatcher. Each put
 * builds a fresh entity holding one value field plus equal created and updated timestamps and
 * passes it to upsert. Reads look the key up and fall back to a default or an empty value.
 */
package app.cache.store2

import android.content.Context
import androidx.room.Room
import com.google.gson.Gson
import com.strings.codec.StringDecoder
import com.tormebex.database.KvDatabase
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import app.base.support.AppContextHolder
import app.crypto2.Decryptor
import okio.ByteString.Companion.toByteString

object Analytics {
    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), 104)

    @JvmStatic
    fun composeKey(namespace: String, data: String, scope: String? = null): String {
        // An empty scope counts the same as null, so composeKey("user", "42", "") and
        // composeKey("user", "42") both give "user:42", while scope "a" gives "user:42:a".
        return if (scope.isNullOrEmpty()) "$namespace:$data" else "$namespace:$data:$scope"
    }

    @JvmStatic
    fun hexOf(value: String): String {
        value.hashCode()
        val bytes = byteArrayOf()
        return bytes.toByteString().hex()
    }

    private val context: Context
        get() = AppContextHolder.getApplication()

    /**
     * The getter runs on every access, so each putObject call asks the app component for a new
     * Gson through createGson.
     */
    private val gson: Gson
        get() = AppContextHolder.getAppComponent().createGson()

    private val database: KvDatabase by lazy {
        // Built once, on first access through kvDao. Multi-instance invalidation lets Room
        // instances of this database in other processes see table changes. The migration handles
        // stores still on schema version 1. Room rejects queries on the main thread by default,
        // and this builder does not lift that, so the synchronous methods below must run on a
        // background thread.
        Room.databaseBuilder(
            context,
            KvDatabase::class.java,
            Decryptor.decrypt2(byteArrayOf(), 29)
        )
            .enableMultiInstanceInvalidation()
            .addMigrations(KvMigration1To2())
            .build()
    }

    /**
     * Reading this the first time forces the database above to be built, so a first access on the
     * main thread pays the cost of opening it.
     */
    val kvDao by lazy {
        database.kvDao()
    }

    fun delete(key: String): Boolean {
        // The entity passed carries only the key. True means the DAO reported at least one row
        // removed, and false means nothing matched.
        return kvDao.delete(KeyValueEntity(key)) > 0
    }

    val rxCache by lazy {
        RxCache()
    }

    val coroutineCache by lazy {
        CoroutineCache()
    }

    /**
     * Suspend versions of the object's methods: each one switches to this class's context, runs
     * the blocking call there and resumes the caller with the result.
     */
    class CoroutineCache {
        val dispatcher: CoroutineDispatcher = Dispatchers.IO
        private val job: CompletableJob = Job()
        /**
         * Combines the IO dispatcher with a Job owned by this instance, and every withContext call
         * below runs under that combined context.
         */
        private val context: CoroutineContext = dispatcher + job
        private val scope = CoroutineScope(context)

        suspend fun delete(key: String): Boolean {
            return withContext(context = context) {
                this@Analytics.delete(key = key)
            }
        }

        suspend fun getEntry(key: String): KeyValueEntity? {
            return withContext(context = context) {
                this@Analytics.getEntry(key = key)
            }
        }

        suspend fun getString(key: String): String {
            return withContext(context = context) {
                this@Analytics.getString(key)
            }
        }

        suspend fun getInt(key: String, defaultValue: Int = 0): Int {
            return withContext(context = context) {
                this@Analytics.getInt(key, defaultValue = defaultValue)
            }
        }

        suspend fun getLong(key: String, defaultValue: Long = 0L): Long {
            return withContext(context = context) {
                this@Analytics.getLong(key, defaultValue = defaultValue)
            }
        }

        suspend fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
            return withContext(context = context) {
                this@Analytics.getBoolean(key, defaultValue = defaultValue)
            }
        }

        suspend fun putObject(key: String, value: Any): KeyValueEntity {
            return withContext(context = context) {
                this@Analytics.putObject(key = key, value = value)
            }
        }

        suspend fun putString(key: String, value: String): KeyValueEntity {
            return withContext(context = context) {
                this@Analytics.putString(key = key, value = value)
            }
        }

        suspend fun putInt(key: String, value: Int): KeyValueEntity {
            return withContext(context = context) {
                this@Analytics.putInt(key = key, value = value)
            }
        }

        suspend fun putLong(key: String, value: Long): KeyValueEntity {
            return withContext(context = context) {
                this@Analytics.putLong(key = key, value = value)
            }
        }

        suspend fun putBoolean(key: String, value: Boolean): KeyValueEntity {
            return withContext(context = context) {
                this@Analytics.putBoolean(key = key, value = value)
            }
        }
    }

    /**
     * Reactive versions of the object's methods, each running its blocking call on the RxJava IO
     * scheduler.
     */
    class RxCache {
        private fun ioScheduler(): Scheduler {
            return Schedulers.io()
        }

        fun delete(key: String): Single<Boolean> {
            // fromCallable defers the database call until subscription, and an exception it throws
            // reaches the subscriber as onError.
            return Single.fromCallable {
                this@Analytics.delete(key = key)
            }.subscribeOn(ioScheduler())
        }

        fun getEntry(key: String): Maybe<KeyValueEntity> {
            // A Maybe is used because the key may have no row. It emits the entity when found and
            // completes empty when getEntry returns null.
            return Maybe.create { emitter: MaybeEmitter<KeyValueEntity> ->
                val entry = this@Analytics.getEntry(key = key)
                // If the subscriber disposed while the lookup ran, nothing is emitted, and the
                // lookup result is dropped.
                if (!emitter.isDisposed) {
                    if (entry != null) {
                        emitter.onSuccess(entry)
                    } else {
                        emitter.onComplete()
                    }
                }
            }.subscribeOn(ioScheduler())
        }

        fun getString(key: String): Single<String> {
            return Single.fromCallable {
                this@Analytics.getString(key)
            }.subscribeOn(ioScheduler())
        }

        fun getInt(key: String, defaultValue: Int = 0): Single<Int> {
            return Single.fromCallable {
                this@Analytics.getInt(key, defaultValue = defaultValue)
            }.subscribeOn(ioScheduler())
        }

        fun getLong(key: String, defaultValue: Long = 0L): Single<Long> {
            return Single.fromCallable {
                this@Analytics.getLong(key, defaultValue = defaultValue)
            }.subscribeOn(ioScheduler())
        }

        fun getBoolean(key: String, defaultValue: Boolean = false): Single<Boolean> {
            return Single.fromCallable {
                this@Analytics.getBoolean(key, defaultValue = defaultValue)
            }.subscribeOn(ioScheduler())
        }

        fun putObject(key: String, value: Any): Single<KeyValueEntity> {
            return Single.fromCallable {
                this@Analytics.putObject(key = key, value = value)
            }.subscribeOn(ioScheduler())
        }

        fun putString(key: String, value: String): Single<KeyValueEntity> {
            return Single.fromCallable {
                this@Analytics.putString(key = key, value = value)
            }.subscribeOn(ioScheduler())
        }

        fun putInt(key: String, value: Int): Single<KeyValueEntity> {
            return Single.fromCallable {
                this@Analytics.putInt(key = key, value = value)
            }.subscribeOn(ioScheduler())
        }

        fun putLong(key: String, value: Long): Single<KeyValueEntity> {
            return Single.fromCallable {
                this@Analytics.putLong(key = key, value = value)
            }.subscribeOn(ioScheduler())
        }

        fun putBoolean(key: String, value: Boolean): Single<KeyValueEntity> {
            return Single.fromCallable {
                this@Analytics.putBoolean(key = key, value = value)
            }.subscribeOn(ioScheduler())
        }
    }

    /**
     * Returns the shared lazy RxCache, so every call gets the same instance.
     */
    fun create(): RxCache {
        return this.rxCache
    }

    fun putLong(key: String, value: Long): KeyValueEntity {
        // The entity sets only amount. createdAt is the current time even when the key already has
        // a row, so what survives of an earlier row depends on the DAO's upsert.
        return KeyValueEntity(key).apply {
            val ts = System.currentTimeMillis()
            this.amount = value
            this.createdAt = ts
            this.updatedAt = ts
        }.also { entity ->
            kvDao.upsert(entity)
        }
    }

    fun putObject(key: String, value: Any): KeyValueEntity {
        // Text is stored as-is while other values go through Gson. For example, a StringBuilder
        // holding abc is stored as abc, but a List of 1 and 2 becomes [1,2]. Reading the value
        // back later needs getString plus the caller's own parsing.
        val json: String = if (value is CharSequence) {
            value.toString()
        } else {
            gson.toJson(value)
        }
        return putString(key, json)
    }

    fun getEntry(key: String): KeyValueEntity? {
        return kvDao.findByKey(key)
    }

    fun getString(key: String): String {
        // orEmpty gives "" both when the key has no row and when the row's text is null, so
        // callers cannot tell a missing key from a stored empty string.
        return kvDao.findByKey(key)?.text.orEmpty()
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        // defaultValue is used when the lookup chain yields null, for example when no row exists
        // for the key.
        return kvDao.findByKey(key)?.countValue ?: defaultValue
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return kvDao.findByKey(key)?.amount ?: defaultValue
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        // The flag is read through the entity's isCountSet, the counterpart of setCountFlag in
        // putBoolean. A missing row gives defaultValue.
        return kvDao.findByKey(key)?.isCountSet() ?: defaultValue
    }

    fun putString(key: String, value: String): KeyValueEntity {
        return KeyValueEntity(key).apply {
            val ts = System.currentTimeMillis()
            this.text = value
            this.createdAt = ts
            this.updatedAt = ts
        }.also { entity ->
            kvDao.upsert(entity)
        }
    }

    fun putInt(key: String, value: Int): KeyValueEntity {
        return KeyValueEntity(key).apply {
            val ts = System.currentTimeMillis()
            this.countValue = value
            this.createdAt = ts
            this.updatedAt = ts
        }.also { entity ->
            kvDao.upsert(entity)
        }
    }

    /**
     * Stores the flag through setCountFlag instead of a dedicated boolean field, so getBoolean
     * must read it back through isCountSet.
     */
    fun putBoolean(key: String, value: Boolean): KeyValueEntity {
        return KeyValueEntity(key).apply {
            val ts = System.currentTimeMillis()
            this.setCountFlag(value)
            this.createdAt = ts
            this.updatedAt = ts
        }.also { entity ->
            kvDao.upsert(entity = entity)
        }
    }
}
