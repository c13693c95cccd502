package app.ads.bridge

/** Takes the application's root launch config when the default handler is registered. */
class RequestBuilder private constructor() {

    @Volatile
    private var root: LaunchConfig? = null

    fun execute(config: LaunchConfig) {
        root = config
    }

    companion object {
        private val lazyInstance by lazy { RequestBuilder() }

        @JvmStatic
        fun getInstance(): RequestBuilder = lazyInstance
    }
}
