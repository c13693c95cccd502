/*
 * Validates ad templates and reports scene and template problems to CommercialReporter, every
 * report using a 0.01 sample rate. The two scene reports skip a null scene and send a
 * CommercialPairInfo payload keyed by posId and llsid. The failure variant adds an estimate and
 * error code 100013. checkTemplate runs a series of independent field checks on a template, and
 * for each check that fails it calls reportTemplateError with an error parameter and the offending
 * value. reportTemplate reuses that same path to send an arbitrary log string.
 */
package com.kwad.sdk.commercial.template;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportParamFactory;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ThreadUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

public final class TemplateChecker {
    public static void reportSceneFailure(@Nullable SceneImpl scene,
                                          long llsid,
                                          String posId,
                                          String estimate) {
        // A null scene is dropped silently, since the ad style and position id below both come
        // from it.
        if (scene == null) {
            return;
        }
        try {
            CommercialReporter.report(
                    CommercialEventBuilder.create()
                            .setCategory(StringDecoder.decode(new byte[]{}, 197))
                            .setSampleRate(0.01)
                            .setBusinessType(ReportParamFactory.fromAdStyle(scene.getAdStyle()))
                            .setEventTags(Decryptor.decrypt2(new byte[]{}, 188), Decryptor.decrypt2(new byte[]{}, 66))
                            .setPayload(
                                    CommercialPairInfo.create()
                                            .setFirstValue(posId)
                                            .setSecondValue(estimate)
                                            .setErrorCode(100013)
                                            .setPosId(scene.posId)
                                            .setLlsid(llsid)
                            )
            );
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * Same shape as reportSceneFailure, but with a different category and second tag, no second
     * value and no error code.
     */
    public static void reportSceneEvent(@Nullable SceneImpl scene,
                                        long llsid, String posId) {
        if (scene == null) {
            return;
        }
        try {
            CommercialReporter.report(
                    CommercialEventBuilder.create()
                            .setCategory(StringDecoder.decode(new byte[]{}, 102))
                            .setSampleRate(0.01)
                            .setBusinessType(ReportParamFactory.fromAdStyle(scene.getAdStyle()))
                            .setEventTags(Decryptor.decrypt2(new byte[]{}, 188), Decryptor.decrypt2(new byte[]{}, 239))
                            .setPayload(
                                    CommercialPairInfo.create()
                                            .setFirstValue(posId)
                                            .setPosId(scene.posId)
                                            .setLlsid(llsid)
                            )
            );
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }

    }

    public static void checkTemplate(@NonNull AdTemplate temp) {
        try {
            // The checks are not chained: a template with llsid 0 and ad id 0 produces two
            // separate reports before the URL checks run.
            if (temp.llsid == 0L) {
                reportTemplateError(temp, StringDecoder.decode(new byte[]{}, 224), "");
            }
            if (AdTemplateHelper2.getAdId(temp) == 0L) {
                reportTemplateError(temp, Decryptor.decrypt2(new byte[]{}, 123), "");
            }
            // If the ad info or its adBaseInfo is null, this dereference throws, and the catch
            // below skips every remaining check.
            AdInfo advertiser = AdTemplateHelper2.getAdInfo(temp);
            int adOperationType = advertiser.adBaseInfo.adOperationType;
            // Operation type 1 validates the app download URL and type 2 the H5 URL; any other
            // type skips URL validation. The failing URL is sent as the error value.
            if (adOperationType == 1) {
                String appDownloadUrl = AdInfoUtils.getAppDownloadUrl(advertiser);
                if (ThreadUtils.isInvalidUrl(appDownloadUrl)) {
                    reportTemplateError(temp, StringDecoder.decode(new byte[]{}, 244), appDownloadUrl);
                }
            } else if (adOperationType == 2) {
                String h5Url = AdInfoUtils.getH5Url(advertiser);
                if (ThreadUtils.isInvalidUrl(h5Url)) {
                    reportTemplateError(temp, Decryptor.decrypt2(new byte[]{}, 135), h5Url);
                }
            }
            AdInfo.AdMaterialInfo.MaterialFeature firstMaterialFeature = AdInfoUtils.getFirstMaterialFeature(advertiser);
            int featureType = firstMaterialFeature.featureType;
            String featureUrl = firstMaterialFeature.materialUrl;
            // Feature types 1 and 2 run the same URL check but report different error parameters.
            if (featureType == 1) {
                if (ThreadUtils.isInvalidUrl(featureUrl)) {
                    reportTemplateError(temp, Decryptor.decrypt2(new byte[]{}, 196), featureUrl);
                }
            } else if (featureType == 2) {
                if (ThreadUtils.isInvalidUrl(featureUrl)) {
                    reportTemplateError(temp, StringDecoder.decode(new byte[]{}, 237), featureUrl);
                }
            } else if (featureType == 3) {
                long advertiserUserId = AdInfoUtils.getAdvertiserUserId(advertiser);
                String lsid = AdInfoUtils.getLiveStreamId(advertiser);
                // The else-if means only the first missing item is reported: with user id 0 and an
                // empty stream id, a single report goes out, for the user id.
                if (advertiserUserId == 0L) {
                    reportTemplateError(temp, Decryptor.decrypt2(new byte[]{}, 25), "");
                } else if (TextUtils.isEmpty(lsid)) {
                    reportTemplateError(temp, Decryptor.decrypt2(new byte[]{}, 107), lsid);
                }
            }
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * Unlike the scene reports, this method has no try block. checkTemplate's catch covers it, but
     * direct callers of this method or of reportTemplate receive any exception.
     */
    public static void reportTemplateError(AdTemplate template, String errorParam, String errorUrl) {
        CommercialReporter.report(
                CommercialEventBuilder.create()
                        .setCategory(Decryptor.decrypt2(new byte[]{}, 209))
                        .setSampleRate(0.01)
                        .setBusinessType(ReportParamFactory.fromTemplate(template))
                        .setEventTags(StringDecoder.decode(new byte[]{}, 123), StringDecoder.decode(new byte[]{}, 90))
                        .setPayload(CommercialExtraInfo.create().setErrorType(errorParam).setErrorValue(errorUrl).withAdTemplate(template))
        );
    }

    /**
     * Reuses the template error event with a fixed error parameter, putting logInfo where a
     * failing URL would otherwise go.
     */
    public static void reportTemplate(AdTemplate template, String logInfo) {
        reportTemplateError(template, Decryptor.decrypt2(new byte[]{}, 189), logInfo);
    }
}
