package app.route

/** What the route launcher shows before it opens its page: an ad, or a content page; each known by its key. */
enum class LaunchMode {
    AD,
    CONTENT;

    fun key(): String = name.lowercase()
}
