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
        return mmkv.o00O0o00(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return mmkv.ooOoOoo(key, defaultValue)
    }

    override fun putInt(key: String, value: Int) {
        mmkv.o00oo0O0(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        mmkv.oOoOOoO0(key, value)
    }
}
