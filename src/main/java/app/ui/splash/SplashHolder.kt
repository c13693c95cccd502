/*
 * Binds a native ad to the splash layout. getRoot inflates the layout into a fresh binding, starts
 * its looping Lottie animation and returns the root view. After that, the overridden view getters
 * hand the inflated child views to the base binder.
 */
package app.ui.splash

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieDrawable
import com.xxz.sjzhfd.R

import app.core.ui.databinding.SplashBinding
import app.feed.cards.FeedItem
import app.ads.view.NativeAdViewBinder

class SplashHolder : NativeAdViewBinder() {
    override val layoutId: Int get() = R.layout.pqx
    /**
     * Assigned in getRoot, so reading any view property before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SplashBinding

    override val iconView: ImageView get() = binding.iconView
    override val logoView: ImageView get() = binding.logoView
    override val titleView: TextView get() = binding.titleView
    override val descView: TextView get() = binding.descView
    override val closeView: View get() = binding.closeView
    override val mediaContainer: ViewGroup get() = binding.mediaContainer

    override fun getRoot(context: Context,parent: ViewGroup,item: FeedItem): View {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false, so the caller decides where the returned root is added.
        binding = SplashBinding.inflate(inflater,parent,false)
        binding.animationView.apply {
            setAnimation(R.raw.pnl)
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        return binding.root
    }
}
