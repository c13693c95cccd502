/*
 * Carries video play status between native code and script. setStatus encodes the boolean as a
 * number in a PlayStatusParams and pushes it through the inherited send. When script calls invoke,
 * the inherited logic runs and the listener, if set, is passed this handler. onDestroy runs the
 * base cleanup first and then drops the listener.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.json.BaseJsonModel;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.strings.decoder.StringDecoder;

public final class VideoPlayHandler extends BaseTkHandler {

    private PlayStatusListener listener;

    public interface PlayStatusListener {
        void onStatusChanged(VideoPlayHandler videoPlayHandler);
    }

    @KsJson
    public static class PlayStatusParams extends BaseJsonModel {
        public int status;
    }

    public final void setListener(PlayStatusListener playStatusListener) {
        this.listener = playStatusListener;
    }

    public final void setStatus(boolean z) {
        int i;
        // setStatus(true) sends status 1 and setStatus(false) sends status 2.
        if (z) {
            i = 1;
        } else {
            i = 2;
        }
        PlayStatusParams playStatusParams = new PlayStatusParams();
        playStatusParams.status = i;
        send(playStatusParams);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 31);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.listener = null;
    }

    @Override
    public final void invoke(String str, @NonNull ResponseCallback responseCallback) {
        super.invoke(str, responseCallback);
        PlayStatusListener playStatusListener = this.listener;
        if (playStatusListener != null) {
            playStatusListener.onStatusChanged(this);
        }
    }
}
