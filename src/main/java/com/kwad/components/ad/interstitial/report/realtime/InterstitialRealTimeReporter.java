/*
 * Sends interstitial-ad real-time events to the commercial reporter. Each static method fills a
 * new InterstitialRealTimeInfo payload with some of the ad template, error code, message, render
 * type and material URL. It then reports that payload with the interstitial business type, the
 * default sub-business type, a ratio of 1.0 and its own category and tag pair. Every body catches
 * any Throwable and passes it to ServiceProvider.reportSdkCaughtException, so a failure while
 * building or sending an event never reaches the caller. The singleton accessor is separate from
 * these methods, which are all static and use no instance state.
 */
package com.kwad.components.ad.interstitial.report.realtime;

import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.payload.CommercialEvent;
import com.kwad.sdk.core.network.NetError;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.SubBusinessType;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

public final class InterstitialRealTimeReporter {

    /**
     * Holder idiom: INSTANCE is created when this nested class is first loaded, on the first get
     * call, and class initialisation runs that creation once even across threads.
     */
    public static final class InstanceHolder {
        private static final InterstitialRealTimeReporter INSTANCE = new InterstitialRealTimeReporter();

        public static InterstitialRealTimeReporter get() {
            return INSTANCE;
        }
    }

    /**
     * Private, so the holder's INSTANCE is the only instance.
     */
    private InterstitialRealTimeReporter() {
    }

    public static InterstitialRealTimeReporter getInstance() {
        return InstanceHolder.get();
    }

    /**
     * The template goes onto the payload as given; nothing here checks it for null.
     */
    public static void reportAdTemplate(AdTemplate adTemplate) {
        try {
            CommercialEvent interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            CommercialReporter.report(CommercialEventBuilder.create().setCategory(Decryptor.decrypt(new byte[]{}, 135)).setRatio(1.0d).setTags(Decryptor.decrypt(new byte[]{}, 150), StringDecoder.decode(new byte[]{}, 215)).setBusinessType(BusinessType.AD_INTERSTITIAL).setPayload(interstitialRealTimeInfo).setSubBusinessType(SubBusinessType.DEFAULT));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportErrorCode(NetError netError) {
        try {
            CommercialEvent interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            // A null netError throws here and lands in the catch block, so no event is sent.
            interstitialRealTimeInfo.setErrorCode(netError.errorCode);
            CommercialReporter.report(CommercialEventBuilder.create().setCategory(Decryptor.decrypt(new byte[]{}, 238)).setRatio(1.0d).setTags(StringDecoder.decode(new byte[]{}, 55), Decryptor.decrypt(new byte[]{}, 102)).setBusinessType(BusinessType.AD_INTERSTITIAL).setPayload(interstitialRealTimeInfo).setSubBusinessType(SubBusinessType.DEFAULT));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportErrorMsg(String str, AdTemplate adTemplate) {
        try {
            CommercialEvent interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            // Unlike reportErrorCode, the message and its template travel in one payload, which
            // ties the error to a specific ad.
            interstitialRealTimeInfo.setErrorMsg(str);
            CommercialReporter.report(CommercialEventBuilder.create().setCategory(StringDecoder.decode(new byte[]{}, 20)).setRatio(1.0d).setTags(Decryptor.decrypt(new byte[]{}, 111), Decryptor.decrypt(new byte[]{}, 232)).setBusinessType(BusinessType.AD_INTERSTITIAL).setPayload(interstitialRealTimeInfo).setSubBusinessType(SubBusinessType.DEFAULT));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportRenderType(AdTemplate adTemplate) {
        try {
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            // Walks adMatrixInfo, adDataV2 and interstitialCardInfo without null checks. If any of
            // them is null, the NullPointerException is caught below and nothing is reported.
            interstitialRealTimeInfo.setRenderType(AdTemplateHelper2.getAdInfo(adTemplate).adMatrixInfo.adDataV2.interstitialCardInfo.renderType);
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            CommercialReporter.report(CommercialEventBuilder.create().setCategory(StringDecoder.decode(new byte[]{}, 64)).setRatio(1.0d).setTags(StringDecoder.decode(new byte[]{}, 251), StringDecoder.decode(new byte[]{}, 142)).setBusinessType(BusinessType.AD_INTERSTITIAL).setPayload(interstitialRealTimeInfo).setSubBusinessType(SubBusinessType.DEFAULT));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportErrorWithMaterialUrl(String str, AdTemplate adTemplate) {
        try {
            // The ad info is resolved first so its material URL can be attached next to the error
            // message.
            AdInfo adInfo = AdTemplateHelper2.getAdInfo(adTemplate);
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            interstitialRealTimeInfo.setErrorMsg(str);
            interstitialRealTimeInfo.setMaterialUrl(AdInfoUtils.getMaterialUrl(adInfo));
            CommercialReporter.report(CommercialEventBuilder.create().setCategory(Decryptor.decrypt(new byte[]{}, 46)).setRatio(1.0d).setTags(StringDecoder.decode(new byte[]{}, 163), Decryptor.decrypt(new byte[]{}, 183)).setBusinessType(BusinessType.AD_INTERSTITIAL).setPayload(interstitialRealTimeInfo).setSubBusinessType(SubBusinessType.DEFAULT));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }
}
