/*
 * Builds a settings screen as a vertical RecyclerView of rows, each a MenuItem holding a title, an
 * optional value text and a Runnable run on tap. onActivityCreated calls buildItems, which fills
 * the shared items list using sync data, session and login state, then gives it to MenuAdapter;
 * MenuViewHolder binds each row and sends clicks to its action. A boolean flag in SettingsHub's
 * repository is read into switchOn by bindSwitchState and written by saveSetting, both through
 * RxJava callbacks on the main thread, and the switch icon is redrawn to match. The share row's
 * action encodes session fields as base64url and hands them to AdReporter, with ActivityTracker
 * disabled until the view is destroyed.
 */
package app.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.support.BaseBindingFragment
import app.browser.web.AdReporter
import app.cache2.AnalyticsBridge
import app.cache2.AppSession
import app.channel.ChannelCodes
import app.crash.DeviceReporter
import app.crypto2.Decryptor
import app.data.settings.SettingsHub
import app.init.tasks.ActivityTracker
import app.launch.gate.ScreenLauncher
import app.login.api.LoginFlow
import app.log.Logger2
import app.sync.state.SyncRepository
import app.ui.adapter2.BaseListAdapter
import app.ui.adapter2.BindingViewHolder
import app.ui.databinding.AgreementViewModel
import app.ui.databinding.LinkItem
import app.ui.list.DelayedPasswordPrompt
import com.s.j.StringDecoder
import com.xxz.sjzhfd.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.ByteString

open class MenuFragment : BaseBindingFragment<LinkItem>() {

    /**
     * Last known value of the stored flag. It only changes inside the success callbacks of
     * bindSwitchState and saveSetting, so it can trail a save that is still in flight.
     */
    private var switchOn: Boolean = true

    /**
     * Per-view lookup cache for findCachedView, keyed by view id. It is emptied in onDestroyView
     * so views from a destroyed hierarchy are never returned.
     */
    private val viewCache30 = mutableMapOf<Int, View>()

    /**
     * Backing list for the adapter, rebuilt from scratch by buildItems.
     */
    private val items = ArrayList<MenuItem>()

    companion object {
        @JvmField
        val TAG = Decryptor.decrypt2(
            byteArrayOf(), 104
        )

        @JvmStatic
        private fun onSwitchClicked(menu: MenuFragment, item: AgreementViewModel, view: View) {
            // saveSetting is asynchronous, so switchOn below still holds the old value. The icon
            // is therefore picked for the new, negated state: old true becomes false and shows
            // qn1, which matches what bindSwitchState draws for false.
            menu.saveSetting(!menu.switchOn)
            if (menu.switchOn) {
                item.switchIcon.setBackgroundResource(R.drawable.qn1)
            } else {
                item.switchIcon.setBackgroundResource(R.drawable.ny8)
            }
        }

        @JvmStatic
        private fun clearLocalData() {
            DeviceReporter.reportEvent()
        }

        @JvmStatic
        private fun noOpSecond() {
        }

        @JvmStatic
        private fun showPrivacy(menu: MenuFragment) {
            ScreenLauncher.openLogin(menu.requireContext())
        }

        @JvmStatic
        private fun clearAccount() {
            DeviceReporter.reportSession()
        }

        @JvmStatic
        private fun onShareClicked(menu: MenuFragment) {
            menu.shareAppInfo()
        }

        @JvmStatic
        private fun noOpFirst() {
        }
    }

    /**
     * Only applied to rows of type 3, as the extra step in MenuViewHolder.bind; it gives the inner
     * row view a listener that toggles the stored flag.
     */
    private fun setupClick(binding: AgreementViewModel) {
        binding.row.setOnClickListener { view ->
            onSwitchClicked(this, binding, view)
        }
    }

