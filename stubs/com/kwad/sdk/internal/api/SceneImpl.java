// Stand-in for a Kuaishou ad SDK model class (outside code): the ad-request scene, with the fields its JSON
// converters read and write, made from the host's KsScene.
package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.scene.URLPackage;

public class SceneImpl extends BaseJsonModel {
    public URLPackage urlPackage;
    public long posId;
    public long entryScene;
    public int adNum;
    public int action;
    public int width;
    public int height;
    public int adStyle;
    public int screenOrientation;
    public AdLabelImpl mKsAdLabel;
    public SplashExtraDataImpl splashExtraData;
    public NativeAdExtraDataImpl nativeAdExtraData;
    public String promoteId;
    public String comment;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public String backUrl;
    public String bidResponse;
    public String bidResponseV2;

    // The SDK's own scene from the host's request scene.
    public static SceneImpl covert(com.kwad.sdk.api.KsScene ksScene) {
        SceneImpl scene = new SceneImpl();
        if (ksScene != null) {
            scene.posId = ksScene.getPosId();
            scene.adNum = ksScene.getAdNum();
            scene.width = ksScene.getWidth();
            scene.height = ksScene.getHeight();
            scene.screenOrientation = ksScene.getScreenOrientation();
        }
        return scene;
    }

    public long getPosId() {
        return posId;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public int getAdNum() {
        return adNum;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }

    public void setBidResponse(String bidResponse) {
        this.bidResponse = bidResponse;
    }

    public void setBidResponseV2(String bidResponseV2) {
        this.bidResponseV2 = bidResponseV2;
    }

    // A copy made through the scene's JSON form.
    @Override
    public SceneImpl clone() {
        SceneImpl copy = new SceneImpl();
        copy.parseJson(toJson());
        return copy;
    }
}
