/*
 * Shows a debug list screen with a switch bound to the debug-mode setting and rows whose titles
 * are fixed and whose values load asynchronously. createBinding must run first, since it fills the
 * lateinit binding that recyclerView and setupDebugSwitch read. Each row goes through ValueItem:
 * fetch config data, pull a value with loadValue, then format it. StaticItem and DateItem ignore
 * that value and show other state, while IdItem prints one of its fields.
 */
package app.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ad.config.CachedSession
import app.ads.config3.AdConfig
import app.ad.config.ConfigStore
import app.cache.store.SyncClock
import app.cache2.AppSession
import app.crypto2.Decryptor
import app.databinding.ItemListBinding
import app.settings3.SettingsStore
import com.strings.codec.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date

class ItemListFragment2 : ResourceIds() {

    lateinit var binding: ItemListBinding

    override val recyclerView: RecyclerView get() {
        return binding.recyclerView
    }

    fun setupDebugSwitch() {
        // Sets the current value before attaching the listener, so the initial sync does not write
        // the setting back.
        binding.switchButton.isChecked = SettingsStore.INSTANCE.debugMode
        binding.switchButton.setOnCheckedChangeListener { button, isChecked ->
            onSwitchToggled(button, isChecked)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // attachToParent is false, so the caller attaches the returned root.
        binding = ItemListBinding.inflate(inflater, container, false)
        setupDebugSwitch()
        return binding
    }

    override suspend fun loadItems(): ArrayList<ListItem> {
        val items = ArrayList<ListItem>(2)
        addItem(items, StaticItem())
        addItem(items, IdItem())
        addItem(items, DateItem())
        return items
    }


    class IdItem : SourceItem(StringDecoder.decode(byteArrayOf(), 122)) {
        override suspend fun formatItem(config: CachedSession, value: AdConfig): CharSequence {
            return "${value.animStyle}"
        }
    }

    class DateItem : SourceItem(Decryptor.decrypt2(byteArrayOf(), 25)) {

        override suspend fun formatItem(config: CachedSession, value: AdConfig): CharSequence {
            val cal1 = SyncClock.initialize()
            // A null record becomes the text "null" through toString on a null receiver, not an
            // exception.
            return cal1.getFallbackRecord()?.toString().toString()
        }

        fun formatDate(timestamp: Long): String {
            val sdf = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 75))
            return sdf.format(Date(timestamp))
        }
    }

    class StaticItem : SourceItem(StringDecoder.decode(byteArrayOf(), 51)) {
        override suspend fun formatItem(config: CachedSession, value: AdConfig): CharSequence {
            // Prints the flag as true or false.
            return "${AppSession.isFlagEnabled()}"
        }
    }

    abstract class ValueItem<F>(title: CharSequence) : AsyncListItem(title) {

        override suspend fun loadValue(): CharSequence {
            return loadAndFormat()
        }

        private suspend fun loadAndFormat(): CharSequence {
            // Missing config and a missing value each return their own fixed fallback text, and
            // formatItem runs only when both are present.
            val config = ConfigStore.getConfigData() ?: return StringDecoder.decode(byteArrayOf(), 161)
            val value = loadValue(config) ?: return Decryptor.decrypt2(byteArrayOf(), 80)
            return formatItem(config, value)
        }

        abstract fun loadValue(config: CachedSession): F?

        abstract suspend fun formatItem(config: CachedSession, value: F): CharSequence
    }

    abstract class SourceItem(title: CharSequence) : ValueItem<AdConfig>(title) {

        /**
         * A null adConfig sends the row to the value-missing fallback.
         */
        override fun loadValue(config: CachedSession): AdConfig? {
            return config.adConfig
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): ItemListFragment2 {
            val args = Bundle()
            val fragment = ItemListFragment2()
            // An empty Bundle still leaves arguments non-null.
            fragment.arguments = args
            return fragment
        }

        private fun onSwitchToggled(button: CompoundButton, isChecked: Boolean) {
            // Each toggle writes the setting immediately.
            SettingsStore.INSTANCE.debugMode = isChecked
        }
    }


}
