/*
 * Works out process names: it reads the name for a pid from a file, tells whether a name differs
 * from the package name, and takes the part after a colon.
 */
package app.file

import android.content.Context
import android.os.Process

import com.s.j.StringDecoder

import java.io.File

import okio.buffer
import okio.source

object ProcessNames {
    fun isOtherProcess(context: Context, processName: String): Boolean {
        return context.packageName != processName
    }

    fun getCurrentProcessName(): String {
        val pid = Process.myPid()
        return readProcessName(pid)
    }

    fun readProcessName(pid: Int): String {
        var content: String? = null
        // The pid sits between two StringDecoder.decode results in the path; a failed read leaves
        // content null, so an empty string is returned.
        val file = File(StringDecoder.decode(byteArrayOf(), 165) + pid + StringDecoder.decode(byteArrayOf(), 2))
        try {
            file.source().use { fileSource ->
                fileSource.buffer().use { bufferedSource -> content = bufferedSource.readUtf8() }
            }
        } catch (t: Exception) {
            t.printStackTrace()
        }
        // strip identifier-ignorable characters such as trailing NULs
        content = content?.trim { it.isIdentifierIgnorable() }
        return content ?: ""
    }

    fun getProcessSuffix(processName: String): String {
        if (processName.isEmpty()) return ""
        var result = ""
        val index = processName.indexOf(':')
        // For "app:push" the index is 3 and "push" is returned; a leading colon or no colon gives
        // "".
        if (index > 0) {
            result = processName.substring(index + 1)
        }
        return result
    }
}
