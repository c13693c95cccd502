/*
 * Glide module that adds two loaders: ModelKey to InputStream through ZipStreamLoader, and
 * AppInfoModel to Drawable through AppIconLoader. On API 23 and below it also swaps Glide's URL
 * loading for an OkHttp-backed loader. Options and components are then passed on to an optional
 * static delegate.
 */
package app.glide.module

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import app.data.zip.AppIconLoader
import app.data.zip.AppInfoModel
import app.data.zip.ModelKey
import app.data.zip.ZipStreamLoader
import java.io.InputStream
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl

class AppGlideModule : com.bumptech.glide.module.AppGlideModule() {

    companion object {
        @JvmStatic
        var delegate: com.bumptech.glide.module.AppGlideModule? = null
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        delegate?.applyOptions(context, builder)
    }

    override fun registerComponents(context: Context, loader: Glide, registry: Registry) {
        // The icon loader factory gets the application context rather than the passed one.
        val applicationContext = context.applicationContext

        // ModelKey -> InputStream
        registry.append(ModelKey::class.java, InputStream::class.java, ZipStreamLoader.ZipStreamLoaderFactory())
        registry.append(
            AppInfoModel::class.java,
            Drawable::class.java,
            AppIconLoader.Factory(applicationContext)
        )

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(GlideHttpClient.getClient()))
        }

        // The delegate runs after this module's registrations, so its replace calls can override
        // them.
        delegate?.registerComponents(
            context,
            loader,
            registry
        )
    }
}
