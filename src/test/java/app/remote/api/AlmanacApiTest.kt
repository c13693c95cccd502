/*
 * Points the REST base URL at a local mock server through a system property, then fetches a date's
 * almanac from the service the component table provides. The first request reaches the server and
 * maps the JSON onto AlmanacInfo. A second request for the same date is answered without another
 * call, and a body whose code is 500 yields an error outcome.
 */
package app.remote.api

import app.activityresult.core.launcher.DialogLauncher
import app.almanac.model.AlmanacInfo
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlmanacApiTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // Set before the repository is looked up, so its calls reach the mock server; tearDown
        // clears it again.
        System.setProperty("rest.baseUrl", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("rest.baseUrl")
        server.shutdown()
    }

    /** The component table's almanac service: a date's almanac comes from the server with the common parameters, then from the cache; a failed call is an error. */
    @Test
    fun almanacOfADateIsFetchedThenCached() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"code":200,"message":"ok","data":{"yinli":"腊月初八","ji":"出行"}}"""))
        val repository = DialogLauncher.getResults(RouteService::class.java).get()

        val fetched = repository.getContentFlow("2031-01-05").toList().single() as Outcome.Success<AlmanacInfo>
        assertEquals("腊月初八", fetched.data.lunarDate)
        // The JSON field yinli lands in lunarDate and ji lands in avoid.
        assertEquals("出行", fetched.data.avoid)
        val request = server.takeRequest()
        assertEquals("/calInfo/v1", request.requestUrl!!.encodedPath)
        assertEquals("2031-01-05", request.requestUrl!!.queryParameter("date"))

        val cached = repository.getContentFlow("2031-01-05").toList().single() as Outcome.Success<AlmanacInfo>
        assertEquals(fetched.data, cached.data)
        assertEquals(1, server.requestCount)

        // The HTTP status is still 200; unlike the successful call, the code inside the body is
        // 500. A new date keeps the cached entry out of this call.
        server.enqueue(MockResponse().setBody("""{"code":500,"message":"busy"}"""))
        assertTrue(repository.getContentFlow("2031-01-06").toList().single() is Outcome.Error)
    }
}
