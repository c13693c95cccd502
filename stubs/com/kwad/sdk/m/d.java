// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.m;

import com.kwad.sdk.core.response.base.BaseJsonModel;
import java.util.List;

public class d extends BaseJsonModel {
    public long funcSwitch;
    public List<String> aTV;
    public List<d.a> aTW;
    public long byteCount;
    public double sampleRate;
    public List<com.kwad.sdk.m.a.b> aTX;
    public List<com.kwad.sdk.m.a.a> aTN;

    public static class a extends BaseJsonModel {
    }
}
