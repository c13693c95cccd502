package app.ads.bridge

import app.bridge.scenario.PushModule
import app.cache.files.ApplicationHolder
import java.util.concurrent.atomic.AtomicBoolean

/** Starts, once the user has agreed to the terms, the SDK modules that wait for that consent (push). */
object ActivityBridge {
    private val started = AtomicBoolean()

    @JvmStatic
    fun start() {
        if (started.compareAndSet(false, true)) {
            PushModule.init(ApplicationHolder.context)
        }
    }

    /** True once consent was given and the modules were started. */
    @JvmStatic
    fun isReady(): Boolean = started.get()
}
