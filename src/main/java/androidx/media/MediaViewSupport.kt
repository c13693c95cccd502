package androidx.media

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.image.loader.ImageLoader2

/** Makes the media view of a native ad whose network gave none: its image, loaded into an image view. */
object MediaViewSupport {
    @JvmStatic
    fun createView(context: Context, imageUrl: String, mode: Int, lifecycleOwner: LifecycleOwner?): View {
        val view = ImageView(context)
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        if (imageUrl.isNotEmpty()) {
            ImageLoader2.getShared().loadWithOffsets(view, imageUrl)
        }
        return view
    }
}
