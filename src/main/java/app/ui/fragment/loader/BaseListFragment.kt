/*
 * An abstract list screen whose subclasses supply a key. When the base class runs its deferred
 * step, it shows progress, asks an activity-scoped view model for a fragment matching that key and
 * then shows either that fragment or the state's label. Header visibility is set once, at
 * inflation, from hasHeader(). Views found by id are cached until onDestroyView.
 */
package app.ui.fragment.loader

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.support.BaseBindingFragment
import app.crypto2.Decryptor
import app.ui.databinding.ListBinding
import app.crash.FragmentNavigator
import app.crash.LogUtil
import app.events.UiState
import com.s.j.StringDecoder

abstract class BaseListFragment : BaseBindingFragment<ListBinding>() {

    open fun hasHeader(): Boolean {
        return false
    }

    abstract val key: String

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 203)
    }

    /**
     * Scoped to the activity, so every fragment of this kind in one activity shares one instance;
     * lazy, so requireActivity() runs on first use, when the fragment must already be attached.
     */
    private val viewModel: FragmentLoaderViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FragmentLoaderViewModel::class.java)
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ListBinding {
        val binding = ListBinding.inflate(inflater, parent, false)
        if (hasHeader()) {
            binding.headerView.visibility = View.VISIBLE
        } else {
            binding.headerView.visibility = View.GONE
        }
        return binding
    }

    override fun onDeferredRun() {
        super.onDeferredRun()
        loadContent()
    }

    /**
     * Progress is shown before the request, and the callback decides whether it is hidden again.
     */
    private fun loadContent() {
        LogUtil.logDebug(
            StringDecoder.decode(byteArrayOf(), 127),
            Decryptor.decrypt2(byteArrayOf(), 255) + this.key
        )
        showProgress()
        val activity = requireActivity()
        viewModel.requestFragment(activity, key) {
            showResult(it)
        }
    }

    private fun hideProgress() {
        binding?.progressView!!.visibility = View.GONE
    }

    private fun showProgress() {
        binding?.progressView!!.visibility = View.VISIBLE
    }

    /**
     * With a payload, progress is hidden and the fragment is placed in the container; without one,
     * progress stays visible, the icon is hidden and the label, or empty text if it is null, is
     * shown.
     */
    private fun showResult(state: UiState<Fragment>) {
        val fragment = state.payload
        if (fragment != null) {
            hideProgress()
            FragmentNavigator.showFragment(childFragmentManager, fragment, binding?.container!!.id)
        } else {
            showProgress()
            binding?.iconView!!.visibility = View.GONE
            binding?.messageView!!.text = state.label ?: ""
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Only views that are found get cached; a miss returns null and is searched again next time.
     */
    override fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            val baseView = this.view
            view = baseView?.findViewById(id)
            if (view == null) return null
            viewCache[id] = view
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()
}
