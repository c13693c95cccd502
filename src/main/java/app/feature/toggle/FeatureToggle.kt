package app.feature.toggle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config.switches.SwitchConfig

/** The app's feature switch as live data: [refresh] reads it again from the switch config. */
object FeatureToggle {

    private const val KEY = "feature_toggle"

    private val state = MutableLiveData<Boolean>()

    @JvmStatic
    fun getStateLiveData(): LiveData<Boolean> = state

    @JvmStatic
    fun refresh() {
        state.postValue(SwitchConfig.getBoolean(KEY, false))
    }
}
