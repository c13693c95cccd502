/*
 * Exercises the shared HTTP client's asynchronous GET against a local mock server. The one queued
 * response yields status 200 and its body, and a second call to the same URL after shutdown yields
 * the client's error code.
 */
package app.http.client;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class HttpClientManagerTest {

    /** A GET hands the status and body to its callback; an unreachable server gives the client's error code. */
    @Test
    public void getAnswersWithTheBodyOrTheErrorCode() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"city\":\"Hangzhou\"}"));
        server.start();
        String url = server.url("/ip").toString();
        // Answers are collected in a blocking queue so the test can wait up to ten seconds for
        // each callback.
        BlockingQueue<HttpResponse> answers = new LinkedBlockingQueue<>();

        HttpClientManager.getInstance().getAsyncString(url, null, answers::add, "ip");
        HttpResponse ok = answers.poll(10, TimeUnit.SECONDS);
        assertEquals(200, ok.statusCode);
        assertEquals("{\"city\":\"Hangzhou\"}", ok.getUrl());

        server.shutdown();
        // Same URL, but the server is now down, so the call cannot connect.
        HttpClientManager.getInstance().getAsyncString(url, null, answers::add, "ip");
        assertEquals(HttpClientManager.errorCode, answers.poll(10, TimeUnit.SECONDS).statusCode);
    }
}
