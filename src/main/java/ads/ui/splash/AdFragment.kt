/*
 * Shows a splash ad. When the activity is created it logs an analytics event, starts a five-second
 * countdown and observes the config store's entry. The first result cancels the countdown. An idle
 * result loads a banner into the ad container, and any other result reports state -3 and removes
 * the fragment. Banner callbacks are mapped to view-model states, and a failed or dismissed banner
 * also removes the fragment.
 */
package ads.ui.splash

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import ad.loader.AdManager
import ad.loader.ConfigStore
import app.feed.cards.TaggedValue
import app.request.state.DialogResultCode
import app.request.state.LoadRequest
import app.request.state.CacheStore
import app.events.UiState
import app.ui.databinding.FragmentAdBinding
import app.cache2.AnalyticsBridge
import app.common.lib.support.holder.AppHolder
import app.base.support.BaseBindingFragment
import app.tasks.queue.CountdownTimer
import app.ui.util3.ViewUtils
import app.common.lib.support.log.core.Logger2
import app.crypto2.Decryptor
import com.strings.codec.StringDecoder
import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.JvmStatic
import viewkit.drawable.compat.ViewBackgrounds

class AdFragment : BaseBindingFragment<FragmentAdBinding>() {

    /**
     * Stays null until onActivityCreated sets it, and the cancel step in onLoadResult is skipped
     * while it is null.
     */
    private var countdown: CountdownTimer.Handle? = null

    companion object {

        /**
         * Runs when the countdown expires and reports -3, the same code used for dismissal and for
         * a non-idle load result.
         */
        private fun onTimeout(fragment: AdFragment) {
            Logger2.log(StringDecoder.decode(byteArrayOf(), 235).toString())
            fragment.viewModel.setState(-3)
        }

        /**
         * LOADED gives the container an opaque white background (ColorDrawable(-1) is 0xFFFFFFFF)
         * and takes the splash image out of its parent so the banner shows. FAILED reports -2 and
         * DISMISSED reports -3, and both remove the fragment. Other codes are ignored.
         */
        private fun handleAdState(fragment: AdFragment, taggedValue: TaggedValue<LoadRequest>) {
            Logger2.log((StringDecoder.decode(byteArrayOf(), 96) + taggedValue.item).toString())
            when (taggedValue.item) {
                DialogResultCode.LOADED -> {
                    val adContainer = fragment.binding.adContainer
                    ViewBackgrounds.setBackground(adContainer, ColorDrawable(-1))
                    val splashImage = fragment.binding.splashImage
                    splashImage.let { ViewUtils.removeFromParent(it) }
                }
                DialogResultCode.SUCCESS -> {
                    fragment.viewModel.setState(-1)
                }
                DialogResultCode.FAILED -> {
                    Logger2.error(StringDecoder.decode(byteArrayOf(), 4).toString())
                    fragment.viewModel.setState(-2)
                    fragment.removeSelf()
                }
                DialogResultCode.DISMISSED -> {
                    fragment.viewModel.setState(-3)
                    fragment.removeSelf()
                }
                else -> {}
            }
        }

        /**
         * Each emission cancels the pending countdown first, so the timeout state is not reported
         * after a result has arrived.
         */
        private fun onLoadResult(fragment: AdFragment, result: UiState<CacheStore>) {
            val handle = fragment.countdown
            if (handle != null) {
                handle.cancel()
            }
            if (result.isIdle()) {
                fragment.showAd()
            } else {
                fragment.viewModel.setState(-3)
                fragment.removeSelf()
            }
        }

        @JvmStatic
        fun getInstance(): AdFragment = newInstance()

        /**
         * Creates the fragment with an empty arguments Bundle.
         */
        @JvmStatic
        fun newInstance(): AdFragment {
            val bundle = Bundle()
            val fragment = AdFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Built lazily with this fragment, so the companion helpers and observeAdResult share one
     * instance.
     */
    private val viewModel: AppHolder by lazy { AppHolder(this) }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        AnalyticsBridge.instance.logEvent(Decryptor.decrypt2(byteArrayOf(), 225))
        // Falls back to the timeout state if no load result arrives within five seconds.
        val callBack: Function0<Unit> = { onTimeout(this) }
        // The handle is assigned before observeState runs, so onLoadResult can cancel it whenever
        // the first result arrives.
        this.countdown = CountdownTimer(scope).start(5000L, callBack)
        observeState()
    }

    private fun observeState() {
        // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed.
        ConfigStore.getInstance().entryLiveData
            .observe(viewLifecycleOwner) { onLoadResult(this, it) }
    }

    private fun showAd() {
        AdManager.getInstance().loadBanner(
            StringDecoder.decode(byteArrayOf(), 46),
            binding.adContainer,
            viewLifecycleOwner
        ) { handleAdState(this, it) }
    }

    /**
     * parentFragmentManager throws when the fragment is not attached. That case is caught, and
     * removal is skipped. commitAllowingStateLoss lets removal proceed even after the host's state
     * has been saved.
     */
    private fun removeSelf() {
        val fragmentManager = try {
            parentFragmentManager
        } catch (e: Exception) {
            null
        }
        fragmentManager?.let { fm ->
            fm.beginTransaction().let { transaction ->
                transaction.remove(this)
                transaction.commitAllowingStateLoss()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentAdBinding {
        // Inflated with attachToParent set to false, leaving the container to add the returned
        // root view.
        val binding = FragmentAdBinding.inflate(inflater, group, false)
        return binding
    }

    /**
     * Passes this fragment to the view model to be placed in the activity's content view through
     * the given manager.
     */
    fun observeAdResult(manager: FragmentManager): Observable<Int> {
        return viewModel.loadAdInto(
            manager,
            android.R.id.content,
            StringDecoder.decode(byteArrayOf(), 250),
            this
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
