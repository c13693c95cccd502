/*
 * Shows an agreement dialog that stays open until the user either confirms with the checkbox
 * ticked or cancels. createBinding inflates the layout and wires both buttons. onActivityCreated
 * then attaches the activity-shared PolicyViewModel, loads its texts, makes the link text
 * clickable and fills two vertical lists. A ticked confirm sets result code -1, stores the current
 * time in two stores, starts ActivityBridge and dismisses. Cancel sets -2 and dismisses, and an
 * unticked confirm only shows a toast.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.bridge.ActivityBridge
import app.base.support.AppContextHolder
import app.base.support.DimenUtils
import app.cache2.AnalyticsBridge
import app.cache2.Prefs
import app.crypto2.Decryptor
import app.rx.fragment.BaseBindingDialogFragment
import app.settings.store.SettingsStore
import app.ui.adapter2.BaseRecyclerAdapter
import app.ui.adapter2.BindingViewHolder
import app.ui.databinding.ActionItemBinding
import app.ui.databinding.AgreementDialogBinding
import app.ui.databinding.ContentItemBinding
import com.strings.decoder.StringDecoder
import com.xxz.sjzhfd.R
import kotlin.math.roundToInt

class AgreementDialogFragment : BaseBindingDialogFragment() {

    private lateinit var binding: AgreementDialogBinding

    /**
     * Height is derived from screen width: a width of 1080 px gives 1080 × 0.86 = 928.8, rounded
     * to 929 px.
     */
    override fun getDialogHeight(): Int {
        return (DimenUtils.screenWidth * 0.86f).roundToInt()
    }

    /**
     * Scoped to the host activity, so other users of that activity's provider get this same
     * instance; being lazy, it is first created in onActivityCreated.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[PolicyViewModel::class.java]
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // binding is assigned only here and read by onActivityCreated and confirmAgreement, so
        // both must run after createBinding.
        binding = AgreementDialogBinding.inflate(inflater, container, false)
        
        // 设置点击监听
        binding.confirmButton.setOnClickListener { v -> onConfirmClicked(this, v) }
        binding.cancelButton.setOnClickListener { v -> onCancelClicked(this, v) }
        
        return binding
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Logs an analytics event on each call, with an event name and one key-value pair produced
        // by Decryptor and StringDecoder.
        AnalyticsBridge.log(
            Decryptor.decrypt(byteArrayOf(), 96),
            mapOf(StringDecoder.decode(byteArrayOf(), 195) to Decryptor.decrypt(byteArrayOf(), 157))
        )
        
        // 绑定 ViewModel
        binding.setViewModel(viewModel)
        
        // 加载所有文本
        viewModel.loadAllTexts()
        
        // ✅ 设置链接可点击
        binding.linkTextView.movementMethod = LinkMovementMethod.getInstance()

        // ✅ 由标题创建 TabInfo 数据
        val tabInfoList = mutableListOf<TabInfo>().apply {
            // Each title becomes one content item, so the content list always holds these two
            // entries in this order.
            val titles = arrayOf("应用说明", "风险提示")
            for (title in titles) {
                add(AdImageView.createItem(title))
            }
        }

        // ✅ 使用 TabItemProvider 获取标签数据
        val labelEntries = TabItemProvider.getItems()

        // ✅ 直接初始化 RecyclerView Adapter
        val itemAdapter = ItemAdapter(requireContext(), labelEntries.toMutableList())
        // Each list gets its own vertical LinearLayoutManager; the adapters receive new mutable
        // copies made by toMutableList, not the source lists.
        binding.labelRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = itemAdapter
        }

        val contentAdapter = ContentAdapter(requireContext(), tabInfoList.toMutableList())
        binding.contentRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = contentAdapter
        }
    }

    /**
     * The dialog is passed in explicitly, though callers pass this; after logging, the checkbox
     * rule is enforced in confirmAgreement.
     */
    private fun onConfirmClicked(dlg: AgreementDialogFragment, v: View?) {
        AnalyticsBridge.log(
            Decryptor.decrypt(byteArrayOf(), 149),
            mapOf(StringDecoder.decode(byteArrayOf(), 13) to Decryptor.decrypt(byteArrayOf(), 173))
        )
        dlg.confirmAgreement()
    }

    /**
     * Cancel never checks the checkbox; result code -2 tells it apart from confirm's -1, and
     * dismissAllowingStateLoss closes even after state has been saved.
     */
    private fun onCancelClicked(dlg: AgreementDialogFragment, v: View?) {
        AnalyticsBridge.log(
            Decryptor.decrypt(byteArrayOf(), 234),
            mapOf(Decryptor.decrypt(byteArrayOf(), 123) to Decryptor.decrypt(byteArrayOf(), 230))
        )
        dlg.setResultCode(-2)
        dlg.dismissAllowingStateLoss()
    }

    private fun confirmAgreement() {
        // An unticked checkbox leaves the dialog open with a toast and stores nothing.
        if (!binding.agreementCheckBox.isChecked) {
            Toast.makeText(requireContext(), AppContextHolder.getString(R.string.rt6), Toast.LENGTH_SHORT).show()
            return
        }
        // 记录同意协议的时间并关闭
        saveAgreementAndDismiss()
    }
    
    /**
     * The result code is set before dismissing so it is in place when the dialog closes, and one
     * value of now goes to both SettingsStore and Prefs so the two stored times match.
     */
    private fun saveAgreementAndDismiss() {
        setResultCode(-1)
        val now = System.currentTimeMillis()
        SettingsStore.instance.setTimeFour(now)
        Prefs.setTimestamp(now)
        ActivityBridge.start()
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With isCancelable false, back presses and outside taps do not close the dialog, leaving
        // the two buttons as the only way out.
        isCancelable = false
    }

    companion object {
        @JvmStatic
        fun newInstance(): AgreementDialogFragment {
            // The arguments Bundle is set but left empty.
            val args = Bundle()
            val fragment = AgreementDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Rows are ActionItemBinding layouts showing LabelEntry items.
     */
    class ItemAdapter(context: Context, list: MutableList<LabelEntry>) : 
        BaseRecyclerAdapter<ItemViewHolder, LabelEntry>(context, list) {
        
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = ActionItemBinding.inflate(inflater, parent, false)
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // If getItem returns null, the holder is left without a new bind.
            getItem(position)?.let { holder.bind(it, position) }
        }
    }

    class ItemViewHolder(binding: ActionItemBinding) : 
        BindingViewHolder<LabelEntry, ActionItemBinding>(binding) {
        
        /**
         * executePendingBindings applies the item at once, so a recycled row does not briefly show
         * its previous item.
         */
        override fun bind(item: LabelEntry, position: Int) {
            binding.setItem(item)
            binding.executePendingBindings()
        }
    }

    /**
     * Same pattern as ItemAdapter, with TabInfo items in ContentItemBinding rows.
     */
    class ContentAdapter(context: Context, list: MutableList<TabInfo>) :
        BaseRecyclerAdapter<ContentViewHolder, TabInfo>(context, list) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
            val binding = ContentItemBinding.inflate(inflater, parent, false)
            return ContentViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
            getItem(position)?.let { holder.bind(it, position) }
        }
    }

    class ContentViewHolder(binding: ContentItemBinding) :
        BindingViewHolder<TabInfo, ContentItemBinding>(binding) {

        override fun bind(item: TabInfo, position: Int) {
            // Binding is flushed immediately, as in ItemViewHolder.
            binding.setItem(item)
            binding.executePendingBindings()
        }
    }
}