    /**
     * Needs the view binding and a host activity (requireActivity, requireContext), so it may only
     * run once the view exists, as it does from onActivityCreated.
     */
    private fun buildItems() {
        // Clearing first keeps repeated calls from adding every row twice.
        items.clear()
        val menu = this
        val cachedSession = SyncRepository.getInstance()
            .getResultData()
        // A missing sync result or a missing adConfig simply leaves out the privacy row.
        val adConfig = (cachedSession)?.adConfig

        if (adConfig != null && adConfig.getSlotTLongText()) {
            var title = StringDecoder.decode(
                byteArrayOf(), 199
            )

            val onPrivacy = Runnable {
                showPrivacy(menu)
            }
            // The first constructor argument is the id, so this and the other TYPE_ACTION rows
            // below all get id 1 and type 1.
            items.add(
                MenuItem(
                    MenuItem.TYPE_ACTION,
                    title,
                    1,
                    onPrivacy
                )
            )
        }

        var title = Decryptor.decrypt2(
            byteArrayOf(), 36
        )
        val host = requireActivity()
        val pwd = DelayedPasswordPrompt(host)
        // Version row: id 0, type 2 (the TYPE_LINK value). The DelayedPasswordPrompt built for the
        // host activity is its tap action.
        var item = MenuItem(
            0,
            title,
            2,
            pwd
        )
        // Concatenating with an empty string turns whatever getAppVersion returns into its text
        // form for the value slot.
        item.value = "" + AppSession.getAppVersion()
        items.add(item)

        if (LoginFlow.getInstance().isSupported() && !AppSession.isFlagEnabled()) {
            // The login status LiveData value may be null before it is first set. The row is added
            // only when the value is explicitly false, so null counts as "do not show".
            val isLogin = (AppSession.getLoginStatus().value as Boolean?)
            if ((isLogin != null) && !isLogin) {
                var title0 = Decryptor.decrypt2(
                    byteArrayOf(), 232
                )

                val onLogin = Runnable {
                    noOpSecond()
                }
                // Id 3 and type 3, so MenuViewHolder also attaches the switch listener to this
                // row.
                items.add(
                    MenuItem(
                        MenuItem.TYPE_SWITCH,
                        title0,
                        3,
                        onLogin
                    )
                )
            }
        }

        var title1 = Decryptor.decrypt2(
            byteArrayOf(), 164
        )

        val onLoadOk = Runnable {
            clearAccount()
        }
        items.add(
            MenuItem(
                MenuItem.TYPE_ACTION,
                title1,
                1,
                onLoadOk
            )
        )

        var title2 = Decryptor.decrypt2(
            byteArrayOf(), 210
        )

        val onLoadFail = Runnable {
            clearLocalData()
        }
        items.add(
            MenuItem(
                MenuItem.TYPE_ACTION,
                title2,
                1,
                onLoadFail
            )
        )

        val aqd = StringDecoder.decode(
            byteArrayOf(), 237
        )

        val onProgress = Runnable {
            onShareClicked(menu)
        }
        items.add(
            MenuItem(
                MenuItem.TYPE_ACTION,
                aqd,
                1,
                onProgress
            )
        )

        // The channel row is only added when getChannelName returns a non-empty string, and that
        // string becomes the row's value text.
        val aqg = getChannelName()
        if (aqg.isNotEmpty()) {
            var title3 = Decryptor.decrypt2(
                byteArrayOf(), 169
            )

            val onError = Runnable {
                noOpFirst()
            }
            item = MenuItem(
                4, title3, 2, onError
            )
            item.value = aqg
            items.add(item)
        }

        // A new adapter and layout manager are installed on each call, and the list is submitted
        // to the new adapter.
        val listAdapter = MenuAdapter(requireContext())

        binding.recyclerView.setLayoutManager(
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        )
        binding.recyclerView.setAdapter(listAdapter)
        listAdapter.submitList(items)
    }

    /**
     * Maps DeviceReporter.getVersionCode() to a label by comparing it with the codes of
     * ChannelCodes Type1 to Type10 in order. The first match wins, and any other code falls
     * through to the else branch.
     */
    fun getChannelName(): String {
        val type = DeviceReporter.getVersionCode()
        return when (type) {
            ChannelCodes.Type1.getCode() -> Decryptor.decrypt2(
                byteArrayOf(), 176
            )

            ChannelCodes.Type2.getCode() -> StringDecoder.decode(
                byteArrayOf(), 172
            )

            ChannelCodes.Type3.getCode() -> Decryptor.decrypt2(
                byteArrayOf(), 31
            )

            ChannelCodes.Type4.getCode() -> StringDecoder.decode(
                byteArrayOf(), 49
            )

            ChannelCodes.Type5.getCode() -> Decryptor.decrypt2(
                byteArrayOf(), 84
            )

            ChannelCodes.Type6.getCode() -> StringDecoder.decode(
                byteArrayOf(), 223
            )

            ChannelCodes.Type7.getCode() -> StringDecoder.decode(
                byteArrayOf(), 154
            )

            ChannelCodes.Type8.getCode() -> Decryptor.decrypt2(
                byteArrayOf(), 253
            )

            ChannelCodes.Type9.getCode() -> StringDecoder.decode(
                byteArrayOf(), 199
            )

            ChannelCodes.Type10.getCode() -> Decryptor.decrypt2(
                byteArrayOf(), 0
            )

            else -> Decryptor.decrypt2(
                byteArrayOf(), 249
            )
        }
    }

