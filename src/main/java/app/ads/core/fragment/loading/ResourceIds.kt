/*
 * Picks the fragment to show for a tab item and hands it out as an RxJava Observable.
 * ResourceIds.observeFragment may reject a request with a null or empty type, then runs three
 * CacheConfig checks in turn, each of which logs, tracks event 13 and ends in an error. Otherwise
 * it prefers the AdConfig of the cached session, sending it either to the nested
 * ChildFragmentSource or to the factory held by FragmentFactoryHolder, and without one it may
 * build a default AdConfig for the request. ChildFragmentSource finds a VideoRouterProvider
 * through NavigationRouter, starts the player, binds the created service to the owner and relays
 * its fragments.
 */
package app.ads.core.fragment.loading

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.cache2.CacheConfig
import app.cache2.CacheMarker
import app.ad.config.CachedSession
import app.ad.config.ConfigStore
import app.ads.config3.AdConfig
import app.ads.config3.TabConfig
import app.ads.config3.TaskItemView
import app.player.service.router.VideoPlayer
import app.player.service.router.VideoRouterProvider
import app.fragment.loading.FragmentFactoryHolder
import app.fragment.loading.FragmentSource
import app.base.core.constants.messages.ConfigConstants
import app.base.core.lib.common.context.AppContextHolder
import app.log.Logger2
import app.router.NavigationRouter
import app.crypto2.Decryptor
import com.strings.codec.StringDecoder
import io.reactivex.rxjava3.core.Observable

/**
 * Resolves the fragment to show from the cached ad config or the requested tab item.
 */
