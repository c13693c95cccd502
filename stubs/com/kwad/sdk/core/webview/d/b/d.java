// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.core.webview.d.b;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class d extends BaseJsonModel {
}