    /**
     * Called from every row bind, so each bound row opens its own one-shot read of the flag
     * (default true). The result is applied to that row's icon and to switchOn on the main thread.
     */
    fun bindSwitchState(binding: AgreementViewModel) {
        val observer = SettingsHub.getRepository()
            .getFlag(
                Decryptor.decrypt2(byteArrayOf(), 225),
                true
            )
            .observeOn(AndroidSchedulers.mainThread())

        observer.subscribeBy(
            onSuccess = {
                Logger2.log(
                    Decryptor.decrypt2(
                        byteArrayOf(),
                        8
                    ) + it
                )
                switchOn = it
                if (it) {
                    // A true flag shows ny8 and a false one qn1, the same mapping onSwitchClicked
                    // uses for the state it is switching to.
                    binding.switchIcon.setBackgroundResource(R.drawable.ny8)
                } else {
                    binding.switchIcon.setBackgroundResource(R.drawable.qn1)
                }
            }
        )
    }

    /**
     * Writes the flag, then updates switchOn only once the write succeeds. A failed save leaves
     * switchOn unchanged and nothing is logged, since only onSuccess is handled.
     */
    fun saveSetting(save: Boolean) {
        val dis = SettingsHub.getRepository()
            .saveFlag(
                Decryptor.decrypt2(
                    byteArrayOf(),
                    175
                ), save
            )
            .observeOn(AndroidSchedulers.mainThread())

        dis.subscribeBy(
            onSuccess = {
                Logger2.log(
                    Decryptor.decrypt2(
                        byteArrayOf(),
                        236
                    ) + save
                )
                switchOn = save
            }
        )
    }

