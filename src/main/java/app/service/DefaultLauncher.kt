package app.service

import app.log.Logger2

/**
 * What the service gateway does when no service implementation is active: the app goes on without one.
 */
object DefaultLauncher {

    fun launch() {
        Logger2.log(DefaultLauncher::class.java.simpleName, "no active service implementation")
    }
}
