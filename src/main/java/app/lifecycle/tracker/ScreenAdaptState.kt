/*
 * Holds the process-wide screen adaptation state: the current AdaptTarget, an enabled flag
 * mirrored into the logger, and LiveData flags that observers can watch. startAdapt runs setup
 * only while adaptedLiveData is not true. It stores the target, notifies SyncClock, runs
 * AutoSizeSetup.init and then marks the state as adapted. The single instance is created lazily on
 * the first getInstance call.
 */
package app.lifecycle.tracker

import androidx.lifecycle.MutableLiveData
import app.cache.DefaultAppInfo
import app.cache.store.SyncClock
import app.events.AdaptTarget
import app.cache.files.SettingStore
import app.logging.core.TaggedLogger as Logger
import app.logging.core.queryTargets
import app.crypto2.Decryptor
import com.s.j.StringDecoder

/**
 * 屏幕适配状态（单例）：保存适配目标以及适配、启用状态。
 * startAdapt 幂等：已适配时直接返回。
 */
internal class ScreenAdaptState private constructor() {

    companion object {
        /**
         * lazy uses synchronized initialization by default, so concurrent first calls share one
         * instance.
         */
        private val lazyInstance: Lazy<ScreenAdaptState> = lazy { ScreenAdaptState() }

        @JvmField
        val TAG: String = Decryptor.decrypt(byteArrayOf(), 216)

        @JvmStatic
        fun getInstance(): ScreenAdaptState = lazyInstance.value
    }

    /**
     * Setting this also switches the shared logger on or off, which keeps the two in step.
     */
    var isEnabled = false
        set(value) {
            field = value
            Logger.getInstance().setEnabled(value)
        }

    private var adaptTarget: AdaptTarget = DefaultAppInfo()

    /**
     * 适配完成后置为 true。
     */
    val adaptedLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    val adaptingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    val isAdapted: Boolean
        get() = adaptedLiveData.value ?: false

    fun getAdaptTarget(): AdaptTarget = adaptTarget

    /**
     * 执行适配。幂等：已适配则直接返回，仅首次调用生效。
     * @param target 目标适配配置
     */
    fun startAdapt(target: AdaptTarget) {
        // This guard limits setup and listener registration to one run; a null LiveData value
        // counts as not adapted.
        if (isAdapted) return

        SettingStore.queryTargets(
            Decryptor.decrypt(byteArrayOf(), 77),
            StringDecoder.decode(byteArrayOf(), 119)
        )
        adaptTarget = target

        SyncClock.getInstance().onEntryStart()
        AutoSizeSetup.init()

        // LiveData.setValue must be called on the main thread, so startAdapt has to run there.
        adaptedLiveData.value = true

        SettingStore.queryTargets(
            Decryptor.decrypt(byteArrayOf(), 239),
            Decryptor.decrypt(byteArrayOf(), 232)
        )
    }

    /**
     * Replaces the target without running setup or changing the adapted flag.
     */
    fun setAdaptTarget(target: AdaptTarget) {
        this.adaptTarget = target
    }
}
