package app.logging.core

import android.util.Log
import app.cache.files.JsonUtils
import app.crypto2.Decryptor
import com.strings.decoder.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * LogPrinter writes framed log entries, and provides simple methods for
 * logging objects as JSON text, lists and maps
 */
open class LogPrinter {

    open var tag: String = StringDecoder.decode(byteArrayOf(), 141)

    private val topBorder = Decryptor.decrypt(byteArrayOf(), 198)
    private val bottomBorder: String = StringDecoder.decode(byteArrayOf(), 56)
    private val entryPrefix = StringDecoder.decode(byteArrayOf(), 5)
    private val lineSeparator = Decryptor.decrypt(byteArrayOf(), 252).takeIf { it.isNotEmpty() }?.let { System.getProperty(it) } ?: Decryptor.decrypt(byteArrayOf(), 123)

    /**
     * Logs an object converted to JSON text, indented by 4.
     * @param methodName the calling method name
     * @param obj the object to be logged
     */
    open fun logObject(methodName: String, obj: Any?) {
        var json = ""
        if (obj != null) {
            json = JsonUtils.toJson2(obj) ?: ""
        }
        logFormattedBody(methodName, json)
    }

    /**
     * Logs a list object
     * @param methodName the calling method name
     * @param list the list object
     */
    open fun logList(methodName: String, list: List<*>?) {
        info(methodName, topBorder)
        info(methodName, "$entryPrefix${
            Decryptor.decrypt(byteArrayOf(), 239)}${list?.size}")
        list?.forEach {
            info(methodName, "$entryPrefix $it")
        }
        info(methodName, bottomBorder)
    }

    /**
     * Logs a map object
     * @param methodName the calling method name
     * @param map the map object
     */
    open fun logMap(methodName: String, map: Map<*, *>?) {
        info(methodName, topBorder)
        info(methodName, "$entryPrefix${StringDecoder.decode(byteArrayOf(), 64)}${map?.size}")
        map?.forEach {
            info(methodName, "$entryPrefix${StringDecoder.decode(byteArrayOf(), 5)}${it.key}${StringDecoder.decode(byteArrayOf(), 139)}${it.value}")
        }
        info(methodName, bottomBorder)

    }


    /* log local methods */

    open fun debug(methodName: String, message: String, throwable: Throwable? = null) {
        CacheWorker.get().log(Log.DEBUG, tag, "$methodName," + message, throwable)
    }

    open fun info(methodName: String, message: String, throwable: Throwable? = null) {
        CacheWorker.get().log(Log.INFO, tag, "$methodName," + message, throwable)
    }

    open fun verbose(methodName: String, message: String, throwable: Throwable? = null) {
        CacheWorker.get().log(Log.VERBOSE, tag, "$methodName," + message, throwable)
    }

    open fun warn(methodName: String, message: String, throwable: Throwable? = null) {
        CacheWorker.get().log(Log.WARN, tag, "$methodName," + message, throwable)
    }

    open fun error(methodName: String, message: String, throwable: Throwable? = null) {
        CacheWorker.get().log(Log.ERROR, tag, "$methodName," + message, throwable)
    }

    /**
     * Logs formatted json content, indented by 4
     * @param methodName the calling method name
     * @param body the json body content
     */
    open fun logFormattedBody(methodName: String, body: String) {
        var formattedBody = body
        try {
            if (body.startsWith(StringDecoder.decode(byteArrayOf(), 187))) {
                val jsonObject = JSONObject(body)
                formattedBody = jsonObject.toString(4)
            } else if (body.startsWith(StringDecoder.decode(byteArrayOf(), 244))) {
                val jsonArray = JSONArray(body)
                formattedBody = jsonArray.toString(4)
            }
        } catch (error: JSONException) {
            // do nothing here
        }

        val splitContent = formattedBody.split(lineSeparator.toString())
        info(methodName, topBorder)
        info(methodName, "$entryPrefix${StringDecoder.decode(byteArrayOf(), 51)}${body.length}${StringDecoder.decode(byteArrayOf(), 244)}${splitContent.size}")

        splitContent.forEach { info(methodName, "$entryPrefix $it") }
        info(methodName, bottomBorder)
    }

    /** The shared printer, under the default tag. */
    companion object : LogPrinter() {
        /** Logs through [constants] when it is a printer, otherwise through the shared one. */
        @JvmStatic
        fun queryTargets(constants: Any?, tag: String, message: String) {
            (constants as? LogPrinter ?: this).debug(tag, message)
        }

        @JvmStatic
        fun log(constants: Any?, tag: String, message: String) = queryTargets(constants, tag, message)

        /** Writes an info entry of the shared printer with no method name. */
        @JvmStatic
        fun info(message: String) = info("", message)
    }
}

/** Writes a debug entry through this printer. */
fun LogPrinter.queryTargets(methodName: String, message: String) {
    debug(methodName, message)
}

/** Writes an info entry through this printer. */
fun LogPrinter.logInfo(methodName: String, message: String) {
    info(methodName, message)
}
