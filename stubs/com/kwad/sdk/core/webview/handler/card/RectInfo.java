// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.core.webview.handler.card;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class RectInfo extends BaseJsonModel {
    public double x;
    public double y;
    public int width;
    public int height;
}
