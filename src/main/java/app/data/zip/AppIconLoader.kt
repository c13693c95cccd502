/*
 * Glide model loader that turns an AppInfoModel into an app icon Drawable. Glide asks
 * AppIconLoader for load data, and it picks one of three fetchers from whichever field of the
 * model is set. Each fetcher asks the PackageManager for the icon: from a supplied
 * ApplicationInfo, from an APK file path, or from a package name looked up among installed apps.
 * Each fetcher path ends in exactly one callback, either onDataReady or onLoadFailed.
 */
package app.data.zip

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import app.crypto2.Decryptor
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoader.LoadData
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.strings.decode.StringDecoder

class AppIconLoader(context: Context) : ModelLoader<AppInfoModel, Drawable> {

    /**
     * The application context is kept so that the loader, which Glide may keep for a long time,
     * does not hold an Activity.
     */
    private val appContext = context.applicationContext

    override fun buildLoadData(
        model: AppInfoModel,
        width: Int,
        height: Int,
        options: Options,
    ): LoadData<Drawable> {
        // The cache key is the model itself, so Glide's cache hits depend on AppInfoModel.equals
        // and hashCode.
        val modelKey = ObjectKey(model)
        // Precedence is applicationInfo, then archivePath, then modelName; a model built by
        // fromArchivePath("/x.apk") has null applicationInfo and so reaches ArchiveFetcher.
        if(model.applicationInfo != null){
            return LoadData(modelKey, AppIconFetcher.AppInfoFetcher(appContext, model))
        }else if(model.archivePath.isNotEmpty()){
            return  LoadData(modelKey, AppIconFetcher.ArchiveFetcher(appContext, model))
        }else {
            return  LoadData(modelKey, AppIconFetcher.DefaultFetcher(appContext, model))
        }
    }

    /**
     * Every AppInfoModel is accepted, so buildLoadData must cope with a model whose fields are all
     * empty; DefaultFetcher then fails on the empty name.
     */
    override fun handles(model: AppInfoModel): Boolean = true

    class Factory(private val appContext: Context) : ModelLoaderFactory<AppInfoModel, Drawable> {

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<AppInfoModel, Drawable> {
            // A fresh loader is built on each call; it holds only the context, so no state is
            // shared between loaders.
            return AppIconLoader(appContext)
        }

        override fun teardown() {}
    }

    /**
     * The constructor is private, so only the nested fetchers below can extend this class.
     */
    abstract class AppIconFetcher private constructor(
        val context: Context,
        val model: AppInfoModel
    ) : DataFetcher<Drawable> {

        override fun getDataSource(): DataSource {
            return DataSource.LOCAL
        }
        override fun getDataClass(): Class<Drawable> {
            return Drawable::class.java
        }

        // Loads the icon of an installed package looked up by its name
        override fun loadData(
            priority: Priority,
            callback: DataFetcher.DataCallback<in Drawable>
        ) {
            val modelName =  model.modelName
            // An empty name cannot match an installed package, so the load fails at once with a
            // not-found error.
            if (modelName.isNullOrEmpty()) {
                callback.onLoadFailed(Resources.NotFoundException(Decryptor.decrypt2(byteArrayOf(), 90)))
                return
            }else{
                val packageManager: PackageManager = context.packageManager
                val info: ApplicationInfo
                try {
                    // A package that is not installed makes this call throw, and that error is
                    // passed to Glide unchanged.
                    info = packageManager.getApplicationInfo(modelName, 0)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }
                val result: Drawable
                result = try {
                    packageManager.getApplicationIcon(info)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }
                callback.onDataReady(result)
            }
        }
        /**
         * The load runs to completion inside loadData and opens nothing, so there is nothing to
         * cancel or release.
         */
        override fun cancel() {}
        override fun cleanup() {}
        class DefaultFetcher(context: Context, model: AppInfoModel) : AppIconFetcher(context, model)

        // Loads the icon from an APK file that is not installed
        class ArchiveFetcher(context: Context, model: AppInfoModel) : AppIconFetcher(context, model) {
            /**
             * The archive is parsed only for its manifest; the package is never installed.
             */
            override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
                var pkgInfo: PackageInfo? = null
                val archivePath = model.archivePath

                val packageManager = context.packageManager
                pkgInfo = try {
                    packageManager.getPackageArchiveInfo(archivePath, 0)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }
                val appInfo = pkgInfo?.applicationInfo
                // getPackageArchiveInfo gives null when the file cannot be parsed as a package,
                // which is reported here together with the path.
                if (appInfo == null) {
                    callback.onLoadFailed(RuntimeException(Decryptor.decrypt2(byteArrayOf(),27) + archivePath))
                    return
                }
                // The archive's resources are only reachable once its path is set
                appInfo.sourceDir = archivePath
                appInfo.publicSourceDir = archivePath

                var result: Drawable

                result = try {
                    packageManager.getApplicationIcon(appInfo)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }
                callback.onDataReady(result)
            }
        }
        class AppInfoFetcher(context: Context, model: AppInfoModel) : AppIconFetcher(context, model) {
            override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
                val packageManager = context.packageManager
                val info = model.applicationInfo
                var result:Drawable? =null
                // The field is read again at load time; if it has become null, result stays null
                // and the load fails below.
                if (info != null) {
                    try {
                        result = packageManager.getApplicationIcon(info)
                    } catch (e: Exception) {
                        callback.onLoadFailed(e)
                        return
                    }
                }
                when {
                    result != null -> {
                        callback.onDataReady(result)
                    }
                    else -> {
                        callback.onLoadFailed(RuntimeException(StringDecoder.decode(byteArrayOf(), 179)))
                    }
                }

            }
        }
    }
}
