/*
 * Fragment screen that shows a banner ad, a title, a list of preview entries and a nested child
 * fragment. Its views are wired in onFirstResume: the banner is bound to this fragment's
 * lifecycle, the title gets a click handler, and the recycler view gets the lazily built adapter
 * and items. A tap on a row runs that entry's own onClick lambda.
 */
package app.calendar.mapper

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar.mapper.databinding.FragmentMainBinding
import app.ui.base.BaseBindingFragment
import app.calendar.binding.main.CalendarMainBinding
import app.ui.adapter.ItemAdapter
import app.ui.util2.ActionHelper
import app.module.model.PreviewItem
import app.ads.config.AdLoadListener
import app.ads.config.LifecycleBridge
import app.ads.config.ViewActivityProvider
import app.view.FragmentViewBinder
import app.crypto2.Decryptor
import app.widget.list.adapter.BaseItemAdapter
import com.s.j.StringDecoder
import com.xxz.sjzhfd.R

class MainFragment : BaseBindingFragment<FragmentMainBinding, CalendarMainBinding>(R.layout.uh7) {

    val adapter by lazy { ItemAdapter(R.layout.imr) }

    /**
     * Built on first access in onFirstResume; each entry pairs an icon and a runtime-decoded label
     * with the action run on tap.
     */
    val items by lazy {
        arrayListOf(
            PreviewItem(R.drawable.x9x, StringDecoder.decode(byteArrayOf(), 0xE0), selected = true, url = ActionHelper.deviceId) {
                ActionHelper.clearSession()
            },
            PreviewItem(R.drawable.px2, StringDecoder.decode(byteArrayOf(), 0xFE), "", true) {
                ActionHelper.reloadState()
            },
            PreviewItem(R.drawable.mk_, Decryptor.decode(byteArrayOf(), 0x0F), "", true) {
                ActionHelper.reset()
            },
            PreviewItem(R.drawable.pgf, StringDecoder.decode(byteArrayOf(), 0x0F), "", true) {
                ActionHelper.showDialog(childFragmentManager)
            }
        )
    }

    private fun onItemClick(adapter: BaseItemAdapter, view: View, position: Int) {
        // The cast holds because only PreviewItem entries are handed to the adapter; any other
        // entry type would throw ClassCastException here.
        val item = adapter.data[position] as PreviewItem
        item.onClick.invoke()
    }

    private fun onOpenClick(v: View) {
        ActionHelper.attachActivity(requireActivity())
    }

    override fun createViewModel(): CalendarMainBinding {
        // Scoped to this fragment, so the same instance is returned while the fragment's
        // ViewModelStore lives.
        return ViewModelProvider(this).get(CalendarMainBinding::class.java)
    }

    fun loadBannerAd() {
        val lb = LifecycleBridge
        // Passing the fragment lifecycle lets the bridge tie the banner to this screen; the empty
        // listener overrides no callbacks.
        lb.bindLifecycle(
            lifecycle,
            lb.fallbackName,
            lb.primaryTag,
            ViewActivityProvider(binding.bannerContainer),
            1,
            object : AdLoadListener {})
    }

    override fun onFirstResume() {
        loadBannerAd()
        binding.titleText.text = getString(R.string.app_name) +
                "" + ActionHelper.token

        binding.titleText.setOnClickListener(::onOpenClick)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setList(items)
        adapter.setOnItemClickListener(::onItemClick)

        // Uses childFragmentManager so the nested fragment lives and dies with this one.
        FragmentViewBinder.bindFragment(
            childFragmentManager,
            binding.childContainer,
            Decryptor.decode(byteArrayOf(), 0xFA)
        )
    }

    override fun initViews() {
        // no-op — setup is handled in onFirstResume
    }
}
