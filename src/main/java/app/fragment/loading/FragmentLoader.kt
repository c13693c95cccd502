/*
 * Produces a video fragment for one tab config as an Observable and returns an error Observable as
 * soon as a precondition fails. observeFragment checks these in order: the tab item exists, its
 * type matches the expected value, none of the three CacheConfig blocking flags is set, and
 * ARouter resolves a VideoServiceProvider. Only then does it pass the item through the activity's
 * state-holder transformer. It then asks the provider for a player through the companion's
 * createVideoState and turns that player into a Fragment.
 */
package app.fragment.loading

import androidx.fragment.app.Fragment
import app.base.core.constants.messages.ConfigConstants
import app.base.core.support.log.output.LogCenter
import app.base.support.AppContextHolder
import app.base.support.ViewCacheActivity
import app.crypto2.Decryptor
import app.cache2.CacheConfig
import app.ads.config3.TabConfig
import app.scheduling.model.NamedRecord
import app.player.service.video.VideoServiceProvider
import app.player.service.video.VideoStateProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.strings.codec.StringDecoder
import io.reactivex.rxjava3.core.Observable

class FragmentLoader(
    private val request: ViewCacheActivity,
    private val params: TabConfig.TabItem?,
) : FragmentSource {

    override fun observeFragment(): Observable<Fragment> {
        val p = params
        // A null item fails right away, without touching CacheConfig or the router.
        if (p == null) {
            LogCenter.log(StringDecoder.decode(byteArrayOf(), 79))
            return Observable.error(NullPointerException(ConfigConstants.errorMessage()))
        }
        if (p.type != StringDecoder.decode(byteArrayOf(), 35)) {
            LogCenter.log("${StringDecoder.decode(byteArrayOf(), 24)}${p.type}]")
            return Observable.error(IllegalStateException(ConfigConstants.errorMessage()))
        }
        // Each blocking condition is tracked and logged with its reason before failing
        if (CacheConfig.isEnabled(AppContextHolder.getApplication())) {
            CacheConfig.trackEventA(4)
            LogCenter.log(StringDecoder.decode(byteArrayOf(), 0) + ConfigConstants.enabledReason())
            return Observable.error(IllegalStateException(ConfigConstants.errorMessage()))
        }
        if (CacheConfig.isDebugOff()) {
            CacheConfig.trackEventC(4)
            LogCenter.log(Decryptor.decrypt2(byteArrayOf(), 112) + ConfigConstants.debugOffReason())
            return Observable.error(IllegalStateException(ConfigConstants.errorMessage()))
        }
        if (CacheConfig.isFeatureOff()) {
            CacheConfig.trackEventB(4)
            LogCenter.log(StringDecoder.decode(byteArrayOf(), 25) + ConfigConstants.featureOffReason())
            return Observable.error(IllegalStateException(ConfigConstants.errorMessage()))
        }
        // The navigation result is cast with as?, so a missing route and an object of the wrong
        // type both lead to the error below.
        val o: VideoServiceProvider? =
            ARouter.getInstance().build(Decryptor.decrypt2(byteArrayOf(), 36)).navigation() as? VideoServiceProvider
        if (o == null) {
            return Observable.error(
                IllegalStateException(
                    Decryptor.decrypt2(byteArrayOf(), 207)
                )
            )
        }
        // The maps run only when the stream emits, and the transformer from getStateHolder decides
        // whether and when the item gets through to them.
        return Observable.just(p)
            .compose(request.getStateHolder())
            .map { createVideoState(o, this, it) }
            .map { toFragment(it) }
    }

    companion object {

        // Any failure while creating the player is rethrown as a RuntimeException
        private fun createVideoState(
            o: VideoServiceProvider,
            loader: FragmentLoader,
            it: TabConfig.TabItem,
        ): VideoStateProvider {
            try {
                return o.createVideoPlayer(
                    loader.request,
                    NamedRecord(it.sdkAppid, it.sdkCode, it.promoteId)
                )
            } catch (t: Throwable) {
                // Wrapping keeps the original cause. Because this runs inside map, the thrown
                // exception reaches subscribers as onError.
                throw RuntimeException(Decryptor.decrypt2(byteArrayOf(), 200), t)
            }
        }

        /**
         * Runs only after createVideoState has returned a player.
         */
        private fun toFragment(o: VideoStateProvider): Fragment {
            return o.createFragment()
        }

    }
}
