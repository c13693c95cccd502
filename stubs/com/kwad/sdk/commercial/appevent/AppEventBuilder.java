// Stand-in for a Kuaishou ad SDK model class (outside code): a commercial-log payload (CommercialEvent) with the
// fields its JSON converters read and write.
package com.kwad.sdk.commercial.appevent;

import com.kwad.sdk.commercial.payload.CommercialEvent;

public class AppEventBuilder extends CommercialEvent<AppEventBuilder> {
    public int status;
    public String url;
    public String packageName;
    public String downloadId;
    public String versionName;
    public String failReason;
    public long fileSize;
    public long downloadTime;
    public long installTime;
    public int versionCode;

    public static AppEventBuilder create() {
        return new AppEventBuilder();
    }
}
