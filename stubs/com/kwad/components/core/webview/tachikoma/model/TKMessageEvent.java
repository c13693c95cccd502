// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write (and the
// mute state a page is told).
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class TKMessageEvent extends BaseJsonModel {
    public boolean muted;
    public boolean enabled;
}
