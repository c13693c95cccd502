// Stand-in for the Kuaishou ad SDK's action report (outside code): one event of the ad log (its action type, the ad
// it is about and the values of that kind of event), written as JSON; ReportExtra is a model its converter reads.
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActionReport extends BaseJsonModel {
    public static class ReportExtra extends BaseJsonModel {
        public int actionType;
        public int actionIndex;
    }

    public long actionType;
    public long creativeId;
    public long llsid;
    public long posId;
    public long timestamp;
    public long sdkVersionCode;
    public int errorCode;
    public String errorMsg;
    public long stage;
    public long status;
    public long step;
    public long position;
    public long clickTime;
    public long clickPosition;
    public long clickArea;
    public long pageStatus;
    public long adDuration;
    public long playDuration;
    public long playProgress;
    public long blockTime;
    public long blockDuration;
    public long blockCount;
    public String failReason;
    public int playerStatus;
    public boolean fullScreen;
    public String sceneInfo;
    public SceneImpl adScene;
    public JSONArray sceneList;
    public JSONArray primaryArray;
    public JSONArray secondaryArray;
    public JSONArray extraArray;
    public JSONObject extraObject;
    public JSONObject collectedInfo;
    public String materialUrl;
    public String trace;
    public String logMessage;
    public String logCode;
    public String proxyKey;
    public int proxyState;
    public String proxyValue;
    public String proxyExtra;

    public ActionReport(long actionType) {
        this.actionType = actionType;
        this.timestamp = System.currentTimeMillis();
    }

    public ActionReport(long actionType, AdTemplate template) {
        this(actionType);
        if (template != null) {
            creativeId = AdTemplateHelper2.getCreativeId(template);
            llsid = template.llsid;
            posId = AdTemplateHelper.getPosId(template);
            adScene = template.mAdScene;
        }
    }

    public ActionReport(long actionType, AdTemplate template, String errorCode) {
        this(actionType, template);
        this.errorMsg = errorCode;
    }

    // Clears the error values before a load error is filled in.
    public void initDefaults() {
        errorCode = 0;
        errorMsg = "";
        materialUrl = "";
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        for (java.lang.reflect.Field field : ActionReport.class.getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object value = field.get(this);
                if (value instanceof SceneImpl) {
                    value = ((SceneImpl) value).toJson();
                }
                if (value != null) {
                    json.put(field.getName(), value);
                }
            } catch (Exception ignored) {
            }
        }
        return json;
    }
}
