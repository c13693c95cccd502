/*
 * Wraps one native ad slot as a renderer. createLoader builds a FeedItem from the ad info held by
 * the shared AdCacheManager and keeps it behind a soft reference, so later calls reuse it until it
 * is collected. dispatch picks the display path: for request types that
 * WebViewHelper.isExcludedUrl accepts, it binds the state logger and renders locally; otherwise it
 * hands the slot to the cache manager's showAd. The closeRequested flag is set by the first read
 * of isEnabled, so close behaves differently depending on whether that read came first.
 */
package app.ads.nativead.view

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.media.MediaViewSupport
import ad.render.banner.AdRenderer
import app.ads.delivery.AdCache
import app.ordinals.third.ConnectionStateLogger
import app.sync.batch.WebViewHelper
import app.logging.core.log
import ad.loader.EntryRegistry
import app.feed.cards.FeedItem
import app.events.BiCallback
import app.request.state.AdData
import app.request.state.LoadRequest
import app.ads.sdk.feed.model.log.LogTarget
import app.ads.view.CloseableAdView
import app.ads.nativead.view.ViewOverlay as WebClient
import app.cache.files.DisplayUtils
import app.ad.nativead.view.AdInfo3
import app.ad.nativead.view.ViewBinder
import ad.base.AdCacheManager
import ad.base.AdSlot2
import app.crypto2.Decryptor
import com.s.j.StringDecoder
import java.lang.ref.SoftReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class NativeAdController(
    private val adRequest: AdData,
    private val adItem: AdSlot2
) : AdRenderer() {
    /**
     * A soft reference lets the built item be reclaimed under memory pressure; format and priority
     * then fall back to 0, and createLoader rebuilds it.
     */
    private var cachedAd: SoftReference<FeedItem>? = null
    private val tag = "${Decryptor.decode(byteArrayOf(), 109)}${adRequest.getName()}]"

    val slotId: Int = adItem.getSlotId()
    val adCount: Int = adItem.getAdCount()
    val isSkippable: Boolean get() = adItem.isSkippable()
    val isVideoAd: Boolean get() = adItem.getAdFormat() == 1
    /**
     * Set at most once, by the isEnabled getter; close reads it to decide whether the slot is
     * destroyed or only has its mute state set to 0.
     */
    private val closeRequested = AtomicBoolean(false)
    override val format: Int get() {
        // Reads mode from the built item, which buildAdView overwrites with a pixel value taken
        // from the slot extras rather than the creative-type mode.
        return cachedAd?.get()?.mode ?: 0
    }

    override val priority: Int get() {
        // The item's state also holds a pixel value converted from the slot extras; it is 0 when
        // nothing is built or the item was collected.
        return cachedAd?.get()?.state ?: 0
    }

    override val type: String get() {
        return adItem.getType()
    }

    override fun close() {
        super.close()

        val cache = AdCacheManager.getDefault()
        // Passing null detaches any state logger that dispatch bound to this slot.
        cache.bindListenerById(adItem,null)

        val isPopup = WebViewHelper.isExcludedUrl(adRequest.getType())

        // On this path the cached item is dropped, so the next createLoader builds a new view; the
        // slot is destroyed and marked consumed only if isEnabled was read before close.
        if(isPopup){
            cachedAd=null
            LogTarget.DEFAULT.log(tag, "${Decryptor.decode(byteArrayOf(), 178)}${closeRequested.get()}")

            if(closeRequested.get()){
                cache.destroyAd(adItem)
                adItem.markConsumed()
            }else{
                adItem.setMuteState(0)
            }
        }else{
            cache.destroyAd(adItem)
        }

    }

    fun getRequest(): AdSlot2 = adItem
    fun getAdRequest(): AdData = adRequest
    fun setMuted(muted: Boolean) {
        // Muted maps to 1 and unmuted to 0.
        adItem.setMuteState(if (muted) 1 else 0)
    }
    override fun createLoader(
        context: Context,
        adUnitId: String,
        lifecycleOwner: LifecycleOwner?,
        stateLogger: ConnectionStateLogger?
    ): FeedItem {
        // A reachable cached item is returned as is, so adUnitId and the other arguments of later
        // calls are ignored until it is collected.
        cachedAd?.get()?.let { return it }

        // Throws when the cache manager holds no ad info for this slot, before any unit id is
        // stored.
        val adInfo = AdCacheManager.getDefault().getAdInfo(adItem)
            ?: throw Exception(StringDecoder.decode(byteArrayOf(), 157))
        adItem.setAdUnitId(adUnitId)
        val view = buildAdView(context,adInfo,lifecycleOwner,stateLogger)
        cachedAd = SoftReference(view)
        return view
    }

    override fun dispatch(
        request: LoadRequest,
        context: WebClient,
        stateLogger: ConnectionStateLogger
    ): Boolean {
        val isPopup = WebViewHelper.isExcludedUrl(adRequest.getType())

        LogTarget.DEFAULT.log(
            tag,
            Decryptor.decode(byteArrayOf(), 54) + request.adUnitId +
                StringDecoder.decode(byteArrayOf(), 197) + isPopup
        )

        if (isPopup) {
            val cache = AdCacheManager.getDefault()
            cache.bindListenerById(adItem,stateLogger)
            // The listener's type chooses the renderer: a CloseableAdView goes to renderAd and
            // anything else goes to renderView, and that call's result is returned.
            val view1 = request.listener
            if(view1 is CloseableAdView){
                return renderAd(request, context, stateLogger)
            }else{
                return renderView(request, context, stateLogger)
            }
        } else {
            val cache = AdCacheManager.getDefault()
            // The other path lets the cache manager show the ad, removes the slot from
            // EntryRegistry, and always reports true.
            cache.showAd(request.adUnitId, adItem, context, stateLogger)
            EntryRegistry.getInstance().removeById(adItem.getSlotId())
            return true
        }
    }

    override val isEnabled: Boolean get() {
        // compareAndSet runs the cleanup only on the first read, even when several threads race;
        // every read returns true.
        if (closeRequested.compareAndSet(false, true)) {
            LogTarget.DEFAULT.log(tag, StringDecoder.decode(byteArrayOf(), 138))
            adItem.markClosed()
            adItem.clearState()
            AdCache.getInstance().removeEntry(adRequest.getCacheKey(), this)
            EntryRegistry.getInstance().removeById(adItem.getSlotId())
        }
        return true
    }

    override val adInfo: AdInfo3 get() {
        val adInfo = AdCacheManager.getDefault().getAdInfo(adItem)
        // Fails the same way createLoader does when the slot has no ad info.
        return adInfo ?: throw Exception(Decryptor.decode(byteArrayOf(), 226))
    }

    private fun buildAdView(context: Context, adInfo: AdInfo3, lifecycleOwner: LifecycleOwner?,stateLogger: ConnectionStateLogger?): FeedItem {
        val adId = adItem.getSlotId()
        val adTitle = adInfo.getTitle() ?: ""
        val adDesc = adInfo.getDesc() ?: ""
        val adBody = adInfo.getButtonText() ?: StringDecoder.decode(byteArrayOf(), 156)
        // Takes a random entry from the image list, then falls back to the single image URL, then
        // to an empty string. mediaUrl prefers a non-empty single URL; for example, with an empty
        // single URL and the list [a, b], both values become a or b.
        val imageUrl = adInfo.getImageUrls()?.randomOrNull()  ?: adInfo.getImageUrl()?:""
        val mediaUrl1 = adInfo.getImageUrl()
        val mediaUrl = when {
            !mediaUrl1.isNullOrEmpty() -> mediaUrl1
            else -> imageUrl
        }
        val type = adInfo.getCreativeType()
        // Display mode derived from the creative type; unknown or missing types fall back to 4
        val mode = when (type) {
            StringDecoder.decode(byteArrayOf(), 109) -> 1
            StringDecoder.decode(byteArrayOf(), 203) -> 2
            Decryptor.decode(byteArrayOf(), 3) -> 3
            else -> 4
        }
        // When the ad info supplies no media view, one is created from the chosen image URL and
        // the mode.
        var feedItemProvider = adInfo.getMediaView()
        if(feedItemProvider==null) {
            LogTarget.DEFAULT.log(tag, StringDecoder.decode(byteArrayOf(), 8))
            feedItemProvider = MediaViewSupport.createView(context, imageUrl, mode,lifecycleOwner)
        }

        val icon: Bitmap? = adInfo.getBitmap()

        val feedItem = FeedItem(
            adId,
            adTitle,
            adDesc,
            feedItemProvider,
            mode,
            adInfo.getImageUrls(),
            adBody,
            mediaUrl,
            icon
        )
        // Runs when a container and its views are bound. It reads view ids stored as extras on the
        // item, using 0 when an id is missing or not an Int, builds a ViewBinder, then adds the
        // views to the group and the frame at match-parent size.
        feedItem.viewsByGroup = BiCallback { container, views ->
            feedItem.getExtra(Decryptor.decode(byteArrayOf(), 208)) as? Int
            val iconId = feedItem.getExtra(Decryptor.decode(byteArrayOf(), 225)) as? Int ?: 0

            val titleId = feedItem.getExtra(StringDecoder.decode(byteArrayOf(), 87)) as? Int ?: 0
            val textId = feedItem.getExtra(StringDecoder.decode(byteArrayOf(), 226)) as? Int ?: 0
            val mediaId = feedItem.getExtra(Decryptor.decode(byteArrayOf(), 31)) as? Int ?: 0
            val ctaId = feedItem.getExtra(StringDecoder.decode(byteArrayOf(), 166)) as? Int ?: 0
            val mainId = feedItem.getExtra(StringDecoder.decode(byteArrayOf(), 232)) as? Int ?: 0

            val viewBinder = ViewBinder.Builder(container)
                .setIconImageId(iconId)
                .setTitleId(titleId)
                .setTextId(textId)
                .setCallToActionId(ctaId)
                .setMainImageId(mainId)
                .setMediaViewId(mediaId)
                .build()
            adInfo.addToGroup(
                container, views, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            adInfo.addToFrame(
                viewBinder, views, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
        }


        // Slot extras carry dp values as strings, and a missing or unparsable value gives 0f; for
        // example, "8" becomes 8f, and its dpToPx result replaces the state or mode passed to the
        // constructor.
        val stateText = adItem.getExtras()[Decryptor.decode(byteArrayOf(), 64)] as String?
        val stateDp = stateText?.toFloatOrNull() ?: 0f
        val modeText = adItem.getExtras()[Decryptor.decode(byteArrayOf(), 149)] as String?
        val modeDp = modeText?.toFloatOrNull() ?:0f
        feedItem.state=   DisplayUtils.dpToPx(stateDp)
        feedItem.mode=DisplayUtils.dpToPx(modeDp)

        LogTarget.DEFAULT.log(
            tag,
            StringDecoder.decode(byteArrayOf(), 182) + mode +
                StringDecoder.decode(byteArrayOf(), 136) + stateDp +
                StringDecoder.decode(byteArrayOf(), 77) + modeDp
        )


        // A null caption becomes empty, and the text is lowercased using the default locale.
        feedItem.caption= (adItem.getCaption() ?: "").lowercase(Locale.getDefault())
        feedItem.clickListener = (object : View.OnClickListener{
            override fun onClick(v: View?) {
                // A click notifies the logger when there is one and marks the slot consumed.
                stateLogger?.onAdClicked()
                adItem.markConsumed()
            }

        })
        return feedItem
    }


}
