package app.sync.batch

import android.view.View
import android.view.ViewGroup
import com.strings.codec.StringDecoder
import ad.base.AdSlot2
import ad.loader.ConfigStore
import app.ads.config2.TokenStore
import app.ads.nativead.view.AdEvent
import app.crypto2.Decryptor
import app.logging.core.log
import app.request.state.LoadRequest
import app.view2.AspectFrameLayout
import java.util.Locale

/**
 * Stateless helpers: the three URL checks read the current ConfigStore entry, and the other
 * methods carry AdSlot2 data into views, lifecycle calls, load requests and debug text.
 */
internal object WebViewHelper {
    val TAG: String = Decryptor.decrypt2(byteArrayOf(), 135)

    /**
     * Returns false when ConfigStore has no entry, so with no config present no URL is reported as
     * blocked.
     */
    fun isBlockedUrl(url: String): Boolean {
        val store = ConfigStore.getInstance().entry
        return store != null && store.isBlocked(url)
    }

    fun removeOverlayViews(root: ViewGroup) {
        val childCount = root.childCount
        // Matching children are collected first and removed in a second pass, because removing
        // inside the index loop would shift later children down and skip the one after each
        // removal.
        val toRemove = mutableListOf<View?>()
        for (i in 0..<childCount) {
            val child = root.getChildAt(i)
            if (child is AspectFrameLayout) {
                toRemove.add(child)
            }
        }
        for (child in toRemove) {
            root.removeView(child)
        }
    }

    /**
     * The event is logged first; after that, only RESUME, PAUSE and DESTROY reach the matching
     * slot callback, and every other AdEvent has no further effect.
     */
    fun dispatchNavigation(ad: AdSlot2, navAction: AdEvent) {
        TokenStore.log(
            StringDecoder.decode(byteArrayOf(), 255),
            StringDecoder.decode(byteArrayOf(), 67) + navAction
        )
        when (navAction) {
            AdEvent.RESUME -> ad.onResume()
            AdEvent.PAUSE -> ad.onPause()
            AdEvent.DESTROY -> ad.onDestroy()
            else -> {}
        }
    }

    /**
     * A missing config entry also gives false here, so with no config every URL counts as not
     * allowed.
     */
    fun isUrlAllowed(url: String): Boolean {
        val store = ConfigStore.getInstance().entry
        return store != null && store.isAllowed(url)
    }

    /**
     * Returns the empty string unless the type is TYPE_NATIVE and both the slot and its reportData
     * are present. Each of appId, eventType, userId and payload is appended only when it is
     * non-empty, between fixed opening and closing text.
     */
    fun describeHitTest(result: AdSlot2?, type: Int): String {
        if (type != AdSlot2.TYPE_NATIVE) return ""
        if (result == null) return ""
        val data = result.reportData ?: return ""
        val sb = StringBuilder()
        sb.append(Decryptor.decrypt2(byteArrayOf(), 107))
        if (!data.appId.isNullOrEmpty()) {
            sb.append(Decryptor.decrypt2(byteArrayOf(), 42))
                .append(data.appId).append(Decryptor.decrypt2(byteArrayOf(), 149))
        }
        if (!data.eventType.isNullOrEmpty()) {
            sb.append(Decryptor.decrypt2(byteArrayOf(), 97))
                .append(data.eventType).append(Decryptor.decrypt2(byteArrayOf(), 122))
        }
        if (!data.userId.isNullOrEmpty()) {
            sb.append(Decryptor.decrypt2(byteArrayOf(), 238))
                .append(data.userId).append(Decryptor.decrypt2(byteArrayOf(), 199))
        }
        if (!data.payload.isNullOrEmpty()) {
            sb.append(Decryptor.decrypt2(byteArrayOf(), 80))
                .append(data.payload)
        }
        sb.append(Decryptor.decrypt2(byteArrayOf(), 189))
        return sb.toString()
    }

    /**
     * Any type outside the eight listed constants keeps the empty prefix, so an unlisted type t
     * yields just "[t]".
     */
    fun hitTestTypeName(type: Int): String {
        var prefix = ""
        when (type) {
            AdSlot2.TYPE_SPLASH -> prefix = Decryptor.decrypt2(byteArrayOf(), 209)

            AdSlot2.TYPE_NATIVE -> prefix = Decryptor.decrypt2(byteArrayOf(), 234)

            AdSlot2.TYPE_BANNER -> prefix = StringDecoder.decode(byteArrayOf(), 177)

            AdSlot2.TYPE_INTERSTITIAL -> prefix = Decryptor.decrypt2(byteArrayOf(), 104)

            AdSlot2.TYPE_REWARD_VIDEO -> prefix = StringDecoder.decode(byteArrayOf(), 123)

            AdSlot2.TYPE_FULL_SCREEN_VIDEO -> prefix = Decryptor.decrypt2(byteArrayOf(), 134)

            AdSlot2.TYPE_DRAW_VIDEO -> prefix = Decryptor.decrypt2(byteArrayOf(), 171)

            AdSlot2.TYPE_EXPRESS -> prefix = Decryptor.decrypt2(byteArrayOf(), 38)
        }
        return "$prefix[$type]"
    }

    /**
     * A null request returns fixed text instead of throwing. Otherwise the fields appear in the
     * order slotId, type, position, platform, codeId, requestId.
     */
    fun toDebugString(request: AdSlot2?): String {
        if (request == null) return Decryptor.decrypt2(byteArrayOf(), 149)
        val sb = StringBuilder()
        sb.append(StringDecoder.decode(byteArrayOf(), 150))
            .append(request.slotId).append(Decryptor.decrypt2(byteArrayOf(), 120))
            .append(request.type).append(StringDecoder.decode(byteArrayOf(), 100))
            .append(request.position).append(Decryptor.decrypt2(byteArrayOf(), 169))
            .append(request.platform.lowercase(Locale.getDefault())).append(StringDecoder.decode(byteArrayOf(), 6))
            .append(request.codeId).append(Decryptor.decrypt2(byteArrayOf(), 92))
            .append(request.requestId)
        return sb.toString()
    }

    fun applyExtraHeaders(ad: AdSlot2?, request: LoadRequest) {
        if (ad == null) return
        val adType = ad.platform
        // A null platform becomes the empty string. Lowercasing uses the default locale, so the
        // result can differ between device languages.
        val adTypeName = if (adType == null) "" else adType.lowercase(Locale.getDefault())
        request.setPlatform(adTypeName)
        request.setRequestId(ad.requestId)
        // Data flows the other way here: each request param is copied into the slot's extras, and
        // a null params map copies nothing.
        val extra = request.params
        if (extra != null) {
            for ((key, value) in extra) {
                ad.putExtra(key, value)
            }
        }
    }

    /**
     * The same null-config rule applies: this returns false when ConfigStore has no entry.
     */
    fun isExcludedUrl(url: String): Boolean {
        val store = ConfigStore.getInstance().entry
        return store != null && store.isExcluded(url)
    }
}
