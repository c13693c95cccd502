/*
 * Checks that the view model's state LiveData reports a ConfirmAction then a CancelAction around a
 * successful load. A failed load reports a ConfirmAction then a TextAction carrying the
 * exception's message.
 */
package app.livedata

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CoroutineViewModelTest {

    /** A load tells its page "loading", then "done"; a failing load tells it the error's message instead. */
    @Test
    fun loadReportsLoadingThenDoneOrItsError() {
        val model = CoroutineViewModel()
        val states = mutableListOf<ReportCallback>()
        // observeForever needs no lifecycle owner, so the observers stay active for the whole
        // test.
        model.state.observeForever { states.add(it) }

        var value: String? = null
        model.liveDataWithErrors { "almanac" }.observeForever { value = it }
        // Idling runs the queued main-thread work, so the load's value and states are delivered
        // before the assertions.
        ShadowLooper.idleMainLooper()
        assertEquals("almanac", value)
        assertEquals(listOf<ReportCallback>(ConfirmAction.INSTANCE, CancelAction.INSTANCE), states)

        states.clear()
        model.liveDataWithErrors<String> { throw IllegalStateException("offline") }.observeForever { }
        ShadowLooper.idleMainLooper()
        assertEquals(ConfirmAction.INSTANCE, states[0])
        assertEquals("offline", (states[1] as TextAction).text)
    }
}
