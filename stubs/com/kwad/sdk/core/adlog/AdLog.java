// Stand-in for a Kuaishou ad SDK class (outside code): the JSON models nested in it, and the ad log's client
// parameters, track-log list and retry extra.
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.callback.AdTrackCallback;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.track.AdTrackLog;

import java.util.ArrayList;
import java.util.List;

public class AdLog {
    public static class AdLogInfo extends TrackLogInfo {
        public int type;
        public String templateId;
        public String tag;
        public String pageName;
        public String extra;
        public int status;
        public long duration;
        public int position;
        public int reason;
        public int count;
        public boolean isClick;
        public String refer;
        public int index;
        public int code;
        public int level;
    }

    public static class Model extends BaseJsonModel {
    }

    // The track logs of an ad-log entry: each made for a template and a track URL, filled in by its callback.
    public static class TrackLogInfo extends BaseJsonModel {
        public final List<AdTrackLog> logs = new ArrayList<>();

        public void add(AdTemplate template, String url, String replacements, AdTrackCallback<AdTrackLog> callback) {
            AdTrackLog log = new AdTrackLog();
            log.sceneId = template == null || template.mAdScene == null ? "" : String.valueOf(template.mAdScene.posId);
            if (callback != null) {
                callback.accept(log);
            }
            logs.add(log);
        }
    }

    // What the client says about where the ad was shown.
    public static class ClientParams extends TrackLogInfo {
        public String templateId;
        public int pageType;
    }

    // Retry marks of an ad-log entry.
    public static class Extra extends BaseJsonModel {
        public int retryFlag;
    }
}
