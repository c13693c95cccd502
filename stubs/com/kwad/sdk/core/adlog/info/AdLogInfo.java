// Stand-in for a Kuaishou ad SDK model class (outside code): one ad-log entry: the fields its JSON converters read
// and write, and the values the log builder and the retry manager set (extra data is a JSON object or its text).
package com.kwad.sdk.core.adlog.info;

import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import org.json.JSONObject;

public class AdLogInfo extends BaseJsonModel {
    public AdTemplate adTemplate;
    public Object extraData;
    public int clickType;
    public int closeType;
    public int elementType;
    public int sceneType;
    public int pageType;
    public int sourceType;
    public String payload;
    public long duration;
    public int playStatus;
    public long timestamp;
    public int adnType;
    public String adnName;
    public String mediaId;
    public String pageUrl;
    public String eventName;
    public int retryCount;
    public int errorCode;
    public int adnMaterialType;
    public String adnMaterialUrl;
    public int materialIndex;
    public int positionIndex;
    public String errorMessage;
    public int installStatus;
    public String packageName;
    public int openType;
    public int downloadSource;
    public int downloadType;
    public String downloadUrl;
    public String fileName;
    public int networkType;
    public int contentType;
    public String requestId;
    public String sessionId;
    public int triggerType;
    public int showCount;
    public long startTime;
    public long endTime;
    public long loadTime;
    public int loadStatus;
    public int cacheStatus;
    public int downloadStatus;
    public int failReason;
    public AdLog.Model logModel;
    public int convertType;
    public long stayTime;
    public int tabIndex;
    public int viewCount;
    public int actionStatus;
    public double progress;
    public String traceId;
    public int renderType;
    public int styleType;
    public int adxResult;
    public int bidType;
    public int priceLevel;
    public int interactType;
    public int landingType;
    public int templateVersion;
    public String templateId;
    public AdLog.TrackLogInfo listener;
    public AdLog.ClientParams clientParams;
    public int position;
    public int retryLimit;
    public int actionType;
    public int launchType;
    public int adStyle;
    public int playDuration;
    public int playPercent;
    public int slideDistance;
    public int clickArea;
    public int pageIndex;
    public int eventType;
    public int subType;
    public String extraInfo;
    public double ratio;
    public String dimension;
    public com.kwad.sdk.utils.ValueUtils.ValueType touchCoords;
    public com.kwad.sdk.core.JsonModel logData = this;
    public long taskId;
    private AdLog.Extra extra;

    public void setSlideDistance(int distance) {
        slideDistance = distance;
    }

    public AdLog.Extra getExtra() {
        return extra;
    }

    public void setExtra(AdLog.Extra extra) {
        this.extra = extra;
    }

    public int adScene;
    public int reportFlag;

    public static AdLogInfo create() {
        return new AdLogInfo();
    }

    public AdLogInfo setAdScene(int adScene) {
        this.adScene = adScene;
        return this;
    }

    public AdLogInfo setReportFlag(int reportFlag) {
        this.reportFlag = reportFlag;
        return this;
    }
}
