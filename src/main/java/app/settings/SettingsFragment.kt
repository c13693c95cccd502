/*
 * Builds a preference screen from R.xml.kgm, finds two switch preferences by decoded keys, sets
 * their checked state from SettingsStore, and writes each new state back to SettingsStore when
 * clicked. Once the activity exists, it sets the activity title and reports a screen view. The
 * click handlers live in the companion and receive the preference as a parameter, so they keep no
 * fragment state.
 */
package app.settings

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.cache2.AnalyticsBridge
import app.crypto2.Decryptor
import app.settings.store.SettingsStore
import com.strings.codec.StringDecoder
import com.xxz.sjzhfd.R

class SettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    companion object {
        @JvmStatic
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }

        @JvmField
        val defaultKey: String = StringDecoder.decode(byteArrayOf(), 185)

        /**
         * 开关选项状态变化监听
         */
        private fun onSwitchPreferenceClick(compat: SwitchPreferenceCompat?, preference: Preference): Boolean {
            // A null preference stores false.
            val isChecked = compat?.isChecked ?: false
            SettingsStore.getInstanceLazy().setFlagOne(isChecked)
            // Returning false lets the click continue to the preference manager's normal handling.
            return false
        }

        private fun onCheckboxPreferenceClick(
            compat: SwitchPreferenceCompat?,
            preference: Preference
        ): Boolean {
            val isChecked = compat?.isChecked ?: false
            SettingsStore.getInstanceLazy().setFlagThree(isChecked)
            return false
        }
    }

    private val switchKey: String
        get() = Decryptor.decrypt2(byteArrayOf(), 48)

    private val checkboxKey: String
        get() = StringDecoder.decode(byteArrayOf(), 62)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity
        // activity is null when the fragment is detached; the title is set only when it is
        // attached.
        if (activity != null) {
            activity.setTitle(StringDecoder.decode(byteArrayOf(), 4))
        }

        AnalyticsBridge.trackScreen(StringDecoder.decode(byteArrayOf(), 204))

    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.kgm)
        val compat =
            findPreference<SwitchPreferenceCompat>(checkboxKey)
        // findPreference returns null when the key is absent from the XML; the safe calls then
        // skip setup.
        compat?.isChecked = SettingsStore.getInstanceLazy().getFlagFour()
        compat?.setOnPreferenceClickListener { preference -> onCheckboxPreferenceClick(compat, preference) }

        val kTest =
            findPreference<SwitchPreferenceCompat>(switchKey)
        kTest?.isChecked = SettingsStore.getInstanceLazy().getFlagTwo()
        kTest?.setOnPreferenceClickListener { preference -> onSwitchPreferenceClick(kTest, preference) }


    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        // Returning false leaves the click unhandled, so default processing continues.
        return false
    }
}
