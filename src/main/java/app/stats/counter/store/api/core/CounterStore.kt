package app.stats.counter.store.api.core

import app.cache.store2.CacheStore
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** Reads the counters kept in the app's cache store (the count of a key's row). */
class CounterStore private constructor() {

    fun readCount(key: String, defaultValue: Int = 0): Single<Int> =
        Single.fromCallable { CacheStore.getEntity(key)?.countValue ?: defaultValue }.subscribeOn(Schedulers.io())

    companion object {
        private val shared = CounterStore()

        @JvmStatic
        fun instance(): CounterStore = shared
    }
}
