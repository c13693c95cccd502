// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write, and the
// seconds played when a page skips the video to its end.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class TKRenderEvent extends BaseJsonModel {
    public boolean visible;
    public boolean clickable;
    public int showTime;
    public long duration;
    public int playedSeconds;
}
