/*
 * Records uncaught exceptions to an appended crash file holding device and app details plus the
 * stack trace. install() saves the existing default handler and puts this one in its place. On a
 * crash the handler writes the file, passes the error to a logger and to the saved handler, then
 * ends the process.
 */
package app.crash

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Process
import app.log.Logger2
import app.base.support.AppContextHolder
import app.crypto2.Decryptor
import com.s.j.StringDecoder
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CrashHandler {
    private val logTag = StringDecoder.decode(byteArrayOf(), 95)
    /**
     * Guards install() so a second call cannot replace the saved default handler with this
     * object's own handler.
     */
    private var initialized = false

    /**
     * Filled once by install(); stays null if no default handler existed, and the chain step is
     * then skipped.
     */
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    private val uncaughtHandler = Thread.UncaughtExceptionHandler { thread, e -> handleUncaughtException(thread, e) }

    /**
     * Resolved on every access rather than cached, so it always reads whatever AppContextHolder
     * currently holds.
     */
    private val appContext: Context get() = AppContextHolder.getApplication()

    // Appends device info and the stack trace to a dated crash file; returns whether it was written.
    private fun writeCrashLog(thread: Thread, e: Throwable): Boolean {
        val crashDir =
            if (! (StringDecoder.decode(byteArrayOf(), 207) == Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
                File(appContext.filesDir, Decryptor.decrypt2(byteArrayOf(), 231))
            } else {
                File(appContext.getExternalFilesDir(""), Decryptor.decrypt2(byteArrayOf(), 58))
            }

        if (!crashDir.exists()) {
            crashDir.mkdirs()
        }

        val sdf = SimpleDateFormat(Decryptor.decrypt2(byteArrayOf(), 206), Locale.getDefault())
        val crashFile = File(crashDir, Decryptor.decrypt2(byteArrayOf(), 252) + sdf.format(Date()) + Decryptor.decrypt2(byteArrayOf(), 10))
        LogUtil.logDebug(StringDecoder.decode(byteArrayOf(), 50), StringDecoder.decode(byteArrayOf(), 71) + crashFile)

        var writer: BufferedWriter? = null
        var printer: PrintWriter? = null
        try {
            // Opened in append mode, so a second crash formatted to the same file name adds to
            // that file rather than overwriting it.
            writer = BufferedWriter(FileWriter(crashFile, true))
            printer = PrintWriter(writer)
            // A failure here, such as getPackageInfo throwing, is caught below, so the method
            // returns false.
            printer.print(buildDeviceInfo())
            e.printStackTrace(printer)
            printer.write(Decryptor.decrypt2(byteArrayOf(), 138))
            return true
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            writer?.close()
            printer?.close()
        }
        return false
    }

    // Logs the crash, hands it to the previous handler, then terminates the process.
    private fun handleUncaughtException(thread: Thread?, e: Throwable?) {
        try {
            // If thread or e is null, the exception thrown here goes to the outer catch, which
            // skips logging and chaining; the process is still killed.
            writeCrashLog(thread!!, e!!)
            try {
                // Logger failures are swallowed so the saved handler still gets the exception.
                Logger2.logException(e, StringDecoder.decode(byteArrayOf(), 229))
            } catch (ignore: Exception) {
            }
            if (defaultHandler != null) {
                defaultHandler!!.uncaughtException(thread, e)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        Process.killProcess(Process.myPid())
        System.exit(1)
        throw RuntimeException(Decryptor.decrypt2(byteArrayOf(), 3))
    }

    fun install() {
        if (initialized) {
            return
        }
        initialized = true
        // Must run before the set call below; capturing afterwards would save this handler itself
        // and make it call itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
    }

    private fun buildDeviceInfo(): String {
        val pm = appContext.packageManager
        val pi = pm.getPackageInfo(appContext.packageName, PackageManager.GET_ACTIVITIES)

        // Builds labelled lines for model, manufacturer, OS release, SDK level, version code,
        // version name and current time.
        val sb = StringBuilder()
        sb.append(StringDecoder.decode(byteArrayOf(), 234)).append(Build.MODEL)
        sb.append(Decryptor.decrypt2(byteArrayOf(), 150))
        sb.append(StringDecoder.decode(byteArrayOf(), 5)).append(Build.MANUFACTURER)
        sb.append(Decryptor.decrypt2(byteArrayOf(), 250))
        sb.append(Decryptor.decrypt2(byteArrayOf(), 18)).append(Build.VERSION.RELEASE)
        sb.append(Decryptor.decrypt2(byteArrayOf(), 74)).append(Build.VERSION.SDK_INT)
        sb.append(StringDecoder.decode(byteArrayOf(), 1)).append(Decryptor.decrypt2(byteArrayOf(), 42)).append(pi.versionCode)
        sb.append(StringDecoder.decode(byteArrayOf(), 235))
        sb.append(StringDecoder.decode(byteArrayOf(), 217)).append(pi.versionName)
        sb.append(Decryptor.decrypt2(byteArrayOf(), 250))
        sb.append(Decryptor.decrypt2(byteArrayOf(), 30)).append(DateUtils.formatDate(Date(), Decryptor.decrypt2(byteArrayOf(), 168)))
        sb.append(Decryptor.decrypt2(byteArrayOf(), 158))
        return sb.toString()
    }
}
