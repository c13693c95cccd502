/*
 * A preference screen that loads its entries from an XML resource, ties two switches to timestamps
 * held in SettingsStore, and sends two checkboxes through one shared click handler that opens
 * another screen with an argument. Each switch click stores either the current time or zero and
 * reports an analytics event, and the next load turns that stamp back into the switch state. A
 * lazily filled view lookup cache is emptied in onDestroyView.
 */
package app.settings.ui

import android.os.Bundle
import android.view.View
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.cache2.AnalyticsBridge
import app.crypto2.Decryptor
import app.launch.gate.navigateWithArg
import app.settings.store.SettingsStore
import com.strings.codec.StringDecoder
import com.xxz.sjzhfd.R
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class SettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    /**
     * Holds only non-null lookups, so a view id that is not found yet is looked up again on the
     * next call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * A getter, not a stored value, so the key is decoded again on every access.
     */
    private val checkboxKey: String
        get() = StringDecoder.decode(byteArrayOf(), 0)

    private val switchKey: String
        get() = Decryptor.decrypt2(byteArrayOf(), 117)

    private val secondSwitchKey: String
        get() = Decryptor.decrypt2(byteArrayOf(), 222)

    private val secondCheckboxKey: String
        get() = Decryptor.decrypt2(byteArrayOf(), 175)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.setTitle(Decryptor.decrypt2(byteArrayOf(), 227))
        AnalyticsBridge.instance.trackEvent(StringDecoder.decode(byteArrayOf(), 94))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.jib)

        // A switch shows as on while its stored timestamp lies within the last 24 hours
        findPreference<SwitchPreferenceCompat>(switchKey)?.let { switch ->
            val currentTime = System.currentTimeMillis()
            // Example: a stamp set 23 hours ago gives 82,800,000 ms, which is at most 86,400,000,
            // so the switch is checked. A stamp of 0 gives the whole epoch time, so it is
            // unchecked. Because of abs, a stamp up to 24 hours in the future also counts.
            switch.isChecked = abs(currentTime - SettingsStore.instanceLazy.getTimeFour()) <= TimeUnit.HOURS.toMillis(24)
            // The listener runs after the switch has toggled, so onSwitchClick reads the new
            // state.
            switch.setOnPreferenceClickListener {
                onSwitchClick(switch, it)
            }
        }

        findPreference<CheckBoxPreference>(checkboxKey)?.let { checkbox ->
            checkbox.setOnPreferenceClickListener(this)
        }

        findPreference<SwitchPreferenceCompat>(secondSwitchKey)?.let { switch ->
            val currentTime = System.currentTimeMillis()
            switch.isChecked = abs(currentTime - SettingsStore.instanceLazy.getTimeThree()) <= TimeUnit.HOURS.toMillis(24)
            switch.setOnPreferenceClickListener {
                onSecondSwitchClick(switch, it)
            }
        }

        findPreference<CheckBoxPreference>(secondCheckboxKey)?.let { secondCheckbox ->
            secondCheckbox.setOnPreferenceClickListener(this)
        }
    }

    /**
     * Returning false leaves the click unconsumed, so the preference's default click handling
     * still runs.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (preference.key) {
            Decryptor.decrypt2(byteArrayOf(), 75) -> {
                // If the fragment is detached, context is null and the click does nothing.
                context?.apply {
                    navigateWithArg(this, Decryptor.decrypt2(byteArrayOf(), 236), Decryptor.decrypt2(byteArrayOf(), 51))
                }
            }

            StringDecoder.decode(byteArrayOf(), 214) -> {
                context?.apply {
                    navigateWithArg(this, Decryptor.decrypt2(byteArrayOf(), 35), Decryptor.decrypt2(byteArrayOf(), 72))
                }
            }
        }
        return false
    }

    private fun onSwitchClick(it: SwitchPreferenceCompat, preference: Preference): Boolean {
        if (it.isChecked) {
            // Stamping the current time keeps the switch shown as on for the next 24 hours, and
            // writing 0 shows it as off.
            SettingsStore.instanceLazy.setTimeFour(System.currentTimeMillis())
            AnalyticsBridge.instance.trackEvent(StringDecoder.decode(byteArrayOf(), 161))
        } else {
            SettingsStore.instanceLazy.setTimeFour(0)
            AnalyticsBridge.instance.trackEvent(Decryptor.decrypt2(byteArrayOf(), 56))
        }
        return false
    }

    private fun onSecondSwitchClick(it: SwitchPreferenceCompat, preference: Preference): Boolean {
        if (it.isChecked) {
            SettingsStore.instanceLazy.setTimeThree(System.currentTimeMillis())
            AnalyticsBridge.instance.trackEvent(StringDecoder.decode(byteArrayOf(), 188))
        } else {
            SettingsStore.instanceLazy.setTimeThree(0)
            AnalyticsBridge.instance.trackEvent(StringDecoder.decode(byteArrayOf(), 240))
        }
        return false
    }

    /**
     * Before the view exists, or for an id that is not in the layout, this returns null and caches
     * nothing.
     */
    fun findCachedView(viewId: Int): View? {
        if (!viewCache.containsKey(viewId)) {
            val foundView = view?.findViewById<View>(viewId)
            if (foundView != null) {
                viewCache[viewId] = foundView
                return foundView
            }
        }
        return viewCache[viewId]
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache here drops references to destroyed views, so a recreated view never
        // gets stale entries.
        clearViewCache()
    }

    companion object {

        /**
         * Evaluated once, when the companion object is initialised.
         */
        @JvmField
        val TAG: String = Decryptor.decrypt2(byteArrayOf(), 81)

        @JvmStatic
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }
}
