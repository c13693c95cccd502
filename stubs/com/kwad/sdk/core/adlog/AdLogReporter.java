// Stand-in for the Kuaishou ad SDK's ad-log reporter (outside code): each call records one event about an ad (its
// action type, the ad, and the values given) as an ActionReport. The ad-log server is not rebuilt, so ReportSender
// writes the events to the SDK's commercial log. Also the JSON model nested in it (Result2).
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.adlog.info.AdLogInfo;
import com.kwad.sdk.core.report.ActionReport;
import com.kwad.sdk.core.report.ReportSender;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONException;
import org.json.JSONObject;

public class AdLogReporter {
    // The action type this stand-in gives a click on an ad (the other events' types are given by their callers).
    public static final int ACTION_CLICK = 2;
    public static final int ACTION_EXPOSURE = 1;

    public static void reportExposure(AdTemplate template) {
        report(template, ACTION_EXPOSURE, null);
    }

    public static class Result2 extends BaseJsonModel {
        public int code;
        public String msg;
    }

    public static void report(AdTemplate template, int actionType, JSONObject extra) {
        ActionReport report = new ActionReport(actionType, template);
        report.extraObject = extra;
        ReportSender.send(report);
    }

    public static void reportAction(AdTemplate template, int actionType) {
        report(template, actionType, null);
    }

    public static void reportAction(AdTemplate template, int actionType, JSONObject extra) {
        report(template, actionType, extra);
    }

    public static void reportActionWithExtra(AdTemplate template, int actionType, JSONObject extra) {
        report(template, actionType, extra);
    }

    // The back key closed an ad's dialog, or an ad's app was installed from its install tips (source: the caller's):
    // the action types this stand-in gives these events.
    public static final int ACTION_BACK_PRESSED = 340;
    public static final int ACTION_INSTALL = 341;

    // The user dismissed an ad's download tips: the action type this stand-in gives it.
    public static final int ACTION_DISMISS = 343;

    public static void reportDismiss(AdTemplate template) {
        report(template, ACTION_DISMISS, null);
    }

    public static void reportBackPressed(AdTemplate template) {
        report(template, ACTION_BACK_PRESSED, null);
    }

    public static final int ACTION_APP_LAUNCHED = 342;

    public static void reportInstall(AdTemplate template, int status) {
        reportInstallStatus(template, status);
    }

    public static void reportInstallStatus(AdTemplate template, int status) {
        ActionReport report = new ActionReport(ACTION_INSTALL, template);
        report.status = status;
        ReportSender.send(report);
    }

    public static void reportAppLaunched(AdTemplate template) {
        report(template, ACTION_APP_LAUNCHED, null);
    }

    // The install and launch tips' events: the action type is the caller's.
    public static void reportInstallTipsEvent(AdTemplate template, int actionType) {
        report(template, actionType, null);
    }

    public static void reportLaunchTipsEvent(AdTemplate template, int actionType) {
        report(template, actionType, null);
    }

    public static void reportEvent(AdTemplate template, int actionType, JSONObject extra) {
        report(template, actionType, extra);
    }

    // An event built with an AdLogBuilder: its action type, with its source and close types beside the extra values.
    public static void reportActionEvent(AdTemplate template, JSONObject extra, AdLogBuilder builder) {
        AdLogInfo info = builder.getInfo();
        JSONObject values = extra == null ? new JSONObject() : extra;
        try {
            values.put("sourceType", info.sourceType).put("closeType", info.closeType);
        } catch (JSONException e) {
            // the keys are not null
        }
        report(template, info.actionType, values);
    }

    public static void report(AdTemplate template, AdLogBuilder builder, JSONObject extra) {
        reportActionEvent(template, extra, builder);
    }

    public static void reportShowEvent(AdTemplate template, JSONObject extra, AdLogBuilder builder) {
        reportActionEvent(template, extra, builder);
    }

    public static void reportImpression(AdTemplate template, JSONObject extra, AdLogBuilder builder) {
        report(template, ACTION_EXPOSURE, extra);
    }

    public static void reportClick(AdTemplate template, JSONObject extra, AdLogBuilder builder) {
        reportClick(template, builder.getInfo(), extra);
    }

