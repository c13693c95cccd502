/*
 * Inflates R.xml.bxo and wires its one switch: the switch starts from SettingsStore.getFlagFive,
 * and each click stores the switch's state with setFlagFour and logs one of two analytics events
 * chosen by that state. The host activity's title is set once the activity is created.
 */
package app.settings.ui.preference

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.cache2.AnalyticsBridge
import app.crypto2.Decryptor
import app.settings.store.SettingsStore
import com.s.j.StringDecoder
import com.xxz.sjzhfd.R

/**
 * 设置页面：包含一个开关项，结构与 [SwitchSettingsFragment] 相同，但使用另一组设置项。
 */
class SwitchSettingsFragmentAlt : PreferenceFragmentCompat() {

    companion object {
        @JvmField
        val titleKey: String = StringDecoder.decode( byteArrayOf(), 89)

        @JvmStatic
        fun newInstance(): SwitchSettingsFragmentAlt {
            return SwitchSettingsFragmentAlt()
        }
    }

    private fun onSwitchChanged(compat: SwitchPreferenceCompat, preference: Preference): Boolean {
        // isChecked already holds the post-click value, because the switch toggles before this
        // listener runs.
        val checked = compat.isChecked
        SettingsStore.getInstanceLazy().setFlagFour(checked)
        if (checked) {
            AnalyticsBridge.logEvent(Decryptor.decrypt2( byteArrayOf(), 84))
        } else {
            AnalyticsBridge.logEvent(StringDecoder.decode( byteArrayOf(), 225))
        }
        // Returning false leaves the click unconsumed.
        return false
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        activity?.title = StringDecoder.decode( byteArrayOf(), 207)
    }

    override fun onCreatePreferences(bundle: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.bxo)
        // findPreference gives null when no switch has this key, and then nothing is wired.
        findPreference<SwitchPreferenceCompat>(Decryptor.decrypt2( byteArrayOf(), 17))?.let { pref ->
            pref.isChecked = SettingsStore.getInstanceLazy().getFlagFive()
            pref.setOnPreferenceClickListener { onSwitchChanged(pref, it) }
        }
    }
}
