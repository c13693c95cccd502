/*
 * Checks an overlay presenter that is set up with ad data and a feed item and bound to a view with
 * a callback. When told the overlay closed, it hides that view and reports one tagged result.
 */
package app.feed.cards

import android.view.View
import app.events.Callback2
import app.request.state.AdData
import app.request.state.DialogResultCode
import app.request.state.LoadRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An overlay that closes is hidden, and its observer hears the close. */
@RunWith(RobolectricTestRunner::class)
class OverlayPresenterTest {

    @Test
    fun aClosedOverlayIsHiddenAndReported() {
        val context = RuntimeEnvironment.getApplication()
        // refresh is overridden as a no-op, so the test's instance does nothing when it refreshes.
        val presenter = object : OverlayPresenter(context) { override fun refresh() {} }
        val view = View(context)
        val results = mutableListOf<TaggedValue<LoadRequest>>()
        presenter.setup(AdData(1, "feed", "unit-a"), FeedItem(1, "", "", view, 0, null, "", "", null))
        presenter.bind(view, Callback2 { results.add(it) })

        presenter.notifyState(DialogResultCode.CLOSED, "done")

        assertEquals(View.GONE, view.visibility)
        // The unit id "unit-a" from the AdData becomes the LoadRequest in the single reported
        // value, paired with the CLOSED code and the "done" message.
        assertEquals(listOf(TaggedValue(LoadRequest("unit-a"), DialogResultCode.CLOSED, "done")), results)
    }
}
