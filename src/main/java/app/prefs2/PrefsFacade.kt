/*
 * Gives Java callers static entry points (through @JvmStatic) to a typed key/value preference
 * store. Each method fetches PreferenceStore.getInstance() on every call and forwards its
 * arguments unchanged, so this object holds no state of its own. Some facade names differ from the
 * store methods they call: getString3 calls getString, clear calls clear2, and setInt calls
 * putInt2. Defaults, encodings and missing-key behaviour all come from the store.
 */
package app.prefs2

object PrefsFacade {

    @JvmStatic
    fun setBytes(key: String, value: ByteArray) {
        PreferenceStore.getInstance().putBytes(key, value)
    }

    @JvmStatic
    fun getDouble(key: String, defValue: Double): Double {
        return PreferenceStore.getInstance().getDouble(key, defValue)
    }

    @JvmStatic
    fun setSerializable(key: String, value: java.io.Serializable) {
        PreferenceStore.getInstance().putSerializable(key, value)
    }

    @JvmStatic
    fun <T : android.os.Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return PreferenceStore.getInstance().getParcelable(key, clazz)
    }

    @JvmStatic
    fun getString3(key: String, defValue: String): String {
        return PreferenceStore.getInstance().getString(key, defValue)
    }

    @JvmStatic
    fun clear() {
        PreferenceStore.getInstance().clear2()
    }

    @JvmStatic
    fun getFloat2(key: String, defValue: Float): Float {
        return PreferenceStore.getInstance().getFloat(key, defValue)
    }

    @JvmStatic
    fun setFloat(key: String, value: Float) {
        PreferenceStore.getInstance().putFloat2(key, value)
    }

    @JvmStatic
    fun setBoolean(key: String, value: Boolean) {
        PreferenceStore.getInstance().putBoolean2(key, value)
    }

    @JvmStatic
    fun setParcelable(key: String, value: android.os.Parcelable) {
        PreferenceStore.getInstance().putParcelable(key, value)
    }

    @JvmStatic
    fun setDouble(key: String, value: Double) {
        PreferenceStore.getInstance().putDouble(key, value)
    }

    @JvmStatic
    fun remove2(key: String) {
        PreferenceStore.getInstance().remove(key)
    }

    @JvmStatic
    fun getBoolean2(key: String, defValue: Boolean): Boolean {
        return PreferenceStore.getInstance().getBoolean(key, defValue)
    }

    @JvmStatic
    fun setInt(key: String, value: Int) {
        PreferenceStore.getInstance().putInt2(key, value)
    }

    @JvmStatic
    fun getBytes(key: String): ByteArray? {
        return PreferenceStore.getInstance().getBytes(key)
    }

    @JvmStatic
    fun getLong2(key: String, defValue: Long): Long {
        return PreferenceStore.getInstance().getLong(key, defValue)
    }

    @JvmStatic
    fun setLong(key: String, value: Long) {
        PreferenceStore.getInstance().putLong2(key, value)
    }

    @JvmStatic
    fun <T : java.io.Serializable> getSerializable(key: String, clazz: Class<T>): T? {
        return PreferenceStore.getInstance().getSerializable(key, clazz)
    }

    @JvmStatic
    fun setString(key: String, value: String) {
        PreferenceStore.getInstance().putString2(key, value)
    }

    @JvmStatic
    fun getInt2(key: String, defValue: Int): Int {
        return PreferenceStore.getInstance().getInt(key, defValue)
    }

}
