/*
 * Implements PreferenceStore by forwarding every boolean and int read and write to an MmkvStore
 * created on first use. A single lazily built instance is handed out, and getInstance and
 * getSharedInstance return that same object. initialize must run before the first read or write,
 * because MMKV must be initialized before an instance can be opened.
 */
package app.prefs

import android.content.Context
import app.crypto2.Decryptor
import com.tencent.mmkv.MMKV
import kotlin.jvm.JvmStatic

class DelegatingKeyValueStore : PreferenceStore {
    companion object {
        init {
            Decryptor.decrypt(byteArrayOf(), 196)
        }

        private val instanceLazy = lazy { DelegatingKeyValueStore() }
        fun getInstance(): DelegatingKeyValueStore {
            return instanceLazy.value
        }

        @JvmStatic
        fun getSharedInstance(): DelegatingKeyValueStore {
            return getInstance()
        }

        @JvmStatic
        fun initialize(context: Context) {
            // Initialize MMKV only if no root directory has been set yet
            if (MMKV.getRootDir().isNullOrEmpty()) {
                MMKV.initialize(context)
            }
        }
    }

    private val storeLazy = lazy { MmkvStore() }

    val backingStore: PreferenceStore
        get() = storeLazy.value

    /**
     * store and backingStore return the same MmkvStore, and it is built on the first forwarded
     * call, not when the delegator is constructed.
     */
    val store: PreferenceStore
        get() = backingStore

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        store.getBoolean(key, defaultValue)

    override fun getInt(key: String, defaultValue: Int): Int = store.getInt(key, defaultValue)
    override fun putInt(key: String, value: Int) {
        store.putInt(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        store.putBoolean(key, value)
    }
}
