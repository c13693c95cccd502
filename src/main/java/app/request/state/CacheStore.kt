package app.request.state

/** The ad units of the current config, by name, for each lookup kind (0 hosts, 1 queries, 2 tags). */
class CacheStore {

    private val byKind = HashMap<Int, MutableMap<String, AdData>>()

    fun lookup(name: String, kind: Int): AdData? = byKind[kind]?.get(name)

    fun getAd(query: String, kind: Int): AdData? = lookup(query, kind)

    fun containsAd(query: String, kind: Int): Boolean = lookup(query, kind) != null
}
