package app.login.flow

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ConfigCallbackTest {

    /**
     * The launch's steps on a started activity: the permission gate passes (Robolectric knows no platform
     * permission as dangerous), the ad step answers once both ad checks ran, and the permission request waits 15 s
     * when the config sets no timeout.
     */
    @Test
    fun launchStepsAnswerOnceTheirChecksRan() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val flow = ConfigCallback()
        val gate = flow.createActivityGate(activity)()
        val ad = flow.createActivityRequester(activity)()
        val answers = mutableListOf<Any?>()
        activity.lifecycleScope.launch { answers.add(gate.statusFlow.first()) }
        activity.lifecycleScope.launch { answers.add(ad.statusFlow.first()) }
        ShadowLooper.idleMainLooper()

        assertTrue(gate.forceGate)
        assertEquals(listOf(true, true), answers)
        assertEquals(15_000L, flow.createPermissionState(activity)().delayMillis)
    }
}
