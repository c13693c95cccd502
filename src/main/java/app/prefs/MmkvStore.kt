/*
 * Backs PreferenceStore with one MMKV instance, which is opened only the first time mmkv is
 * accessed, so nothing touches MMKV until a value is read or written. Ints and booleans go
 * straight to MMKV's encode and decode calls.
 */
package app.prefs

import app.crypto2.Decryptor
import com.strings.codec.StringDecoder
import com.tencent.mmkv.MMKV

class MmkvStore : PreferenceStore {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 51)
        }
    }

    private val mmkvLazy = lazy { MMKV.mmkvWithID(Decryptor.decrypt(ByteArray(0), 128), 2) }

    // Multi-process MMKV instance, opened on first use
    val mmkv: MMKV
        get() = mmkvLazy.value

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // MMKV returns defaultValue when the key has never been written, and getInt behaves the
        // same way.
        return mmkv.decodeBool(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return mmkv.decodeInt(key, defaultValue)
    }

    override fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }
}
