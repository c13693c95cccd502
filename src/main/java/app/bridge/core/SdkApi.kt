package app.bridge.core

import android.content.Context

/** An SDK the app starts as a module: started with [init], told of revoked consent with [attach]. */
interface SdkApi {
    fun init(context: Context)

    val isInitialized: Boolean

    fun attach(context: Context)

    /** What the module reports about itself (a [ConfigEntry]). */
    val components: Any?
}
