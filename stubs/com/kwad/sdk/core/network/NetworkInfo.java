// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.core.network;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class NetworkInfo extends BaseJsonModel {
    public String url;
    public String host;
    public int httpCode;
    public String errorMsg;
    public int errorCode;
}
