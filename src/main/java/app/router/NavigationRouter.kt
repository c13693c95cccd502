/*
 * A singleton wraps ARouter. build and route both return a Postcard for a path, and attach injects
 * routed fields. prepare must run with a context before the others, since ARouter is initialised
 * there.
 */
package app.router

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/** The app's route navigator over ARouter. */
class NavigationRouter private constructor() {

    fun build(path: String): Postcard = ARouter.getInstance().build(path)

    fun route(path: String): Postcard = build(path)

    /** Fills the target's routed fields from its launch extras. */
    fun attach(target: Any) {
        ARouter.getInstance().inject(target)
    }

    companion object {
        private val INSTANCE = NavigationRouter()

        /**
         * All four accessors return the same instance.
         */
        @JvmStatic
        fun getInstance(): NavigationRouter = INSTANCE

        @JvmStatic
        fun getListener(): NavigationRouter = INSTANCE

        @JvmStatic
        fun listener(): NavigationRouter = INSTANCE

        @JvmStatic
        fun getDefault(): NavigationRouter = INSTANCE

        @JvmStatic
        fun prepare(context: Context) {
            // The cast throws ClassCastException if the application context is not an Application.
            ARouter.init(context.applicationContext as Application)
        }
    }
}
