/*
 * Base for native ad layouts. A subclass supplies the root and overrides the optional view
 * getters, and createView fills each present view from the FeedItem, stores its id in the item's
 * extras and collects it. registerView later hands that list to the item's viewsByGroup callback,
 * so createView must run first, and showConsumer signals once the container is laid out.
 */
package app.ads.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.events.Callback2
import app.feed.cards.FeedItem
import app.image.loader.ImageLoader2
import app.crypto2.Decryptor
import com.strings.decoder.StringDecoder
import java.lang.ref.SoftReference

abstract class NativeAdViewBinder: AdProvider {
    companion object {
        private val TAG = Decryptor.decrypt2(ByteArray(0), 231)
    }

    public open val layoutId: Int
        get() = 0
    public open val titleView: TextView?
        get() = null
    public open val actionButtonView: TextView?
        get() = null
    public open val descView: TextView?
        get() = null
    public open val iconView: ImageView?
        get() = null
    public open val mediaContainer: ViewGroup?
        get() = null
    public open val logoView: ImageView?
        get() = null
    public open val markView: View?
        get() = null
    public open val closeView: View?
        get() = null
    /**
     * Soft reference, so the stored view can be reclaimed under memory pressure and getView may
     * then return null.
     */
    private var viewRef: SoftReference<View>? = null
    /**
     * Views filled by the latest createView; cleared at its start so a rebind never keeps views
     * from an earlier item.
     */
    private val registerViews = ArrayList<View>()

    public abstract fun getRoot(context: Context, viewPager: ViewGroup, item: FeedItem): View

    public override fun createView(context: Context, parent: ViewGroup, item: FeedItem): View {
        var root: View
        registerViews.clear()
        root = getRoot(context, parent, item)
        item.putExtra(StringDecoder.decode(ByteArray(0), 108), layoutId)
        val mediaView = mediaContainer
        if (mediaView != null) {
            registerViews.add(mediaView)
            item.putExtra(StringDecoder.decode(ByteArray(0), 135), mediaView.id)
            mediaView.removeAllViews()
            // Clear the anchor view's previous parent before adding it here
            (item.anchorView.parent as? ViewGroup)?.removeAllViews()
            mediaView.addView(item.anchorView)
        }
        titleView?.let {
            registerViews.add(it)
            item.putExtra(Decryptor.decrypt2(ByteArray(0), 5), it.id)
            it.text = item.title
        }
        descView?.let {
            registerViews.add(it)
            item.putExtra(StringDecoder.decode(ByteArray(0), 240), it.id)
            it.text = item.subtitle
        }
        actionButtonView?.let {
            registerViews.add(it)
            item.putExtra(StringDecoder.decode(ByteArray(0), 122), it.id)
            it.text = item.url
        }
        iconView?.let {
            registerViews.add(it)
            item.putExtra(StringDecoder.decode(ByteArray(0), 49), it.id)
            val imageLoader = ImageLoader2.getShared()
            imageLoader.loadWithOffsets(it, item.description)
        }
        logoView?.let {
            registerViews.add(it)
            item.putExtra(Decryptor.decrypt2(ByteArray(0), 253), it.id)
            val image = item.image
            // A null or recycled bitmap leaves the logo's visibility as it was rather than hiding
            // it.
            if (image != null && !image.isRecycled) {
                it.visibility = View.VISIBLE
                it.setImageBitmap(image)
            }
        }
        markView?.let {
            registerViews.add(it)
            // Same extras key as the title's, so when both views exist the mark's id replaces the
            // title's.
            item.putExtra(Decryptor.decrypt2(ByteArray(0), 5), it.id)
            val amark = item.caption
            // Shown only when the caption equals the decrypted value; any other caption, including
            // null, hides it.
            if (amark == Decryptor.decrypt2(ByteArray(0), 38)) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
        // Close clicks are forwarded to the item's click listener; with none set, the click does
        // nothing.
        closeView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                item.clickListener?.onClick(view)
            }
        })
        return root
    }

    public override fun getView(): View? {
        return viewRef?.get()
    }

    public override fun setView(view: View) {
        viewRef = SoftReference<View>(view)
    }

    public override fun registerView(context: Context, viewGroup: ViewGroup, item: FeedItem) {
        // Passes the container plus the views from the last createView; nothing happens if
        // viewsByGroup is null.
        item.viewsByGroup?.accept(viewGroup, registerViews)
    }

    public override fun showConsumer(viewGroup: ViewGroup, finish: Callback2<Boolean>) {
        // Already laid out with no pending layout request means sizes are settled, so finish runs
        // at once.
        if (ViewCompat.isLaidOut(viewGroup) && !viewGroup.isLayoutRequested()) {
            finish.accept(true);
        } else {
            val listener = object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed before finishing so finish runs once per call, on the first layout
                    // change.
                    v.removeOnLayoutChangeListener(this)
                    finish.accept(true)
                }
            }
            viewGroup.addOnLayoutChangeListener(listener)
        }
    }
}
