/*
 * Shows a tools page: a vertical list of three fixed ToolItem rows drawn by MenuAdapter, plus an
 * ad slot tied to the fragment's lifecycle. initViews sets the layout manager, attaches the
 * adapter, fills it with items and starts the ad load, while onPostViewCreated installs the click
 * listener that opens a row's route when it has one.
 */
package app.routing.service

import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.config.AdLoadListener
import app.ads.config.LifecycleBridge
import app.ads.config.ViewActivityProvider
import app.ui.dialog.registry.DialogFragmentRegistry
import app.ui.base.BaseBindingFragment
import app.ui.view.ClickUtils
import app.common.ui.viewmodel.PageViewModel
import app.routing.service.databinding.ToolsFragmentBinding
import app.crypto2.Decryptor
import app.widget.list.adapter.BaseItemAdapter
import com.strings.crypt.StringDecoder
import com.xxz.sjzhfd.R

class ToolsFragment : BaseBindingFragment<ToolsFragmentBinding, PageViewModel>(R.layout.pks) {

    /**
     * Created lazily on first access, so initViews and onPostViewCreated share one adapter
     * instance.
     */
    private val adapterLazy = lazy {
        MenuAdapter()
    }
    val adapter by adapterLazy

    /**
     * Built at fragment construction; the first two routes are names of registry entries and
     * become null when no entry matches, which leaves those rows unclickable.
     */
    val items = arrayListOf<ToolItem>(
        ToolItem(
            StringDecoder.decode(byteArrayOf(), 117),
            Decryptor.decrypt(byteArrayOf(), 167),
            R.drawable.bg_tool_first, Gravity.START,
            Color.parseColor(Decryptor.decrypt(byteArrayOf(), 246)),
            DialogFragmentRegistry.getEntry(Decryptor.decrypt(byteArrayOf(), 223))?.name
        ),
        ToolItem(
            StringDecoder.decode(byteArrayOf(), 148),
            Decryptor.decrypt(byteArrayOf(), 167),
            R.drawable.bg_tool_second, Gravity.END,
            Color.parseColor(Decryptor.decrypt(byteArrayOf(), 20)),
            DialogFragmentRegistry.getEntry(StringDecoder.decode(byteArrayOf(), 242))?.name
        ),
        ToolItem(
            Decryptor.decrypt(byteArrayOf(), 35),
            Decryptor.decrypt(byteArrayOf(), 27), R.drawable.bg_tool_third,
            Gravity.START,
            Color.parseColor(Decryptor.decrypt(byteArrayOf(), 234)),
            Decryptor.decrypt(byteArrayOf(), 120)
        ),
    )

    companion object {
        fun onItemClick(
            adapter: BaseItemAdapter,
            view: View,
            position: Int
        ) {
            // Reads the clicked row by adapter position and expects it to be a ToolItem; a null
            // route makes the click do nothing.
            val route = (adapter.data[position] as ToolItem).route
            if (route != null) {
                ClickUtils.openRoute(view.context, route)
            }
        }
    }

    fun loadAd() {
        // Ties the ad request to this fragment's lifecycle, using the ad container view as its
        // host.
        LifecycleBridge.bindLifecycle(
            lifecycle,
            LifecycleBridge.fallbackName,
            LifecycleBridge.primaryTag,
            ViewActivityProvider(binding.adContainer),
            0,
            object : AdLoadListener {

            },
        )
    }

    override fun onPostViewCreated() {
        adapter.setOnItemClickListener { ad, view, pos ->
            onItemClick(ad, view, pos)
        }
    }

    override val statusBarEnabled: Boolean? get() = true

    override fun createViewModel(): PageViewModel =
        ViewModelProvider(this).get(PageViewModel::class.java)

    override fun initViews() {
        with(binding) {
            recyclerView.layoutManager =
                LinearLayoutManager(context)
            recyclerView.adapter = adapter
            adapter.setList(items)
            loadAd()
        }
    }
}
