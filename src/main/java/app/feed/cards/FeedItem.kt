package app.feed.cards

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.crypto2.Decryptor
import app.events.BiCallback
import com.strings.runtime.StringDecoder

data class FeedItem                             // one item in a feed list
    (
    val itemId: Int,                                            // unique row id
    val title: String,                                          // item headline
    val subtitle: String,                                       // item summary line
    val anchorView: View,                                       // view tied to the item
    val position: Int,                                          // index in the list
    val tags: List<String>?,                                    // category tags, may be null
    val url: String,                                            // associated link
    val description: String,                                    // longer detail text
    val image: Bitmap?,                                         // thumbnail, if loaded
) {
    companion object {                          // class-level constants
        @JvmField
        val TEXT_ONE: String = Decryptor.decode(byteArrayOf(), 236)
        @JvmField
        val TEXT_TWO: String = Decryptor.decode(byteArrayOf(), 217)
        @JvmField
        val TEXT_THREE: String = Decryptor.decode(byteArrayOf(), 97)
        @JvmField
        val TEXT_FOUR: String = StringDecoder.decode(byteArrayOf(), 151)
        @JvmField
        val TEXT_FIVE: String = StringDecoder.decode(byteArrayOf(), 66)
        @JvmField
        val TEXT_SIX: String = Decryptor.decode(byteArrayOf(), 45)
        @JvmField
        val TEXT_SEVEN: String = StringDecoder.decode(byteArrayOf(), 94)
        @JvmField
        val TEXT_EIGHT: String = Decryptor.decode(byteArrayOf(), 8)
        @JvmField
        val TEXT_NINE: String = Decryptor.decode(byteArrayOf(), 131)
        // item family view modes
        const val KIND_ONE = 1              // item family, view mode 1
        const val KIND_TWO = 2              // item family, view mode 2
        const val KIND_THREE = 3              // item family, view mode 3
        const val KIND_FOUR = 4              // item family, view mode 4
    }

    var state: Int = 0                                          // view state
        get() = field                                           // view state
        set(value) {                    // assigns state
            field = value
        }

    var mode: Int = 0                                           // display mode
        get() = field                                           // display mode
        set(value) {                    // assigns mode
            field = value
        }

    var clickListener: View.OnClickListener? = null              // tap listener or null
        get() = field                                           // tap listener or null
        set(value) {            // tap listener or null
            field = value
        }

    var viewsByGroup: BiCallback<ViewGroup?, List<View?>?>? = null // callback taking a view group and its child views
        get() = field                                           // callback taking a view group and its child views
        set(value) {            // callback taking a view group and its child views
            field = value
        }

    var caption: String = ""                                    // optional caption text
        get() = field                                           // optional caption text
        set(value) {            // optional caption text
            field = value
        }
    private var extras: MutableMap<String?, Any?>? = null        // lazily-created extra values

    fun getExtra(key: String): Any? {            // read one extra value
        return extras?.get(key)
    }

    fun putExtra(key: String, value: Any) {      // store one extra value
        if (extras == null) {
            extras = HashMap()                                  // lazily-created extra values
        }
        extras!!.put(key, value)
    }
}
