// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.components.ad.feed.monitor;

import com.kwad.sdk.core.response.base.BaseJsonModel;
import java.util.List;

public class FeedPageInfo extends BaseJsonModel {
    public int status;
    public int loadStatus;
    public int adNum;
    public int type;
    public long loadType;
    public long loadDataDuration;
    public long resourceLoadDuration;
    public int materialType;
    public String materialUrl;
    public long renderDuration;
    public int renderType;
    public int expectedRenderType;
    public long convertDuration;
    public String extMsg;
    public String abParams;
    public int callbackType;
    public List<FeedPageInfo.MaterialInfo> materialInfoList;

    public static class MaterialInfo extends BaseJsonModel {
        public int materialType;
        public String materialUrl;
        public long creativeId;
    }
}
