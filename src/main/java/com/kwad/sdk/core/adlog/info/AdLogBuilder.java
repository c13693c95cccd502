/*
 * Collects ad-log fields into one AdLogInfo through chained setters, each of which writes a single
 * field and returns the same builder. The builder owns exactly one AdLogInfo for its whole life.
 * getInfo hands out that instance itself, so setters called afterwards still change what the
 * caller holds. Track-log entries go into the info's listener, which addTrackLog creates on first
 * use and setListener can replace.
 */
package com.kwad.sdk.core.adlog.info;

import app.crypto2.Decryptor;

import com.kwad.sdk.callback.AdTrackCallback;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.utils.ValueUtils;

public final class AdLogBuilder {

    /**
     * Created with the builder and never reassigned, so every setter and getInfo act on this same
     * object.
     */
    private final AdLogInfo info = new AdLogInfo();

    /**
     * No snapshot is taken: the returned object keeps reflecting later setter calls on this
     * builder.
     */
    public final AdLogInfo getInfo() {
        return info;
    }

    public final AdLogBuilder setTimestamp(long timestamp) {
        info.timestamp = timestamp;
        return this;
    }

    /**
     * Replaces the whole listener, so entries already added by addTrackLog are no longer reachable
     * from the info. Passing null lets the next addTrackLog start a fresh TrackLogInfo.
     */
    public final AdLogBuilder setListener(AdLog.TrackLogInfo trackLogInfo) {
        info.listener = trackLogInfo;
        return this;
    }

    public final AdLogBuilder setSceneType(int sceneType) {
        info.sceneType = sceneType;
        return this;
    }

    public final AdLogBuilder setPosition(int position) {
        info.position = position;
        return this;
    }

    public final AdLogBuilder setRetryLimit(int retryLimit) {
        info.retryLimit = retryLimit;
        return this;
    }

    public final AdLogBuilder setDownloadSource(int downloadSource) {
        info.downloadSource = downloadSource;
        return this;
    }

    public final AdLogBuilder setActionType(int actionType) {
        info.actionType = actionType;
        return this;
    }

    public final AdLogBuilder setSourceType(int sourceType) {
        info.sourceType = sourceType;
        return this;
    }

    public final AdLogBuilder setClickType(int clickType) {
        info.clickType = clickType;
        return this;
    }

    public final AdLogBuilder setCloseType(int closeType) {
        info.closeType = closeType;
        return this;
    }

    public final AdLogBuilder setLaunchType(int launchType) {
        info.launchType = launchType;
        return this;
    }

    public final AdLogBuilder setLandingType(int landingType) {
        info.landingType = landingType;
        return this;
    }

    public final AdLogBuilder setElementType(int elementType) {
        info.elementType = elementType;
        return this;
    }

    public final AdLogBuilder setAdStyle(int adStyle) {
        info.adStyle = adStyle;
        return this;
    }

    public final AdLogBuilder setPlayPercent(int playPercent) {
        info.playPercent = playPercent;
        return this;
    }

    public final AdLogBuilder setPlayDuration(int playDuration) {
        info.playDuration = playDuration;
        return this;
    }

    /**
     * Unlike the other setters this goes through AdLogInfo.setSlideDistance instead of writing a
     * field, so whatever that method does with the value applies here.
     */
    public final AdLogBuilder setSlideDistance(int slideDistance) {
        info.setSlideDistance(slideDistance);
        return this;
    }

    public final AdLogBuilder setClickArea(int clickArea) {
        info.clickArea = clickArea;
        return this;
    }

    public final AdLogBuilder setPageIndex(int pageIndex) {
        info.pageIndex = pageIndex;
        return this;
    }

    public final AdLogBuilder setEventType(int eventType) {
        info.eventType = eventType;
        return this;
    }

    public final AdLogBuilder setSubType(int subType) {
        info.subType = subType;
        return this;
    }

    public final AdLogBuilder setSessionId(String sessionId) {
        info.sessionId = sessionId;
        return this;
    }

    public final AdLogBuilder setExtraInfo(String extraInfo) {
        info.extraInfo = extraInfo;
        return this;
    }

    public final AdLogBuilder setExtraData(String extraData) {
        info.extraData = extraData;
        return this;
    }

    public final AdLogBuilder setErrorMessage(String errorMessage) {
        info.errorMessage = errorMessage;
        return this;
    }

    /**
     * Stores the given ValueUtils.ValueType into touchCoords unchanged.
     */
    public final AdLogBuilder setTouchCoords(ValueUtils.ValueType networkType) {
        info.touchCoords = networkType;
        return this;
    }

    public final AdLogBuilder setRatio(double ratio) {
        info.ratio = ratio;
        return this;
    }

    /**
     * Builds one value by joining width, the result of Decryptor.decrypt2 and height with +,
     * evaluated left to right, so the two numbers keep their order around the middle piece.
     */
    public final AdLogBuilder setDimension(int width, int height) {
        info.dimension = width +
                Decryptor.decrypt2(new byte[]{}, 72)
                + height;
        return this;
    }

    public final AdLogBuilder addTrackLog(AdTemplate adTemplate, String url, String replacements, AdTrackCallback<AdTrackLog> callback) {
        // Creates the listener lazily so track logs can be added without calling setListener
        // first. Later calls reuse the same TrackLogInfo and accumulate entries in it.
        if (info.listener == null) {
            info.listener = new AdLog.TrackLogInfo();
        }
        info.listener.add(adTemplate, url, replacements, callback);
        return this;
    }
}
