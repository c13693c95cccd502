/*
 * call() sends one bridge request with an action, empty data and the callback "onAnswer". It idles
 * the main looper so the answer reaches the WebView, then cuts the answer's JSON out of the last
 * evaluated script. One test registers a ViewHeightHandler whose supplier gives 42; the other
 * expects an unknown action to be answered with result -1.
 */
package com.kwad.components.core.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.kwad.components.core.webview.tachikoma.handler.ViewHeightHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A page's call through the JS bridge reaches the handler registered for it, and the handler answers through
 * the callback the page named. Handler keys are hidden strings, so the handler is registered, and called, under "".
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    private static String call(JsBridge bridge, WebView webView, String action) throws Exception {
        JSONObject request = new JSONObject().put("action", action).put("data", "{}").put("callback", "onAnswer");
        bridge.callAdBridge(request.toString());
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("onAnswer("));
        // The script has the form onAnswer(argument): the prefix and the final parenthesis are cut
        // off, and the argument may be an object or a quoted JSON string holding one;
        // nextValue().toString() gives the object's text either way.
        return new JSONObject(new org.json.JSONTokener(js.substring("onAnswer(".length(), js.length() - 1)).nextValue().toString()).toString();
    }

    @Test
    public void handlerAnswersThroughThePagesCallback() throws Exception {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        JsBridge bridge = new JsBridge(webView);
        bridge.registerHandler(new ViewHeightHandler(() -> 42));

        JSONObject answer = new JSONObject(call(bridge, webView, ""));
        // result is 1 and the data carries the 42 returned by the lambda.
        assertEquals(1, answer.getInt("result"));
        assertEquals(42, answer.getJSONObject("data").getInt(""));
    }

    @Test
    public void callWithoutHandlerIsAnsweredWithAnError() throws Exception {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        JsBridge bridge = new JsBridge(webView);

        JSONObject answer = new JSONObject(call(bridge, webView, "noSuchCall"));
        // Even with no handler the page still gets an answer through its callback.
        assertEquals(-1, answer.getInt("result"));
    }
}
