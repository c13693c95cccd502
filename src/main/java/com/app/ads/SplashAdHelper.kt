/*
 * Builds a splash button at startup, in the main process only, from two drawables supplied by a
 * service looked up through ParamStore, and registers it with WallpaperStatusManager. It then
 * observes the ready value from AppInitializer.holder's instance, and each false value starts an
 * image load. A successful load replaces the button's foreground and description and makes it
 * visible. A click logs analytics, calls AppConstants.refresh() and then disables the
 * WallpaperStatusManager callback.
 */
package com.app.ads

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import app.binding.mapper.cache.DrawableProvider
import app.cache2.AnalyticsBridge
import app.crypto2.Decryptor
import app.databinding.mapper.CacheWorker as WallpaperStatusManager
import app.download.params.ParamStore
import app.file.ManifestMetaData
import com.bumptech.glide.Glide as ImageLoader
import com.bumptech.glide.request.target.CustomTarget as ImageTarget
import com.bumptech.glide.request.transition.Transition as ImageTransition
import app.init.core.AppInitializer
import app.log.Logger2
import app.sdk.core.info.module.AppModule
import app.wallpaper.button.WallpaperButton
import app.widget.alarm.AppConstants
import com.strings.codec.StringDecoder

class SplashAdHelper : AppModule {

    override fun init(application: android.app.Application, isMainProcess: Boolean) {
        if (!isMainProcess) return
        (ParamStore.findService(StringDecoder.decode(byteArrayOf(), 73)) as DrawableProvider?)?.let { factory ->
            val button = WallpaperButton.Builder(application)
                .withForeground(factory.primaryDrawable)
                .withImage(factory.secondaryDrawable)
                .withClickListener(::onSplashClick)
                .build()
                .apply {
                    // The decrypted fallback is used only when readManifestMeta returns null.
                    description = ManifestMetaData.readManifestMeta(application,StringDecoder.decode(byteArrayOf(), 57),
                        Decryptor.decrypt(byteArrayOf(), 185)
                    ) ?: Decryptor.decrypt(byteArrayOf(), 65)
                }
            // The button is registered before the observer is added, so a later load updates a
            // button the manager already holds.
            WallpaperStatusManager.initialize(button)
            // Every emitted value, repeats included, reaches loadSplashImage.
            AppInitializer.holder.getInstanceLazy().getReady().observeForever { ready ->
                loadSplashImage(application, button, ready)
            }
        }
    }

    private fun onSplashClick(unused: View?) {
        Logger2.log(StringDecoder.decode(byteArrayOf(), 219),StringDecoder.decode(byteArrayOf(), 245))
        AnalyticsBridge.log(Decryptor.decrypt(byteArrayOf(), 194),
            mapOf(StringDecoder.decode(byteArrayOf(), 179) to Decryptor.decrypt(byteArrayOf(), 208))
        )
        // If callback is null, callback?.title is null and Kotlin's toString() on it gives the
        // text "null", so this event is still sent.
        AnalyticsBridge.log(Decryptor.decrypt(byteArrayOf(), 32),
            mapOf(StringDecoder.decode(byteArrayOf(), 1) to WallpaperStatusManager.callback?.title.toString()))
        AppConstants.refresh()
        WallpaperStatusManager.setCallbackEnabled(false)
    }


    override fun getPriority(): Int = 1

    override fun onLowMemory(application: Application) {
    }

    override fun attachBaseContext(application: Application, context: Context, isMainProcess: Boolean) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onTerminate(application: Application) {
    }

    companion object {
        private val eventKey = Decryptor.decrypt(byteArrayOf(), 235)

        private fun loadSplashImage(
            application: android.app.Application,
            button: WallpaperButton,
            ready: Boolean
        ) {
            // Only a false ready value starts a load; true values are ignored.
            if (ready) return
            val instance = AppInitializer.holder.getInstanceLazy()
            val key = instance.encodeString(Decryptor.decrypt(byteArrayOf(), 254))
            // An empty key means there is no image source, so the button keeps its factory
            // drawables.
            if (key.isEmpty()) return
            ImageLoader.with(application)
                .load(key)
                .into(object : ImageTarget<Drawable?>() {
                    // Nothing is reset here, so the button keeps its current foreground when the
                    // request is cleared.
                    override fun onLoadCleared(drawable: Drawable?) {
                        //NOOP
                    }

                    override fun onResourceReady(
                        drawable: Drawable,
                        transition: ImageTransition<in Drawable?>?
                    ) {
                        Logger2.log(StringDecoder.decode(byteArrayOf(), 102),
                            StringDecoder.decode(byteArrayOf(), 61)
                        )
                        button.run {
                            foreground = drawable
                            // substringAfterLast and substringBeforeLast each return the whole
                            // string when their separator is missing, so a key containing neither
                            // separator becomes the description unchanged.
                            description = key.substringAfterLast(StringDecoder.decode(byteArrayOf(), 201))
                                .substringBeforeLast(StringDecoder.decode(byteArrayOf(), 7))
                            // The button becomes visible only after a successful load.
                            visible = true
                        }
                    }
                })
        }
    }
}
