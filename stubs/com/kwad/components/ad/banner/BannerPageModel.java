// Stand-in for the Kuaishou ad SDK's banner page data (outside code): the ad answer, the ads the banner rotates
// through and the one on show, the view the banner sits in, its request scene, and the listener told what the banner
// does.
package com.kwad.components.ad.banner;

import android.view.ViewGroup;

import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.mvp.AdPresenterModel;

import java.util.ArrayList;
import java.util.List;

public class BannerPageModel extends AdPresenterModel {
    public AdResultData mAdResultData;
    public List<AdTemplate> adTemplates = new ArrayList<>();
    public ViewGroup container;
    public SceneImpl pageScene;
    public BannerListener listener;

    public interface BannerListener {
        void onError(int code, String msg);

        void onAdShow();

        void onAdClicked();

        void onAdClose();
    }

    public void updateTemplate(AdTemplate adTemplate) {
        mAdTemplate = adTemplate;
    }

    public void notifyError(int code, String msg) {
        if (listener != null) {
            listener.onError(code, msg);
        }
    }

    public void notifyPageEvent() {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    public void notifyAdClick() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public void notifyAdClose() {
        if (listener != null) {
            listener.onAdClose();
        }
    }
}
