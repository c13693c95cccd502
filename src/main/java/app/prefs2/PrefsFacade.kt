package app.prefs2

object PrefsFacade {

    @JvmStatic
    fun setBytes(key: String, value: ByteArray) {
        PreferenceStore.getStore().putBytes(key, value)
    }

    @JvmStatic
    fun getDouble(key: String, defValue: Double): Double {
        return PreferenceStore.getStore().getDouble(key, defValue)
    }

    @JvmStatic
    fun setSerializable(key: String, value: java.io.Serializable) {
        PreferenceStore.getStore().putSerializable(key, value)
    }

    @JvmStatic
    fun <T : android.os.Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return PreferenceStore.getStore().getParcelable(key, clazz)
    }

    @JvmStatic
    fun getString3(key: String, defValue: String): String {
        return PreferenceStore.getStore().getString(key, defValue)
    }

    @JvmStatic
    fun clear() {
        PreferenceStore.getStore().clear2()
    }

    @JvmStatic
    fun getFloat2(key: String, defValue: Float): Float {
        return PreferenceStore.getStore().getFloat(key, defValue)
    }

    @JvmStatic
    fun setFloat(key: String, value: Float) {
        PreferenceStore.getStore().putFloat2(key, value)
    }

    @JvmStatic
    fun setBoolean(key: String, value: Boolean) {
        PreferenceStore.getStore().putBoolean2(key, value)
    }

    @JvmStatic
    fun setParcelable(key: String, value: android.os.Parcelable) {
        PreferenceStore.getStore().putParcelable(key, value)
    }

    @JvmStatic
    fun setDouble(key: String, value: Double) {
        PreferenceStore.getStore().putDouble(key, value)
    }

    @JvmStatic
    fun remove2(key: String) {
        PreferenceStore.getStore().remove(key)
    }

    @JvmStatic
    fun getBoolean2(key: String, defValue: Boolean): Boolean {
        return PreferenceStore.getStore().getBoolean(key, defValue)
    }

    @JvmStatic
    fun setInt(key: String, value: Int) {
        PreferenceStore.getStore().putInt2(key, value)
    }

    @JvmStatic
    fun getBytes(key: String): ByteArray? {
        return PreferenceStore.getStore().getBytes(key)
    }

    @JvmStatic
    fun getLong2(key: String, defValue: Long): Long {
        return PreferenceStore.getStore().getLong(key, defValue)
    }

    @JvmStatic
    fun setLong(key: String, value: Long) {
        PreferenceStore.getStore().putLong2(key, value)
    }

    @JvmStatic
    fun <T : java.io.Serializable> getSerializable(key: String, clazz: Class<T>): T? {
        return PreferenceStore.getStore().getSerializable(key, clazz)
    }

    @JvmStatic
    fun setString(key: String, value: String) {
        PreferenceStore.getStore().putString2(key, value)
    }

    @JvmStatic
    fun getInt2(key: String, defValue: Int): Int {
        return PreferenceStore.getStore().getInt(key, defValue)
    }

}
