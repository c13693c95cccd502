/*
 * Finds the name of the running process by trying three sources in turn, moving to the next
 * whenever one yields an empty string. The reflective and cmdline readers catch their own errors
 * and return an empty string. The activity-manager lookup throws if the system service is null.
 * isMainProcess and getSuffixAfterColon build on the resolved name.
 */
package app.cache.files

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import app.crypto2.Decryptor
import com.s.j.StringDecoder
import java.io.FileInputStream

object ProcessNameResolver {

    private val decodedConstant: String = Decryptor.decrypt2(
        byteArrayOf(), 214
    )

    private fun getCurrentProcessName(): String {
        val myPid = android.os.Process.myPid()
        var processName: String? = null
        val activityManager = (Constants.getContext().getSystemService(
            StringDecoder.decode(byteArrayOf(), 197)
        ) ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 26))) as ActivityManager
        // Every running process is checked, so the last entry with a matching pid wins, and no
        // match leaves the result empty.
        activityManager.runningAppProcesses?.forEach { processInfo ->
            if (processInfo.pid == myPid) {
                processName = processInfo.processName
            }
        }
        return processName ?: ""
    }

    private fun readCmdlineProcessName(): String {
        var processName = ""
        var fis: FileInputStream? = null
        try {
            val path = StringDecoder.decode(byteArrayOf(), 255)
            fis = FileInputStream(path)
            val buffer = ByteArray(256)
            var index = 0
            // Reads one byte at a time and stops at end of stream (-1) or at the first zero byte,
            // so only the text before the first NUL is kept. Past 256 non-zero bytes the write at
            // index 256 throws, and the catch leaves the result empty.
            do {
                val read = fis.read()
                if (read <= 0) break
                buffer[index] = read.toByte()
                index++
            } while (true)
            processName = String(buffer, 0, index, Charsets.UTF_8)
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            if (fis != null) {
                try {
                    fis.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return processName
    }

    // Invokes a hidden static method through reflection to obtain the process name
    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    private fun readReflectedProcessName(): String = try {
        val activityThreadClass = Class.forName(
            Decryptor.decrypt2(byteArrayOf(), 178), false,
            Application::class.java.classLoader
        )
        val method = activityThreadClass.getDeclaredMethod(Decryptor.decrypt2(byteArrayOf(), 65))
        method.isAccessible = true
        // The method is static, so the receiver is null, and a non-String result falls back to an
        // empty string.
        val result = method.invoke(null)
        (result as? String) ?: ""
    } catch (e: Throwable) {
        e.printStackTrace()
        ""
    }

    /**
     * Each later source is consulted only when every earlier one returned empty, and the last
     * result is returned even if it is empty.
     */
    fun getProcessName(): String {
        var processName = readReflectedProcessName()
        if (processName.isEmpty()) {
            processName = readCmdlineProcessName()
            if (processName.isEmpty()) {
                processName = getCurrentProcessName()
            }
        }
        return processName
    }

    fun getSuffixAfterColon(processName: String): String {
        if (processName.isEmpty()) return ""
        val colonIndex = processName.indexOf(':')
        // The check is > 0, so a leading colon also gives "": "app:remote" gives "remote", while
        // ":x" and "app" both give "".
        return if (colonIndex > 0) {
            processName.substring(colonIndex + 1)
        } else {
            ""
        }
    }

    fun isMainProcess(context: Context): Boolean {
        val currentProcessName = getProcessName()
        val packageName = context.packageName
        // The match must be exact, so any name with a colon suffix, or an empty name, gives false.
        return currentProcessName == packageName
    }
}
