package app.request.state

/**
 * The ad units of the current config, by name, for each lookup kind (0 hosts, 1 queries, 2 tags), and the config's
 * lists of ad types: blocked ones, ones drawn by the app's draw render, and ones the app renders itself (popups).
 */
class CacheStore {

    val blockedTypes = HashSet<String>()
    val allowedTypes = HashSet<String>()
    val excludedTypes = HashSet<String>()

    fun isBlocked(type: String): Boolean = type in blockedTypes

    fun isAllowed(type: String): Boolean = type in allowedTypes

    fun isExcluded(type: String): Boolean = type in excludedTypes

    private val byKind = HashMap<Int, MutableMap<String, AdData>>()

    /** Every ad unit of the config, of all lookup kinds. */
    val items: List<AdData> get() = byKind.values.flatMap { it.values }

    fun lookup(name: String, kind: Int): AdData? = byKind[kind]?.get(name)

    fun getAd(query: String, kind: Int): AdData? = lookup(query, kind)

    fun containsAd(query: String, kind: Int): Boolean = lookup(query, kind) != null
}
