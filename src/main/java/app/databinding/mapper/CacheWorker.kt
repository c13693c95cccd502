/*
 * Sets this app's live wallpaper and reports the outcome through two LiveData values.
 * openWallpaperPicker starts an activity naming LiveWallpaperService, then waits up to five
 * seconds for markWallpaperPending to post to pendingLiveData, posting false to
 * wallpaperSetLiveData if nothing arrives. reportWallpaperStatus later posts the real active
 * state. isWallpaperActive, which compares the current wallpaper's package with this app's, gates
 * most paths. loadWallpaper fetches an image with Glide into the WallpaperButton stored by
 * initialize, and that shared callback is also read when status is reported.
 */
package app.databinding.mapper

import android.app.Application
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.cache2.AnalyticsBridge
import app.crypto2.Decryptor
import app.wallpaper.button.WallpaperButton
import app.platform.device.DeviceFeatures
import app.log.Logger2
import com.adapter.kuaishou.BroadcastSender
import com.example.wallpaper.LiveWallpaperService
import com.strings.codec.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object CacheWorker {
    /**
     * wallpaperSetLiveData carries the result to observers; pendingLiveData is swapped for a new
     * instance on each picker attempt.
     */
    private var wallpaperSetLiveData = MutableLiveData<Boolean>()
    private var pendingLiveData = MutableLiveData<Boolean>()

    private val logger: Logger2.Tagged
        get() = Logger2.getLogger(StringDecoder.decode(byteArrayOf(), 217))

    var callback: WallpaperButton? = null

    private val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.IO)

    fun setCallbackEnabled(enabled: Boolean) {
        callback?.enabled = enabled
    }

    fun initialize(view: WallpaperButton) {
        // Only the first call stores the view; later calls leave callback as it is, though
        // callback can still be assigned directly.
        if (initialized.compareAndSet(false, true)) {
            this.callback = view
        }
    }

    fun resetLiveData() {
        // A fresh MutableLiveData holds no value, so asFlow().first() waits for a new post instead
        // of returning an earlier true. Observers that took the old instance from
        // getPendingLiveData keep watching it.
        pendingLiveData = MutableLiveData()
    }

    private val initialized = AtomicBoolean(false)

    val isInitialized: Boolean
        get() = initialized.get()

    fun openWallpaperPicker(context: Context) {
        // If the wallpaper is already this app's, skip the picker and report true at once.
        if (isWallpaperActive(context)) {
            logger.info(Decryptor.decrypt2(byteArrayOf(), 106))
            wallpaperSetLiveData.value = true
            AnalyticsBridge.log(Decryptor.decrypt2(byteArrayOf(), 252), mapOf(StringDecoder.decode(byteArrayOf(), 228) to Decryptor.decrypt2(byteArrayOf(), 255)))
            return
        }
        resetLiveData()
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 123))
        intent.putExtra(Decryptor.decrypt2(byteArrayOf(), 81), ComponentName(context.packageName, LiveWallpaperService::class.java.name))
        // An Application context has no activity task, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (context is Application) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // Assigning value requires the main thread, so this method must be called there. The
            // wait below still runs after this failure.
            wallpaperSetLiveData.value = false
            logger.error(Decryptor.decrypt2(byteArrayOf(), 240) + e.message)
        }
        // Reports failure if no pending signal arrives within 5 seconds
        scope.launch {
            withTimeoutOrNull(5000) {
                val res = pendingLiveData.asFlow().first()
                logger.info(Decryptor.decrypt2(byteArrayOf(), 160) + res)
                res
            } ?: run {
                logger.info(Decryptor.decrypt2(byteArrayOf(), 246))
                wallpaperSetLiveData.postValue(false)
            }
        }
    }

    fun loadWallpaper(context: Context, url: String, title: String) {
        logger.info(StringDecoder.decode(byteArrayOf(), 229) + url + "]")
        AnalyticsBridge.log(Decryptor.decrypt2(byteArrayOf(), 57), mapOf(Decryptor.decrypt2(byteArrayOf(), 4) to url, StringDecoder.decode(byteArrayOf(), 78) to (if (isWallpaperActive(context)) StringDecoder.decode(byteArrayOf(), 21) else Decryptor.decrypt2(byteArrayOf(), 32))))
        // The image lands in WallpaperLoadTarget, which applies it to the shared callback.
        Glide.with(context).load(url).into(WallpaperLoadTarget(context, title))
    }

    fun isWallpaperActive(context: Context): Boolean {
        val wpm = WallpaperManager.getInstance(context.applicationContext)
        // With a static wallpaper getWallpaperInfo returns null, and null never equals the package
        // name, so the result is false.
        return wpm.getWallpaperInfo()?.packageName == context.packageName
    }

    fun getLiveData(): LiveData<Boolean> = wallpaperSetLiveData

    fun getPendingLiveData(): LiveData<Boolean> = pendingLiveData

    fun markWallpaperPending() {
        // LiveData.value must be set on the main thread, so the write is dispatched there whatever
        // thread the caller is on.
        MainScope().launch {
            pendingLiveData.value = true
        }
    }

    /**
     * Does nothing when callback is null; onLoadCleared keeps no reference to the drawable.
     */
    class WallpaperLoadTarget(private val context: Context, private val title: String) : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            callback?.background = resource
            // Bounds are changed only when computeBottomBounds returns non-null.
            callback?.computeBottomBounds(context)?.let {
                callback?.background?.bounds = it
            }
            callback?.title = title
        }
        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    fun reportWallpaperStatus(context: Context) {
        val isActive = isWallpaperActive(context)
        if (isActive) {
            AnalyticsBridge.log(Decryptor.decrypt2(byteArrayOf(), 3), mapOf(StringDecoder.decode(byteArrayOf(), 231) to callback?.visible.toString(), Decryptor.decrypt2(byteArrayOf(), 156) to callback?.description.toString()))
            AnalyticsBridge.log(Decryptor.decrypt2(byteArrayOf(), 80), mapOf(Decryptor.decrypt2(byteArrayOf(), 142) to Decryptor.decrypt2(byteArrayOf(), 20)))
        } else {
            AnalyticsBridge.log(Decryptor.decrypt2(byteArrayOf(), 42), mapOf(Decryptor.decrypt2(byteArrayOf(), 167) to StringDecoder.decode(byteArrayOf(), 88)))
        }
        logger.info(StringDecoder.decode(byteArrayOf(), 227) + isActive + "]")
        // Posts the active state on the main thread, which can overwrite a false set by the picker
        // timeout.
        MainScope().launch {
            wallpaperSetLiveData.value = isActive
        }
    }

    fun activateWallpaper(context: Context) {
        // Checks run in order: device support first, then whether the wallpaper is already active,
        // and only then the broadcast.
        if (!DeviceFeatures.isLiveWallpaperSupported()) {
            logger.info(Decryptor.decrypt2(byteArrayOf(), 94))
            return
        }
        if (isWallpaperActive(context)) {
            logger.info(StringDecoder.decode(byteArrayOf(), 87))
            return
        }
        logger.info(StringDecoder.decode(byteArrayOf(), 81))
        BroadcastSender.sendBooleanBroadcast(context, LiveWallpaperService::class.java.name, true)
        // Sends the same signal again after a 5 second delay
        scope.launch {
            kotlinx.coroutines.delay(5000)
            BroadcastSender.sendBooleanBroadcast(context, LiveWallpaperService::class.java.name, true)
        }
    }
}
