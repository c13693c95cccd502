/*
 * Builds a scrollable debug list whose rows each pair a fixed label with a value computed in a
 * suspend loadValue, drawn from build info, session values, cached counters and config stores.
 * createBinding inflates and keeps the DebugListBinding, so it must run before recyclerView or
 * onActivityCreated touch the lateinit binding. onActivityCreated then attaches the
 * fragment-scoped view model and keeps its lock state in step with the enabled flag. loadItems
 * fixes the row order. Several rows open a dialog or a routed fragment on click, first resolving
 * the hosting activity from the Context they receive.
 */
package app.ui.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.build.BuildInfo
import app.common.keys.CacheKeys
import app.util2.LogUtils
import app.cache.store2.CacheStore
import app.navigation.ext.findActivity
import app.file.ManifestMetaData
import app.download.params.ParamStore
import app.ads.config3.AppConfig
import app.data.sdk.SdkState
import app.remote.RemoteConfigManager
import app.remote.status.StatusManager
import app.router.NavigationRouter
import app.crypto2.Decryptor
import app.cache2.AppSession
import app.ui.check.ResultChecker
import app.ui.config.ConfigStore
import app.ads.config3.AdConfig
import app.ui.config.model.ConfigItem
import app.ui.databinding.DebugListBinding
import app.ui.phone.PhoneFlags
import app.ui.state.StateHolder
import com.support.text.StringDecoder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Here ResourceIds is the top-level app.ui.list class. Inside the body, the nested class of the
 * same name declared at the end shadows it, so the bare ResourceIds() in loadItems builds the
 * nested row.
 */
class AppConstants : ResourceIds() {
    
    /**
     * Set only in createBinding; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DebugListBinding
    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so every access after the
     * first returns the same instance.
     */
    private val viewModel: SettingsViewModel by lazy {
        ViewModelProvider(this).get(SettingsViewModel::class.java)
    }
    
    /**
     * Delegates to the binding, so it is valid only after createBinding has run.
     */
    override val recyclerView: RecyclerView get() {
        return binding.recyclerView
    }
    
    /**
     * Passes false for attachToParent so the caller decides where the root view is added; the
     * instance is stored before being returned.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DebugListBinding.inflate(inflater, container, false)
        return binding
    }
    
    /**
     * The binding already exists at this point, so it can receive the view model for data-binding
     * expressions.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        
        // refreshEnabledState is awaited before the observer is registered, so the first observed
        // value already reflects the refreshed state.
        scope.launch {
            viewModel.refreshEnabledState()
            
            // The observer is tied to this fragment's lifecycle and ignores the emitted value;
            // every change only triggers syncLockState.
            viewModel.enabledLiveData.observe(this@AppConstants) { enabled ->
                viewModel.syncLockState()
            }
        }
    }
    
    /**
     * Rows appear in the order they are added here. The initial capacity of 16 is only a hint; the
     * list grows to hold all 23 rows.
     */
    override suspend fun loadItems(): ArrayList<ListItem> {
        val list = ArrayList<ListItem>(16)
        
        addItem(list, CacheWorker())
        addItem(list, ActionItem())
        addItem(list, AppHolder())
        addItem(list, BaseVmFragment())
        addItem(list, RequestContext())
        addItem(list, ItemListAdapter())
        addItem(list, BaseAdLoader())
        addItem(list, ConfigCallback())
        addItem(list, AdImageView())
        addItem(list, NavRequest())
        addItem(list, AppContextHolder())
        addItem(list, Analytics())
        addItem(list, ItemListFragment())
        addItem(list, OrderRecord())
        addItem(list, ByteUtils())
        addItem(list, TargetOpener())
        addItem(list, WebClient())
        addItem(list, AdReporter())
        addItem(list, LaunchAnalytics())
        addItem(list, ConfigLabel())
        addItem(list, ListFormatter())
        addItem(list, ResourceIds())
        addItem(list, AdDelegate())
        
        return list
    }
    
