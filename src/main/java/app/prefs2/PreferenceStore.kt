package app.prefs2

import android.os.Parcelable
import app.cache.LazyValue
import com.s.j.StringDecoder
import java.io.Serializable

/**
 * 懒加载的键值存储单例，所有读写操作都委托给内部创建的存储实例
 */
class PreferenceStore : LazyValue<KeyValueStore>(), KeyValueStore {

    companion object {
        @JvmStatic
        fun getInstance(): PreferenceStore {
            // getInstance and lazyInstance both read instanceLazy, so every caller of getInstance
            // gets the same PreferenceStore object.
            return lazyInstance()
        }

        /**
         * Kotlin's lazy with no mode argument is synchronized, so the first getInstance call from
         * any thread builds the instance once and later calls reuse it.
         */
        private val instanceLazy = lazy { PreferenceStore() }

        /**
         * Exposed to Java as a static field, and computed once when the companion object is
         * initialized.
         */
        @JvmField
        public val FILE_NAME = StringDecoder.decode(byteArrayOf(), 214)

        private fun lazyInstance(): PreferenceStore {
            return instanceLazy.value
        }

    }

    /**
     * Each call returns a new SharedPrefsImpl, so whether one backing store is reused depends on
     * getOrCreate() in LazyValue.
     */
    override fun create(): KeyValueStore {
        return SharedPrefsImpl()
    }

    /**
     * Every override below forwards its arguments unchanged to the store from getOrCreate(), so
     * defaults, missing keys and null results behave exactly as that store defines them.
     */
    override fun getBytes(key: String): ByteArray? {
        return getOrCreate().getBytes(key)
    }

    override fun putBytes(key: String, bytes: ByteArray) {
        getOrCreate().putBytes(key, bytes)
    }

    override fun getString(key: String, defaultValue: String): String {
        return getOrCreate().getString(key,defaultValue)
    }

    override fun putString2(key: String, value: String) {
        getOrCreate().putString2(key, value)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return getOrCreate().getInt(key, defaultValue)
    }

    override fun putInt2(key: String, value: Int) {
        getOrCreate().putInt2(key, value)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return getOrCreate().getFloat(key, defaultValue)
    }

    override fun putFloat2(key: String, value: Float) {
        getOrCreate().putFloat2(key, value)
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        return getOrCreate().getDouble(key, defaultValue)
    }

    override fun putDouble(key: String, value: Double) {
        getOrCreate().putDouble(key, value)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return getOrCreate().getLong(key, defaultValue)
    }

    override fun putLong2(key: String, value: Long) {
        getOrCreate().putLong2(key, value)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return getOrCreate().getBoolean(key, defaultValue)
    }

    override fun putBoolean2(key: String, value: Boolean) {
        getOrCreate().putBoolean2(key, value)
    }

    /**
     * The type parameter and clazz pass straight through; this class does no casting or checking
     * of its own.
     */
    override fun <T : Serializable?> getSerializable(key: String, clazz: Class<T>): T {
        return getOrCreate().getSerializable(key, clazz)
    }

    override fun putSerializable(key: String, value: Serializable) {
        getOrCreate().putSerializable(key, value)
    }

    override fun <T : Parcelable?> getParcelable(key: String, clazz: Class<T>): T {
        return getOrCreate().getParcelable(key, clazz)
    }

    override fun putParcelable(key: String, value: Parcelable) {
        getOrCreate().putParcelable(key, value)
    }

    /**
     * This class holds no values of its own to reset, so clearing here means clearing the backing
     * store.
     */
    override fun clear2() {
        getOrCreate().clear2()
    }

    override fun remove(key: String) {
        getOrCreate().remove(key)
    }
}
