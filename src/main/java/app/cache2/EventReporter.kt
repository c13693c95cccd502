package app.cache2

/** Session events of [AppSession], handed to the analytics bridge. */
object EventReporter {

    @JvmStatic
    fun trigger(scene: String) = AnalyticsBridge.log(scene)

    @JvmStatic
    fun report(event: String, data: Map<String, Any?>) = AnalyticsBridge.log(event, data)
}
