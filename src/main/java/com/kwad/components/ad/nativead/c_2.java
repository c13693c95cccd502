/*
 * Offers two ways to get native ads to a listener: one sends a request built from a scene, the
 * other parses an ad response that arrives as JSON. Both wrap each non-null AdTemplate in a d_2
 * and report success or failure mostly by posting to the UI thread through bw.runOnUiThread. Only
 * the scene path tags each template with its scene and registers the result list with
 * KsAdLoadManager.
 */
package com.kwad.components.ad.nativead;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.core.n.a.c.a;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.animation.n;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.detailevent.d;
import com.kwad.sdk.core.log.c;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.bg;
import com.kwad.sdk.utils.bw;
import com.secure.text.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto2.Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public final class c_2 {
    public static void loadNativeAd(KsScene ksScene, @NonNull final KsLoadManager.NativeAdListener nativeAdListener) {
        final SceneImpl scene = SceneImpl.covert(ksScene);
        // The scene is converted first, because the scene object is used for reporting, the
        // feature flag lookup, ad style 10000 and the request's ImpInfo.
        d.c(scene);
        boolean enabled = n.sA().b(scene, Decryptor.decrypt2(new byte[]{}, 126));
        scene.setAdStyle(10000);
        // Builds a request from the scene's ImpInfo, the flag from n.sA() and the callback below,
        // then submits it through KsAdLoadManager.
        KsAdLoadManager.d().a(new com.kwad.components.core.request.model.a.a_2().e(new ImpInfo(scene)).aL(enabled).a(new com.kwad.components.core.request.d() {
            @Override
            public final void b(@NonNull AdResultData adResultData) {
                final List adList = new ArrayList<>();
                List<AdTemplate> adTemplateList = adResultData.getAdTemplateList();
                // The count reported is the full template list size, including any null entries,
                // which are skipped below.
                d.a(scene, adTemplateList.size());
                for (AdTemplate adTemplate : adTemplateList) {
                    if (adTemplate != null) {
                        // Each wrapped template records its scene so later work on the d_2 can
                        // reach it.
                        adTemplate.mAdScene = scene;
                        adList.add(new d_2(adTemplate));
                    }
                }
                // Registering the list and notifying the listener are both posted to the UI
                // thread, so the listener gets exactly the list KsAdLoadManager holds.
                bw.runOnUiThread(new bg() {
                    @Override
                    public final void doTask() {
                        KsAdLoadManager.d().a(adList);
                        nativeAdListener.onNativeAdLoad(adList);
                    }
                });
                // Runs on the calling thread after the UI post, so it may run before or after the
                // listener is called. Exceptions are swallowed so this per-template work cannot
                // affect delivery.
                try {
                    for (AdTemplate template : adResultData.getAdTemplateList()) {
                        if (template != null) {
                            com.kwad.sdk.core.response.b.e.el(template);
                            try {
                                if (com.kwad.sdk.components.d.f(a.class) != null) {
                                    com.kwad.sdk.components.d.f(a.class);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public final void onError(final int code, final String msg) {
                // Request failures are logged with the code and message, then passed unchanged to
                // the listener on the UI thread.
                bw.runOnUiThread(new bg() {
                    @Override
                    public final void doTask() {
                        c.d(Decryptor.decrypt2(new byte[]{}, 72), StringDecoder.decode(new byte[]{}, 47) + String.format(StringDecoder.decode(new byte[]{}, 8), Integer.valueOf(code), msg));
                        nativeAdListener.onError(code, msg);
                    }
                });
            }
        }).rJ());
    }

    public static void loadNativeAd(String adJson, @NonNull final KsLoadManager.NativeAdListener nativeAdListener) {
        boolean allowed = true;
        // When the flag from n.sA() is set and sB() returns 1, the method returns at once and the
        // listener is never called, neither for success nor for error.
        if (n.sA().b(null, StringDecoder.decode(new byte[]{}, 210)) && n.sA().sB() == 1) {
            allowed = false;
        }
        if (!allowed) {
            return;
        }
        // A null or empty JSON string is reported as the aBE network error without parsing.
        if (TextUtils.isEmpty(adJson)) {
            bw.runOnUiThread(new bg() {
                @Override
                public final void doTask() {
                    c.e(Decryptor.decrypt2(new byte[]{}, 16), StringDecoder.decode(new byte[]{}, 244));
                    nativeAdListener.onError(com.kwad.sdk.core.network.e.aBE.errorCode, com.kwad.sdk.core.network.e.aBE.msg);
                }
            });
            return;
        }
        try {
            final AdResultData adResultData = new AdResultData();
            adResultData.parseJson(new JSONObject(adJson));
            // A result other than 1 is treated as a failure, and the response's own result code
            // and error message are handed to the listener.
            if (adResultData.result != 1) {
                bw.runOnUiThread(new bg() {
                    @Override
                    public final void doTask() {
                        c.e(Decryptor.decrypt2(new byte[]{}, 25), Decryptor.decrypt2(new byte[]{}, 203) + String.format(Decryptor.decrypt2(new byte[]{}, 26), Integer.valueOf(adResultData.result), adResultData.errorMsg));
                        nativeAdListener.onError(adResultData.result, adResultData.errorMsg);
                    }
                });
            } else if (!adResultData.isAdResultDataEmpty()) {
                // Unlike the scene path, templates here get no mAdScene and the list is not
                // registered with KsAdLoadManager.
                final List adList = new ArrayList<>();
                for (AdTemplate adTemplate : adResultData.getAdTemplateList()) {
                    if (adTemplate != null) {
                        adList.add(new d_2(adTemplate));
                    }
                }
                bw.runOnUiThread(new bg() {
                    @Override
                    public final void doTask() {
                        nativeAdListener.onNativeAdLoad(adList);
                    }
                });
            } else {
                bw.runOnUiThread(new bg() {
                    @Override
                    public final void doTask() {
                        // An empty but successful response uses the aBE error code, but a
                        // non-empty testErrorMsg takes the place of its message.
                        int errorCode = com.kwad.sdk.core.network.e.aBE.errorCode;
                        String errorMsg = com.kwad.sdk.core.network.e.aBE.msg;
                        if (!TextUtils.isEmpty(adResultData.testErrorMsg)) {
                            errorMsg = adResultData.testErrorMsg;
                        }
                        nativeAdListener.onError(errorCode, errorMsg);
                    }
                });
            }
        } catch (JSONException e) {
            c.printStackTrace(e);
            nativeAdListener.onError(com.kwad.sdk.core.network.e.aBD.errorCode, com.kwad.sdk.core.network.e.aBD.msg);
        }
    }
}
