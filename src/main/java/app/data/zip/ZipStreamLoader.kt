/*
 * Serves one entry of a zip archive to Glide as an InputStream: the ModelKey's primary value is
 * taken as the archive's file path and its secondary value as the entry name inside it. The
 * factory builds a loader, and the loader wraps each request in a new fetcher keyed by the model.
 * The fetcher opens the archive, looks up the entry, opens its stream and hands it to the
 * callback, reporting the first failure through onLoadFailed and stopping there. The archive and
 * the stream stay open in fields until Glide calls cleanup, which closes them.
 */
package app.data.zip

import android.content.res.Resources
import app.crypto2.Decryptor
import app.log.Logger2
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.s.j.StringDecoder
import java.io.File
import java.io.InputStream
import java.util.zip.ZipFile

class ZipStreamLoader : ModelLoader<ModelKey, InputStream> {
    override fun buildLoadData(
        model: ModelKey,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> {
        // The cache key wraps the model itself, so ModelKey equality decides cache hits, while
        // every load gets its own fetcher and so its own open archive.
        return ModelLoader.LoadData(ObjectKey(model), ZipStreamFetcher(model))
    }

    /**
     * Accepts every ModelKey, so any load with this model type that reaches this loader is treated
     * as a zip lookup.
     */
    override fun handles(model: ModelKey): Boolean = true

    class ZipStreamLoaderFactory : ModelLoaderFactory<ModelKey, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ModelKey, InputStream> {
            return ZipStreamLoader()
        }

        override fun teardown() {
        }
    }

    /**
     * 实际执行数据获取工作的类
     */
    class ZipStreamFetcher(private val source: ModelKey) : DataFetcher<InputStream> {
        /**
         * Both fields stay null until their step succeeds, so cleanup after an early failure
         * closes only what was actually opened.
         */
        private var zipFile: ZipFile? = null
        private var stream: InputStream? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            // 1. 打开 ZIP 文件
            val zip = try {
                // A missing, unreadable or non-zip file fails here, before any state is stored.
                ZipFile(File(source.primary))
            } catch (e: Exception) {
                if (Logger2.isLoggable(Decryptor.decrypt2(byteArrayOf(), 121), 3)) Logger2.debugError(StringDecoder.decode(byteArrayOf(), 63), StringDecoder.decode(byteArrayOf(), 9), e)
                callback.onLoadFailed(e)
                return
            }
            // Stored before the entry lookup so that cleanup still closes the archive if a later
            // step fails.
            zipFile = zip

            // 2. 检查内部条目是否存在
            val entry = try {
                zip.getEntry(source.secondary)
            } catch (e: Exception) {
                if (Logger2.isLoggable(StringDecoder.decode(byteArrayOf(), 156), 3)) Logger2.debugError(
                    StringDecoder.decode(byteArrayOf(), 68),
                    StringDecoder.decode(byteArrayOf(), 181) + source.secondary + StringDecoder.decode(byteArrayOf(), 113),
                    e
                )
                callback.onLoadFailed(e)
                return
            }
            // getEntry returns null for an absent name instead of throwing, so this case is
            // reported separately as a NotFoundException.
            if (entry == null) {
                val msg = Decryptor.decrypt2(byteArrayOf(), 218) + source.secondary + StringDecoder.decode(byteArrayOf(), 140)
                if (Logger2.isLoggable(StringDecoder.decode(byteArrayOf(), 13), 3)) Logger2.debug(StringDecoder.decode(byteArrayOf(), 123), msg)
                callback.onLoadFailed(Resources.NotFoundException(msg))
                return
            }

            // 3. 获取输入流
            val inputStream = try {
                zip.getInputStream(entry)
            } catch (e: Exception) {
                if (Logger2.isLoggable(StringDecoder.decode(byteArrayOf(), 32), 3)) Logger2.debugError(
                    StringDecoder.decode(byteArrayOf(), 149),
                    StringDecoder.decode(byteArrayOf(), 118) + source.secondary + StringDecoder.decode(byteArrayOf(), 138),
                    e
                )
                callback.onLoadFailed(e)
                return
            }
            // The stream is left open because Glide reads it after onDataReady; cleanup closes it.
            stream = inputStream

            // 4. 回调数据准备完成
            callback.onDataReady(inputStream)
        }

        /**
         * Closes the entry stream before its archive, each in its own try so that a failure on the
         * first close still lets the archive close.
         */
        override fun cleanup() {
            // 清理资源
            try {
                stream?.close()
            } catch (ignore: Exception) {
            }
            try {
                zipFile?.close()
            } catch (ignore: Exception) {
            }
        }

        /**
         * Nothing to interrupt, since loadData does all its work synchronously before returning.
         */
        override fun cancel() {
            // 取消操作（可选实现）
        }

        override fun getDataClass(): Class<InputStream> = InputStream::class.java

        /**
         * LOCAL tells Glide the bytes came from the device rather than from a remote source.
         */
        override fun getDataSource(): DataSource = DataSource.LOCAL
    }


    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 47)
    }
}
