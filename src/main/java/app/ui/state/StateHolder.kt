package app.ui.state

import androidx.lifecycle.MutableLiveData

/** A state and a count that the system-info list prints; each keeps what is set. */
object StateHolder {
    private val value = MutableLiveData<Boolean>()

    @JvmField
    var count: Int = 0

    @JvmStatic
    fun getValue(): MutableLiveData<Boolean> = value

    @JvmStatic
    fun getCount(): Int = count
}