    /**
     * Each row passes its label to AsyncListItem at construction; only the value side is computed
     * later.
     */
    class CacheWorker : AsyncListItem(StringDecoder.decode(byteArrayOf(), 30)) {
        override suspend fun loadValue(): CharSequence {
            return BuildInfo.label
        }
    }
    
    /**
     * Besides returning BuildInfo.detail, this row also logs it.
     */
    class ActionItem : AsyncListItem(Decryptor.decrypt2(byteArrayOf(), 192)) {
        override suspend fun loadValue(): CharSequence {
            LogUtils.log(Decryptor.decrypt2(byteArrayOf(), 198), StringDecoder.decode(byteArrayOf(), 57) + BuildInfo.detail)
            return BuildInfo.detail
        }
    }
    
    /**
     * The value joins the tracker API from AppSession with a manifest meta-data value read through
     * the item's context, closed with a parenthesis.
     */
    class AppHolder : AsyncListItem(StringDecoder.decode(byteArrayOf(), 230)) {
        override suspend fun loadValue(): CharSequence {
            // The lookup uses the context that the AsyncListItem base class exposes.
            val tracking = ManifestMetaData.readManifestMeta(
                context, 
                Decryptor.decrypt2(byteArrayOf(), 17), "")
            return "${AppSession.getTrackerApi()}" + StringDecoder.decode(byteArrayOf(), 14) + "$tracking)"
        }
    }
    
    /**
     * Shows the installed package's version name followed by its version code in parentheses.
     */
    class RequestContext : AsyncListItem(Decryptor.decrypt2(byteArrayOf(), 245)) {
        override suspend fun loadValue(): CharSequence {
            // Any exception from the package lookup, such as the package not being found, falls
            // back to a fixed label instead of failing the row.
            return try {
                val pi = context.packageManager.getPackageInfo(context.packageName, 0)
                pi.versionName + Decryptor.decrypt2(byteArrayOf(), 235) + pi.versionCode + ")"
            } catch (ex: Exception) {
                Decryptor.decrypt2(byteArrayOf(), 120)
            }
        }

        /**
         * super.onClick runs first, and the dialog opens only when the Context is non-null and
         * resolves to an activity.
         */
        override fun onClick(view: Context?, resId: Int) {
            super.onClick(view, resId)
            // A null Context, or one with no hosting activity, makes the click a no-op past the
            // super call.
            view?.let {
                it.findActivity()?.let { activity ->
                    VersionInfoDialog.newInstance(this).show3(activity.getSupportFragmentManager(), StringDecoder.decode(byteArrayOf(), 224))
                        .subscribeBy(onNext = { })
                }
            }
        }
    }
    
    /**
     * The value is built from the region and session id of the AppSession app info, each preceded
     * by its own label.
     */
    class BaseVmFragment : AsyncListItem(StringDecoder.decode(byteArrayOf(), 54)) {
        override suspend fun loadValue(): CharSequence {
            // The info object is read once, so both fields come from the same snapshot.
            val config = AppSession.getAppInfo()
            return StringDecoder.decode(byteArrayOf(), 198) + "${config.getRegion()}" + 
                Decryptor.decrypt2(byteArrayOf(), 254) + "${config.getSessionId()}"
        }
    }
    
    /**
     * Returns the brand string directly, with no formatting.
     */
    class ItemListAdapter : AsyncListItem(StringDecoder.decode(byteArrayOf(), 31)) {
        override suspend fun loadValue(): CharSequence {
            return AppSession.getBrand()
        }
    }

    /**
     * Prefixes the session channel with a fixed label.
     */
    class BaseAdLoader : AsyncListItem(Decryptor.decrypt2(byteArrayOf(), 42)) {
        override suspend fun loadValue(): CharSequence {
            return StringDecoder.decode(byteArrayOf(), 238) + AppSession.getChannel()
        }
    }

