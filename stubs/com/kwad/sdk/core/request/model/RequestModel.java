// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;
import org.json.JSONArray;

public class RequestModel extends BaseJsonModel {
    public String strValue1;
    public String strValue2;
    public String strValue3;
    public String strValue4;
    public String strValue5;
    public String strValue6;
    public String strValue7;
    public String strValue8;
    public int intValue1;
    public int intValue2;
    public String strValue9;
    public String strValue10;
    public int intValue3;
    public int intValue4;
    public int intValue5;
    public int intValue6;
    public String strValue11;
    public String strValue12;
    public String strValue13;
    public int intValue7;
    public String strValue14;
    public String strValue15;
    public String strValue16;
    public String strValue17;
    public JSONArray arrayValue1;
    public String strValue18;
    public String uaid;
    public String strValue19;
    public int intValue8;
    public String strValue20;
    public String strValue21;
    public String strValue22;
    public long longValue1;
    public String strValue23;
    public String strValue24;
}
