package app.ordinals.third

import app.ads.nativead.view.AdEvent
import app.request.state.AdData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionHandlerTest {

    /** A show reported after the session timed out (paused) does not move it on to stopped. */
    @Test
    fun showAfterTimeoutSendsNoStop() {
        val handler = object : SessionHandler(AdData(1, "feed", "unit")) {}
        handler.onDelayElapsed()
        handler.onShow(null)
        assertEquals(AdEvent.PAUSE, handler.getState())
        handler.cancelJob()
    }
}
