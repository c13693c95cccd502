/*
 * Binds a native ad to the default card layout. getRoot inflates the layout into root, and each
 * view getter looks its view up in root. root is lateinit, so getRoot must run before any getter,
 * or the read throws UninitializedPropertyAccessException.
 */
package androidx.appcompat.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.view.NativeAdViewBinder
import app.feed.cards.FeedItem
import com.xxz.sjzhfd.R

/** The render a page ad gets when its page names none: a banner card with media, icon, title, text and action button. */
open class DefaultNativeRender : NativeAdViewBinder() {
    private lateinit var root: View

    override val layoutId: Int get() = R.layout.default_native_render
    override val mediaContainer: ViewGroup? get() = root.findViewById<ViewGroup>(R.id.default_native_media)
    override val iconView: ImageView? get() = root.findViewById<ImageView>(R.id.default_native_icon)
    override val titleView: TextView? get() = root.findViewById<TextView>(R.id.default_native_title)
    override val descView: TextView? get() = root.findViewById<TextView>(R.id.default_native_desc)
    override val actionButtonView: TextView? get() = root.findViewById<TextView>(R.id.default_native_action)

    override fun getRoot(context: Context, viewPager: ViewGroup, item: FeedItem): View {
        // Inflated with attachToRoot false, so the caller adds the returned view itself.
        root = LayoutInflater.from(context).inflate(layoutId, viewPager, false)
        return root
    }
}
