package ad.loader.logging

import app.util2.LogUtils

/** The page-ad loader's log: messages and warnings under a tag. */
object LoaderLogger {

    @JvmStatic
    fun log(tag: String, message: String) {
        LogUtils.debug(tag, message)
    }

    @JvmStatic
    fun logWarning(tag: String, message: String) {
        LogUtils.debugMessage(tag, message)
    }
}