    /**
     * Shows the app id followed by the app secret in parentheses, both read from AppSession on
     * every load.
     */
    class AdImageView : AsyncListItem(Decryptor.decrypt2(byteArrayOf(), 11)) {
        override suspend fun loadValue(): CharSequence {
            val id = AppSession.getAppId()
            val secret = AppSession.getAppSecret()
            return "$id" + Decryptor.decrypt2(byteArrayOf(), 236) + "$secret" + ")"
        }
    }

    /**
     * Returns the OAID from AppSession as is.
     */
    class NavRequest : AsyncListItem(Decryptor.decrypt2(byteArrayOf(), 113)) {
        override suspend fun loadValue(): CharSequence {
            return AppSession.getOaid()
        }
    }

    /**
     * Returns the device id from AppSession as is.
     */
    class ConfigCallback : AsyncListItem(StringDecoder.decode(byteArrayOf(), 7)) {
        override suspend fun loadValue(): CharSequence {
            return AppSession.getDeviceId()
        }
    }

    /**
     * Reports the remote config in three states: no data, data with an empty item list, or the
     * item count in brackets.
     */
    class AppContextHolder : AsyncListItem(Decryptor.decrypt2(byteArrayOf(), 82)) {
        override suspend fun loadValue(): CharSequence {
            val data = RemoteConfigManager.getInstance().getConfigData()
            
            // Case order matters: the null check must come first so that getItems is only called
            // on non-null data.
            return when {
                data == null -> Decryptor.decrypt2(byteArrayOf(), 26)
                data.getItems().isEmpty() -> Decryptor.decrypt2(byteArrayOf(), 69)
                else -> Decryptor.decrypt2(byteArrayOf(), 229) + "${data.getItems().size}" + "]"
            }
        }
    }

    /**
     * Summarises the ConfigStore entry: three delay windows, filters, labels, counters against
     * their limits, type group, settings and item count. The whole summary appears only when the
     * store exists and is enabled.
     */
    class Analytics : AsyncListItem(StringDecoder.decode(byteArrayOf(), 243)) {

        // Describes a limit in seconds and whether it is still running since the launch time.
        private fun formatTimeLeft(limit: Long, prefix: String): String {
            // getLaunchCount's value is used as a millisecond timestamp, and blockingGet waits for
            // it on the calling coroutine.
            val suffix = AppSession.getLaunchCount().map { launchTime ->
                val now = System.currentTimeMillis()
                // Math.abs makes a timestamp in the future count the same as one in the past. The
                // gap is whole seconds, so 2500 ms gives 2.
                val gap = Math.abs(now - launchTime) / 1000L
                // The first state applies only for a positive limit not yet reached. For example,
                // limit 30 with launch 10 s ago gives gap 10, so the first state; limit -1 or 0
                // always gives the second.
                val state = if (limit > 0L && gap < limit) Decryptor.decrypt2(byteArrayOf(), 114) else Decryptor.decrypt2(byteArrayOf(), 20)
                // -1 is the marker for no limit and is shown as a fixed label; any other value,
                // including 0, is printed as a number.
                val remaining = if (limit != -1L) "$limit" else StringDecoder.decode(byteArrayOf(), 144)
                prefix + StringDecoder.decode(byteArrayOf(), 20) + "$remaining" + Decryptor.decrypt2(byteArrayOf(), 129) + "$state"
            }.blockingGet()
            return suffix
        }

