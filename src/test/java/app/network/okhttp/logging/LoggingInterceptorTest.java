/*
 * Builds an OkHttp client with the logging interceptor in a given mode, posts a small JSON body to
 * a mock server, and collects each logged message in a list. In BODY mode two messages are written
 * and the JSON response reaches the caller pretty-printed. In NONE mode nothing is written and the
 * plain response passes through unchanged.
 */
package app.network.okhttp.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class LoggingInterceptorTest {

    /** In body mode a JSON call is logged with both bodies; in NONE mode nothing is logged and the call still goes. */
    @Test
    public void logModeDecidesWhatIsWritten() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"ok\":1}"));
        // Two responses are queued, one for each call, and the server serves them in that order.
        server.enqueue(new MockResponse().setBody("plain"));
        server.start();
        List<String> lines = new ArrayList<>();

        Response body = call(server, LogMode.BODY, lines);
        assertEquals("{\n    \"ok\": 1\n}", body.body().string());
        assertEquals(2, lines.size());
        // The first message holds the request body, sent compact as {"q":1} but logged indented
        // with a space after the colon.
        assertTrue(lines.get(0).contains("\"q\": 1"));
        assertTrue(lines.get(1).startsWith("200 OK"));

        lines.clear();
        assertEquals("plain", call(server, LogMode.NONE, lines).body().string());
        assertTrue(lines.isEmpty());
        server.shutdown();
    }

    private static Response call(MockWebServer server, LogMode mode, List<String> lines) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(
                new LoggingInterceptor.LoggingInterceptorBuilder().setBodyLogging(true).setLogMode(mode)
                        .setLogger((level, tag, message) -> lines.add(message)).build2()).build();
        RequestBody json = RequestBody.create("{\"q\":1}", MediaType.get("application/json"));
        return client.newCall(new Request.Builder().url(server.url("/api")).post(json).build()).execute();
    }
}
