// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.crash;

import com.kwad.sdk.core.response.base.BaseJsonModel;
import java.util.List;

public class a_2 extends BaseJsonModel {
    public List<String> aLw;
    public List<String> aLx;
    public List<String> aLy;
    public double aLz;
}