    /**
     * Records the page with analytics, sets the activity title when the fragment is attached, then
     * builds the list. The binding exists by this point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val title = Decryptor.decrypt2(
            byteArrayOf(),
            37
        )
        AnalyticsBridge.trackPage(title)

        val ac = activity
        if (ac != null) {
            ac.setTitle(
                StringDecoder.decode(
                    byteArrayOf(),
                    100
                )
            )
        }

        buildItems()
    }

    private fun finishActivity() {
        val acti = activity
        if (acti != null) {
            acti.finish()
        }
    }

    private fun shareAppInfo() {
        // Turned off here and turned back on only in onDestroyView, so it stays off for the rest
        // of this view's life after a share.
        ActivityTracker.getInstanceLazy().setEnabled(false)
        scope.launch {
            Dispatchers.Default
            // Joins three key=value pairs (app key, brand, app id) with the decoded separator into
            // one query-style string.
            val key = listOf(
                Pair(
                    Decryptor.decrypt2(
                        byteArrayOf(),
                        120
                    ),
                    AppSession.getAppKey()
                ),
                Pair(
                    StringDecoder.decode(
                        byteArrayOf(),
                        154
                    ),
                    AppSession.getBrand()
                ),
                Pair(
                    StringDecoder.decode(
                        byteArrayOf(),
                        249
                    ),
                    AppSession.getAppId()
                ),
            )
                .map { it.first + "=" + it.second }
                .joinToString(
                    separator = StringDecoder.decode(
                        byteArrayOf(),
                        238
                    )
                ) {
                    it
                }
            var prefix = StringDecoder.decode(
                byteArrayOf(),
                242
            )
            Logger2.logPayload(prefix + key)
            // String.toByteArray uses UTF-8 by default. okio then encodes the bytes as URL-safe
            // base64, so the payload can be placed in a link without escaping.
            val bytes = key.toByteArray()
            val base64 = ByteString.of(*bytes)
                .base64Url()
            prefix = Decryptor.decrypt2(
                byteArrayOf(),
                17
            )
            // This first prefixed form is only logged; start is rebuilt below from the session
            // parameter.
            var start = prefix + base64
            Logger2.logPayload(start)
            prefix = AppSession.getParam(
                StringDecoder.decode(
                    byteArrayOf(),
                    12
                )
            )
            // The final link is the session parameter, a decoded joiner, and the base64url
            // payload, in that order.
            start = prefix + Decryptor.decrypt2(
                byteArrayOf(), 82
            ) + base64
            val title = StringDecoder.decode(
                byteArrayOf(),
                77
            )
            val action = Decryptor.decrypt2(
                byteArrayOf(),
                44
            )
            // Uses the fragment's nullable context, which may be null if the coroutine finishes
            // after the fragment has detached.
            AdReporter.report(
                context,
                AdReporter.AdEvent(start, title, action)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the tracker disabled by shareAppInfo, whether or not a share happened, before
        // the view cache is cleared.
        ActivityTracker.getInstanceLazy().setEnabled(true)
        clearViewCache()
    }

    private var binding2: LinkItem? = null

    /**
     * Keeps the inflated binding in binding2 as well as returning it; the non-null assertion holds
     * because the field was assigned on the line before.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LinkItem {
        (binding2) = LinkItem.inflate(inflater, container, false)
        return (binding2)!!
    }

    inner class MenuAdapter(context: Context) :
        BaseListAdapter<MenuItem, BindingViewHolder<MenuItem, AgreementViewModel>>(context) {
        /**
         * The view type is the item's type, but onCreateViewHolder ignores it and inflates the
         * same layout for every row.
         */
        override fun getItemViewType(position: Int): Int {
            val item = currentList[position]
            return item.type
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BindingViewHolder<MenuItem, AgreementViewModel> {
            return MenuViewHolder(
                AgreementViewModel.inflate(
                    inflater, parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: BindingViewHolder<MenuItem, AgreementViewModel>, position: Int) {
            val item = getItem(position)
            if (item != null) {
                holder.bind(item, position)
            }
        }
    }

    inner class MenuViewHolder(binding: AgreementViewModel) :
        BindingViewHolder<MenuItem, AgreementViewModel>(binding), View.OnClickListener {
        /**
         * The root listener is set on every bind, so a recycled holder always dispatches to the
         * item bound to it at that moment.
         */
        override fun bind(item: MenuItem, position: Int) {
            binding.root.setOnClickListener(this)
            binding.setItem(item)
            binding.executePendingBindings()
            // The flag is read for every row, including rows that are not switches.
            bindSwitchState(binding)
            if (item.type == 3) {
                setupClick(binding)
            }
        }

        /**
         * Reads the item back from the binding at click time. A row with no item or no action does
         * nothing.
         */
        override fun onClick(v: View?) {
            val action: Runnable? = binding.getItem()?.action
            action?.run()
        }
    }

    /**
     * As a data class, its equals, hashCode and copy cover only id, text and type; value and
     * action are ignored when two items are compared.
     */
    data class MenuItem(val id: Int, val text: CharSequence, val type: Int) {
        var value: String = ""
        var action: Runnable? = null

        /**
         * Convenience constructor used by buildItems to attach the tap action along with the base
         * properties.
         */
        constructor(id: Int, text: CharSequence, type: Int, action: Runnable) :
                this(id, text, type) {
            this.action = action
        }

        override fun toString(): String {
            return StringDecoder.decode(
                byteArrayOf(),
                46
            ) + id + Decryptor.decrypt2(
                byteArrayOf(),
                68
            ) + text + Decryptor.decrypt2(
                byteArrayOf(),
                5
            ) + type + ")"
        }

        companion object {
            /**
             * Row type codes stored in type and returned by getItemViewType.
             */
            const val TYPE_ACTION: Int = 1

            const val TYPE_LINK: Int = 2

            const val TYPE_SWITCH: Int = 3
        }
    }

    /**
     * Returns the cached view when present. Otherwise it looks the id up in the current fragment
     * view and caches only non-null results, so a missing id is searched again on the next call.
     * It returns null when there is no view.
     */
    override fun findCachedView(id: Int): View? {
        var value = viewCache30[id]
        if (value == null) {
            if (view != null) {
                value = view!!.findViewById(id)
                if (value != null) {
                    viewCache30[id] = value
                }
            }
        }
        return value
    }

    /**
     * Called from onDestroyView so the next view hierarchy starts with an empty cache.
     */
    override fun clearViewCache() {
        viewCache30.clear()
    }
}
