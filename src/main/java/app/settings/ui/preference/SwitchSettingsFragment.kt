/*
 * Inflates R.xml.bu_ and wires its one switch: the switch starts from SettingsStore.getFlagThree,
 * and each click stores the switch's state with setFlagTwo and logs one of two analytics events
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
 * 设置页面：包含一个开关项，开关状态保存到 [SettingsStore]。
 */
class SwitchSettingsFragment : PreferenceFragmentCompat() {

    companion object {
        @JvmField
        val titleKey: String = Decryptor.decrypt2( byteArrayOf(), 41)

        @JvmStatic
        fun newInstance(): SwitchSettingsFragment {
            return SwitchSettingsFragment()
        }
    }

    /** 开关点击：保存开关状态并上报事件；返回 false 表示不拦截。 */
    private fun onSwitchChanged(compat: SwitchPreferenceCompat, preference: Preference): Boolean {
        // The switch toggles itself before its click listener runs, so isChecked already holds the
        // new value here.
        val checked = compat.isChecked
        SettingsStore.getInstanceLazy().setFlagTwo(checked)
        if (checked) {
            AnalyticsBridge.logEvent(StringDecoder.decode( byteArrayOf(), 154))
        } else {
            AnalyticsBridge.logEvent(Decryptor.decrypt2( byteArrayOf(), 120))
        }
        return false
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // No title is set while the fragment has no activity.
        activity?.title = StringDecoder.decode( byteArrayOf(), 231)
    }

    override fun onCreatePreferences(bundle: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.bu_)
        // With no switch under this key, findPreference gives null and nothing is wired.
        findPreference<SwitchPreferenceCompat>(StringDecoder.decode( byteArrayOf(), 136))?.let { pref ->
            pref.isChecked = SettingsStore.getInstanceLazy().getFlagThree()
            pref.setOnPreferenceClickListener { onSwitchChanged(pref, it) }
        }
    }
}