        /**
         * All pieces below are computed before the final when, so the cache-count reads run even
         * when the store is missing or disabled.
         */
        override suspend fun loadValue(): CharSequence {
            val cache = ConfigStore.getInstance()
            val entry = cache?.getEntry()
            val filterStr = entry?.getFilters()?.joinToString { it.toString() }
            
            // Null when there is no entry; string interpolation then prints it as "null" in the
            // summary.
            val info = cache?.getEntry()?.let { current ->
                val tags = current.getLabels()?.joinToString { it.toString() }
                // Reads the total counter synchronously and shows it beside the entry's own count.
                val queueSize = CacheStore.getDao().getInt(CacheKeys.getTotalCountKey()).blockingGet()
                val totalCount = current.getCount2()
                StringDecoder.decode(byteArrayOf(), 196) + "${current.getTitle()}" + StringDecoder.decode(byteArrayOf(), 179) + "$tags" + Decryptor.decrypt2(byteArrayOf(), 12) + "$queueSize" + "($totalCount" + Decryptor.decrypt2(byteArrayOf(), 77)
            }

            // Each of the four type slots is null-safe, so a missing slot prints "null" rather
            // than failing.
            val typeGroup = cache?.getTypeGroup()
            val typesStr = if (typeGroup != null) {
                Decryptor.decrypt2(byteArrayOf(), 15) + "${typeGroup.getFirst()?.getType()}" +
                    StringDecoder.decode(byteArrayOf(), 247) + "${typeGroup.getSecond()?.getType()}" +
                    Decryptor.decrypt2(byteArrayOf(), 178) + "${typeGroup.getThird()?.getType()}" +
                    StringDecoder.decode(byteArrayOf(), 49) + "${typeGroup.getFourth()?.getType()}"
            } else {
                null
            }
            // Present only when settings exist; otherwise the summary shows "null" in its place.
            val settingsStr = cache?.getSettings()?.let { Decryptor.decrypt2(byteArrayOf(), 157) + "${it.getSummary()}" }
            // A missing store, config data or item list all count as 0 items.
            val itemCount = cache?.getConfigData()?.getItems()?.size ?: 0
            val countStr = StringDecoder.decode(byteArrayOf(), 104) + "$itemCount"
            // A missing entry or delay is passed as -1, which formatTimeLeft renders as the
            // no-limit label in the second state.
            val firstDelayStr = formatTimeLeft(entry?.getFirstDelay() ?: -1L, Decryptor.decrypt2(byteArrayOf(), 151))
            val secondDelayStr = formatTimeLeft(entry?.getSecondDelay() ?: -1L, StringDecoder.decode(byteArrayOf(), 60))
            val thirdDelayStr = formatTimeLeft(entry?.getThirdDelay() ?: -1L, StringDecoder.decode(byteArrayOf(), 178))
            // Both limits default to 50 when there is no entry or no limit is set; the stored
            // counter is shown beside each, as in 12(50).
            val firstLimit = cache?.getEntry()?.getFirstLimit() ?: 50
            val firstCount = CacheStore.getDao().getInt(CacheKeys.getFirstCountKey()).blockingGet()
            val firstCountStr = StringDecoder.decode(byteArrayOf(), 49) + "$firstCount($firstLimit)"
            val secondLimit = cache?.getEntry()?.getSecondLimit() ?: 50
            val secondCount = CacheStore.getDao().getInt(CacheKeys.getSecondCountKey()).blockingGet()
            val name = cache?.getEntry()?.getName()
            val version = cache?.getEntry()?.getVersion()
            val source = cache?.getEntry()?.getSource()
            val remark = cache?.getEntry()?.getRemark()
            val extras = cache?.getEntry()?.getExtras()?.joinToString { it.toString() }
            val detailStr = StringDecoder.decode(byteArrayOf(), 57) + "$name" +
                StringDecoder.decode(byteArrayOf(), 253) + "$extras" +
                StringDecoder.decode(byteArrayOf(), 155) + "$secondCount($secondLimit" +
                StringDecoder.decode(byteArrayOf(), 23) + "$version" +
                StringDecoder.decode(byteArrayOf(), 11) + "$remark" +
                Decryptor.decrypt2(byteArrayOf(), 108) + "$source"

            // A missing store and a disabled store each return a short fixed label; only the
            // enabled case returns the assembled summary.
            return when {
                cache == null -> Decryptor.decrypt2(byteArrayOf(), 218)
                // The smart cast after the null check makes cache non-null here.
                !cache.isEnabled() -> StringDecoder.decode(byteArrayOf(), 193)
                else -> StringDecoder.decode(byteArrayOf(), 174) + firstDelayStr +
                    StringDecoder.decode(byteArrayOf(), 221) + secondDelayStr +
                    Decryptor.decrypt2(byteArrayOf(), 232) + thirdDelayStr +
                    StringDecoder.decode(byteArrayOf(), 118) + "$filterStr" +
                    StringDecoder.decode(byteArrayOf(), 99) + "$info" +
                    Decryptor.decrypt2(byteArrayOf(), 172) + countStr +
                    Decryptor.decrypt2(byteArrayOf(), 39) + "$typesStr" +
                    Decryptor.decrypt2(byteArrayOf(), 97) + "$settingsStr" +
                    Decryptor.decrypt2(byteArrayOf(), 168) + firstCountStr +
                    StringDecoder.decode(byteArrayOf(), 224) + detailStr +
                    StringDecoder.decode(byteArrayOf(), 156)
            }
        }