    // A click with its log info (its position is the click area).
    public static void reportClick(AdTemplate template, AdLogInfo info, JSONObject extra) {
        ActionReport report = new ActionReport(ACTION_CLICK, template);
        report.extraObject = extra;
        if (info != null) {
            report.clickArea = info.position;
        }
        ReportSender.send(report);
    }

    // The ad was closed: the action type this stand-in gives it.
    public static final int ACTION_CLOSE = 3;

    public static void reportClose(AdTemplate template, JSONObject extra) {
        report(template, ACTION_CLOSE, extra);
    }

    public static void reportClick(AdTemplate template, int clickSource) {
        ActionReport report = new ActionReport(ACTION_CLICK, template);
        report.clickArea = clickSource;
        ReportSender.send(report);
    }

    // The ad's deep link opened (or failed to): the action types this stand-in gives these events.
    public static final int ACTION_DEEPLINK_SUCCESS = 320;
    public static final int ACTION_DEEPLINK_FAILURE = 321;

    public static void reportDeeplinkSuccess(AdTemplate template, String url, int source, JSONObject extra) {
        reportDeeplink(ACTION_DEEPLINK_SUCCESS, template, url, source, extra);
    }

    public static void reportDeeplinkFailure(AdTemplate template, String url, int source, JSONObject extra) {
        reportDeeplink(ACTION_DEEPLINK_FAILURE, template, url, source, extra);
    }

    private static void reportDeeplink(int actionType, AdTemplate template, String url, int source, JSONObject extra) {
        ActionReport report = new ActionReport(actionType, template);
        report.materialUrl = url;
        report.clickArea = source;
        report.extraObject = extra;
        ReportSender.send(report);
    }

    // The reward of a reward video verified (status: 1 when the ad showed on a "neo" page): this stand-in's type.
    public static final int ACTION_REWARD_VERIFIED = 330;

    public static void reportReward(AdTemplate template, boolean neoScan) {
        ActionReport report = new ActionReport(ACTION_REWARD_VERIFIED, template);
        report.status = neoScan ? 1 : 0;
        ReportSender.send(report);
    }

    // The reward screen's events: the action types this stand-in gives them (a page event's type is the caller's).
    public static final int ACTION_AD_STATUS = 350;
    public static final int ACTION_PAGE_CLICK = 351;
    public static final int ACTION_PAGE_DISMISS = 352;
    public static final int ACTION_SKIP_TO_END = 353;
    public static final int ACTION_PLAY = 354;

    // Video play progress: how it ended (type), the position and percent played and how long the ad was shown.
    public static void reportVideoPlay(AdTemplate template, int type, long position, int percent, long showTime,
                                       JSONObject extra) {
        ActionReport report = new ActionReport(ACTION_PLAY, template);
        report.status = type;
        report.playDuration = position;
        report.playProgress = percent;
        report.adDuration = showTime;
        report.extraObject = extra;
        ReportSender.send(report);
    }

    public static void reportSkipToEnd(AdTemplate template, JSONObject extra) {
        report(template, ACTION_SKIP_TO_END, extra);
    }

    // The time played: the builder's launch type holds the start second, its landing type the end second.
    public static void reportPlay(AdTemplate template, JSONObject extra, AdLogBuilder builder) {
        reportActionEvent(template, extra, builder.setActionType(ACTION_PLAY));
    }

    public static void reportEvent(AdTemplate template, int actionType) {
        report(template, actionType, null);
    }

    public static void reportEventWithExt(AdTemplate template, int actionType, JSONObject extra) {
        report(template, actionType, extra);
    }

    // The app or page that a click opened (status) and where it came from (source).
    public static void reportStatus(AdTemplate template, int status, int source) {
        ActionReport report = new ActionReport(ACTION_AD_STATUS, template);
        report.status = status;
        report.clickArea = source;
        ReportSender.send(report);
    }

    public static void reportPageClick(AdTemplate template, JSONObject extra) {
        report(template, ACTION_PAGE_CLICK, extra);
    }

    public static void reportPageDismiss(AdTemplate template, JSONObject extra) {
        report(template, ACTION_PAGE_DISMISS, extra);
    }
}
