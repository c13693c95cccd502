package app.cache2

import android.app.Activity
import androidx.lifecycle.LiveData

/** What the session's activity tracker tells about the app's activities, as the ad-frequency rules read it. */
interface FrequencyHost {

    /** The number of resumed activities, as it changes. */
    fun observeCount(): LiveData<Int>

    /** Activities created and not yet destroyed. */
    fun getLimit(): Int

    /** When an activity was last paused (ms), 0 before any. */
    fun getDelayMillis(): Long

    /** The activity resumed last, if it still lives. */
    fun getActivity(): Activity?

    /** Whether an activity is started (the app is visible). */
    fun isEnabled(): Boolean

    /** Registry activities alive. */
    fun getCount(): Int

    /** Activities resumed now. */
    fun getTotalCount(): Int
}