        /**
         * This click handler does not call super.onClick, unlike the other rows; it only opens the
         * config info dialog when an activity is found.
         */
        override fun onClick(view: Context?, resId: Int) {
            view?.let {
                it.findActivity()?.let { activity ->
                    ConfigInfoDialog.newInstance(this).show3(activity.getSupportFragmentManager(), Decryptor.decrypt2(byteArrayOf(), 231))
                        .subscribeBy(onNext = { })
                }
            }
        }
    }

    /**
     * Shows the ConfigStore list-item count in brackets.
     */
    class ItemListFragment : AsyncListItem(StringDecoder.decode(byteArrayOf(), 198)) {
        override suspend fun loadValue(): CharSequence {
            val items = ConfigStore.getInstance()?.getListItems()
            // A missing store and an empty list share the same label.
            return if (items == null || items.isEmpty()) {
                Decryptor.decrypt2(byteArrayOf(), 162)
            } else {
                StringDecoder.decode(byteArrayOf(), 226) + "${items.size}" + "]"
            }
        }
    }

    /**
     * Combines login state, a 0/1 flag and the entry's ready state. For example, logged in with
     * the flag set and ready state 3 gives the logged-in label followed by [1, separator, 3].
     */
    class OrderRecord : AsyncListItem(StringDecoder.decode(byteArrayOf(), 1)) {
        override suspend fun loadValue(): CharSequence {
            val authStr = if (AppSession.isLoggedIn()) 
                StringDecoder.decode(byteArrayOf(), 50) 
            else 
                StringDecoder.decode(byteArrayOf(), 154)
            val flagVal = if (AppSession.isFlagEnabled()) 1 else 0
            // -1 marks the case where the store or its entry is absent.
            val state = ConfigStore.getInstance()?.getEntry()?.getReadyState() ?: -1
            
            // The opening bracket is attached directly to the auth label, so no separator appears
            // between them.
            return "$authStr[$flagVal" + StringDecoder.decode(byteArrayOf(), 249) + "$state" + "]"
        }

        override fun onClick(view: Context?, resId: Int) {
            super.onClick(view, resId)
            view?.let {
                it.findActivity()?.let { activity ->
                    SessionStateDialog.newInstance(this).show3(activity.getSupportFragmentManager(), StringDecoder.decode(byteArrayOf(), 187))
                        .subscribeBy(onNext = { })
                }
            }
        }
    }

    /**
     * Shows whether StateHolder's value is true, its count and the session's extra parameter, all
     * inside one bracket pair.
     */
    class ByteUtils : AsyncListItem(Decryptor.decrypt2(byteArrayOf(), 132)) {
        override suspend fun loadValue(): CharSequence {
            val holder = StateHolder
            // Comparing with == true maps both null and false to false.
            return "[${holder.getValue().value == true}" + Decryptor.decrypt2(byteArrayOf(), 3) + "${holder.getCount()}" + Decryptor.decrypt2(byteArrayOf(), 119) + "${AppSession.getExtraParam()}]"
        }

