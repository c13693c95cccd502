// Stand-in for a Kuaishou ad SDK model class (outside code): an H5-preload scene of the SDK config, with the
// offline packages (ApkInfo) to fetch for it; AdSceneParser reads and writes it.
package com.kwad.sdk.apk;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.List;

public class AdSceneInfo extends BaseJsonModel {
    public String sceneId;
    public List<ApkInfo> apkInfoList;
}
