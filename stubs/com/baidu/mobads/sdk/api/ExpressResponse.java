/* Stand-in for the Baidu Mobads SDK express ad (no registry serves the SDK); the stand-in never hands one out. */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.LinkedHashMap;

public interface ExpressResponse {
    interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdUnionClick();

        void onAdRenderSuccess(View adView, float width, float height);

        void onAdRenderFail(View adView, String message, int code);
    }

    interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }

    View getExpressAdView();

    void render();

    String getECPMLevel();

    void setInteractionListener(ExpressInteractionListener listener);

    void setAdDislikeListener(ExpressDislikeListener listener);

    void biddingSuccess(LinkedHashMap<String, Object> params, Object listener);

    void biddingFail(LinkedHashMap<String, Object> params, Object listener);
}