        /**
         * Opens a routed fragment on click, after super.onClick has run.
         */
        override fun onClick(view: Context?, resId: Int) {
            super.onClick(view, resId)
            view?.let {
                it.findActivity()?.let { activity ->
                    val router = NavigationRouter.getInstance()
                    // The fully qualified name bypasses the nested ResourceIds row class. If the
                    // routed object is not that fragment type, the safe cast yields null and
                    // nothing is shown.
                    val frag = router.build(Decryptor.decrypt2(byteArrayOf(), 152)).navigation() as? app.ui.list.ResourceIds
                    frag?.show(activity.getSupportFragmentManager(), Decryptor.decrypt2(byteArrayOf(), 113))
                }
            }
        }
    }
    
    /**
     * Maps the stored AppConfig code to a label: -1, 0, 1 and 2 each have their own label.
     */
    class TargetOpener : AsyncListItem(Decryptor.decrypt2(byteArrayOf(), 186)) {
        override suspend fun loadValue(): CharSequence {
            // A missing parameter gives null and falls to the else label; the cast throws if a
            // non-null parameter is of another type.
            val cfg = ParamStore.getParam(StringDecoder.decode(byteArrayOf(), 75)) as AppConfig?
            return when (cfg?.getCode()) {
                -1 -> Decryptor.decrypt2(byteArrayOf(), 10)
                0 -> Decryptor.decrypt2(byteArrayOf(), 255)
                1 -> Decryptor.decrypt2(byteArrayOf(), 239)
                2 -> Decryptor.decrypt2(byteArrayOf(), 99)
                else -> StringDecoder.decode(byteArrayOf(), 85)
            }
        }

        override fun onClick(view: Context?, resId: Int) {
            super.onClick(view, resId)
        }
    }
    
    /**
     * Shows the current ResultChecker value in brackets, printing "null" when no result exists.
     */
    class AdDelegate : AsyncListItem(StringDecoder.decode(byteArrayOf(), 84)) {
        override suspend fun loadValue(): CharSequence {
            val result = ResultChecker.getResults()
            return "[${result?.getValue()}]"
        }

        /**
         * Opens the check-result dialog only when the Context resolves to an activity.
         */
        override fun onClick(view: Context?, resId: Int) {
            super.onClick(view, resId)
            view?.let {
                it.findActivity()?.let { activity ->
                    CheckResultDialog.newInstance(this).show3(activity.getSupportFragmentManager(), Decryptor.decrypt2(byteArrayOf(), 97))
                        .subscribeBy(onNext = { })
                }
            }
        }
    }
    
    /**
     * Wraps the phone flag between a fixed label and a closing bracket.
     */
    class WebClient : AsyncListItem(StringDecoder.decode(byteArrayOf(), 220)) {
        override suspend fun loadValue(): CharSequence {
            return Decryptor.decrypt2(byteArrayOf(), 104) + PhoneFlags.getPhoneFlag() + "]"
        }

        override fun onClick(view: Context?, resId: Int) {
            super.onClick(view, resId)
        }
    }

    /**
     * Shows the StatusManager status between a fixed prefix and a closing bracket.
     */
    class AdReporter : AsyncListItem(Decryptor.decrypt2(byteArrayOf(), 116)) {
        override suspend fun loadValue(): CharSequence {
            return StringDecoder.decode(byteArrayOf(), 81) + StatusManager.getInstance().getStatus() + "]"
        }

        override fun onClick(view: Context?, resId: Int) {
            super.onClick(view, resId)
        }
    }

