/*
 * Opens an ad's landing page when page script asks. invoke reads an optional nested ad template
 * from the JSON message. If that template holds at least one ad it is launched; otherwise the
 * template given to the constructor is used. The launch goes through AdActionLauncher with the web
 * view's context, and onSuccess is reported only after the launch call returns.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.ad.launch.AdActionLauncher;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebCardPresenter;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class LandingPageHandler implements WebViewHandler {

    public final WebCardPresenter cardPresenter;
    private AdTemplate adTemplate;

    public LandingPageHandler(@NonNull WebCardPresenter webCardPresenter, @NonNull AdTemplate adTemplate) {
        this.cardPresenter = webCardPresenter;
        this.adTemplate = adTemplate;
    }

    private void openLandingPage(AdTemplate template) {
        // Set on whichever template is launched, including the constructor's own, so the flag
        // stays on that shared object after a fallback.
        template.mIsForceJumpLandingPage = true;
        AdActionLauncher.launch(new AdActionLauncher.Builder(this.cardPresenter.webView.getContext()).setAdTemplate(template).setClickSource(1).setJumpDirectly(true).setReportClick(true).setShowConfirmDialog(false));
    }

    @Override
    public final void invoke(String str, @NonNull ResponseCallback responseCallback) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            AdTemplate template = new AdTemplate();
            // If the nested field is absent, template stays freshly constructed and the fallback
            // branch below is taken.
            if (jSONObject.has(Decryptor.decrypt2(new byte[]{}, 231))) {
                template.parseJson(new JSONObject(jSONObject.getString(StringDecoder.decode(new byte[]{}, 194))));
            }
            // Falls back to the handler's own template when the parsed one carries no ads.
            if (template.adInfoList.size() != 0) {
                openLandingPage(template);
            } else {
                openLandingPage(this.adTemplate);
            }
            responseCallback.onSuccess(null);
        } catch (Exception e) {
            // Bad JSON or a failing launch is only logged; onSuccess is then skipped and no error
            // is sent back.
            LogManager.printStackTrace(e);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return Decryptor.decrypt2(new byte[]{}, 222);
    }

    @Override
    public final void onDestroy() {
    }
}
