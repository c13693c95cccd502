/*
 * Routes tagged log messages into xlog files. Construction loads two native libraries, and start
 * opens the appender under the app's cache directory and begins watching foreground state. log
 * maps Android priorities to xlog calls and appends any stack trace. start must run before log
 * output is expected in files, and the caller registers the instance with TaggedLogger.
 */
package app.logging

import app.log.Logger2
import app.cache.files.ApplicationHolder
import app.crypto2.Decryptor
import app.events.SingleEventObserver
import app.lifecycle.tracker.ActivityTracker
import app.logging.core.AppHolder
import app.logging.core.TaggedLogger
import com.s.j.StringDecoder
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import java.io.File

internal class XlogPrinter : AppHolder {
    init {
        // Runs at construction, before start, so the native code is loaded before any Xlog call.
        System.loadLibrary(Decryptor.decrypt2(byteArrayOf(),77))
        System.loadLibrary(Decryptor.decrypt2(byteArrayOf(), 11))
    }

    private fun onForegroundChanged(foreground:Boolean){
        // Flushes buffered entries synchronously whenever the app goes to the background, so they
        // are written while the app is not in front.
        if(!foreground){
            Log.appenderFlushSync(false)
        }
    }

    private fun initXlog(){
        var logConfig = Xlog.XLogConfig()

        // Android 統一使用應用上下文的外部快取目錄
        val context = ApplicationHolder.context
        // Falls back to the internal cache directory when external storage is unavailable.
        val baseDir = context.externalCacheDir ?: context.cacheDir
        val logDir = File(baseDir, Decryptor.decrypt2(byteArrayOf(),44))

        val prefix = TaggedLogger.getInstance().getTag()

        logConfig.mode = 0
        logConfig.logdir = logDir.absolutePath
        logConfig.nameprefix = prefix
        logConfig.compressmode = 0
        logConfig.compresslevel = 0
        logConfig.cachedir = ""
        logConfig.cachedays = 0
        logConfig.level = 0

        val logImpl = Xlog()
        // 60 * 10080 evaluates to 604800.
        logImpl.setMaxAliveTime(0, (60 * 10080).toLong())
        Log.setLogImp(logImpl)

        // Console echo follows the TaggedLogger enabled flag read at start time.
        Log.setConsoleLogOpen(TaggedLogger.getInstance().isEnabled())

        Log.appenderOpen(
            logConfig.level, logConfig.mode, logConfig.cachedir,
            logConfig.logdir, logConfig.nameprefix, logConfig.cachedays
        )
    }

    fun start() {
        initXlog()
        ActivityTracker.getInstance().getForegroundLiveData().observeForever(SingleEventObserver<Boolean> {
            onForegroundChanged(
                it
            )
        })
    }

    override fun log(priority: Int, tag: String, msg: String, tr: Throwable?) {
        var msg = msg
        if (tr != null) {
            msg += StringDecoder.decode(byteArrayOf(), 118) + Logger2.getStackTraceString(tr)
        }

        // Android log priorities: 2 verbose, 3 debug, 5 warn, 6 error, anything else info
        when (priority) {
            2 -> {
                Log.v(tag, msg)
            }
            3 -> {
                Log.d(tag, msg)
            }
            5 -> {
                Log.w(tag, msg)
            }
            6 -> {
                Log.e(tag, msg)
            }
            else -> {
                Log.i(tag, msg)
            }
        }
    }

    companion object {
        val TAG = StringDecoder.decode(byteArrayOf(), 219)
    }
}
