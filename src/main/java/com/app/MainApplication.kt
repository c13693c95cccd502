package com.app

import app.base.support.BaseApplication
import app.base.support.StartupTask

/**
 * The application the manifest names: its start-up component runs the start-up modules.
 */
class MainApplication : BaseApplication() {

    override fun createComponent(): StartupTask = StartupTask(this)
}
