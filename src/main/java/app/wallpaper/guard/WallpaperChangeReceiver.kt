/*
 * Turns matching broadcasts into a debounced check of who owns the live wallpaper. onReceive
 * writes a random string into stateFlow, and a collector started in init waits for 500 ms of
 * quiet, calls WallpaperMonitor.checkWallpaperOwner, then logs one of two events by comparing
 * packages.
 */
package app.wallpaper.guard

import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.base.support.AppContextHolder
import app.cache2.AnalyticsBridge
import app.crypto2.Decryptor
import app.rx.livedata.CoroutineLauncher
import app.log.Logger2
import com.s.j.StringDecoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlin.random.Random

/**
 * 广播接收器：收到指定广播后发出信号，信号经防抖后检查当前动态壁纸
 * 是否属于本应用，并按结果上报事件。
 */
class WallpaperChangeReceiver : BroadcastReceiver() {

    /** 信号流，每次收到广播写入一个随机值。 */
    val stateFlow: MutableStateFlow<String> = MutableStateFlow("")

    init {
        CoroutineLauncher.launch {
            // Broadcasts at 0, 200 and 400 ms give one check near 900 ms, and the initial value
            // also triggers one check after construction.
            stateFlow.debounce(500).collectLatest {
                WallpaperMonitor.checkWallpaperOwner()
                val app = AppContextHolder.getApplication()
                val current = WallpaperManager.getInstance(app).wallpaperInfo
                // wallpaperInfo is null when no live wallpaper is set, so the else event is
                // logged.
                val owner = current?.packageName
                if (owner == app.packageName) {
                    AnalyticsBridge.logEvent(Decryptor.decrypt2( byteArrayOf(), 96))
                } else {
                    AnalyticsBridge.logEvent(Decryptor.decrypt2( byteArrayOf(), 3))
                }
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action == StringDecoder.decode( byteArrayOf(), 88)) {
            Logger2.log(Decryptor.decrypt2( byteArrayOf(), 143))
            // StateFlow drops a value equal to its current one, so a repeat broadcast is dropped
            // only if the random number repeats.
            stateFlow.tryEmit(Random.nextInt().toString())
        }
    }
}
