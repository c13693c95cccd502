package app.data.settings

import app.cache.store2.KvStore
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** Entry to the app's settings: on/off flags kept in the app's key-value store, read and written off the main thread. */
object SettingsHub {

    private val repository = Repository()

    fun getRepository(): Repository = repository

    class Repository {
        fun getFlag(key: String, defaultValue: Boolean): Single<Boolean> =
            Single.fromCallable { KvStore.getBoolean(key, defaultValue) }.subscribeOn(Schedulers.io())

        fun saveFlag(key: String, value: Boolean): Single<Boolean> =
            Single.fromCallable { KvStore.putBoolean(key, value) }.subscribeOn(Schedulers.io())
    }
}
