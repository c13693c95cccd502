package o00O0o00.o00O0o00.o0OOo0O.o0OOo0O.o00O0o00

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/** The app's router under its renamed form: [oo0o00O] is the router, [o0OOo0O] builds the request for a path (ARouter's). */
class o0OOo0O private constructor() {

    fun o0OOo0O(path: String): Postcard = ARouter.getInstance().build(path)

    companion object {
        private val router = o0OOo0O()

        @JvmStatic
        fun oo0o00O(): o0OOo0O = router
    }
}
