/*
 * Holds the Application in a global field; init must run before context is read.
 */
package ads.lifecycle.banner

import android.app.Application

object ApplicationHolder {
    lateinit var context: Application

    fun init(app: Application) {
        context = app
    }
}
