// Stand-in for the Kuaishou ad SDK's ad answer (outside code): the ad templates the server answered for a scene,
// kept with the answer's JSON; {"result":1,"impAdInfo":[template, ...]} is the answer's form here.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.internal.api.SceneImpl;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdResultData extends BaseResultData {
    private List<AdTemplate> adTemplateList = new ArrayList<>();
    private SceneImpl defaultAdScene;
    private String adSource;
    private String responseJson;
    public AdGlobalConfigInfo adGlobalConfigInfo;

    public AdResultData() {
    }

    // A result for the given templates, taking the answer's code and messages from another result.
    public AdResultData(AdResultData base, SceneImpl scene, List<AdTemplate> templates) {
        if (base != null) {
            result = base.result;
            errorMsg = base.errorMsg;
            testErrorMsg = base.testErrorMsg;
            adSource = base.adSource;
        } else {
            result = 1;
        }
        defaultAdScene = scene;
        setAdTemplateList(templates);
    }

    public static AdResultData createFromResponseJson(String json, SceneImpl scene) {
        AdResultData data = new AdResultData();
        data.defaultAdScene = scene;
        try {
            data.parseJson(new JSONObject(json));
        } catch (Exception e) {
            data.result = 0;
            data.errorMsg = String.valueOf(e.getMessage());
        }
        return data;
    }

    public static AdVideoPreCacheConfig obtainVideoPreCacheConfig(AdResultData data, boolean continueLoadingAll) {
        AdVideoPreCacheConfig config = new AdVideoPreCacheConfig();
        config.continueLoadingAll = continueLoadingAll;
        AdTemplate first = data == null || data.adTemplateList.isEmpty() ? null : data.adTemplateList.get(0);
        if (first != null && first.adVideoPreCacheConfig != null) {
            config.adVideoPreCacheSize = first.adVideoPreCacheConfig.adVideoPreCacheSize;
        }
        return config;
    }

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        if (json == null) {
            return;
        }
        responseJson = json.toString();
        List<AdTemplate> templates = new ArrayList<>();
        JSONArray array = json.optJSONArray("impAdInfo");
        for (int i = 0; array != null && i < array.length(); i++) {
            AdTemplate template = new AdTemplate();
            template.parseJson(array.optJSONObject(i));
            templates.add(template);
        }
        setAdTemplateList(templates);
        JSONObject globalConfig = json.optJSONObject("adGlobalConfigInfo");
        if (globalConfig != null) {
            adGlobalConfigInfo = new AdGlobalConfigInfo();
            adGlobalConfigInfo.parseJson(globalConfig);
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        JSONArray array = new JSONArray();
        for (AdTemplate template : adTemplateList) {
            array.put(template.toJson());
        }
        try {
            json.put("impAdInfo", array);
        } catch (Exception ignored) {
        }
        return json;
    }

    public List<AdTemplate> getAdTemplateList() {
        return adTemplateList;
    }

    public void setAdTemplateList(List<AdTemplate> templates) {
        adTemplateList = templates == null ? new ArrayList<AdTemplate>() : new ArrayList<>(templates);
        for (AdTemplate template : adTemplateList) {
            if (template.mAdScene == null) {
                template.mAdScene = defaultAdScene;
            }
        }
    }

    // The templates that carry an ad.
    public List<AdTemplate> getProceedTemplateList() {
        List<AdTemplate> list = new ArrayList<>();
        for (AdTemplate template : adTemplateList) {
            if (template != null && template.adInfoList != null && !template.adInfoList.isEmpty()) {
                list.add(template);
            }
        }
        return list;
    }

    public boolean isAdResultDataEmpty() {
        return getProceedTemplateList().isEmpty();
    }

    public SceneImpl getDefaultAdScene() {
        return defaultAdScene;
    }

    public long getPosId() {
        return defaultAdScene == null ? 0L : defaultAdScene.posId;
    }

    public void setAdSource(String source) {
        adSource = source;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getResponseJson() {
        return responseJson != null ? responseJson : toJson().toString();
    }
}
