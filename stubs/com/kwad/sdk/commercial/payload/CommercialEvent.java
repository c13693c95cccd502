// Stand-in for a Kuaishou ad SDK model class (outside code): a commercial-log payload: the fields its JSON converters
// read and write, the ad it is about (setAdTemplate) and the named values its setters add, written with its JSON;
// the setters return the payload's own type T.
package com.kwad.sdk.commercial.payload;

import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

@SuppressWarnings("unchecked")
public class CommercialEvent<T extends CommercialEvent<T>> extends BaseJsonModel {
    public long creativeId;
    public long llsid;
    public long posId;
    public String templateId;
    public String templateVersion;
    public int tkPublishType;
    public int errorCode;
    public String errorMsg;
    public int campaignType;
    public int ocpcActionType;
    public int industryFirstLevelId;
    public int adOperationType;
    public int webUriSourceType;

    private final JSONObject values = new JSONObject();

    // Fills the ad's ids from its template.
    public T setAdTemplate(AdTemplate template) {
        if (template != null) {
            creativeId = AdTemplateHelper2.getCreativeId(template);
            llsid = template.llsid;
            posId = template.posId;
        }
        return (T) this;
    }

    public T withAdTemplate(AdTemplate template) {
        return setAdTemplate(template);
    }

    public T setTemplate(AdTemplate template) {
        return setAdTemplate(template);
    }

    public T setErrorCode(int code) {
        errorCode = code;
        return (T) this;
    }

    public T setErrorMsg(String msg) {
        errorMsg = msg;
        return (T) this;
    }

    protected T put(String name, Object value) {
        try {
            values.put(name, value);
        } catch (Exception ignored) {
        }
        return (T) this;
    }

    public T setEventName(Object value) {
        return put("eventName", value);
    }

    public T setStatus(Object value) {
        return put("status", value);
    }

    public T setAction(Object value) {
        return put("action", value);
    }

    public T setTime(Object value) {
        return put("time", value);
    }

    public T setUrl(Object value) {
        return put("url", value);
    }

    public T setPhase(Object value) {
        return put("phase", value);
    }

    public T setEventType(Object value) {
        return put("eventType", value);
    }

    public T setValue(Object value) {
        return put("value", value);
    }

    public T setMessage(Object value) {
        return put("message", value);
    }

    public T setTemplateId(Object value) {
        return put("templateId", value);
    }

    public T setPosition(Object value) {
        return put("position", value);
    }

    public T setPosId(Object value) {
        return put("posId", value);
    }

    public T setExtra(Object value) {
        return put("extra", value);
    }

    public T setErrorReason(Object value) {
        return put("errorReason", value);
    }

    public T setErrorMessage(Object value) {
        return put("errorMessage", value);
    }

    public T setAdNum(Object value) {
        return put("adNum", value);
    }

    public T setStartY(Object value) {
        return put("startY", value);
    }

    public T setStartX(Object value) {
        return put("startX", value);
    }

    public T setInfo(Object value) {
        return put("info", value);
    }

    public T setHeat(Object value) {
        return put("heat", value);
    }

    public T setCode(Object value) {
        return put("code", value);
    }

    public T setInstallSource(Object value) {
        return put("installSource", value);
    }

    public T setInstallChannel(Object value) {
        return put("installChannel", value);
    }

    public T setPageType(Object value) {
        return put("pageType", value);
    }

    public T setLlsid(Object value) {
        return put("llsid", value);
    }

    public T setFirstValue(Object value) {
        return put("firstValue", value);
    }

    public T setSecondValue(Object value) {
        return put("secondValue", value);
    }

    public T setDuration(Object value) {
        return put("duration", value);
    }

    public T setDetail(Object value) {
        return put("detail", value);
    }

    public T setClickPage(Object value) {
        return put("clickPage", value);
    }

    public T setVisible(Object value) {
        return put("visible", value);
    }

    public T setExtraInfo(Object value) {
        return put("extraInfo", value);
    }

    public T setErrorValue(Object value) {
        return put("errorValue", value);
    }

    public T setErrorType(Object value) {
        return put("errorType", value);
    }

    public T setHost(Object value) {
        return put("host", value);
    }

    public T setMaterialUrl(Object value) {
        return put("materialUrl", value);
    }

    public T setTaskId(Object value) {
        return put("taskId", value);
    }

    public T setRetryCount(Object value) {
        return put("retryCount", value);
    }

    public T setSendType(Object value) {
        return put("sendType", value);
    }

    public T setReportTag(Object value) {
        return put("reportTag", value);
    }

    public T setConfigId(Object value) {
        return put("configId", value);
    }

    public T setConfigType(Object value) {
        return put("configType", value);
    }

    public T setRetryType(Object value) {
        return put("retryType", value);
    }

    @Override
    public void afterToJson(JSONObject json) {
        super.afterToJson(json);
        for (java.util.Iterator<String> it = values.keys(); it.hasNext(); ) {
            String name = it.next();
            try {
                json.put(name, values.get(name));
            } catch (Exception ignored) {
            }
        }
    }
}
