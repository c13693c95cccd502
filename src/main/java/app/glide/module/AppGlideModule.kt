package app.glide.module

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import app.data.zip.AppIconLoader
import app.data.zip.AppInfoModel
import app.data.zip.ModelKey
import app.data.zip.ZipStreamLoader
import java.io.InputStream
import o00O0o00.ooOoOoo.o0OOo0O.o00O0o00_2
import o00O0o00.ooOoOoo.o0OOo0O.o0oOoOo_2
import o00O0o00.ooOoOoo.o0OOo0O.oOOOo0O_2
import o00O0o00.ooOoOoo.o0OOo0O.oOO00O00.o000OOo.ooOOoo0_2
import o00O0o00.ooOoOoo.o0OOo0O.o000OOo.o0OOo0O.oo0o00O_2
import o00O0o00.ooOoOoo.o0OOo0O.oo0OO0oO.o0OOo0O

class AppGlideModule : o0OOo0O() {

    companion object {
        @JvmStatic
        var delegate: o0OOo0O? = null
    }

    override fun o0OOo0O(context: Context, builder: o0oOoOo_2) {
        delegate?.o0OOo0O(context, builder)
    }

    override fun oo0OOoO(context: Context, loader: o00O0o00_2, registry: oOOOo0O_2) {
        val applicationContext = context.applicationContext

        // ModelKey -> InputStream
        registry.o00O0o00(ModelKey::class.java, InputStream::class.java, ZipStreamLoader.ZipStreamLoaderFactory())
        registry.o00O0o00(
            AppInfoModel::class.java,
            Drawable::class.java,
            AppIconLoader.Factory(applicationContext)
        )

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            registry.oOooO0o0(ooOOoo0_2::class.java, InputStream::class.java, oo0o00O_2.o0OOo0O(GlideHttpClient.getClient()))
        }

        delegate?.oo0OOoO(
            context,
            loader,
            registry
        )
    }
}
