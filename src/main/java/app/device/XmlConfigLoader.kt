/*
 * Parses an XML stream into tag/text entries taken from the direct children of a named root
 * element, and indexes them by tag. Subclasses supply the stream and root name; the nested
 * subclass opens an application asset. getEntries parses lazily and logs failures, while load
 * swaps list and map together inside a lock.
 */
package app.device

import android.content.Context
import app.log.Logger2
import app.base.support.AppContextHolder
import app.crypto2.Decryptor
import com.s.j.StringDecoder
import java.io.IOException
import java.io.InputStreamReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

abstract class XmlConfigLoader {
    /**
     * getEntries treats empty as not yet loaded, so a root with no children is reparsed on every
     * call.
     */
    private var entries: List<Entry> = ArrayList()
    private val entryMap: HashMap<String, Entry> = HashMap(16)

    data class Entry(var tag: String, var value: String)

    abstract fun openStream(): java.io.InputStream
    abstract val rootTag: String

    class AssetConfigLoader(private val assetPath: String, private val root: String) : XmlConfigLoader() {
        override fun openStream(): java.io.InputStream = context.assets.open(assetPath)
        override val rootTag: String get() = root
    }

    companion object Factory {
        @JvmStatic
        fun create(assetPath: String, rootTag: String): XmlConfigLoader = AssetConfigLoader(assetPath, rootTag)
    }

    val context: Context get() = AppContextHolder.getApplication()

    /**
     * Returns "" for an unknown key and before any load; it never triggers loading.
     */
    fun getValue(key: String): String = entryMap[key]?.value ?: ""

    fun getEntries(): List<Entry> {
        if (entries.isEmpty()) {
            try {
                load()
            } catch (e: Exception) {
                // Failures are logged, not thrown; the caller gets the previous, possibly empty,
                // list.
                Logger2.logException(e, StringDecoder.decode(byteArrayOf(), 70) + rootTag + StringDecoder.decode(byteArrayOf(), 200))
            }
        }
        return entries
    }

    fun load() {
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setFeature(Decryptor.decrypt2(byteArrayOf(), 92), false)
        openStream().use { stream ->
            InputStreamReader(stream, StringDecoder.decode(byteArrayOf(), 69)).use { inputReader ->
                parser.setInput(inputReader)
                // Advance to the root element
                do {
                    val event = parser.next()
                } while (event != XmlPullParser.START_TAG)
                val parsedEntries = readEntries(parser)
                // State is replaced only after a full parse, so a parse error leaves the old
                // entries intact.
                synchronized(this) {
                    entries = parsedEntries
                    entryMap.clear()
                    for (entry in parsedEntries) {
                        // With duplicate tags the map keeps the last entry while the list keeps
                        // all.
                        entryMap[entry.tag] = entry
                    }
                }
            }
        }
    }

    // Collects the direct children of the root element as tag/text pairs
    private fun readEntries(parser: XmlPullParser): List<Entry> {
        // Throws unless positioned on a start tag named rootTag, in any namespace.
        parser.require(XmlPullParser.START_TAG, null as String?, rootTag)
        val entries1 = ArrayList<Entry>()
        var current: Entry? = null
        while (true) {
            val event = parser.next()
            if (event == XmlPullParser.END_TAG && parser.name == rootTag) {
                break
            }
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    // A start tag while an entry is open is a nested child; it is consumed whole,
                    // and the new Entry takes the name reported after skipping.
                    if (current != null) {
                        skipElement(parser)
                    }
                    current = Entry(parser.name, "")
                }
                XmlPullParser.TEXT -> {
                    if (current != null) {
                        // Whitespace between children arrives while current is null and is
                        // dropped.
                        current.value = parser.text ?: ""
                    }
                }
                XmlPullParser.END_TAG -> {
                    current?.let { entries1.add(it) }
                    current = null
                }
            }
        }
        return entries1
    }

    // Skips the current element including all nested elements
    @Throws(XmlPullParserException::class, IOException::class)
    private fun skipElement(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) throw IllegalStateException()
        // Counts open tags: for <a><b/></a> starting at a, depth goes 1, 2, 1, 0.
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }
}
