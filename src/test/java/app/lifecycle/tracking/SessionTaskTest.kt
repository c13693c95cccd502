package app.lifecycle.tracking

import app.ads.nativead.view.AdEvent
import app.events.Callback2
import app.feed.cards.TaggedValue
import app.request.state.AdData
import app.request.state.DialogResultCode
import app.request.state.LoadRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A page's ad load: the state its session reports reaches the page as the result of the same name, once. */
@RunWith(RobolectricTestRunner::class)
class SessionTaskTest {

    @Test
    fun aSessionErrorReachesThePageOnce() {
        val results = mutableListOf<TaggedValue<LoadRequest>>()
        val request = LoadRequest("unit-a")
        val task = SessionTask(request, AdData(1, "banner", "unit-a"), Callback2 { results.add(it) })

        task.checker.reportFailure(AdEvent.ERROR, "no fill")
        task.checker.reportFailure(AdEvent.ERROR, "again")
        task.checker.reportFailure(AdEvent.READY, "")

        assertEquals(listOf(TaggedValue(request, DialogResultCode.ERROR, "no fill")), results)
    }
}
