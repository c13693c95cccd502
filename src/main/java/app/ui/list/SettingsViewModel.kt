package app.ui.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.settings3.SettingsStore

/** The system-info list's state: whether the debug mode is on, and the lock state synced to it. */
class SettingsViewModel : ViewModel() {
    val enabledLiveData = MutableLiveData<Boolean>()
    val lockedLiveData = MutableLiveData<Boolean>()

    fun refreshEnabledState() {
        enabledLiveData.value = SettingsStore.INSTANCE.debugMode
    }

    fun syncLockState() {
        lockedLiveData.value = enabledLiveData.value
    }
}
