/*
 * Provides file-system helpers for existence checks, deletion, copying, content digests, size
 * totals, human-readable size text and storage path building, all as stateless calls on one shared
 * object. Path strings are turned into File objects by toFile, which returns null for null or
 * empty input, and the File overloads then do the work. Deletion helpers share deleteRecursively,
 * which removes children before their parent. Size helpers add up file lengths by recursion. Path
 * helpers build on each other: getExternalSubDirPath and getExternalFilePath extend
 * getExternalBasePath, which extends getExternalStoragePath.
 */
package app.file

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.crypto2.Decryptor
import app.log.Logger2
import com.strings.codec.StringDecoder
import util.bytes.UnsignedBytes
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object CacheWorker {
    @JvmField
    val BASE_PATH = StringDecoder.decode(byteArrayOf(), 124)

    // ============================ 对外方法 ============================

    /**
     * 判断文件或目录（符号链接） 是否存在，支持绝对路径、file://、content://（Android 10起）
     * 如果是 content://，建议传入完整的 uri 字符串
     *
     * @param pathUri 文件路径 或 URI字符串
     */
    fun exists(context: Context, pathUri: String): Boolean {
        // A null or empty path gives a null File, so the result is false and no content lookup is
        // tried.
        val file = toFile(pathUri)
        return if (file == null) {
            false
        } else if (file.exists()) {
            true
        } else {
            isUriAccessible(context, pathUri)
        }
    }

    /**
     * 判断文件或目录是否存在，不存在时按绝对路径再判断一次
     *
     * @param file 文件
     */
    fun exists(context: Context, file: File): Boolean {
        return if (file.exists()) {
            true
        } else {
            // Retries through the string overload, so a missing file still gets the URI check
            // using its absolute path.
            exists(context, file.absolutePath)
        }
    }


    private fun isUriAccessible(context: Context, uri: String): Boolean {
        // Below Android 10 this always returns false, so content URIs count as missing on older
        // devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var afd: AssetFileDescriptor? = null
            try {
                val uriObj = Uri.parse(uri)
                // Opening a descriptor is the access test; only FileNotFoundException is caught
                // here, so other exceptions thrown by the resolver reach the caller.
                afd =
                    context.contentResolver.openAssetFileDescriptor(uriObj, StringDecoder.decode(
                        byteArrayOf(), 157))
            } catch (e: FileNotFoundException) {
                return false
            }
            if (afd == null) {
                return false
            } else {
                try {
                    // The descriptor is only a probe, so it is closed at once and a failed close
                    // does not change the answer.
                    afd.close()
                } catch (e: IOException) {
                    /* nothing */
                }

                return true
            }
        }

        return false
    }

    /**
     * 路径是否存在并且是一个文件
     *
     * @param pathUri 文件路径
     */
    fun isFile(pathUri: String?): Boolean {
        return isExistingFile(toFile(pathUri))
    }

    /**
     * [file] 是否存在并且是一个文件
     *
     * @param file 文件
     */
    fun isExistingFile(file: File?): Boolean {
        return file != null && file.exists() && file.isFile
    }

    /**
     * 路径是否存在并且是一个目录
     *
     * @param pathUri 文件路径
     */
    fun isDirectory(pathUri: String?): Boolean {
        return isDirectory(toFile(pathUri))
    }

    /**
     * [file] 是否存在并且是一个目录
     *
     * @param file 文件
     */
    fun isDirectory(file: File?): Boolean {
        return file != null && file.exists() && file.isDirectory
    }

    /**
     * 删除文件或目录（全部删除成功才会返回true，文件不存在时也返回true）
     * 目录会被递归删除
     *
     * @param pathUri 文件路径
     */
    fun delete(pathUri: String?): Boolean {
        return delete(toFile(pathUri))
    }

    /**
     * 删除文件或目录（全部删除成功才会返回true，文件不存在时也返回true）
     * 目录会被递归删除
     *
     * @param file 文件到删除
     */
    fun delete(file: File?): Boolean {
        if (file == null) {
            return false
        }
        // A path that does not exist is not a directory, so it goes to deleteFileIfExists, which
        // returns true for it.
        return if (file.isDirectory) {
            deleteRecursively(file)
        } else {
            deleteFileIfExists(file)
        }
    }


    /**
     * 删除目录下的文件，不删除子目录
     *
     * @param pathUri 目录路径
     */
    fun deleteFilesOnly(pathUri: String?): Boolean {
        return deleteFilesOnly(toFile(pathUri))
    }


    /**
     * 删除目录下的文件，不删除子目录
     *
     * @param file 目录
     */
    fun deleteFilesOnly(file: File?): Boolean {
        return deleteFiltered(file, FileOnlyFilter())
    }


    /**
     * 删除目录下的全部文件和子目录，目录本身保留
     *
     * @param pathUri 目录路径
     */
    fun deleteAll(pathUri: String?): Boolean {
        return deleteAll(toFile(pathUri))
    }

    /**
     * 删除目录下的全部文件和子目录，目录本身保留
     *
     * @param file 目录
     */
    fun deleteAll(file: File?): Boolean {
        return deleteFiltered(file, AcceptAllFilter())
    }

    /**
     * 删除目录下被过滤器选取的文件或子目录（目录本身不删除）
     * 目录不存在时返回true，不是目录时返回false
     *
     * @param pathUri 目录路径
     * @param filter  选取文件或目录的过滤器
     */
    fun deleteFiltered(pathUri: String?, filter: FileFilter?): Boolean {
        return deleteFiltered(toFile(pathUri), filter)
    }

    /**
     * 删除目录下被过滤器选取的文件或子目录（目录本身不删除）
     * 目录不存在时返回true，不是目录时返回false
     *
     * @param file   目录
     * @param filter 选取文件或目录的过滤器，返回true表示选取，会删除该文件，不选取的文件（包括目录）不会删除，false表示不选取，不删除该文件。
     */
    fun deleteFiltered(file: File?, filter: FileFilter?): Boolean {
        // A null directory or null filter is treated as failure, unlike a missing directory, which
        // counts as success.
        if (file == null || filter == null) {
            return false
        }
        if (!file.exists()) {
            return true
        }
        if (!file.isDirectory) {
            return false
        }
        // listFiles returns null on an I/O error; that case is handled like an empty directory and
        // returns true.
        val files = file.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (f in files) {
                // Entries the filter accepts that are neither a regular file nor a directory are
                // left in place without failing.
                if (filter.accept(f)) {
                    if (f.isFile) {
                        if (!f.delete()) {
                            // Stops at the first failed deletion, so entries handled before it
                            // stay deleted and later ones are not tried.
                            return false
                        }
                    } else if (f.isDirectory) {
                        if (!deleteRecursively(f)) {
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * 复制文件
     *
     * @param sourcePath 源文件路径
     * @param targetPath 复制到的目标文件路径
     */
    fun copyFile(sourcePath: String, targetPath: String): Boolean {
        try {
            val source = File(sourcePath)
            if (!source.exists()) { // 文件不存在
                return false
            } else if (!source.isFile) { //不是文件
                return false
            } else if (!source.canRead()) { // 文件不能读取
                return false
            }
            // FileOutputStream truncates an existing target, so the copy replaces its contents.
            val osFrom = FileInputStream(sourcePath)
            val osTo = FileOutputStream(targetPath)
            val bt = ByteArray(1024)
            var c: Int
            //读取源文件内容到缓存中
            //当 c == -1时说明文件读完
            while (-1 != osFrom.read(bt).also { c = it }) {
                // 将缓存中的数据，读取到指定目录下的文件
                osTo.write(bt, 0, c)
            }
            osFrom.close()
            osTo.flush()
            osTo.close()
            return true
        } catch (ex: Exception) {
            // Any exception, including failure to open the target, is passed to Logger2.getResults
            // with its message appended, and the method then returns false.
            Logger2.getResults(
                Decryptor.decrypt2(byteArrayOf(), 138),
                Decryptor.decrypt2(byteArrayOf(), 55) + ex.message
            )
        }
        return false
    }

    /**
     * 计算文件内容的摘要，返回小写十六进制字符串，读取失败时返回空字符串
     *
     * @param path 文件路径
     */
    fun getFileDigest(path: String?): String {
        val builder = StringBuilder()
        try {
            val stream = FileInputStream(File(path))
            // The algorithm name comes from StringDecoder; if it is not supported,
            // NoSuchAlgorithmException is caught below and the result is empty.
            val digest = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(93, 57, 14), 246))
            val buffer = ByteArray(10240)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                // Only the bytes read in this pass update the digest, so a short final read is
                // hashed correctly.
                digest.update(buffer, 0, read)
            }
            val bytes = digest.digest()
            for (b in bytes) {
                // Integer.toHexString drops leading zeros, so a byte value of 10 gives "a", which
                // the check below pads to "0a" to keep two characters per byte.
                var hex = Integer.toHexString(UnsignedBytes.mask(b, 255))
                // 每个字节补足两位
                if (hex.length == 1) {
                    hex = "0$hex"
                }
                builder.append(hex)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The hex text is only built after the whole file has been read, so a caught exception
        // leaves the builder empty.
        return builder.toString()
    }

    private fun deleteFileIfExists(file: File?): Boolean {
        // A missing file counts as deleted; an existing path that is not a regular file returns
        // false without any deletion.
        return file != null && (!file.exists() || file.isFile && file.delete())
    }

    /**
     * Walks depth first: every child is removed before the directory itself, since File.delete
     * fails on a non-empty directory.
     */
    private fun deleteRecursively(file: File?): Boolean {
        if (file == null) {
            return false
        }
        if (!file.exists()) {
            return true
        }
        // A regular file passed here returns false rather than being deleted.
        if (!file.isDirectory) {//不是文件夹
            return false
        }
        val files = file.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (f in files) {
                if (f.isFile) {
                    if (!f.delete()) {
                        return false
                    }
                } else if (f.isDirectory) {
                    if (!deleteRecursively(f)) {
                        return false
                    }
                }
            }
        }
        // The directory is deleted last; this result alone decides success once all children are
        // gone.
        return file.delete()
    }

    // ========================== 大小，只计算文件，不计算目录大小 ============================

    /**
     * 获取文件或目录大小
     *
     * @param pathUri 文件路径
     */
    fun getSize(pathUri: String?): Long {
        return getSize(toFile(pathUri))
    }

    /**
     * 获取文件或目录大小
     *
     * @param file 文件或目录
     */
    fun getSize(file: File?): Long {
        if (file == null) {
            return 0
        }
        // A missing path is not a directory, so it reaches getFileSizeIfFile and yields 0.
        return if (file.isDirectory) {
            getDirSize(file)
        } else {
            getFileSizeIfFile(file)
        }
    }

    private fun getDirSize(dir: File): Long {
        if (!isDirectory(dir)) {
            return 0
        }
        var length: Long = 0
        val files = dir.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (f in files) {
                // Subdirectories add only the lengths of the files inside them, never a size of
                // their own.
                length += if (f.isDirectory) getDirSize(f) else f.length()
            }
        }
        return length
    }

    private fun getFileSizeIfFile(file: File?): Long {
        // Paths that exist but are not regular files also give 0.
        return if (file != null && isExistingFile(file)) file.length() else 0
    }

    /**
     * 格式化文件大小，按1024缩放，1K 等于 1024B
     *
     * @param size 文件大小，单位：B
     */
    fun formatSize(size: Long): String {
        val s: String
        // Values from 1000 to 1023 fail this test and go to the next branch, where they are
        // divided by 1024, so 1000 is passed to the format as 0.9765625.
        if (size < 1000) {
            s = String.format(
                Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 89), size)
        } else if (size < 10 * 1024) {// 小于 10K
            s = String.format(
                Locale.getDefault(), Decryptor.decrypt2(byteArrayOf(), 239), size / 1024f)
        } else if (size < 100 * 1024) {// [10K, 100K)
            s = String.format(
                Locale.getDefault(), Decryptor.decrypt2(byteArrayOf(), 139), size / 1024f)
        } else if (size < 1000 * 1024) {// [100K, 1M)
            // The scaled value is cut to an Int here, so 512000 bytes give 500 and 500.9 KiB also
            // gives 500.
            s = String.format(
                Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 39), (size / 1024f).toInt())
        } else if (size < 10 * 1024 * 1024) {// [1M, 10M)
            s = String.format(
                Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 245), size / 1024f / 1024f)
        } else if (size < 100 * 1024 * 1024) {// [10M, 100M)
            s = String.format(
                Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 23), size / 1024f / 1024f)
        } else if (size < 1000 * 1024 * 1024) {// [100M, 1G)
            s = String.format(
                Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 90), (size / 1024f / 1024f).toInt())
        } else if (size < 10 * 1024 * 1024 * 1024L) {// [1G, 10G)
            s = String.format(
                Locale.getDefault(), Decryptor.decrypt2(byteArrayOf(), 224), size / 1024f / 1024 / 1024)
        } else if (size < 100 * 1024 * 1024 * 1024L) {// [10G, 100G)
            s = String.format(
                Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 153), size / 1024f / 1024 / 1024)
        } else if (size < 1000 * 1024 * 1024 * 1024L) {// [100G, 1T)
            s = String.format(
                Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 250), (size / 1024f / 1024 / 1024).toInt())
        } else {// [1T, ...)
            s = String.format(
                Locale.getDefault(), Decryptor.decrypt2(byteArrayOf(), 40), size / 1024f / 1024 / 1024 / 1024)
        }
        return s
    }

    /**
     * 格式化文件大小，按1024缩放，使用另一组格式
     *
     * @param size 文件大小，单位：B
     */
    fun formatSizeDecimal(size: Long): String {
        val s: String
        if (size < 1000) {
            s = String.format(
                Locale.getDefault(), Decryptor.decrypt2(byteArrayOf(), 70), size)
        } else if (size < 10 * 1024) {// 小于 10K
            s = String.format(
                Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 192), size / 1024f)
        } else if (size < 100 * 1024) {// [10K, 100K)
            s = String.format(
                Locale.getDefault(), Decryptor.decrypt2(byteArrayOf(), 86), size / 1024f)
        } else if (size < 1000 * 1024) {// [100K, 1M)
            s = String.format(
                Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 81), (size / 1024f).toInt())
        } else if (size < 10 * 1024 * 1024) {// [1M, 10M)
            s = String.format(
                Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 85), size / 1024f / 1024f)
        } else if (size < 100 * 1024 * 1024) {// [10M, 100M)
            s = String.format(
                Locale.getDefault(), Decryptor.decrypt2(byteArrayOf(), 171), size / 1024f / 1024f)
        } else if (size < 1000 * 1024 * 1024) {// [100M, 1G)
            s = String.format(
                Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 69), (size / 1024f / 1024f).toInt())
        } else if (size < 10 * 1024 * 1024 * 1024L) {// [1G, 10G)
            s = String.format(
                Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 170), size / 1024f / 1024 / 1024)
        } else if (size < 100 * 1024 * 1024 * 1024L) {// [10G, 100G)
            s = String.format(
                Locale.getDefault(), Decryptor.decrypt2(byteArrayOf(), 130), size / 1024f / 1024 / 1024)
        } else if (size < 1000 * 1024 * 1024 * 1024L) {// [100G, 1T)
            s = String.format(
                Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 224), (size / 1024f / 1024 / 1024).toInt())
        } else {// [1T, ...)
            s = String.format(
                Locale.getDefault(), Decryptor.decrypt2(byteArrayOf(), 124), size / 1024f / 1024 / 1024 / 1024)
        }
        return s
    }

    /**
     * 获取大小单位
     *
     * @param size 文件大小，单位：B
     */
    fun getSizeUnit(size: Long): String {
        // The bands here switch at 1024 * 1000 and 1024 * 1024 * 1000, so 1024000 bytes selects
        // the second unit while formatSize already divides that size by 1024 twice.
        return if (size < 1000) {
            StringDecoder.decode(byteArrayOf(), 145)
        } else if (size < 1024 * 1000) {//[1K, 1000K)
            Decryptor.decrypt2(byteArrayOf(), 60)
        } else if (size < 1024 * 1024 * 1000) {//[1M, 1000M)
            StringDecoder.decode(byteArrayOf(), 89)
        } else if (size < 1024 * 1024 * 1024 * 1000L) {//[1G, 1000G)
            StringDecoder.decode(byteArrayOf(), 108)
        } else {//[1000G, ...)
            Decryptor.decrypt2(byteArrayOf(), 120)
        }
    }

    // ========================== 存储路径 ============================

    /**
     * 获取外部存储路径，比如：/storage/emulated/0/、/storage/ABCD-12CD/
     *
     * @return 返回值为空字符串时，说明外部存储没有挂载
     */
    fun getExternalStoragePath(): String {
        var path = ""
        // 判断外部存储是否可用，不可用直接返回空
        if (Environment.getExternalStorageState() == StringDecoder.decode(byteArrayOf(), 58)) {
            path = Environment.getExternalStorageDirectory().absolutePath
        }
        return path
    }

    /**
     * 获取外部存储下的应用基础路径
     *
     * @return 返回值为空字符串时，说明外部存储没有挂载
     */
    fun getExternalBasePath(): String {
        val externalPath = getExternalStoragePath()
        // An empty storage path makes this and every helper built on it return an empty string
        // instead of a path.
        return if (externalPath.isNotEmpty()) {// 不为空,说明已经挂载
            externalPath + File.separatorChar +
                    StringDecoder.decode(byteArrayOf(), 74) + File.separatorChar +
                    Decryptor.decrypt2(byteArrayOf(), 0)
        } else ""
    }

    /**
     * 获取外部存储基础路径下 [PKG] 对应的路径
     *
     * @return 返回值为空字符串时，说明外部存储没有挂载
     */
    fun getExternalFilePath(PKG: String): String {
        val externalPath = getExternalBasePath()
        return if (externalPath.isNotEmpty()) {

            // PKG is appended as it is, so separators inside it add further levels.
            externalPath + File.separatorChar + PKG
        } else {
            ""
        }
    }

    /**
     * 获取外部存储基础路径下 [PKG] 对应的子目录路径
     *
     * @return 返回值为空字符串时，说明外部存储没有挂载
     */
    fun getExternalSubDirPath(PKG: String): String {
        val externalPath = getExternalBasePath()
        return if (externalPath.isNotEmpty()) {

            externalPath + File.separatorChar + PKG +File.separatorChar+ Decryptor.decrypt2(byteArrayOf(), 218)
        } else {
            ""
        }
    }

    /**
     * 获取 [PKG] 对应的应用文件路径，不依赖外部存储是否挂载
     */
    fun getAppFilePath(PKG: String): String {
        // Built only from decoded segments and PKG, so the result does not change with the storage
        // state.
        return (StringDecoder.decode(byteArrayOf(), 49) + File.separatorChar +
                StringDecoder.decode(byteArrayOf(), 174) + File.separatorChar + PKG + File.separatorChar +
                StringDecoder.decode(byteArrayOf(), 189)
                )
    }

    /**
     * 将路径转换为文件，路径为空时返回null
     *
     * @param path 文件路径
     */
    fun toFile(path: String?): File? {
        // Only null and the empty string give null; a blank string such as " " still becomes a
        // File.
        return if (path != null && path.isNotEmpty()) {
            File(path)
        } else null
    }

    /**
     * 选取任意文件或目录
     */
    class AcceptAllFilter : FileFilter {
        /**
         * Accepts everything, so deleteAll empties a directory of all its files and
         * subdirectories.
         */
        override fun accept(file: File?): Boolean {
            return true
        }
    }

    /**
     * 只选取文件
     */
    class FileOnlyFilter : FileFilter {
        override fun accept(file: File): Boolean {
            // Directories are rejected, so deleteFilesOnly leaves subdirectories and their
            // contents in place.
            return file.isFile
        }
    }
}
