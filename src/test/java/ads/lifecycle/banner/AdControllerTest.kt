/*
 * Covers both ends of the page-ad controller: the builder that starts the ad page activity, and
 * the dispatcher that routes page results to its handler by event. Robolectric records started
 * activities, so the test reads the intent instead of running the page.
 */
package ads.lifecycle.banner

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.feed.cards.TaggedValue
import app.request.state.DialogResultCode
import app.request.state.LoadRequest
import com.px.adpage.AdPageActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The page-ad controller: a page it cannot answer from loaded ads is opened as an ad page; page results reach its handlers. */
@RunWith(RobolectricTestRunner::class)
class AdControllerTest {

    @Test
    fun showForOpensTheAdPageOfThePlacement() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        AdController.Builder(activity).setEnabled(true).showFor("controller-page")

        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(AdPageActivity::class.java.name, started.component?.className)
    }

    @Test
    fun pageResultsReachTheHandlersOfTheirEvent() {
        val events = mutableListOf<String>()
        // The handler records key, event and unit id, so the assertion shows exactly which results
        // got through.
        val dispatcher = ResultDispatcher("p") { key, event, request -> events.add("$key:$event:${request.adUnitId}") }

        dispatcher.accept(TaggedValue(LoadRequest("u"), DialogResultCode.FAILED))
        dispatcher.accept(TaggedValue(LoadRequest("u"), DialogResultCode.ERROR))

        // Only the FAILED result reached the handler; the ERROR result had no handler for its
        // event.
        assertEquals(listOf("p:FAILED:u"), events)
    }
}
