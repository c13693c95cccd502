// Stand-in for the Kuaishou ad SDK's page-event JS handler (outside code): the page registers for events by calling
// in; the card then tells it when it starts and ends hiding ({event: "hideStart"|"hideEnd"}).
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.handler.BaseTkHandler;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public class JsHandlerEvent extends BaseTkHandler {
    public static class PageEvent extends BaseJsonModel {
        public String event;

        @Override
        public void afterToJson(JSONObject json) {
            JsonUtils.putValue(json, "event", event);
        }
    }

    @NonNull
    @Override
    public String getKey() {
        return "registerPageEvent";
    }

    public void notifyHideStart() {
        notify("hideStart");
    }

    public void notifyHideEnd() {
        notify("hideEnd");
    }

    private void notify(String name) {
        PageEvent event = new PageEvent();
        event.event = name;
        send(event);
    }
}
