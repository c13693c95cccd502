// Stand-in for the Kuaishou ad SDK's video progress listener (outside code): told, while a video plays, its length and
// the time played (ms); empty unless overridden.
package com.kwad.components.core.video;

public class VideoProgressListener {
    public void onMediaPlayProgress(long duration, long currentPosition) {
    }
}