class ResourceIds(
    private val request: TabConfig.TabItem?,
    val owner: LifecycleOwner,
    val animated: Boolean,
    val replace: Boolean,
    val hidden: Boolean = false,
    val commit: Boolean = false
) : FragmentSource {
    /**
     * Read fresh from ConfigStore on every access, so observeFragment takes one snapshot into a
     * local before testing it.
     */
    val target: AdConfig?
        /**
         * Returns the ad config of the cached session, if any.
         */
        get() {
            val data: CachedSession? = ConfigStore.getConfigData()
            return data?.adConfig
        }

    /**
     * Passes 0 to the factory when replace is true and 1 otherwise, with options carrying config,
     * isAnimated, hidden and commit as enabled. A missing factory or any Exception it throws
     * yields null, which becomes an error Observable whose message ends with the replace flag, so
     * subscribers never receive a null fragment.
     */
    private fun createFragment(config: AdConfig, isAnimated: Boolean): Observable<Fragment> {
        val fragment: Fragment? = try {
            FragmentFactoryHolder.factory?.run {
                apply(
                    if (replace) 0 else 1,
                    FragmentFactoryHolder.FragmentOptions(config, isAnimated, hidden).also { it.enabled = commit }
                )
            }
        } catch (ex: Exception) {
            null
        }
        return if (fragment != null) {
            Observable.just(fragment)
        } else {
            Observable.error(IllegalStateException(Decryptor.decrypt(byteArrayOf(), 203) + replace))
        }
    }

    /**
     * Checks run in a fixed order and the first one that fails returns an error Observable; no
     * fragment source is created before all of them pass.
     */
    override fun observeFragment(): Observable<Fragment> {
        if (request != null) {
            val type: String? = request.type
            if ((type == null || type.isEmpty())) {
                if (request.type != Decryptor.decrypt(byteArrayOf(), 62)) {
                    Logger2.error(StringDecoder.decode(byteArrayOf(), 115) + request.type + "]")
                    return Observable.error(IllegalStateException(ConfigConstants.errorMessage()))
                }
            }
        }
        // Only the first true gate is handled: each tracks code 13 through its own event method
        // and logs its own reason text.
        if (CacheConfig.isEnabled(AppContextHolder.application)) {
            CacheConfig.trackEventA(13)
            val str: String = Decryptor.decrypt(byteArrayOf(), 179)
            Logger2.error(str + ConfigConstants.enabledReason())
            return Observable.error(IllegalStateException(ConfigConstants.errorMessage()))
        } else if (CacheConfig.isDebugOff()) {
            CacheConfig.trackEventC(13)
            val str2: String = StringDecoder.decode(byteArrayOf(), 203)
            Logger2.error(str2 + ConfigConstants.debugOffReason())
            return Observable.error(IllegalStateException(ConfigConstants.errorMessage()))
        } else if (CacheConfig.isFeatureOff()) {
            CacheConfig.trackEventB(13)
            val str3: String = StringDecoder.decode(byteArrayOf(), 62)
            Logger2.error(str3 + ConfigConstants.featureOffReason())
            return Observable.error(IllegalStateException(ConfigConstants.errorMessage()))
        }
        // One snapshot of the cached config, so the null, sdkType and kind checks below all see
        // the same object.
        val config: AdConfig? = target
        val sdkType: String? = config?.sdkType
        // A cached config counts only with a non-empty sdkType; isSdkTypeA is tested first and
        // wins, and every other sdkType goes to createFragment.
        if (config != null && !(sdkType == null || sdkType.isEmpty())) {
            if (config.isSdkTypeA) {
                return ChildFragmentSource(owner, TaskItemView(config), animated).observeFragment()
            }
            if (config.isSdkTypeB) {
                return createFragment(config, animated)
            }
            return createFragment(config, animated)
        }
        val request: TabConfig.TabItem? = request
        // Reached when there is no cached config or its sdkType is empty, so the request alone
        // decides.
        val type2: String? = request?.sdkType
        if (request != null) {
            // Without a cached config, fall back to a default config for the requested item
            if (!(type2 == null || type2.isEmpty()) || request.type == Decryptor.decrypt(byteArrayOf(), 195)) {
                Logger2.debug(Decryptor.decrypt(byteArrayOf(), 184))
                // The default AdConfig gets only its sdkType set before being passed to the
                // factory.
                return createFragment(config = AdConfig().also { it.sdkType = StringDecoder.decode(byteArrayOf(), 209) }, isAnimated = animated)
            }
        }
        // Reached when there is no request, or the request fails the fallback test; the message
        // ends with the cached sdkType, which may be null.
        return Observable.error(
            IllegalStateException(
                StringDecoder.decode(
                    byteArrayOf(),
                    218
                ) + config?.sdkType + ']'
            )
        )
    }

    /**
     * Creates fragments through the video router provider found via the navigation router.
     */
    class ChildFragmentSource(val owner: LifecycleOwner, private val item: TaskItemView, private val animated: Boolean) : FragmentSource {
        /**
         * Used only when animated is true, wrapping each emitted fragment through the same
         * provider that created the service.
         */
        private fun applyTransform(provider: VideoRouterProvider, fragment: Fragment): Fragment {
            return provider.wrapFragment(fragment)
        }

        override fun observeFragment(): Observable<Fragment> {
            Logger2.withTag(Decryptor.decrypt(byteArrayOf(), 60))
                .debug(Decryptor.decrypt(byteArrayOf(), 62) + item)
            // The route lookup may return any object; a result that is not a VideoRouterProvider
            // ends in an error Observable.
            var navigation = NavigationRouter.getInstance()
                .build(Decryptor.decrypt(byteArrayOf(), 211))
                .navigation()
            val provider: VideoRouterProvider? = navigation as? VideoRouterProvider
            if (provider == null) {
                return Observable.error(
                    IllegalStateException(
                        StringDecoder.decode(
                            byteArrayOf(),
                            33
                        )
                    )
                )
            }
            // The player starts with the application, the item's url text, ad id and title, and
            // whether CacheMarker reports a marker.
            val application: Application = AppContextHolder.application
            val value: String = item.urlText
            val str: String? = item.getAdId()
            val end: String? = item.title
            val boolHasMarker = CacheMarker.hasMarker()
            provider.startPlayer(application, value, str, end, boolHasMarker)
            val serviceCreateVideoService: VideoPlayer = provider.createVideoService(
                item.desc, item.name, item.icon, item.tag, item.status, item.path
            )
            // Binding to owner ties the video service to that lifecycle before its fragment stream
            // is handed out.
            serviceCreateVideoService.bindLifecycle(owner)
            val observableObserveFragments: Observable<Fragment> = serviceCreateVideoService.observeFragments()
            // With animated false the service's fragments pass through unchanged.
            return if (animated) observableObserveFragments.map { it: Fragment -> applyTransform(provider, it) } else observableObserveFragments
        }
    }
}
