/*
 * Renders a native ad into a NativeAdView by obtaining a loaded FeedItem, a render strategy
 * (AdProvider) and a container view, each cached on the LoadRequest so later calls reuse them.
 * Subclasses supply the type, createLoader and dispatch. renderAd and renderView share the same
 * lazy steps: get the context, then fetch or create the item in errorInfo, then the provider in
 * secondaryCallback, then the view stored on that provider. renderAd also lets a CloseableAdView
 * listener supply and show its own content. Both catch any exception, report it to the logger and
 * return false.
 */
package ad.render.banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.DefaultNativeDrawRender
import androidx.appcompat.widget.DefaultNativeModelRender
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import app.ad.nativead.view.AdInfo3
import app.ads.config2.TokenStore
import app.ads.nativead.view.ViewOverlay as NativeAdView
import app.ads.view.AdProvider
import app.ads.view.CloseableAdView
import app.crypto2.Decryptor
import app.events.Callback2
import app.feed.cards.FeedItem
import app.logging.core.LogPrinter
import app.ordinals.third.ConnectionStateLogger
import app.request.state.LoadRequest
import app.sync.batch.WebViewHelper
import app.view2.AspectFrameLayout
import com.s.j.StringDecoder

/**
 * adInfo is handed to a closeable listener's inflateView in renderAd, and isEnabled is read by the
 * show callback set up in createView.
 */
abstract class AdRenderer : DispatchListener {

    abstract val type: String
    abstract val priority: Int
    abstract val format: Int
    abstract val adInfo: AdInfo3?
    abstract val isEnabled: Boolean


    abstract override fun dispatch(
        provider: LoadRequest,
        adView: NativeAdView,
        logger: ConnectionStateLogger
    ): Boolean

    abstract fun createLoader(
        context: Context,
        adUnitId: String,
        lifecycleOwner: LifecycleOwner?,
        logger: ConnectionStateLogger?
    ): FeedItem

    /**
     * Callbacks already set on the request win over each default. The type check comes first, so
     * for an allowed type the item's position is never consulted.
     */
    private fun createRenderer(provider: LoadRequest, adItem: FeedItem): AdProvider {
        val render = if (WebViewHelper.isUrlAllowed(type)) {
            provider.fallbackCallback ?: DefaultNativeDrawRender()
        } else {
            if (adItem.position == 4) {
                provider.primaryCallback ?: DefaultNativeModelRender()
            } else {
                provider.listener ?: DefaultNativeRender()
            }
        }

        return render
    }

    private fun createView(
        context: Context, render: AdProvider, ad: FeedItem
    ): View {
        val adView = AspectFrameLayout(context)

        render.showConsumer(adView, object : Callback2<Boolean> {
            override fun accept(t: Boolean) {
                if (t) {
                    isEnabled
                }
            }
        })

        val renderedView = render.createView(context, adView, ad)
        // Move the rendered view's padding onto the container
        adView.setPadding(
            renderedView.paddingStart,
            renderedView.paddingTop,
            renderedView.paddingEnd,
            renderedView.paddingBottom
        )
        // Clearing the inner padding stops the inset from being applied twice, once by the
        // container and once by the content.
        renderedView.setPadding(0, 0, 0, 0)

        adView.setAspectContent(renderedView, ad.state, ad.mode, ad.position)

        return adView
    }

    fun renderAd(provider: LoadRequest, adView: NativeAdView, logger: ConnectionStateLogger?): Boolean {
        var showing = true
        try {
            val context = adView.context
                ?: throw Exception(Decryptor.decrypt2(byteArrayOf(), 214))

            // Only the first call for a request runs createLoader. Later calls reuse the item
            // stored in errorInfo, so a subclass loader runs at most once per request.
            var adItem: FeedItem = provider.errorInfo ?: run {
                val item = createLoader(
                    context,
                    provider.adUnitId,
                    provider.owner,
                    logger
                )

                provider.errorInfo = item

                item
            }

            // createRenderer's choice is cached in secondaryCallback, so the strategy is fixed
            // after the first render of this request.
            var render: AdProvider = provider.secondaryCallback ?: run {
                val item = createRenderer(provider, adItem)

                provider.secondaryCallback = item

                item
            }

            val info = provider.listener
            // A closeable listener may inflate its own content view
            val contentView = if (info is CloseableAdView) {
                info.inflateView(context, adInfo)
            } else null

            // The order is a closeable listener's inflated view, then the view cached on the
            // provider, then a new container that is stored for later calls. For example, a second
            // call with a plain listener skips createView and reuses render.view.
            val adContainer: View = contentView ?: render.view ?: createView(
                context, render, adItem
            ).also {
                render.view = it
            }

            // In this branch the listener shows itself through showAd, and the container is never
            // passed to notifyView.
            if (contentView != null && info is CloseableAdView) {
                LogPrinter.log(
                    TokenStore,
                    StringDecoder.decode(byteArrayOf(), 225),
                    StringDecoder.decode(byteArrayOf(), 213)
                )

                info.showAd(adView)
            } else {
                LogPrinter.log(
                    TokenStore,
                    StringDecoder.decode(byteArrayOf(), 82),
                    Decryptor.decrypt2(byteArrayOf(), 238)
                )
                adView.notifyView(adContainer, type)
            }

            // Only ViewGroup containers are registered. The AspectFrameLayout built by createView
            // qualifies, but a plain inflated View would be skipped.
            if (adContainer is ViewGroup) {
                render.registerView(context, adContainer, adItem)
            }
        } catch (e: Exception) {
            // Any failure, including a missing context, ends in false instead of propagating. The
            // logged message is a prefix followed by the exception text.
            e.printStackTrace()
            logger?.setMessage(Decryptor.decrypt2(byteArrayOf(), 253) + e.message)
            showing = false
        }

        return showing
    }

    /**
     * Works like renderAd without the closeable listener branch. The container always comes from
     * the provider's cache or createView and always goes to notifyView.
     */
    fun renderView(provider: LoadRequest, adView: NativeAdView, logger: ConnectionStateLogger?): Boolean {
        var showing = true
        try {
            val context = adView.context
                ?: throw Exception(Decryptor.decrypt2(byteArrayOf(), 88))

            var adItem: FeedItem = provider.errorInfo ?: run {
                val item = createLoader(
                    context,
                    provider.adUnitId,
                    provider.owner,
                    logger
                )

                provider.errorInfo = item

                item
            }

            var render: AdProvider = provider.secondaryCallback ?: run {
                val item = createRenderer(provider, adItem)

                provider.secondaryCallback = item

                item
            }

            val adContainer: View = render.view ?: createView(
                context, render, adItem
            ).also {
                render.view = it
            }


            adView.notifyView(adContainer, type)

            if (adContainer is ViewGroup) {
                render.registerView(context, adContainer, adItem)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logger?.setMessage(StringDecoder.decode(byteArrayOf(), 82) + e.message)
            showing = false
        }

        return showing
    }

    /**
     * Left empty, so the item, provider and view cached on the request survive close.
     */
    override fun close() {

    }

    companion object {
        @JvmField
        val decodedConstant = Decryptor.decrypt2(byteArrayOf(), 243)
    }
}
