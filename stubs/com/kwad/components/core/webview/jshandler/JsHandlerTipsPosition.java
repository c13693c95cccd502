// Stand-in for the Kuaishou ad SDK's tips-position JS handler (outside code): the page reports the height and bottom
// margin of its tips ({height, bottomMargin}); the listener places the card by them.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.WebCardPresenter;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the page's "tipsPosition" JSON into a TipsPositionResult, which reads height and
 * bottomMargin in afterParseJson, hands it to the listener if one is set, then answers success;
 * text that is not JSON gets an error.
 */
public class JsHandlerTipsPosition implements WebViewHandler {
    private final WebCardPresenter card;
    private final TipsPositionListener listener;

    public JsHandlerTipsPosition(WebCardPresenter card, TipsPositionListener listener) {
        this.card = card;
        this.listener = listener;
    }

    public interface TipsPositionListener {
        void onPositionChanged(TipsPositionResult tipsPositionResult);
    }

    public static class TipsPositionResult extends BaseJsonModel {
        public int height;
        public int bottomMargin;

        @Override
        public void afterParseJson(JSONObject json) {
            height = json.optInt("height");
            bottomMargin = json.optInt("bottomMargin");
        }

        @Override
        public String toString() {
            return "height " + height + ", bottom margin " + bottomMargin;
        }
    }

    @NonNull
    @Override
    public String getKey() {
        return "tipsPosition";
    }

    @Override
    public void invoke(String data, @NonNull ResponseCallback callback) {
        TipsPositionResult result = new TipsPositionResult();
        try {
            result.parseJson(new JSONObject(data));
        } catch (JSONException e) {
            callback.onError(-1, "bad tips position");
            return;
        }
        if (listener != null) {
            listener.onPositionChanged(result);
        }
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
    }
}
