package app.databinding

import app.viewmodel.base.BaseViewModel

/** The storage pages' shared state: whether the app may read the device's storage, as the permission page found. */
class LiveFlagViewModel : BaseViewModel() {

    var liveFlag: Boolean = false
}
