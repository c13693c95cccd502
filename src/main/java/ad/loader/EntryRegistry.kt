/*
 * Keeps one shared registry of AdInfo2 entries and loader settings (enabled, verbose, timeout,
 * allowed types). An entry is added only when its data type is in the allowed list, and each
 * accepted entry also queues deferred ExposureStrategy work. Reads through getEntries,
 * getEntriesByType and selectBest first drop entries whose condition is met. Unique entries come
 * from ConfigStore's current entry, not from this registry's list.
 */
package ad.loader

import ad.loader.logging.LoaderLogger
import androidx.lifecycle.MutableLiveData
import app.ads.strategy.ExposureStrategy
import app.crypto2.Decryptor
import app.request.state.AdData
import app.request.state.AdInfo2
import app.work.scheduler.DeferredWorker
import com.s.j.StringDecoder

class EntryRegistry private constructor() {

    companion object {
        @JvmField val logTag: String = Decryptor.decrypt2(byteArrayOf(), 34)
        /**
         * Kotlin's default lazy is synchronized, so getInstance returns the same instance on every
         * thread.
         */
        private val instanceLazy = lazy { EntryRegistry() }
        @JvmStatic fun getInstance(): EntryRegistry = instanceLazy.value
    }

    private val entries = ArrayList<AdInfo2>()
    private var enabled = false
    private var verbose = false
    private var timeout = 15_000L
    private val allowedTypes = mutableListOf<String>()
    private val status = MutableLiveData<String>()

    fun isEnabled() = enabled
    fun isVerbose() = verbose

    fun setVerbose(value: Boolean) = apply { verbose = value }
    fun setEnabled(value: Boolean) = apply { enabled = value }
    fun setTimeout(value: Long) = apply { timeout = value }
    /**
     * Copies the list rather than keeping it, so later changes to the caller's list do not affect
     * filtering.
     */
    fun setAllowedTypes(list: List<String>) = apply {
        allowedTypes.clear()
        allowedTypes.addAll(list)
    }

    fun addEntry(entry: AdInfo2): Boolean {
        LoaderLogger.log(Decryptor.decrypt2(byteArrayOf(), 79), StringDecoder.decode(byteArrayOf(), 211) + entry)
        val type = entry.data.type
        // If setAllowedTypes was never called, the list is empty, so every entry is rejected and
        // false is returned.
        return if (type in allowedTypes) {
            entries.add(entry)
            DeferredWorker.enqueue(ExposureStrategy::class.java)
            true
        } else {
            LoaderLogger.log(Decryptor.decrypt2(byteArrayOf() , 33), Decryptor.decrypt2(byteArrayOf() , 14) + type + "]")
            false
        }
    }

    fun removeById(id: Int): Boolean {
        LoaderLogger.log(Decryptor.decrypt2(byteArrayOf() , 214), Decryptor.decrypt2(byteArrayOf() , 118) + id)
        val target = entries.find { it.id == id }
        // Removes only the first entry with a matching id, and the method returns true even when
        // none matched.
        target?.let { entries.remove(it) }
        return true
    }

    fun getEntries(): List<AdInfo2> {
        dispatchPending()
        // Returns the internal list itself, so changes made by a caller change the registry.
        return entries
    }

    fun getEntriesByType(type: String): List<AdInfo2> {
        dispatchPending()
        return entries.filter { it.data.type == type }
    }

    fun findByType(type: String) = getUniqueEntries()?.find { it.type == type }

    fun hasEntries() = !getUniqueEntries().isNullOrEmpty()

    fun getUniqueEntries(): List<AdData>? {
        val entry = ConfigStore.getInstance().entry
        if (entry == null) {
            LoaderLogger.logWarning(StringDecoder.decode(byteArrayOf(), 254), StringDecoder.decode(byteArrayOf(), 86))
            return null
        }
        val result = HashMap<String, AdData>()
        for (data in entry.items) {
            val key = data.key
            // Only the first item for each key is kept; the result follows HashMap order, not the
            // order in entry.items.
            if (hasSuffix(key) && !result.containsKey(key)) {
                result[key] = data
            }
        }
        return result.values.toList()
    }

    fun getAllowedTypes() = allowedTypes
    fun getTimeout() = timeout
    fun getStatus() = status

    fun selectBest(vararg types: String): AdInfo2? {
        dispatchPending()
        // With no types, every entry qualifies; maxByOrNull gives the first of any equal
        // priorities, or null for an empty pool.
        val pool = if (types.isEmpty()) entries else entries.filter { it.data.type in types }
        return pool.maxByOrNull { it.priority }
    }

    // Drops every entry whose condition currently evaluates to true.
    private fun dispatchPending() {
        entries.iterator().let { iter ->
            while (iter.hasNext()) {
                val entry = iter.next()
                // A null condition counts as false, so that entry is kept.
                val cond = entry.condition?.apply() ?: false
                if (cond) {
                    LoaderLogger.log(Decryptor.decrypt2(byteArrayOf() , 107), Decryptor.decrypt2(byteArrayOf() , 227) + entry.id + StringDecoder.decode(byteArrayOf(), 180) + entry.priority)
                    iter.remove()
                }
            }
        }
    }

    fun hasSuffix(key: String) = key.endsWith(StringDecoder.decode(byteArrayOf(), 163))
}
