/*
 * Shows a dialog that cannot be cancelled. It holds guide text from an activity-scoped
 * PolicyViewModel and two vertical lists. Each button leaves a result code before the dialog
 * closes. The start button plays an animation, waits half a second, then records acceptance: it
 * sets RESULT_OK, saves one timestamp to two stores and calls ActivityBridge.start(). The close
 * button sets -2 instead. Both buttons, and opening the dialog, log analytics events.
 * createBinding must run before onActivityCreated, because every later step reads the binding
 * field that it assigns.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.bridge.ActivityBridge
import app.base.support.DimenUtils
import app.cache2.AnalyticsBridge
import app.cache2.Prefs
import app.crypto2.Decryptor
import app.rx.fragment.BaseBindingDialogFragment
import app.settings.store.SettingsStore
import app.ui.adapter2.BaseRecyclerAdapter
import app.ui.adapter2.BindingViewHolder
import app.ui.databinding.ActionItemBinding
import app.ui.databinding.ContentItemBinding
import app.dialog.GuideDialogBinding
import com.s.j.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class GuideDialogFragment : BaseBindingDialogFragment() {
    /**
     * Assigned only in createBinding. Any earlier read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: GuideDialogBinding
    /**
     * Scoped to the activity, so other fragments of that activity share this instance.
     * NewInstanceFactory requires a no-argument constructor. The lazy delegate delays
     * requireActivity() until first use, when the fragment is attached.
     */
    private val viewModel: PolicyViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(
            PolicyViewModel::class.java
        )
    }

    /**
     * Height comes from screen width. For example, a width of 1080 gives 1080 × 0.86 = 928.8,
     * which rounds to 929.
     */
    override fun getDialogHeight(): Int {
        return (DimenUtils.screenWidth * 0.86f).roundToInt()
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        binding = GuideDialogBinding.inflate(inflater, group, false)
        binding.startButton.setOnClickListener {
            AnalyticsBridge.log(
                StringDecoder.decode(byteArrayOf(), 238),
                mapOf(StringDecoder.decode(byteArrayOf(), 16) to Decryptor.decrypt2(byteArrayOf(), 120))
            )
            // Acceptance is not recorded here. playAndAccept records it after the animation delay.
            playAndAccept()
        }
        binding.closeButton.setOnClickListener {
            AnalyticsBridge.log(
                Decryptor.decrypt2(byteArrayOf(), 175),
                mapOf(StringDecoder.decode(byteArrayOf(), 217) to StringDecoder.decode(byteArrayOf(), 85))
            )
            // -2 marks a dismissal, kept separate from RESULT_OK (-1).
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AnalyticsBridge.log(
            Decryptor.decrypt2(byteArrayOf(), 43),
            mapOf(StringDecoder.decode(byteArrayOf(), 62) to Decryptor.decrypt2(byteArrayOf(), 100))
        )
        // The view model is attached before loadAllTexts, so the layout bindings can react to the
        // texts as they load.
        binding.viewModel = viewModel
        viewModel.loadAllTexts()

        // Without this movement method, links in the message text would show but could not be
        // clicked.
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()
        val contentTabArray = arrayOf<String>()
        val contentTabs = contentTabArray.map {
            AdImageView.createItem(it)
        }
        val tabList = TabItemProvider.getItems().toMutableList()
        binding.actionList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Each list gets its own adapter and layout manager. Both read from mutable copies, not
        // from the source collections.
        binding.actionList.adapter = ActionAdapter(requireContext(), tabList)
        binding.contentList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.contentList.adapter = ContentAdapter(requireContext(), contentTabs.toMutableList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not dismiss the dialog, so only the two buttons close
        // it.
        isCancelable = false
    }

    private fun acceptPrivacy() {
        setResultCode(Activity.RESULT_OK)
        // Both stores get the same timestamp, so they agree to the millisecond.
        val timestamp = System.currentTimeMillis()
        SettingsStore.instance.setTimeFour(timestamp)
        Prefs.setTimestamp(timestamp)
        ActivityBridge.start()
        dismissAllowingStateLoss()
    }

    private fun playAndAccept() {
        // lifecycleScope belongs to the fragment. If the fragment is destroyed during the delay,
        // the coroutine is cancelled and acceptPrivacy never runs.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.animationView.playAnimation()
            delay(500L)
            acceptPrivacy()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): GuideDialogFragment {
            // Arguments are set to an empty Bundle, so reading arguments later gives a bundle
            // rather than null.
            return GuideDialogFragment().apply {
                val args = Bundle()
                arguments = args
            }
        }
    }


    class ActionViewHolder(itemBinding: ActionItemBinding) :
        BindingViewHolder<LabelEntry, ActionItemBinding>(itemBinding) {

        override fun bind(item: LabelEntry, position: Int) {
            binding.item = item
            // Binds at once instead of on the next frame, so a recycled row does not briefly show
            // the previous item.
            binding.executePendingBindings()
        }
    }


    class ActionAdapter(context: Context, list: MutableList<LabelEntry>) :
        BaseRecyclerAdapter<ActionViewHolder, LabelEntry>(context, list) {
        override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
            // A null item leaves the holder unbound, and it keeps whatever it last showed.
            val item = getItem(position) ?: return
            holder.bind(item, position)
        }

        override fun onCreateViewHolder(group: ViewGroup, position: Int): ActionViewHolder {
            val binding = ActionItemBinding.inflate(inflater, group, false)
            return ActionViewHolder(binding)
        }
    }

    class ContentViewHolder(itemBinding: ContentItemBinding) :
        BindingViewHolder<TabInfo, ContentItemBinding>(itemBinding) {

        override fun bind(item: TabInfo, position: Int) {
            // As with action rows, the immediate bind stops recycled content rows from showing
            // stale data.
            binding.item = item
            binding.executePendingBindings()
        }
    }

    class ContentAdapter(context: Context, list: MutableList<TabInfo>) :
        BaseRecyclerAdapter<ContentViewHolder, TabInfo>(context, list) {
        override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
            // Same null handling as ActionAdapter: a missing item skips the bind.
            val item = getItem(position) ?: return
            holder.bind(item, position)
        }

        override fun onCreateViewHolder(group: ViewGroup, position: Int): ContentViewHolder {
            // Inflated without attaching to the parent, as RecyclerView requires. RecyclerView
            // adds the row itself.
            val binding = ContentItemBinding.inflate(inflater, group, false)
            return ContentViewHolder(binding)
        }
    }

}
