/*
 * Binds a native ad to the full-page layout, which adds logo and close views to the media, icon,
 * title, text and action button. Every getter calls findViewById on the latest root. root is
 * lateinit, so getRoot must come first, or the read throws UninitializedPropertyAccessException.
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

/** Renders a native ad over the whole page: its media, icon, title, text, action button, logo and close button. */
class FullNativeRender : NativeAdViewBinder() {
    private lateinit var root: View

    override val layoutId: Int get() = R.layout.full_native_render
    override val mediaContainer: ViewGroup? get() = root.findViewById<ViewGroup>(R.id.full_native_media)
    override val iconView: ImageView? get() = root.findViewById<ImageView>(R.id.full_native_icon)
    override val titleView: TextView? get() = root.findViewById<TextView>(R.id.full_native_title)
    override val descView: TextView? get() = root.findViewById<TextView>(R.id.full_native_desc)
    override val actionButtonView: TextView? get() = root.findViewById<TextView>(R.id.full_native_action)
    override val logoView: ImageView? get() = root.findViewById<ImageView>(R.id.full_native_logo)
    override val closeView: View? get() = root.findViewById<View>(R.id.full_native_close)

    override fun getRoot(context: Context, viewPager: ViewGroup, item: FeedItem): View {
        // Each call inflates a fresh, unattached root and replaces the last one, so the getters
        // then return the newest card's views.
        root = LayoutInflater.from(context).inflate(layoutId, viewPager, false)
        return root
    }
}
