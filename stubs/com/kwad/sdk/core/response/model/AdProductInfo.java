// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;
import java.util.List;

public class AdProductInfo extends BaseJsonModel {
    public String icon;
    public String name;
    public String price;
    public String originPrice;
    public List<CouponInfo> couponList;
    public String volume;
    public String rating;
    public AdProductInfo.SpikeInfo seckillInfo;

    public boolean isCouponListEmpty() {
        return couponList == null || couponList.isEmpty();
    }

    public static class SpikeInfo extends BaseJsonModel {
        public long endTime;
        public int soldStock;
        public int originalStock;
    }
}
