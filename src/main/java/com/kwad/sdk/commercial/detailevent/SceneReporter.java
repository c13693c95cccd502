/*
 * Builds scene-level commercial event payloads and hands them to CommercialReporter. Each public
 * method has its own try block, so reporting failures go to
 * ServiceProvider.reportSdkCaughtException instead of reaching the caller. The scene, detail,
 * message and count reports build a CommercialInfo payload on the calling thread and pass it to
 * reportInBackground. That method fills in the category, a 0.001 sample rate, the business type
 * and the event tags on a shared executor thread. The error report instead builds and sends
 * everything synchronously with a sample rate of 1.0.
 */
package com.kwad.sdk.commercial.detailevent;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportParamFactory;
import com.kwad.sdk.commercial.payload.CommercialEvent;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

public final class SceneReporter {

    /**
     * The try inside run is needed because the callers' try blocks end once execute returns, so a
     * failure while building or sending on the worker thread would otherwise escape uncaught. The
     * scene is captured here, and its ad style is read only when the task runs, not when it is
     * queued.
     */
    private static void reportInBackground(final SceneImpl scene, final CommercialEvent commercialEvent) {
        GlobalThreadPools.getCommonExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    CommercialReporter.report(
                            CommercialEventBuilder.create()
                                    .setCategory(Decryptor.decrypt2(new byte[]{}, 204))
                                    .setSampleRate(0.001)
                                    .setBusinessType(ReportParamFactory.fromAdStyle(scene.getAdStyle()))
                                    .setEventTags(StringDecoder.decode(new byte[]{}, 90), StringDecoder.decode(new byte[]{}, 105))
                                    .setPayload(commercialEvent)
                    );
                } catch (Throwable e) {
                    ServiceProvider.reportSdkCaughtException(e);
                }
            }
        });
    }

    public static void reportScene(SceneImpl scene) {
        try {
            // The payload carries only the scene's ad count and position id; no info or extra info
            // fields are set.
            CommercialEvent commercialEvent = CommercialInfo.create().setAction(Decryptor.decrypt2(new byte[]{}, 254))
                    .setAdNum(scene.getAdNum()).setPosId(scene.getPosId());
            reportInBackground(scene, commercialEvent);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);

        }
    }

    public static void reportSceneDetail(SceneImpl scene, String purposeId, String reportKey) {
        try {
            // purposeId goes into the info field and reportKey into the extra info field,
            // alongside the scene's ad count and position id.
            CommercialEvent commercialEvent = CommercialInfo.create().setAction(Decryptor.decrypt2(new byte[]{}, 205))
                    .setAdNum(scene.getAdNum()).setInfo(purposeId).setExtraInfo(reportKey).setPosId(scene.getPosId());
            reportInBackground(scene, commercialEvent);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);

        }
    }

    public static void reportSceneMessage(SceneImpl scene, String msg) {
        try {
            // msg is stored as the info field; unlike the detail report, no extra info is set.
            CommercialEvent commercialEvent = CommercialInfo.create().setAction(StringDecoder.decode(new byte[]{}, 5))
                    .setAdNum(scene.getAdNum()).setInfo(msg).setPosId(scene.getPosId());
            reportInBackground(scene, commercialEvent);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportSceneCount(SceneImpl scene, int count) {
        try {
            // Here the count argument, not scene.getAdNum(), fills the ad number, and no position
            // id is set; the scene is still needed for its ad style. For example, count 3 reports
            // an ad number of 3 whatever the scene holds.
            CommercialEvent commercialEvent = CommercialInfo.create()
                    .setAction(StringDecoder.decode(new byte[]{}, 159)).setAdNum(count);
            reportInBackground(scene, commercialEvent);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);

        }
    }

    /**
     * Runs on the caller's thread with no scene object, so the business type comes straight from
     * adStyle, and posId is carried in the info field rather than as a position id. errorCode
     * passes through ReportParamFactory.mapErrorCode before it is stored.
     */
    public static void reportSceneError(int adStyle, int errorCode, String msg, String posId) {
        try {
            CommercialReporter.report(
                    CommercialEventBuilder.create()
                            .setCategory(Decryptor.decrypt2(new byte[]{}, 200))
                            .setSampleRate(1.0)
                            .setBusinessType(ReportParamFactory.fromAdStyle(adStyle))
                            .setEventTags(Decryptor.decrypt2(new byte[]{}, 108), Decryptor.decrypt2(new byte[]{}, 217))
                            .setPayload(
                                    CommercialInfo.create().setAction(StringDecoder.decode(new byte[]{}, 141)).setInfo(posId)
                                            .setErrorCode(ReportParamFactory.mapErrorCode(errorCode)).setErrorMsg(msg)
                            )
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
