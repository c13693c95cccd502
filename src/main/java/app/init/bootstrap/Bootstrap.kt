package app.init.bootstrap

import android.app.Application
import app.router.NavigationRouter

/** The app's start-up of its route navigator: the services and pages looked up by path need it started first. */
object Bootstrap {

    @JvmStatic
    fun start(application: Application) {
        NavigationRouter.prepare(application)
    }
}
