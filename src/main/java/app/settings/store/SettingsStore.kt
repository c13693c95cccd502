package app.settings.store

import app.crypto2.Decryptor
import com.strings.decode.StringDecoder
import com.tencent.mmkv.MMKV

/** MMKV-backed store for a set of boolean flags and long timestamps. */
class SettingsStore private constructor() {

    /**
     * MMKV.initialize must have run before the first instance is built, because this field calls
     * defaultMMKV during construction.
     */
    private val kv: MMKV = MMKV.defaultMMKV()

    companion object {
        // Kotlin's lazy is synchronized by default, so only one SettingsStore is created, on first
        // access from any thread.
        val instanceLazy: SettingsStore by lazy { SettingsStore() }

        // Returns the same lazily built object as instanceLazy, so both entry points share one
        // store.
        val instance: SettingsStore
            get() = instanceLazy

        // The property instanceLazy already compiles to a JVM getter named getInstanceLazy, so
        // this function needs a different JVM name to avoid a declaration clash.
        @JvmName("lazyInstance")
        fun getInstanceLazy(): SettingsStore = instanceLazy
    }

    /**
     * Every accessor builds its key on each call, through Decryptor.decrypt2 or
     * StringDecoder.decode with an empty byte array and an int; nothing is cached.
     */
    fun setFlagOne(value: Boolean) {
        kv.encode(Decryptor.decrypt2(byteArrayOf(), 207), value)
    }

    fun setTimeOne(value: Long) {
        kv.encode(StringDecoder.decode(byteArrayOf(), 221), value)
    }

    /**
     * decodeBool yields false when the key has never been written.
     */
    fun getFlagTwo(): Boolean {
        return kv.decodeBool(Decryptor.decrypt2(byteArrayOf(), 128), false)
    }

    fun setTimeTwo(value: Long) {
        kv.encode(Decryptor.decrypt2(byteArrayOf(), 69), value)
    }

    fun getFlagThree(): Boolean {
        return kv.decodeBool(StringDecoder.decode(byteArrayOf(), 188), false)
    }

    /**
     * decodeLong yields 0L when the key is absent, so callers cannot tell an unset time from zero.
     */
    fun getTimeOne(): Long {
        return kv.decodeLong(Decryptor.decrypt2(byteArrayOf(), 120), 0L)
    }

    fun getFlagFour(): Boolean {
        return kv.decodeBool(StringDecoder.decode(byteArrayOf(), 233), false)
    }

    fun setTimeThree(value: Long) {
        kv.encode(Decryptor.decrypt2(byteArrayOf(), 47), value)
    }

    fun setFlagTwo(value: Boolean) {
        kv.encode(Decryptor.decrypt2(byteArrayOf(), 8), value)
    }

    fun setFlagThree(value: Boolean) {
        kv.encode(Decryptor.decrypt2(byteArrayOf(), 239), value)
    }

    fun getTimeTwo(): Long {
        return kv.decodeLong(StringDecoder.decode(byteArrayOf(), 72), 0L)
    }

    fun setTimeFour(value: Long) {
        kv.encode(Decryptor.decrypt2(byteArrayOf(), 163), value)
    }

    fun setTimeFive(value: Long) {
        kv.encode(StringDecoder.decode(byteArrayOf(), 250), value)
    }

    fun getTimeThree(): Long {
        return kv.decodeLong(Decryptor.decrypt2(byteArrayOf(), 23), 0L)
    }

    fun setFlagFour(value: Boolean) {
        kv.encode(StringDecoder.decode(byteArrayOf(), 83), value)
    }

    fun getFlagFive(): Boolean {
        return kv.decodeBool(StringDecoder.decode(byteArrayOf(), 70), false)
    }

    fun getTimeFour(): Long {
        return kv.decodeLong(StringDecoder.decode(byteArrayOf(), 206), 0L)
    }

    fun getTimeFive(): Long {
        return kv.decodeLong(Decryptor.decrypt2(byteArrayOf(), 50), 0L)
    }

    fun setTimeSix(value: Long) {
        kv.encode(Decryptor.decrypt2(byteArrayOf(), 38), value)
    }

    fun getTimeSix(): Long {
        // Like every getter here, this reads with a default instead of failing on a missing key.
        return kv.decodeLong(StringDecoder.decode(byteArrayOf(), 32), 0L)
    }
}