    /**
     * Combines an SDK flag label, the title from ConfigStore's getCsy and the string form of a
     * newly created AdConfig.
     */
    class ConfigLabel : AsyncListItem(Decryptor.decrypt2(byteArrayOf(), 84)) {
        override suspend fun loadValue(): CharSequence {
            val flag = if (SdkState.hasFlag()) 
                Decryptor.decrypt2(byteArrayOf(), 16) 
            else 
                Decryptor.decrypt2(byteArrayOf(), 200)
                
            val title = ConfigStore.getInstance()?.getCsy()?.getTitle()
            // A fresh AdConfig is built on every load, and only its toString appears in the value.
            val configCheck = AdConfig()
            
            return flag + Decryptor.decrypt2(byteArrayOf(), 237) + "$title" + StringDecoder.decode(byteArrayOf(), 43) + "$configCheck" + StringDecoder.decode(byteArrayOf(), 99)
        }
    }

    /**
     * Lists each config item as name:type:status, where the status depends on a counter cached for
     * that item.
     */
    class ListFormatter : AsyncListItem(StringDecoder.decode(byteArrayOf(), 247)) {
        /**
         * Computed once per row instance and shared by every lookup.
         */
        private val prefix = StringDecoder.decode(byteArrayOf(), 15)
        
        // Reads the counter cached under this item's key.
        private fun lookup(model: ConfigItem): Single<Long> {
            // The cache key is the fixed prefix joined with the item name, so items with the same
            // name share one counter.
            val fullKey = CacheStore.joinKey(prefix, model.getName())
            // Returns 0 when nothing is stored under the key.
            return CacheStore.getDao().getLong(fullKey, 0L)
        }

        override suspend fun loadValue(): CharSequence {
            // No store or no config data returns early with a fixed label.
            val container = ConfigStore.getInstance()?.getConfigData() ?: return Decryptor.decrypt2(byteArrayOf(), 255)
            
            // An item list that is present but reported empty returns a separate label.
            if (!container.hasItems()) {
                return StringDecoder.decode(byteArrayOf(), 105)
            }
            // If getItems returns null despite hasItems, output is null and the row shows
            // "[null]".
            val output = container.getItems()?.map { item ->
                val kName = item.getName()
                // Two known types are shown under other labels; any other type is printed
                // unchanged.
                val kType = when (item.getType()) {
                    Decryptor.decrypt2(byteArrayOf(), 200) -> Decryptor.decrypt2(byteArrayOf(), 161)
                    Decryptor.decrypt2(byteArrayOf(), 153) -> StringDecoder.decode(byteArrayOf(), 245)
                    else -> item.getType()
                }
                // Blocks for each item's counter in turn, so the load time grows with the number
                // of items.
                val size = lookup(item).blockingGet()
                // The cut-off is strictly above 1000: 1000 takes the second label and 1001 the
                // first.
                val statusFlag = if (size > 1000L) Decryptor.decrypt2(byteArrayOf(), 123) else Decryptor.decrypt2(byteArrayOf(), 167)
                "$kName:$kType:$statusFlag"
            }?.joinToString { it }
            
            // joinToString uses its default ", " separator inside the brackets.
            return "[$output]"
        }
    }

    /**
     * Shows the launch counter and, in parentheses, the launch timestamp formatted as a date.
     */
    class LaunchAnalytics : AsyncListItem(Decryptor.decrypt2(byteArrayOf(), 15)) {
        override suspend fun loadValue(): CharSequence {
            // Any failure in reading or formatting the timestamp yields an empty string, so the
            // counter is still shown.
            val t = try {
                val lt = AppSession.getLaunchCount().blockingGet()
                val f = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 31))
                f.format(Date(lt))
            } catch (e: Exception) { "" }
            
            // LaunchCounter.getCount is read separately from the timestamp above.
            return "${LaunchCounter.getCount()}" + StringDecoder.decode(byteArrayOf(), 244) + "$t" + ")"
        }
    }
    
    /**
     * This nested row is the one loadItems adds last; it only returns the SDK version.
     */
    class ResourceIds : AsyncListItem(Decryptor.decrypt2(byteArrayOf(), 231)) {
        override suspend fun loadValue(): CharSequence {
            return SdkState.getVersion()
        }
    }
}
